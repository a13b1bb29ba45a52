/*
 * Shows one event in a two-tab pager, details and map, under a header with a share button.
 * getStartIntent puts the event id, name and category key into the intent and records the id and
 * the current time in Options. onCreate reads the id back and binds the presenter. On resume,
 * while the pager list is empty, the event is fetched in the background; handleEventItem then
 * fills the presenter, header image, title and pager and hands the event to listening fragments
 * through the event emitter. Screen tracking waits for that load, and page changes switch whether
 * the app bar can be dragged.
 */
package com.welletix.ausflug.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Priority;
import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.logic.EventProvider;
import com.welletix.ausflug.presenter.EventDetailPresenter;
import com.welletix.ausflug.presenter.HeaderNoMenuPresenter;
import com.welletix.ausflug.presenter.model.EventItem;
import com.welletix.ausflug.presenter.model.ViewPagerItem;
import com.welletix.ausflug.redesign.tracking.AppTrackingService;
import com.welletix.ausflug.redesign.tracking.TrackingParameterMapper;
import com.welletix.ausflug.redesign.tracking.events.ScreenTrackingEvents;
import com.welletix.ausflug.ui.activities.base.ABaseHeaderNoMenuActivity;
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter;
import com.welletix.ausflug.utils.AutoCancellableHandler;
import com.welletix.ausflug.utils.Options;
import com.welletix.ausflug.utils.bindings.ImageViewBindings;
import com.welletix.ausflug.utils.events.SetEventEvent;
import com.google.android.material.appbar.AppBarLayout;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;
import de.appsfactory.mvplib.presenter.MVPEventEmitter;

import timber.log.Timber;

public class EventDetailActivity extends ABaseHeaderNoMenuActivity<EventDetailPresenter> {

    public static final String KEY_EVENT_ID = "key.event.id";
    public static final String KEY_EVENT_NAME = "key.event.name";
    public static final String KEY_EVENT_CATEGORY = "key.event.category";

    public static final String SP_KEY_LAST_EVENT_DETAIL_OPENED_ID = "sp.key.last.event.detail.opened.id";
    public static final String SP_KEY_LAST_TIME_EVENT_DETAIL_WAS_OPENED = "sp.key.last.time.event.detail.was.opened";

    @MVPIncludeToState
    private long mEventId;

    @MVPIncludeToState
    private String mEventName;

    /**
     * Fragments listening on this emitter receive the loaded EventItem once handleEventItem has
     * set up the pager.
     */
    private final MVPEventEmitter<SetEventEvent> mSetEventMVPEventEmitter = new MVPEventEmitter<SetEventEvent>() {
    };

    /**
     * Builds the intent with FLAG_ACTIVITY_NEW_TASK so it can be started from a non-activity
     * context.
     */
    public static Intent getStartIntent(Context context, long eventItemId, String eventName, String eventCategoryKey) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(KEY_EVENT_ID, eventItemId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_EVENT_NAME, eventName);
        intent.putExtra(KEY_EVENT_CATEGORY, eventCategoryKey);

        // Both values are written when the intent is built, whether or not the activity is then
        // started.
        Options.setLong(SP_KEY_LAST_EVENT_DETAIL_OPENED_ID, eventItemId);
        Options.setLong(SP_KEY_LAST_TIME_EVENT_DETAIL_WAS_OPENED, System.currentTimeMillis());

