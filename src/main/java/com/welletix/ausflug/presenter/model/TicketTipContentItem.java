/*
 * Presents one text block of a ticket tip list as a recycler item, binding its observable text
 * into the ticket tip content layout.
 */
package com.welletix.ausflug.presenter.model;

import com.welletix.ausflug.R;

import de.appsfactory.mvplib.presenter.MVPRecyclerItem;
import de.appsfactory.mvplib.util.ObservableString;

public class TicketTipContentItem extends MVPRecyclerItem {

    public final ObservableString text = new ObservableString();

    public TicketTipContentItem(String text) {
        this.text.set(text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_ticket_tip_content;
    }

    /**
     * Returns a fixed id that is the same for every instance of this class.
     */
    @Override
    public int getItemId() {
        return 3;
    }
}
