/*
 * Shows a ticket tip screen for one trip. It reads a date, an origin and a destination from the
 * launching Intent and passes them to the presenter's load. Presenter LiveData then drives the
 * toolbar title and reloads. The bike-information, general-information and URL events from the
 * presenter all end in showUrl.
 */
package com.welletix.ausflug.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.welletix.ausflug.R;
import com.welletix.ausflug.databinding.ActivityTourPlanningTicketTipBinding;
import com.welletix.ausflug.logic.model.StationLocation;
import com.welletix.ausflug.presenter.TourPlanningTicketTipPresenter;
import com.welletix.ausflug.ui.activities.base.ABaseActivity;

import java.util.Date;

import timber.log.Timber;

public class TourPlanningTicketTipActivity extends ABaseActivity<TourPlanningTicketTipPresenter> {
    public static final String EXTRA_DATE = "date";
    public static final String EXTRA_ORIGIN = "origin";
    public static final String EXTRA_DESTINATION = "destination";

    /**
     * The date goes in as a Serializable and both stations as Parcelables. onCreate reads them
     * back with the matching getters, so these types and keys must stay in step.
     */
    public static Intent getStartIntent(Context context, Date date, StationLocation origin, StationLocation destination) {
        Intent intent = new Intent(context, TourPlanningTicketTipActivity.class);
        intent.putExtra(EXTRA_DATE, date);
        intent.putExtra(EXTRA_ORIGIN, origin);
        intent.putExtra(EXTRA_DESTINATION, destination);
        return intent;
    }

    @Override
    public TourPlanningTicketTipPresenter createPresenter() {
        return new TourPlanningTicketTipPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTourPlanningTicketTipBinding binding = ActivityTourPlanningTicketTipBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        binding.setPresenter(mPresenter);
        setContentView(binding.getRoot());

        // A missing extra reads as null. load runs only when all three values are present;
        // otherwise a warning is logged and nothing is loaded here.
        Date date = (Date) getIntent().getSerializableExtra(EXTRA_DATE);
        StationLocation origin = getIntent().getParcelableExtra(EXTRA_ORIGIN);
        StationLocation destination = getIntent().getParcelableExtra(EXTRA_DESTINATION);

        if (date != null && origin != null && destination != null) {
            mPresenter.load(date, origin, destination);
        } else {
            Timber.w("Invalid params passed to Activity");
        }

        setSupportActionBar(binding.toolbar);

        mPresenter.getMTitle().observe(this, binding.toolbarTitle::setText);
        // Each value from the mock switch, whether on or off, calls the no-argument load, which
        // depends on whatever state the presenter kept from the earlier load call.
        mPresenter.getMockSwitch().observe(this, isChecked -> {
            mPresenter.load();
        });


        binding.toolbarCloseButton.setOnClickListener(view -> onBackPressed());

        mPresenter.getShowBikeInformationEvent().observe(this, unit -> {
            String url = getString(R.string.bayern_card_buy_url);
            showUrl(url);
        });

        mPresenter.getShowGeneralInformationEvent().observe(this, unit -> {
            String url = getString(R.string.bahn_url);
            showUrl(url);
        });

        mPresenter.getShowUrlEvent().observe(this, this::showUrl);
    }

    private void showUrl(String url) {
        // If no installed app can handle the parsed URI, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Left empty, so no screen tracking event is sent for this screen.
     */
    @Override
    protected void trackScreen() {
    }
}
