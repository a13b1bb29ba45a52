/*
 * Maps each app tab or pager page to a display title and the Fragment class that renders it, with
 * an optional icon for three route planning entries. Titles and icons are resolved through
 * DBRegioApp when the enum class is first initialised, so they stay fixed from then on unless
 * setTitle replaces them. A caller may attach arguments with withBundle and then call getInstance,
 * which builds a new Fragment by reflection and hands it that bundle. Each constant is a single
 * shared instance, so title and bundle changes are seen by every caller of that constant.
 */
package com.welletix.ausflug.presenter.model;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.ui.fragments.ActiveTourAroundMeFragment;
import com.welletix.ausflug.ui.fragments.ActiveTourMapFragment;
import com.welletix.ausflug.ui.fragments.ActiveTourPlanFragment;
import com.welletix.ausflug.ui.fragments.AllEventsFragment;
import com.welletix.ausflug.ui.fragments.AllPoisMapFragment;
import com.welletix.ausflug.ui.fragments.AllToursMapFragment;
import com.welletix.ausflug.ui.fragments.EventDetailInfoFragment;
import com.welletix.ausflug.ui.fragments.EventDetailMapFragment;
import com.welletix.ausflug.ui.fragments.MyPastToursFragment;
import com.welletix.ausflug.ui.fragments.MyPlannedToursFragment;
import com.welletix.ausflug.ui.fragments.PoiDetailMapFragment;
import com.welletix.ausflug.ui.fragments.RoutePlanningBikeFragment;
import com.welletix.ausflug.ui.fragments.RoutePlanningFeetFragment;
import com.welletix.ausflug.ui.fragments.RoutePlanningTransportFragment;
import com.welletix.ausflug.ui.fragments.SearchEventsFragment;
import com.welletix.ausflug.ui.fragments.SearchPOIsFragment;
import com.welletix.ausflug.ui.fragments.SearchPOIsMapFragment;
import com.welletix.ausflug.ui.fragments.SearchTourMapFragment;
import com.welletix.ausflug.ui.fragments.SettingsFragment;
import com.welletix.ausflug.ui.fragments.TourDetailMapFragment;
import com.welletix.ausflug.ui.fragments.TourPlanningDateFragment;
import com.welletix.ausflug.ui.fragments.TourPlanningLocationFragment;
import com.welletix.ausflug.ui.fragments.WebViewFragment;
import com.welletix.ausflug.ui.fragments.all_tours.AllToursFragment;
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoFragment;
import com.welletix.ausflug.ui.fragments.poi_list.AllPoisListFragment;
import com.welletix.ausflug.ui.fragments.search_tours.SearchToursFragment;
import com.welletix.ausflug.ui.fragments.tour_details.TourDetailInfoFragment;

import timber.log.Timber;

/**
 * Several constants share a title string, such as the map entries, so a title is not a unique key;
 * compare the constants themselves to tell pages apart.
 */