        return intent;
    }

    @Override
    public EventDetailPresenter createPresenter() {
        return new EventDetailPresenter();
    }

    @Override
    public EventDetailPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get extras
        mEventId = getIntent().getLongExtra(KEY_EVENT_ID, -1);

        mBinding.setFragmentManager(getSupportFragmentManager());
        mBinding.setPresenter(getPresenter());
        // The left header button shows the share icon from getLeftButtonImageRes, so its click is
        // routed to onLeftButtonClick.
        mBinding.getPresenter().setMOnLeftButtonClickListener(this::onLeftButtonClick);
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.drawable.ico_share_white;
    }

    @Override
    protected int getRightButtonImageRes() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();

        final HeaderNoMenuPresenter presenter = mBinding.getPresenter();
        // The floating action button is hidden again on every resume.
        presenter.getMFABVisibility().postValue(false);

        // ensure we load the first pager, if it is not already there...
        if (presenter.mFragmentItems.size() == 0) {
            // The load runs only while the pager list is empty, so returning to an already filled
            // screen does not fetch the event again.
            presenter.getMIsLoading().postValue(true);
            // On success handleEventItem builds the screen and a second handler clears loading; on
            // error the generic error text is posted and loading is cleared so the spinner does
            // not stay up.
            presenter.doInBackground(713838, () -> EventProvider.getInstance().getEvent(mEventId))
                    .addOnSuccess((item) -> handleEventItem(presenter, item))
                    .addOnSuccess(item -> presenter.getMIsLoading().postValue(false))
                    .addOnError(e -> {
                        Timber.e("EventProvider failed.: %s", e.getMessage());
                        e.printStackTrace();
                        presenter.getMError().postValue(DBRegioApp.getStringFromRes(R.string.general_error));
                        presenter.getMIsLoading().postValue(false);
                    })
                    .execute();
        }
    }

    /**
     * Set by trackScreen and consumed by the first non-null event load, so the screen is tracked
     * once with the event's parameters rather than before they exist.
     */
    private boolean mPendingTracking = false;

    /**
     * A null item means the lookup found no event; it shows the generic error and stops loading
     * instead of building pages.
     */
    private void handleEventItem(final HeaderNoMenuPresenter presenter, final EventItem eventItem) {
        if (eventItem != null) {
            if (mPendingTracking) {
                mPendingTracking = false;
                AppTrackingService.INSTANCE.trackScreen(new ScreenTrackingEvents.EventDetails(TrackingParameterMapper.toTrackingParameters(eventItem)));
            }

            presenter.setEventItem(eventItem);
            ImageViewBindings.setImageWithUrlString(mBinding.headerLayout.image, presenter.getImageUrl(), R.drawable.ico_empty_state_pictures, Priority.HIGH);
            mEventName = eventItem.mName.get();
            if (!TextUtils.isEmpty(mEventName)) {
                setTitle(mEventName);
            }
            presenter.notifyPropertyChanged(mBinding.headerLayout.headerBackground.getId());
            presenter.mShadowVisibility.set(presenter.getNewShadowVisibility());
            presenter.getMError().postValue("");
            // Clearing first keeps the list at exactly two pages even when an event is handled
            // again.
            presenter.mFragmentItems.clear();
            presenter.mFragmentItems.add(ViewPagerItem.EVENT_DETAILS_INFO);
            presenter.mFragmentItems.add(ViewPagerItem.EVENT_DETAILS_MAP);

            // A fresh adapter is built from the two items and linked to the tabs so the tab titles
            // follow the pager.
            ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
            adapter.setItems(presenter.mFragmentItems);
            mBinding.pager.setAdapter(adapter);
            mBinding.tablayout.setupWithViewPager(mBinding.pager);

            mBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The listener captures this eventItem, so page handling uses the event that
                    // was loaded when the pager was set up.
                    handlePageSelected(position, eventItem);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Starts on the details page.
            mBinding.pager.setCurrentItem(0);
            presenter.notifyChange();

            // expand app bar
            mBinding.appBarLayout.setExpanded(true);

            // notify fragments that an event was set
            mSetEventMVPEventEmitter.getEvents().setEvent(eventItem);

            // Loading is cleared here as well as in the success chain in onResume.
            presenter.getMIsLoading().postValue(false);
        } else {
            Timber.e("event item was null. It was probably removed by event update process in background!");
            presenter.getMError().postValue(DBRegioApp.getStringFromRes(R.string.general_error));
            presenter.getMIsLoading().postValue(false);
        }
    }

    /**
     * Position 1 is the map page, which cannot scroll; every other position counts as scrollable
     * and scrolls the nested scroll view back to its top.
     */
    private void handlePageSelected(int itemPos, EventItem eventItem) {
        mBinding.pager.getChildAt(itemPos);
        boolean isScrollable = true;

        switch (itemPos) {
            default:
                onSwitchedToScrollableFragment();
                mBinding.topLevelNestedScrollView1.smoothScrollTo(0,0);
                break;
            case 1:
                isScrollable = false;
                onSwitchedToNonScrollableFragment();
                break;
        }

        // The drag setting needs the app bar's CoordinatorLayout params and behavior, so it is
        // skipped until the app bar has been laid out.
        if(mBinding.appBarLayout.getLayoutParams() != null && ViewCompat.isLaidOut(mBinding.appBarLayout) ) {
            // app bar is draggable on every page except the map page
            boolean finalIsScrollable = isScrollable;
            // For example, on the map page (position 1) canDrag returns false, so dragging the app
            // bar cannot collapse the header while the map is shown.
            AppBarLayout.Behavior.DragCallback myDragCallback = new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return finalIsScrollable;
                }
            };

            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();

            // After the callback is set, the same behavior is set on the params again 100 ms later
            // through a handler bound to this activity.
            if (behavior != null) {
                behavior.setDragCallback(myDragCallback);
                new AutoCancellableHandler(this).postDelayed(()-> {
                    params.setBehavior(behavior);
                }, 100);
            }
        }
    }

    /**
     * Only marks tracking as pending; handleEventItem sends the screen event once the event's
     * parameters are known.
     */
    @Override
    protected void trackScreen() {
        mPendingTracking = true;
    }

    public void onLeftButtonClick() {
        Timber.d("clicked share icon");

        // The instanceof check also skips sharing when no presenter is set.
        if (mPresenter instanceof EventDetailPresenter) {
            ((EventDetailPresenter) mPresenter).shareEventDetails();
        }
    }

}
