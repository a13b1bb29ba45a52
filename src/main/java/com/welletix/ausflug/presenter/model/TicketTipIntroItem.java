/*
 * Provides the intro row of the ticket tip list. It names its layout, passes a tap on more
 * information to the ticket recommendation events, and builds the intro text with a domain name
 * highlighted.
 */
package com.welletix.ausflug.presenter.model;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.event.TicketRecommendationEvents;

import de.appsfactory.mvplib.presenter.MVPEventRecyclerItem;

public class TicketTipIntroItem extends MVPEventRecyclerItem<TicketRecommendationEvents> {

    @Override
    public int getLayoutId() {
        return R.layout.list_item_ticket_tip_intro;
    }

    @Override
    public int getItemId() {
        return 11;
    }

    /**
     * Calls the events object supplied through MVPEventRecyclerItem.
     */
    public void onMoreInformationClicked() {
        getEvents().onShowGeneralInformation();
    }

    /**
     * Without a context the text is empty and no span is set. Otherwise only the first occurrence
     * of the domain name gets the accent colour and bold style, and a text that lacks it is
     * returned unstyled.
     */
    public SpannableString getInfoText(@Nullable Context context) {
        String infoText = "";
        if (context != null) {
            infoText = context.getString(R.string.planning_ticket_tip_intro_text);
        }
        SpannableString ss = new SpannableString(infoText);
        if (!TextUtils.isEmpty(infoText) && infoText.contains("bahn.de")) {
            int start = infoText.indexOf("bahn.de");
            // The end index is exclusive, so both spans cover exactly the characters of the domain
            // name.
            int end = start + "bahn.de".length();
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