public enum ViewPagerItem {
    TOUR_DETAILS_INFO(DBRegioApp.getStringFromRes(R.string.tour_info), TourDetailInfoFragment.class),
    TOUR_DETAILS_MAP(DBRegioApp.getStringFromRes(R.string.map), TourDetailMapFragment.class),
    TOURLIST(DBRegioApp.getStringFromRes(R.string.tab_tours), AllToursFragment.class),
    TOUR_LIST_MAP(DBRegioApp.getStringFromRes(R.string.map), AllToursMapFragment.class),
    SEARCH_RESULTS_TOUR(DBRegioApp.getStringFromRes(R.string.tab_tours), SearchToursFragment.class),
    SEARCH_RESULTS_TOUR_MAP(DBRegioApp.getStringFromRes(R.string.tab_tours), SearchTourMapFragment.class),
    SEARCH_RESULTS_POI(DBRegioApp.getStringFromRes(R.string.tab_pois), SearchPOIsFragment.class),
    SEARCH_RESULTS_POI_MAP(DBRegioApp.getStringFromRes(R.string.tab_pois), SearchPOIsMapFragment.class),
    SEARCH_RESULTS_EVENT(DBRegioApp.getStringFromRes(R.string.tab_events), SearchEventsFragment.class),
    POI_LIST(DBRegioApp.getStringFromRes(R.string.tab_pois), AllPoisListFragment.class),
    POI_LIST_MAP(DBRegioApp.getStringFromRes(R.string.map), AllPoisMapFragment.class),
    POI_DETAILS_INFO(DBRegioApp.getStringFromRes(R.string.tab_poi_detail_info), PoiDetailInfoFragment.class),
    POI_DETAILS_MAP(DBRegioApp.getStringFromRes(R.string.map), PoiDetailMapFragment.class),
    EVENTS(DBRegioApp.getStringFromRes(R.string.tab_events), AllEventsFragment.class),
    EVENT_DETAILS_INFO(DBRegioApp.getStringFromRes(R.string.tab_poi_detail_info), EventDetailInfoFragment.class),
    EVENT_DETAILS_MAP(DBRegioApp.getStringFromRes(R.string.map), EventDetailMapFragment.class),
    TOUR_PLANNING_DATE(DBRegioApp.getStringFromRes(R.string.planning_date), TourPlanningDateFragment.class),
    TOUR_PLANNING_LOCATION(DBRegioApp.getStringFromRes(R.string.planning_start_location), TourPlanningLocationFragment.class),
    PLANNED_TOURS(DBRegioApp.getStringFromRes(R.string.tab_tours_planned), MyPlannedToursFragment.class),
    PAST_TOURS(DBRegioApp.getStringFromRes(R.string.tab_tours_past), MyPastToursFragment.class),
    ACTIVE_TOUR_AROUND_ME(DBRegioApp.getStringFromRes(R.string.tab_around_me), ActiveTourAroundMeFragment.class),
    ACTIVE_TOUR_PLAN(DBRegioApp.getStringFromRes(R.string.tab_active_tour_plan), ActiveTourPlanFragment.class),
    ACTIVE_TOUR_MAP(DBRegioApp.getStringFromRes(R.string.map), ActiveTourMapFragment.class),
    /**
     * Only these three constants use the icon constructor; every other constant keeps a null
     * drawable.
     */
    ROUTEPLANNING_FEET(R.drawable.ico_planning_walker, DBRegioApp.getStringFromRes(R.string.track_type_walk), RoutePlanningFeetFragment.class),
    ROUTEPLANNING_BIKE(R.drawable.ico_routing_bike, DBRegioApp.getStringFromRes(R.string.track_type_biking), RoutePlanningBikeFragment.class),
    ROUTEPLANNING_TRANSPORT(R.drawable.ico_planning_transport, DBRegioApp.getStringFromRes(R.string.track_type_publictransport), RoutePlanningTransportFragment.class),
    SETTINGS(DBRegioApp.getStringFromRes(R.string.settings_menu_item), SettingsFragment.class),
    WEBVIEW(DBRegioApp.getStringFromRes(R.string.help_menu_item), WebViewFragment.class);

    /**
     * Set only by the three-argument constructor, and stays null when the resource id given there
     * is 0.
     */
    private Drawable mDrawable=null;
    private String mTitle;
    /**
     * Must name a Fragment subclass with a public no-argument constructor, because getInstance
     * creates it through reflection.
     */
    private final Class<? extends Fragment> mClazz;
    /**
     * Held on the shared constant, so it persists between calls and goes to every later
     * getInstance until withBundle replaces it.
     */
    private Bundle mBundle;

    ViewPagerItem(String mTitle, Class<? extends Fragment> mClazz) {
        this.mTitle = mTitle;
        this.mClazz = mClazz;
    }

    /**
     * A resource id of 0 means no icon: the drawable stays null and DBRegioApp is not asked to
     * resolve it.
     */
    ViewPagerItem(int drawableRes, String mTitle, Class<? extends Fragment> mClazz) {
        this.mTitle = mTitle;
        this.mClazz = mClazz;
        mDrawable=(drawableRes!=0)?DBRegioApp.getDrawableFromRes(drawableRes):null;
    }

    /**
     * Never returns null: a null title, for example after setTitle(null), comes back as an empty
     * string.
     */
    public String getTitle(){
        return (mTitle==null)?"":mTitle;
    }

    /**
     * Changes the title on the shared constant, so every later getTitle on it returns the new
     * value.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    /**
     * Returns the same constant so the call can be chained straight into getInstance, as in
     * ROUTEPLANNING_BIKE.withBundle(args).getInstance().
     */
    public ViewPagerItem withBundle(Bundle bundle) {
        mBundle = bundle;
        return this;
    }

    /**
     * Creates a new Fragment on each call and gives it whatever bundle the constant holds at that
     * moment as its arguments.
     */
    public Fragment getInstance() {
        try {
            Fragment f = mClazz.newInstance();
            f.setArguments(mBundle);
            return f;
        } catch (Exception e) {
            Timber.e("Error: %s", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
}
