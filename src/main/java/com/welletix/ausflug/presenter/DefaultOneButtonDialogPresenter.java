/*
 * Holds a one-button dialog's message and button label, both looked up from resource ids at
 * construction, and passes a button press on to the given click listener.
 */
package com.welletix.ausflug.presenter;

import android.view.View;

import com.welletix.ausflug.app.DBRegioApp;

import de.appsfactory.mvplib.presenter.MVPPresenter;
import de.appsfactory.mvplib.util.ObservableString;

public class DefaultOneButtonDialogPresenter extends MVPPresenter {

    public final ObservableString mMessage = new ObservableString();
    public final ObservableString mButtonLabel = new ObservableString();


    private final View.OnClickListener mClickListener;

    public DefaultOneButtonDialogPresenter(int pMessageId, int pPositiveButtonLabelId, View.OnClickListener pClickListener) {
        mMessage.set(DBRegioApp.getStringFromRes(pMessageId));
        mButtonLabel.set(DBRegioApp.getStringFromRes(pPositiveButtonLabelId));
        mClickListener = pClickListener;
    }


    /**
     * The listener is called with a null View, so it must not use its argument; with no listener
     * the press does nothing.
     */
    public void onButtonClicked() {
        if (mClickListener != null) {
            mClickListener.onClick(null);
        }
    }
}
