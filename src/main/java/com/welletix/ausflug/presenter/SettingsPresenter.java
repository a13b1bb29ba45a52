/*
 * Backs the settings screen with observable switch states. onResume reloads tracking, location
 * tracking, the Wi-Fi-only choice and the formatted app id from the session. The click and toggle
 * handlers update the observable, send a tracking event, then write the new value back to the
 * session.
 */
package com.welletix.ausflug.presenter;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.events.SettingsTrackingEvents;
import com.welletix.ausflug.utils.Session;

import de.appsfactory.mvplib.util.ObservableString;

public class SettingsPresenter extends ABasePresenter
{

    public final ObservableBoolean mTrackingOn = new ObservableBoolean();

    public final ObservableBoolean mLocationTrackingOn = new ObservableBoolean();

    public final ObservableString mAppId = new ObservableString();

    public final ObservableBoolean mOnlyWifi = new ObservableBoolean();

    public SettingsPresenter()
    {
    }

    @Override public void onResume()
    {
        super.onResume();
        mTrackingOn.set(Session.getInstance().isTrackingAllowed());
        mLocationTrackingOn.set(Session.getInstance().isLocationTrackingEnabled());
        Boolean updateWhileNotInWIFI = Session.getInstance().getUpdateWhileNotInWIFI();
        // The session stores the inverse flag, update while not on Wi-Fi. Null counts as Wi-Fi
        // only, so null or false shows the switch on and only true shows it off.
        mOnlyWifi.set(updateWhileNotInWIFI==null || !updateWhileNotInWIFI);
        mAppId.set(DBRegioApp.getStringFromRes(R.string.settings_app_id, Session.getInstance().getAppId()));
    }

    public void onClickWifiOnly(View v)
    {
        // Reads the checked state, so v must be a SwitchCompat. The session gets the inverse:
        // checked true stores false.
        mOnlyWifi.set(((SwitchCompat) v).isChecked());
        trackOnlyWifi(mOnlyWifi.get());
        Session.getInstance().setUpdateWhileNotInWIFI(!mOnlyWifi.get());
    }

    /**
     * Receives the new switch value; a repeated call with the same value sends no second event and
     * makes no session write.
     */
    public void onTrackingToggled(boolean trackingAllowed)
    {
        if (trackingAllowed == mTrackingOn.get()) {
            // state unchanged, nothing to do
            return;
        }

        mTrackingOn.set(trackingAllowed);
        trackTrackingSettings(trackingAllowed);
        Session.getInstance().setTrackingAllowed(trackingAllowed);
    }

    private void trackOnlyWifi(boolean onlyWifiOn)
    {
        // OnlyWlanOn and OnlyWlanOff follow the switch value, not the session flag, which holds
        // the inverse.
        SettingsTrackingEvents event = onlyWifiOn ? new SettingsTrackingEvents.OnlyWlanOn() : new SettingsTrackingEvents.OnlyWlanOff();
        AppTrackingService.INSTANCE.trackEvent(event);
    }

    private void trackTrackingSettings(boolean trackingOn)
    {
        SettingsTrackingEvents event = trackingOn ? new SettingsTrackingEvents.TrackingOn() : new SettingsTrackingEvents.TrackingOff();
        AppTrackingService.INSTANCE.trackEvent(event);
    }

}
