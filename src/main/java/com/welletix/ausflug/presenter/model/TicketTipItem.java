/*
 * Wraps a ticket as a recycler list row. The constructor copies the ticket's name, link and
 * description texts into observable fields that the row layout binds. The more-information action
 * hands the stored link to the attached recommendation events listener.
 */
package com.welletix.ausflug.presenter.model;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.logic.model.Ticket;
import com.welletix.ausflug.presenter.event.TicketRecommendationEvents;

import de.appsfactory.mvplib.presenter.MVPEventRecyclerItem;
import de.appsfactory.mvplib.util.ObservableString;

public class TicketTipItem extends MVPEventRecyclerItem<TicketRecommendationEvents> {

    public final ObservableString name = new ObservableString();
    public final ObservableBoolean warningVisible = new ObservableBoolean();
    public final ObservableArrayList<TicketTipContentItem> contentItems = new ObservableArrayList<>();
    private String url;

    public TicketTipItem(Ticket ticket, boolean isWarningItem) {
        this.name.set(ticket.getName());
        this.url = ticket.getLink();
        this.warningVisible.set(isWarningItem);
        // A null description list leaves contentItems empty. Otherwise each text becomes one
        // content row, in the ticket's order.
        if (ticket.getDescriptionTexts() != null) {
            for (String text : ticket.getDescriptionTexts()) {
                contentItems.add(new TicketTipContentItem(text));
            }
        }
    }

    @Override
    public int getItemId() {
        // Every instance returns this same constant, whichever ticket it holds.
        return 11;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_ticket_tip;
    }

    /**
     * Sends the link captured at construction; later changes to the ticket are not seen here.
     */
    public void onMoreInformationClicked() {
        getEvents().onShowUrl(url);
    }
}
