/*
 * Turns a layoutId plus its inflated root view, or an array of root views, into the binding object
 * for that layout, and answers the tag-to-layout and Br-id-to-name queries of the DataBinderMapper
 * contract. A static SparseIntArray maps each registered layoutId to a dense internal id from 1 to
 * 139. getDataBinder uses that id to pick one of three switch helpers, by (id - 1) / 50. Each case
 * then accepts the view only when its tag equals one fixed string. getLayoutId goes the other way,
 * from tag string to layoutId, through a separate HashMap, and convertBrIdToString reads a fixed
 * table of 34 names. No method writes to any of these tables after its static block, so later
 * calls only read them.
 */
package com.welletix.ausflug;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.databinding.ActivityBaseHeaderBindingImpl;
import com.welletix.ausflug.databinding.ActivityBaseHeaderNoMenuBindingImpl;
import com.welletix.ausflug.databinding.ActivityBaseHeaderNoMenuNewBindingImpl;
import com.welletix.ausflug.databinding.ActivityBaseMenuBindingImpl;
import com.welletix.ausflug.databinding.ActivityGalleryBindingImpl;
import com.welletix.ausflug.databinding.ActivityMainBindingImpl;
import com.welletix.ausflug.databinding.ActivityNavigateAlongRouteBindingImpl;
import com.welletix.ausflug.databinding.ActivityPrivacyBindingImpl;
import com.welletix.ausflug.databinding.ActivityPrivacyDetailBindingImpl;
import com.welletix.ausflug.databinding.ActivityRoutePlanningBindingImpl;
import com.welletix.ausflug.databinding.ActivitySettingsBindingImpl;
import com.welletix.ausflug.databinding.ActivityTourPlanningStartBindingImpl;
import com.welletix.ausflug.databinding.ActivityTourPlanningTicketTipBindingImpl;
import com.welletix.ausflug.databinding.ActivityTourPlanningTripDetailBindingImpl;
import com.welletix.ausflug.databinding.ActivityTourPlanningTripSearchBindingImpl;
import com.welletix.ausflug.databinding.ActivityTutorialBindingImpl;
import com.welletix.ausflug.databinding.ActivityWebViewBindingImpl;
import com.welletix.ausflug.databinding.ButtonShowTrackSegmentBindingImpl;
import com.welletix.ausflug.databinding.DialogCancelPlannedTourBindingImpl;
import com.welletix.ausflug.databinding.DialogCustomBindingImpl;
import com.welletix.ausflug.databinding.DialogDataUpdateBindingImpl;
import com.welletix.ausflug.databinding.DialogDefaultOneButtonBindingImpl;
import com.welletix.ausflug.databinding.DialogFeedbackBindingImpl;
import com.welletix.ausflug.databinding.DialogFinishTourPlanningBindingImpl;
import com.welletix.ausflug.databinding.DialogRaringBindingImpl;
import com.welletix.ausflug.databinding.DialogShareTourBindingImpl;
import com.welletix.ausflug.databinding.DialogTourAlreadyPlannedBindingImpl;
import com.welletix.ausflug.databinding.DialogTourplanningBindingImpl;
import com.welletix.ausflug.databinding.DialogTransportTypesBindingImpl;
import com.welletix.ausflug.databinding.DialogTripSearchDetailsBindingImpl;
import com.welletix.ausflug.databinding.FragmentActiveTourAroundMeBindingImpl;
import com.welletix.ausflug.databinding.FragmentActiveTourMapBindingImpl;
import com.welletix.ausflug.databinding.FragmentActiveTourPlanBindingImpl;
import com.welletix.ausflug.databinding.FragmentCallABikeBindingImpl;
import com.welletix.ausflug.databinding.FragmentEventDetailInfoBindingImpl;
import com.welletix.ausflug.databinding.FragmentEventDetailMapBindingImpl;
import com.welletix.ausflug.databinding.FragmentEventsBindingImpl;
import com.welletix.ausflug.databinding.FragmentFavoritesBindingImpl;
import com.welletix.ausflug.databinding.FragmentFilterDetailBindingImpl;
import com.welletix.ausflug.databinding.FragmentFilterEventsBindingImpl;
import com.welletix.ausflug.databinding.FragmentFilterListBindingImpl;
import com.welletix.ausflug.databinding.FragmentGalleryBindingImpl;
import com.welletix.ausflug.databinding.FragmentLocationSelectionBindingImpl;
import com.welletix.ausflug.databinding.FragmentMoreBindingImpl;
import com.welletix.ausflug.databinding.FragmentMyPastToursBindingImpl;
import com.welletix.ausflug.databinding.FragmentMyPlannedToursBindingImpl;
import com.welletix.ausflug.databinding.FragmentPoiDetailInfoBindingImpl;
import com.welletix.ausflug.databinding.FragmentPoiDetailMapBindingImpl;
import com.welletix.ausflug.databinding.FragmentPoiListBindingImpl;
import com.welletix.ausflug.databinding.FragmentPoiListMapBindingImpl;
import com.welletix.ausflug.databinding.FragmentRoutePlanningBikeBindingImpl;
import com.welletix.ausflug.databinding.FragmentRoutePlanningFeetBindingImpl;
import com.welletix.ausflug.databinding.FragmentRoutePlanningTransportBindingImpl;
import com.welletix.ausflug.databinding.FragmentSearchBindingImpl;
import com.welletix.ausflug.databinding.FragmentSearchToursBindingImpl;
import com.welletix.ausflug.databinding.FragmentSettingsBindingImpl;
import com.welletix.ausflug.databinding.FragmentTourDetailInfoBindingImpl;
import com.welletix.ausflug.databinding.FragmentTourDetailMapBindingImpl;
import com.welletix.ausflug.databinding.FragmentTourListMapBindingImpl;
import com.welletix.ausflug.databinding.FragmentTourPlanningDateBindingImpl;
import com.welletix.ausflug.databinding.FragmentToursBindingImpl;
import com.welletix.ausflug.databinding.FragmentTutorialBindingImpl;
import com.welletix.ausflug.databinding.FragmentWeatherDetailBindingImpl;
import com.welletix.ausflug.databinding.FragmentWebviewBindingImpl;
import com.welletix.ausflug.databinding.ItemImageButtonBindingImpl;
import com.welletix.ausflug.databinding.LayoutBikeSectionBindingImpl;
import com.welletix.ausflug.databinding.LayoutElevationProfileBindingImpl;
import com.welletix.ausflug.databinding.LayoutErrorAndLoadingBindingImpl;
import com.welletix.ausflug.databinding.LayoutGeneralInfoSectionBindingImpl;
import com.welletix.ausflug.databinding.LayoutOpeningHoursBindingImpl;
import com.welletix.ausflug.databinding.LayoutRouteDescriptionBindingImpl;
import com.welletix.ausflug.databinding.LayoutRouteTypesSectionBindingImpl;
import com.welletix.ausflug.databinding.LayoutToolbarBindingImpl;
import com.welletix.ausflug.databinding.LayoutTrainOccupancySectionBindingImpl;
import com.welletix.ausflug.databinding.LayoutWeatherForecastSectionBindingImpl;
import com.welletix.ausflug.databinding.ListItemAutocompleteBindingImpl;
import com.welletix.ausflug.databinding.ListItemCollapsibleHeaderBindingImpl;
import com.welletix.ausflug.databinding.ListItemEventBindingImpl;
import com.welletix.ausflug.databinding.ListItemExpertTippEvenBindingImpl;
import com.welletix.ausflug.databinding.ListItemExpertTippUnevenBindingImpl;
import com.welletix.ausflug.databinding.ListItemFilterChipBindingImpl;
import com.welletix.ausflug.databinding.ListItemFilterRowBindingImpl;
import com.welletix.ausflug.databinding.ListItemMapPoiImageBindingImpl;
import com.welletix.ausflug.databinding.ListItemMapTourPoiImageBindingImpl;
import com.welletix.ausflug.databinding.ListItemMyTourBindingImpl;
import com.welletix.ausflug.databinding.ListItemNearbyTourBindingImpl;
import com.welletix.ausflug.databinding.ListItemOpeningHoursBindingImpl;
import com.welletix.ausflug.databinding.ListItemOpeningHoursRowBindingImpl;
import com.welletix.ausflug.databinding.ListItemPageIndicatorBindingImpl;
import com.welletix.ausflug.databinding.ListItemPoiBindingImpl;
import com.welletix.ausflug.databinding.ListItemPrizesAndOpeningHoursBindingImpl;
import com.welletix.ausflug.databinding.ListItemPrizesRowBindingImpl;
import com.welletix.ausflug.databinding.ListItemRouteStationBindingImpl;
import com.welletix.ausflug.databinding.ListItemSearchResultBindingImpl;
import com.welletix.ausflug.databinding.ListItemSearchhistoryBindingImpl;
import com.welletix.ausflug.databinding.ListItemSurfaceChartLegendBindingImpl;
import com.welletix.ausflug.databinding.ListItemTicketTipBikeHintBindingImpl;
import com.welletix.ausflug.databinding.ListItemTicketTipBindingImpl;
import com.welletix.ausflug.databinding.ListItemTicketTipContentBindingImpl;
import com.welletix.ausflug.databinding.ListItemTicketTipIntroBindingImpl;
import com.welletix.ausflug.databinding.ListItemTourBindingImpl;
import com.welletix.ausflug.databinding.ListItemTourInfoImageBindingImpl;
import com.welletix.ausflug.databinding.ListItemTrainOccupancyBindingImpl;
import com.welletix.ausflug.databinding.ListItemTripBindingImpl;
import com.welletix.ausflug.databinding.ListItemTripDetailsTripLegBindingImpl;
import com.welletix.ausflug.databinding.ListItemTripSummaryTripLegBindingImpl;
import com.welletix.ausflug.databinding.PartAudioGuideBindingImpl;
import com.welletix.ausflug.databinding.PartFloatingButtonBindingImpl;
import com.welletix.ausflug.databinding.PartPlannedApproachReturnBindingImpl;
import com.welletix.ausflug.databinding.PopUpTourDownloadBindingImpl;
import com.welletix.ausflug.databinding.RangeFilterDetailsBindingImpl;
import com.welletix.ausflug.databinding.RecyclerviewFilterDetailsBindingImpl;
import com.welletix.ausflug.databinding.SnackbarLayoutBindingImpl;
import com.welletix.ausflug.databinding.TabImageItemBindingImpl;
import com.welletix.ausflug.databinding.ToolbarBindingImpl;
import com.welletix.ausflug.databinding.TourdetailsOboardingLayoutBindingImpl;
import com.welletix.ausflug.databinding.ViewActivateTourBindingImpl;
import com.welletix.ausflug.databinding.ViewAnimateLineBindingImpl;
import com.welletix.ausflug.databinding.ViewBottomSheetBindingImpl;
import com.welletix.ausflug.databinding.ViewCenterLocationFabBindingImpl;
import com.welletix.ausflug.databinding.ViewCenterPoiFabBindingImpl;
import com.welletix.ausflug.databinding.ViewCenterPoisFabBindingImpl;
import com.welletix.ausflug.databinding.ViewCenterRouteFabBindingImpl;
import com.welletix.ausflug.databinding.ViewCenterTourFabBindingImpl;
import com.welletix.ausflug.databinding.ViewCenterTourlistFabBindingImpl;
import com.welletix.ausflug.databinding.ViewDelayAutocompleteBindingImpl;
import com.welletix.ausflug.databinding.ViewErrorAndLoadingBindingImpl;
import com.welletix.ausflug.databinding.ViewEventDateItemBindingImpl;
import com.welletix.ausflug.databinding.ViewItemTransportationBindingImpl;
import com.welletix.ausflug.databinding.ViewMainHeaderBindingImpl;
import com.welletix.ausflug.databinding.ViewMainHeaderNewBindingImpl;
import com.welletix.ausflug.databinding.ViewMapAttributionBindingImpl;
import com.welletix.ausflug.databinding.ViewMapCallABikeWindowBindingImpl;
import com.welletix.ausflug.databinding.ViewMapInfoHeaderBindingImpl;
import com.welletix.ausflug.databinding.ViewMapInfoWindowBindingImpl;
import com.welletix.ausflug.databinding.ViewModalityListItemBindingImpl;
import com.welletix.ausflug.databinding.ViewRegionMapBindingImpl;
import com.welletix.ausflug.databinding.ViewTourDetailCompactTripSearchBindingImpl;
import com.welletix.ausflug.databinding.ViewTourDetailConnectionRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to their binding classes. Each bindable layout gets a private internal
 * id from 1 to 139. A view is accepted only if its root tag is the exact string listed for that
 * layout. Layouts this mapper does not know return null rather than throwing, so other mappers can
 * still handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are dense and start at 1, not 0. SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder treats only values above 0 as registered, so 0 has to stay free as
   * the not-found value. Each constant is a compile-time constant, which lets it serve as a case
   * label. If two constants shared a value, the switch holding both would not compile because of a
   * duplicate label.
   */
  private static final int LAYOUT_ACTIVITYBASEHEADER = 1;

  private static final int LAYOUT_ACTIVITYBASEHEADERNOMENU = 2;

  /**
   * Ids 1 to 3 belong to layouts whose names share the activity_base_header prefix. Their tags
   * differ only at the end, and the helpers compare whole strings, so a shared prefix never lets
   * one layout's view pass another's check.
   */
  private static final int LAYOUT_ACTIVITYBASEHEADERNOMENUNEW = 3;

  private static final int LAYOUT_ACTIVITYBASEMENU = 4;

  private static final int LAYOUT_ACTIVITYGALLERY = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYNAVIGATEALONGROUTE = 7;

  private static final int LAYOUT_ACTIVITYPRIVACY = 8;

  private static final int LAYOUT_ACTIVITYPRIVACYDETAIL = 9;

  private static final int LAYOUT_ACTIVITYROUTEPLANNING = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYTOURPLANNINGSTART = 12;

  private static final int LAYOUT_ACTIVITYTOURPLANNINGTICKETTIP = 13;

  private static final int LAYOUT_ACTIVITYTOURPLANNINGTRIPDETAIL = 14;

  private static final int LAYOUT_ACTIVITYTOURPLANNINGTRIPSEARCH = 15;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 16;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 17;

  private static final int LAYOUT_BUTTONSHOWTRACKSEGMENT = 18;

  /**
   * Ids 19 to 30 cover the dialog_ layouts. Each is at most 50, so (id - 1) / 50 = 0 and all
   * twelve are handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGCANCELPLANNEDTOUR = 19;

  private static final int LAYOUT_DIALOGCUSTOM = 20;

  private static final int LAYOUT_DIALOGDATAUPDATE = 21;

  private static final int LAYOUT_DIALOGDEFAULTONEBUTTON = 22;

  private static final int LAYOUT_DIALOGFEEDBACK = 23;

  private static final int LAYOUT_DIALOGFINISHTOURPLANNING = 24;

  private static final int LAYOUT_DIALOGRARING = 25;

  private static final int LAYOUT_DIALOGSHARETOUR = 26;

  private static final int LAYOUT_DIALOGTOURALREADYPLANNED = 27;

  private static final int LAYOUT_DIALOGTOURPLANNING = 28;

  private static final int LAYOUT_DIALOGTRANSPORTTYPES = 29;

  private static final int LAYOUT_DIALOGTRIPSEARCHDETAILS = 30;

  /**
   * Ids 31 to 60 cover the fragment_ layouts listed in name order. Ids 31 to 50 route to the first
   * helper and 51 to 60 to the second. The event fragments are not in this run; they get ids 133
   * to 136.
   */
  private static final int LAYOUT_FRAGMENTACTIVETOURAROUNDME = 31;

  private static final int LAYOUT_FRAGMENTACTIVETOURMAP = 32;

  private static final int LAYOUT_FRAGMENTACTIVETOURPLAN = 33;

  private static final int LAYOUT_FRAGMENTCALLABIKE = 34;

  private static final int LAYOUT_FRAGMENTFAVORITES = 35;

  private static final int LAYOUT_FRAGMENTFILTERDETAIL = 36;

  private static final int LAYOUT_FRAGMENTFILTERLIST = 37;

  private static final int LAYOUT_FRAGMENTGALLERY = 38;

  private static final int LAYOUT_FRAGMENTLOCATIONSELECTION = 39;

  private static final int LAYOUT_FRAGMENTMORE = 40;

  private static final int LAYOUT_FRAGMENTMYPASTTOURS = 41;

  private static final int LAYOUT_FRAGMENTMYPLANNEDTOURS = 42;

  private static final int LAYOUT_FRAGMENTPOIDETAILINFO = 43;

  private static final int LAYOUT_FRAGMENTPOIDETAILMAP = 44;

  private static final int LAYOUT_FRAGMENTPOILIST = 45;

  private static final int LAYOUT_FRAGMENTPOILISTMAP = 46;

  private static final int LAYOUT_FRAGMENTROUTEPLANNINGBIKE = 47;

  private static final int LAYOUT_FRAGMENTROUTEPLANNINGFEET = 48;

  private static final int LAYOUT_FRAGMENTROUTEPLANNINGTRANSPORT = 49;

  /**
   * Id 50 is the last id the first helper takes, since (50 - 1) / 50 = 0. Renumbering a constant
   * across a multiple of 50 changes which helper getDataBinder calls for it. Its case must then
   * move into that helper's switch, or the call reaches a helper with no matching label and
   * returns null.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 50;

  /**
   * Id 51 opens the second bucket: (51 - 1) / 50 = 1, so its case is in
   * internalGetViewDataBinding1 even though its name sorts right after fragment_search (50).
   */
  private static final int LAYOUT_FRAGMENTSEARCHTOURS = 51;

  private static final int LAYOUT_FRAGMENTSETTINGS = 52;

  private static final int LAYOUT_FRAGMENTTOURDETAILINFO = 53;

  private static final int LAYOUT_FRAGMENTTOURDETAILMAP = 54;

  private static final int LAYOUT_FRAGMENTTOURLISTMAP = 55;

  private static final int LAYOUT_FRAGMENTTOURPLANNINGDATE = 56;

  private static final int LAYOUT_FRAGMENTTOURS = 57;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 58;

  private static final int LAYOUT_FRAGMENTWEATHERDETAIL = 59;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 60;

  private static final int LAYOUT_ITEMIMAGEBUTTON = 61;

  /**
   * Ids 62 to 71 are the layout_ layouts, all in the second bucket. For example, id 62 gives 61 /
   * 50 = 1 and id 71 gives 70 / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTBIKESECTION = 62;

  private static final int LAYOUT_LAYOUTELEVATIONPROFILE = 63;

  private static final int LAYOUT_LAYOUTERRORANDLOADING = 64;

  private static final int LAYOUT_LAYOUTGENERALINFOSECTION = 65;

  private static final int LAYOUT_LAYOUTOPENINGHOURS = 66;

  private static final int LAYOUT_LAYOUTROUTEDESCRIPTION = 67;

  private static final int LAYOUT_LAYOUTROUTETYPESSECTION = 68;

  private static final int LAYOUT_LAYOUTTOOLBAR = 69;

  private static final int LAYOUT_LAYOUTTRAINOCCUPANCYSECTION = 70;

  private static final int LAYOUT_LAYOUTWEATHERFORECASTSECTION = 71;

  /**
   * Ids 72 to 101 are the list_item_ layouts, except list_item_event, which is 137. The run
   * crosses a bucket boundary: 72 to 100 route to the second helper and 101 to the third.
   */
  private static final int LAYOUT_LISTITEMAUTOCOMPLETE = 72;

  private static final int LAYOUT_LISTITEMCOLLAPSIBLEHEADER = 73;

  private static final int LAYOUT_LISTITEMEXPERTTIPPEVEN = 74;

  private static final int LAYOUT_LISTITEMEXPERTTIPPUNEVEN = 75;

  private static final int LAYOUT_LISTITEMFILTERCHIP = 76;

  private static final int LAYOUT_LISTITEMFILTERROW = 77;

  private static final int LAYOUT_LISTITEMMAPPOIIMAGE = 78;

  private static final int LAYOUT_LISTITEMMAPTOURPOIIMAGE = 79;

  private static final int LAYOUT_LISTITEMMYTOUR = 80;

  private static final int LAYOUT_LISTITEMNEARBYTOUR = 81;

  private static final int LAYOUT_LISTITEMOPENINGHOURS = 82;

  private static final int LAYOUT_LISTITEMOPENINGHOURSROW = 83;

  private static final int LAYOUT_LISTITEMPAGEINDICATOR = 84;

  private static final int LAYOUT_LISTITEMPOI = 85;

  private static final int LAYOUT_LISTITEMPRIZESANDOPENINGHOURS = 86;

  private static final int LAYOUT_LISTITEMPRIZESROW = 87;

  private static final int LAYOUT_LISTITEMROUTESTATION = 88;

  private static final int LAYOUT_LISTITEMSEARCHRESULT = 89;

  private static final int LAYOUT_LISTITEMSEARCHHISTORY = 90;

  private static final int LAYOUT_LISTITEMSURFACECHARTLEGEND = 91;

  private static final int LAYOUT_LISTITEMTICKETTIP = 92;

  private static final int LAYOUT_LISTITEMTICKETTIPBIKEHINT = 93;

  private static final int LAYOUT_LISTITEMTICKETTIPCONTENT = 94;

  private static final int LAYOUT_LISTITEMTICKETTIPINTRO = 95;

  private static final int LAYOUT_LISTITEMTOUR = 96;

  private static final int LAYOUT_LISTITEMTOURINFOIMAGE = 97;

  private static final int LAYOUT_LISTITEMTRAINOCCUPANCY = 98;

  private static final int LAYOUT_LISTITEMTRIP = 99;

  /**
   * Id 100 closes the second bucket, since 99 / 50 = 1. The next id, 101, gives 100 / 50 = 2.
   */
  private static final int LAYOUT_LISTITEMTRIPDETAILSTRIPLEG = 100;

  /**
   * Id 101 is the first id of the third bucket, (101 - 1) / 50 = 2, although its layout belongs to
   * the same list_item_ family as ids 72 to 100.
   */
  private static final int LAYOUT_LISTITEMTRIPSUMMARYTRIPLEG = 101;

  private static final int LAYOUT_PARTAUDIOGUIDE = 102;

  private static final int LAYOUT_PARTFLOATINGBUTTON = 103;

  private static final int LAYOUT_PARTPLANNEDAPPROACHRETURN = 104;

  private static final int LAYOUT_POPUPTOURDOWNLOAD = 105;

  private static final int LAYOUT_RANGEFILTERDETAILS = 106;

  private static final int LAYOUT_RECYCLERVIEWFILTERDETAILS = 107;

  private static final int LAYOUT_SNACKBARLAYOUT = 108;

  private static final int LAYOUT_TABIMAGEITEM = 109;

  /**
   * LAYOUT_TOOLBAR (110) and LAYOUT_LAYOUTTOOLBAR (69) are two separate layouts in two different
   * helpers, each with its own tag string and its own R.layout value.
   */
  private static final int LAYOUT_TOOLBAR = 110;

  private static final int LAYOUT_TOURDETAILSOBOARDINGLAYOUT = 111;

  /**
   * Ids 112 to 132 are the view_ layouts, except view_event_date_item (138) and view_region_map
   * (139). All of them route to the third helper, because 111 / 50 and 131 / 50 both equal 2.
   */
  private static final int LAYOUT_VIEWACTIVATETOUR = 112;

  private static final int LAYOUT_VIEWANIMATELINE = 113;

  private static final int LAYOUT_VIEWBOTTOMSHEET = 114;

  private static final int LAYOUT_VIEWCENTERLOCATIONFAB = 115;

  private static final int LAYOUT_VIEWCENTERPOIFAB = 116;

  private static final int LAYOUT_VIEWCENTERPOISFAB = 117;

  private static final int LAYOUT_VIEWCENTERROUTEFAB = 118;

  private static final int LAYOUT_VIEWCENTERTOURFAB = 119;

  private static final int LAYOUT_VIEWCENTERTOURLISTFAB = 120;

  private static final int LAYOUT_VIEWDELAYAUTOCOMPLETE = 121;

  private static final int LAYOUT_VIEWERRORANDLOADING = 122;

  private static final int LAYOUT_VIEWITEMTRANSPORTATION = 123;

  private static final int LAYOUT_VIEWMAINHEADER = 124;

  private static final int LAYOUT_VIEWMAINHEADERNEW = 125;

  private static final int LAYOUT_VIEWMAPATTRIBUTION = 126;

  private static final int LAYOUT_VIEWMAPCALLABIKEWINDOW = 127;

  private static final int LAYOUT_VIEWMAPINFOHEADER = 128;

  private static final int LAYOUT_VIEWMAPINFOWINDOW = 129;

  private static final int LAYOUT_VIEWMODALITYLISTITEM = 130;

  private static final int LAYOUT_VIEWTOURDETAILCOMPACTTRIPSEARCH = 131;

  private static final int LAYOUT_VIEWTOURDETAILCONNECTIONROW = 132;

  /**
   * Ids 133 to 139 follow 132 instead of sitting among the others in name order. Routing depends
   * only on the number, so all seven fall in the third bucket: 132 / 50 = 2 for id 133, and 138 /
   * 50 = 2 for id 139.
   */
  private static final int LAYOUT_FRAGMENTEVENTDETAILINFO = 133;

  private static final int LAYOUT_FRAGMENTEVENTDETAILMAP = 134;

  private static final int LAYOUT_FRAGMENTEVENTS = 135;

  private static final int LAYOUT_FRAGMENTFILTEREVENTS = 136;

  private static final int LAYOUT_LISTITEMEVENT = 137;

  /**
   * For id 138, the single-view overload takes the same route as its neighbours, (138 - 1) / 50 =
   * 2, into internalGetViewDataBinding2. The only case label for 138 is in the View[] overload of
   * getDataBinder.
   */
  private static final int LAYOUT_VIEWEVENTDATEITEM = 138;

  /**
   * 139 is both the highest internal id and the number of entries. A layout added as id 140 would
   * be the 140th key, and SparseIntArray would grow its arrays when that key is put.
   */
  private static final int LAYOUT_VIEWREGIONMAP = 139;

  /**
   * The capacity of 139 equals the number of entries put below, so filling the table never needs
   * to grow it. Lookups are a binary search over the sorted keys: at most 8 probes for 139 keys,
   * since 2^8 = 256 >= 139. A missing key yields 0, never an exception.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(139);

  static {
    // put keeps the keys sorted whatever order these calls come in, so the line order here does
    // not affect lookups. Putting a key that is already present replaces its value instead of
    // adding an entry, which would leave the earlier internal id with no layoutId leading to it.
    // This block has to follow the field declaration: Java runs static initializers in textual
    // order, and the field must be assigned before the first put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_header, LAYOUT_ACTIVITYBASEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_header_no_menu, LAYOUT_ACTIVITYBASEHEADERNOMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_header_no_menu_new, LAYOUT_ACTIVITYBASEHEADERNOMENUNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_menu, LAYOUT_ACTIVITYBASEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    // Example: a lookup of R.layout.activity_main returns 6, and getDataBinder then calls helper
    // (6 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigate_along_route, LAYOUT_ACTIVITYNAVIGATEALONGROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_detail, LAYOUT_ACTIVITYPRIVACYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_planning, LAYOUT_ACTIVITYROUTEPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tour_planning_start, LAYOUT_ACTIVITYTOURPLANNINGSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tour_planning_ticket_tip, LAYOUT_ACTIVITYTOURPLANNINGTICKETTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tour_planning_trip_detail, LAYOUT_ACTIVITYTOURPLANNINGTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tour_planning_trip_search, LAYOUT_ACTIVITYTOURPLANNINGTRIPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_show_track_segment, LAYOUT_BUTTONSHOWTRACKSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_planned_tour, LAYOUT_DIALOGCANCELPLANNEDTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_update, LAYOUT_DIALOGDATAUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_default_one_button, LAYOUT_DIALOGDEFAULTONEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_finish_tour_planning, LAYOUT_DIALOGFINISHTOURPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_raring, LAYOUT_DIALOGRARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_tour, LAYOUT_DIALOGSHARETOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tour_already_planned, LAYOUT_DIALOGTOURALREADYPLANNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tourplanning, LAYOUT_DIALOGTOURPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_transport_types, LAYOUT_DIALOGTRANSPORTTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trip_search_details, LAYOUT_DIALOGTRIPSEARCHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_tour_around_me, LAYOUT_FRAGMENTACTIVETOURAROUNDME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_tour_map, LAYOUT_FRAGMENTACTIVETOURMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_active_tour_plan, LAYOUT_FRAGMENTACTIVETOURPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_a_bike, LAYOUT_FRAGMENTCALLABIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_detail, LAYOUT_FRAGMENTFILTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_list, LAYOUT_FRAGMENTFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_selection, LAYOUT_FRAGMENTLOCATIONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_past_tours, LAYOUT_FRAGMENTMYPASTTOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_planned_tours, LAYOUT_FRAGMENTMYPLANNEDTOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_detail_info, LAYOUT_FRAGMENTPOIDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_detail_map, LAYOUT_FRAGMENTPOIDETAILMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_list, LAYOUT_FRAGMENTPOILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poi_list_map, LAYOUT_FRAGMENTPOILISTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_planning_bike, LAYOUT_FRAGMENTROUTEPLANNINGBIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_planning_feet, LAYOUT_FRAGMENTROUTEPLANNINGFEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_planning_transport, LAYOUT_FRAGMENTROUTEPLANNINGTRANSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    // Example across a boundary: R.layout.fragment_search_tours yields 51, so (51 - 1) / 50 = 1
    // sends it to the second helper, while fragment_search, one line above, yields 50 and goes to
    // the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_tours, LAYOUT_FRAGMENTSEARCHTOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour_detail_info, LAYOUT_FRAGMENTTOURDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour_detail_map, LAYOUT_FRAGMENTTOURDETAILMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour_list_map, LAYOUT_FRAGMENTTOURLISTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tour_planning_date, LAYOUT_FRAGMENTTOURPLANNINGDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tours, LAYOUT_FRAGMENTTOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather_detail, LAYOUT_FRAGMENTWEATHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_button, LAYOUT_ITEMIMAGEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bike_section, LAYOUT_LAYOUTBIKESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_elevation_profile, LAYOUT_LAYOUTELEVATIONPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_and_loading, LAYOUT_LAYOUTERRORANDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_general_info_section, LAYOUT_LAYOUTGENERALINFOSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_opening_hours, LAYOUT_LAYOUTOPENINGHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_route_description, LAYOUT_LAYOUTROUTEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_route_types_section, LAYOUT_LAYOUTROUTETYPESSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_train_occupancy_section, LAYOUT_LAYOUTTRAINOCCUPANCYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_weather_forecast_section, LAYOUT_LAYOUTWEATHERFORECASTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_autocomplete, LAYOUT_LISTITEMAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_collapsible_header, LAYOUT_LISTITEMCOLLAPSIBLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_expert_tipp_even, LAYOUT_LISTITEMEXPERTTIPPEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_expert_tipp_uneven, LAYOUT_LISTITEMEXPERTTIPPUNEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_chip, LAYOUT_LISTITEMFILTERCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_row, LAYOUT_LISTITEMFILTERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_map_poi_image, LAYOUT_LISTITEMMAPPOIIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_map_tour_poi_image, LAYOUT_LISTITEMMAPTOURPOIIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_my_tour, LAYOUT_LISTITEMMYTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_nearby_tour, LAYOUT_LISTITEMNEARBYTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_opening_hours, LAYOUT_LISTITEMOPENINGHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_opening_hours_row, LAYOUT_LISTITEMOPENINGHOURSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_page_indicator, LAYOUT_LISTITEMPAGEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_poi, LAYOUT_LISTITEMPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_prizes_and_opening_hours, LAYOUT_LISTITEMPRIZESANDOPENINGHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_prizes_row, LAYOUT_LISTITEMPRIZESROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_route_station, LAYOUT_LISTITEMROUTESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_result, LAYOUT_LISTITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_searchhistory, LAYOUT_LISTITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_surface_chart_legend, LAYOUT_LISTITEMSURFACECHARTLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_tip, LAYOUT_LISTITEMTICKETTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_tip_bike_hint, LAYOUT_LISTITEMTICKETTIPBIKEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_tip_content, LAYOUT_LISTITEMTICKETTIPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ticket_tip_intro, LAYOUT_LISTITEMTICKETTIPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tour, LAYOUT_LISTITEMTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tour_info_image, LAYOUT_LISTITEMTOURINFOIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_train_occupancy, LAYOUT_LISTITEMTRAINOCCUPANCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_trip, LAYOUT_LISTITEMTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_trip_details_trip_leg, LAYOUT_LISTITEMTRIPDETAILSTRIPLEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_trip_summary_trip_leg, LAYOUT_LISTITEMTRIPSUMMARYTRIPLEG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_audio_guide, LAYOUT_PARTAUDIOGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_floating_button, LAYOUT_PARTFLOATINGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_planned_approach_return, LAYOUT_PARTPLANNEDAPPROACHRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_up_tour_download, LAYOUT_POPUPTOURDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.range_filter_details, LAYOUT_RANGEFILTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyclerview_filter_details, LAYOUT_RECYCLERVIEWFILTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snackbar_layout, LAYOUT_SNACKBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_image_item, LAYOUT_TABIMAGEITEM);
    // R.layout.toolbar maps to 110 and R.layout.layout_toolbar maps to 69; the two keys are
    // different R.layout values, so neither put replaces the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tourdetails_oboarding_layout, LAYOUT_TOURDETAILSOBOARDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_activate_tour, LAYOUT_VIEWACTIVATETOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_animate_line, LAYOUT_VIEWANIMATELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_sheet, LAYOUT_VIEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_center_location_fab, LAYOUT_VIEWCENTERLOCATIONFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_center_poi_fab, LAYOUT_VIEWCENTERPOIFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_center_pois_fab, LAYOUT_VIEWCENTERPOISFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_center_route_fab, LAYOUT_VIEWCENTERROUTEFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_center_tour_fab, LAYOUT_VIEWCENTERTOURFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_center_tourlist_fab, LAYOUT_VIEWCENTERTOURLISTFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_delay_autocomplete, LAYOUT_VIEWDELAYAUTOCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_error_and_loading, LAYOUT_VIEWERRORANDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_transportation, LAYOUT_VIEWITEMTRANSPORTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_header, LAYOUT_VIEWMAINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_main_header_new, LAYOUT_VIEWMAINHEADERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_attribution, LAYOUT_VIEWMAPATTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_call_a_bike_window, LAYOUT_VIEWMAPCALLABIKEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_info_header, LAYOUT_VIEWMAPINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_info_window, LAYOUT_VIEWMAPINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_modality_list_item, LAYOUT_VIEWMODALITYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tour_detail_compact_trip_search, LAYOUT_VIEWTOURDETAILCOMPACTTRIPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tour_detail_connection_row, LAYOUT_VIEWTOURDETAILCONNECTIONROW);
    // The event layouts are put last, but position in this block plays no part in routing. Each
    // one gets the internal id written on its line, 133 here, and routing follows that number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail_info, LAYOUT_FRAGMENTEVENTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail_map, LAYOUT_FRAGMENTEVENTDETAILMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_events, LAYOUT_FRAGMENTFILTEREVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    // This put lets the View[] overload find id 138 for the merge layout. Without it, that
    // overload would read 0 and return null before looking at the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_event_date_item, LAYOUT_VIEWEVENTDATEITEM);
    // After this put the table holds 139 keys, equal to the capacity it was created with, so the
    // table never had to grow while this block ran.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_region_map, LAYOUT_VIEWREGIONMAP);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Every case either returns a new binding or
   * throws, so no case falls through into the next. An id with no label here reaches the final
   * return null. The caller has already rejected a null tag, so tag is non-null on entry.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch compares internalId with the constant labels. The labels here happen to run from
    // 1 to 50 in order, but their order has no effect on which case matches.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBASEHEADER: {
        // The literal is the receiver of equals, so a tag that is not a String, or a String with
        // any other text, gives false and falls to the throw below. equals cannot throw here even
        // though tag is typed Object. Example: a tag of "layout/activity_base_header_1" fails,
        // because only the _0 form is written here.
        if ("layout/activity_base_header_0".equals(tag)) {
          return new ActivityBaseHeaderBindingImpl(component, view);
        }
        // A recognised layoutId with a wrong tag throws IllegalArgumentException instead of
        // returning null. The message joins the tag by string concatenation, so a non-String tag
        // appears in its toString form.
        throw new IllegalArgumentException("The tag for activity_base_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEHEADERNOMENU: {
        if ("layout/activity_base_header_no_menu_0".equals(tag)) {
          return new ActivityBaseHeaderNoMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_header_no_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEHEADERNOMENUNEW: {
        // The tag for id 2, "layout/activity_base_header_no_menu_0", is a prefix-sharing neighbour
        // of this one. equals compares the full text, so a view tagged for id 2 throws here and a
        // view tagged for id 3 throws at id 2's case.
        if ("layout/activity_base_header_no_menu_new_0".equals(tag)) {
          return new ActivityBaseHeaderNoMenuNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_header_no_menu_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEMENU: {
        if ("layout/activity_base_menu_0".equals(tag)) {
          return new ActivityBaseMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGALLERY: {
        if ("layout/activity_gallery_0".equals(tag)) {
          return new ActivityGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
      }
      // Trace: getDataBinder with R.layout.activity_main reads internal id 6, computes (6 - 1) /
      // 50 = 0, calls this helper, and lands here. The view's tag must then be exactly
      // "layout/activity_main_0".
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVIGATEALONGROUTE: {
        if ("layout/activity_navigate_along_route_0".equals(tag)) {
          return new ActivityNavigateAlongRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigate_along_route is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYDETAIL: {
        if ("layout/activity_privacy_detail_0".equals(tag)) {
          return new ActivityPrivacyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROUTEPLANNING: {
        if ("layout/activity_route_planning_0".equals(tag)) {
          return new ActivityRoutePlanningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_planning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOURPLANNINGSTART: {
        if ("layout/activity_tour_planning_start_0".equals(tag)) {
          return new ActivityTourPlanningStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tour_planning_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOURPLANNINGTICKETTIP: {
        if ("layout/activity_tour_planning_ticket_tip_0".equals(tag)) {
          return new ActivityTourPlanningTicketTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tour_planning_ticket_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOURPLANNINGTRIPDETAIL: {
        if ("layout/activity_tour_planning_trip_detail_0".equals(tag)) {
          return new ActivityTourPlanningTripDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tour_planning_trip_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOURPLANNINGTRIPSEARCH: {
        if ("layout/activity_tour_planning_trip_search_0".equals(tag)) {
          return new ActivityTourPlanningTripSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tour_planning_trip_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_BUTTONSHOWTRACKSEGMENT: {
        if ("layout/button_show_track_segment_0".equals(tag)) {
          return new ButtonShowTrackSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_show_track_segment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCANCELPLANNEDTOUR: {
        if ("layout/dialog_cancel_planned_tour_0".equals(tag)) {
          return new DialogCancelPlannedTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cancel_planned_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOM: {
        if ("layout/dialog_custom_0".equals(tag)) {
          return new DialogCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATAUPDATE: {
        if ("layout/dialog_data_update_0".equals(tag)) {
          return new DialogDataUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEFAULTONEBUTTON: {
        if ("layout/dialog_default_one_button_0".equals(tag)) {
          return new DialogDefaultOneButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_default_one_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEEDBACK: {
        if ("layout/dialog_feedback_0".equals(tag)) {
          return new DialogFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFINISHTOURPLANNING: {
        if ("layout/dialog_finish_tour_planning_0".equals(tag)) {
          return new DialogFinishTourPlanningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_finish_tour_planning is invalid. Received: " + tag);
      }
      // The tag text repeats the layout name as written. If the layout name changes, four things
      // must change together to stay consistent: this literal, the message below, the put in the
      // static block, and the matching key in InnerLayoutIdLookup.
      case  LAYOUT_DIALOGRARING: {
        if ("layout/dialog_raring_0".equals(tag)) {
          return new DialogRaringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_raring is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARETOUR: {
        if ("layout/dialog_share_tour_0".equals(tag)) {
          return new DialogShareTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOURALREADYPLANNED: {
        if ("layout/dialog_tour_already_planned_0".equals(tag)) {
          return new DialogTourAlreadyPlannedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tour_already_planned is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTOURPLANNING: {
        if ("layout/dialog_tourplanning_0".equals(tag)) {
          return new DialogTourplanningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tourplanning is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRANSPORTTYPES: {
        if ("layout/dialog_transport_types_0".equals(tag)) {
          return new DialogTransportTypesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_transport_types is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRIPSEARCHDETAILS: {
        if ("layout/dialog_trip_search_details_0".equals(tag)) {
          return new DialogTripSearchDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_trip_search_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVETOURAROUNDME: {
        if ("layout/fragment_active_tour_around_me_0".equals(tag)) {
          return new FragmentActiveTourAroundMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_tour_around_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVETOURMAP: {
        if ("layout/fragment_active_tour_map_0".equals(tag)) {
          return new FragmentActiveTourMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_tour_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVETOURPLAN: {
        if ("layout/fragment_active_tour_plan_0".equals(tag)) {
          return new FragmentActiveTourPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_active_tour_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLABIKE: {
        if ("layout/fragment_call_a_bike_0".equals(tag)) {
          return new FragmentCallABikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_a_bike is invalid. Received: " + tag);
      }
      // Trace for id 35: getDataBinder computes (35 - 1) / 50 = 0 and comes here. A view tagged
      // "layout/fragment_favorites_0" gets a FragmentFavoritesBindingImpl, and any other non-null
      // tag throws.
      case  LAYOUT_FRAGMENTFAVORITES: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERDETAIL: {
        if ("layout/fragment_filter_detail_0".equals(tag)) {
          return new FragmentFilterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERLIST: {
        if ("layout/fragment_filter_list_0".equals(tag)) {
          return new FragmentFilterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOCATIONSELECTION: {
        if ("layout/fragment_location_selection_0".equals(tag)) {
          return new FragmentLocationSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPASTTOURS: {
        if ("layout/fragment_my_past_tours_0".equals(tag)) {
          return new FragmentMyPastToursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_past_tours is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPLANNEDTOURS: {
        if ("layout/fragment_my_planned_tours_0".equals(tag)) {
          return new FragmentMyPlannedToursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_planned_tours is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOIDETAILINFO: {
        if ("layout/fragment_poi_detail_info_0".equals(tag)) {
          return new FragmentPoiDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poi_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOIDETAILMAP: {
        if ("layout/fragment_poi_detail_map_0".equals(tag)) {
          return new FragmentPoiDetailMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poi_detail_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOILIST: {
        if ("layout/fragment_poi_list_0".equals(tag)) {
          return new FragmentPoiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOILISTMAP: {
        // "layout/fragment_poi_list_0" is a prefix of this tag, but equals requires the full text,
        // so a view from fragment_poi_list (45) never passes the check for fragment_poi_list_map
        // (46).
        if ("layout/fragment_poi_list_map_0".equals(tag)) {
          return new FragmentPoiListMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poi_list_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTEPLANNINGBIKE: {
        if ("layout/fragment_route_planning_bike_0".equals(tag)) {
          return new FragmentRoutePlanningBikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_planning_bike is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTEPLANNINGFEET: {
        if ("layout/fragment_route_planning_feet_0".equals(tag)) {
          return new FragmentRoutePlanningFeetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_planning_feet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROUTEPLANNINGTRANSPORT: {
        if ("layout/fragment_route_planning_transport_0".equals(tag)) {
          return new FragmentRoutePlanningTransportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_planning_transport is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this helper. LAYOUT_FRAGMENTSEARCHTOURS (51), the next layout in
      // name order, gives (51 - 1) / 50 = 1 and so is handled by internalGetViewDataBinding1, not
      // here.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
    }
    // An id with no case above ends here with null and no exception, unlike a recognised id with a
    // bad tag, which throws.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, the second bucket of getDataBinder. It follows
   * the same contract as the first helper: a new binding on an exact tag match, an
   * IllegalArgumentException on a mismatch, and null for an id with no case.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the lowest in this bucket: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSEARCHTOURS: {
        if ("layout/fragment_search_tours_0".equals(tag)) {
          return new FragmentSearchToursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_tours is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURDETAILINFO: {
        if ("layout/fragment_tour_detail_info_0".equals(tag)) {
          return new FragmentTourDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tour_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURDETAILMAP: {
        if ("layout/fragment_tour_detail_map_0".equals(tag)) {
          return new FragmentTourDetailMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tour_detail_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURLISTMAP: {
        if ("layout/fragment_tour_list_map_0".equals(tag)) {
          return new FragmentTourListMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tour_list_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOURPLANNINGDATE: {
        if ("layout/fragment_tour_planning_date_0".equals(tag)) {
          return new FragmentTourPlanningDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tour_planning_date is invalid. Received: " + tag);
      }
      // Trace for id 57: (57 - 1) / 50 = 1 leads here, and only the tag "layout/fragment_tours_0"
      // yields a FragmentToursBindingImpl.
      case  LAYOUT_FRAGMENTTOURS: {
        if ("layout/fragment_tours_0".equals(tag)) {
          return new FragmentToursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tours is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHERDETAIL: {
        if ("layout/fragment_weather_detail_0".equals(tag)) {
          return new FragmentWeatherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGEBUTTON: {
        if ("layout/item_image_button_0".equals(tag)) {
          return new ItemImageButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBIKESECTION: {
        if ("layout/layout_bike_section_0".equals(tag)) {
          return new LayoutBikeSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTELEVATIONPROFILE: {
        if ("layout/layout_elevation_profile_0".equals(tag)) {
          return new LayoutElevationProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_elevation_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTERRORANDLOADING: {
        if ("layout/layout_error_and_loading_0".equals(tag)) {
          // layout_error_and_loading (64) and view_error_and_loading (122) end in the same words
          // but are handled in different helpers, 63 / 50 = 1 and 121 / 50 = 2. Each case accepts
          // only its own prefix, "layout/layout_" here and "layout/view_" there.
          return new LayoutErrorAndLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_and_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGENERALINFOSECTION: {
        if ("layout/layout_general_info_section_0".equals(tag)) {
          return new LayoutGeneralInfoSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_general_info_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOPENINGHOURS: {
        if ("layout/layout_opening_hours_0".equals(tag)) {
          return new LayoutOpeningHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_opening_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROUTEDESCRIPTION: {
        if ("layout/layout_route_description_0".equals(tag)) {
          return new LayoutRouteDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_route_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROUTETYPESSECTION: {
        if ("layout/layout_route_types_section_0".equals(tag)) {
          return new LayoutRouteTypesSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_route_types_section is invalid. Received: " + tag);
      }
      // A view whose tag is "layout/toolbar_0" fails this check and throws, even though both
      // layout names contain toolbar. That tag only passes the LAYOUT_TOOLBAR case in the third
      // helper.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRAINOCCUPANCYSECTION: {
        if ("layout/layout_train_occupancy_section_0".equals(tag)) {
          return new LayoutTrainOccupancySectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_train_occupancy_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEATHERFORECASTSECTION: {
        if ("layout/layout_weather_forecast_section_0".equals(tag)) {
          return new LayoutWeatherForecastSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_weather_forecast_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAUTOCOMPLETE: {
        if ("layout/list_item_autocomplete_0".equals(tag)) {
          return new ListItemAutocompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_autocomplete is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOLLAPSIBLEHEADER: {
        if ("layout/list_item_collapsible_header_0".equals(tag)) {
          return new ListItemCollapsibleHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_collapsible_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXPERTTIPPEVEN: {
        if ("layout/list_item_expert_tipp_even_0".equals(tag)) {
          // The even and uneven variants, ids 74 and 75, each accept only their own tag. A view
          // inflated from one and passed with the other's layoutId throws, and the binding is not
          // swapped for the right one.
          return new ListItemExpertTippEvenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_expert_tipp_even is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXPERTTIPPUNEVEN: {
        if ("layout/list_item_expert_tipp_uneven_0".equals(tag)) {
          return new ListItemExpertTippUnevenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_expert_tipp_uneven is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFILTERCHIP: {
        if ("layout/list_item_filter_chip_0".equals(tag)) {
          return new ListItemFilterChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFILTERROW: {
        if ("layout/list_item_filter_row_0".equals(tag)) {
          return new ListItemFilterRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMAPPOIIMAGE: {
        if ("layout/list_item_map_poi_image_0".equals(tag)) {
          return new ListItemMapPoiImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_map_poi_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMAPTOURPOIIMAGE: {
        if ("layout/list_item_map_tour_poi_image_0".equals(tag)) {
          return new ListItemMapTourPoiImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_map_tour_poi_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMMYTOUR: {
        if ("layout/list_item_my_tour_0".equals(tag)) {
          return new ListItemMyTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_my_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNEARBYTOUR: {
        if ("layout/list_item_nearby_tour_0".equals(tag)) {
          return new ListItemNearbyTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_nearby_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOPENINGHOURS: {
        if ("layout/list_item_opening_hours_0".equals(tag)) {
          // "layout/list_item_opening_hours_0" is a prefix of the row variant's tag,
          // "layout/list_item_opening_hours_row_0". Exact equality keeps ids 82 and 83 apart in
          // both directions.
          return new ListItemOpeningHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_opening_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOPENINGHOURSROW: {
        if ("layout/list_item_opening_hours_row_0".equals(tag)) {
          return new ListItemOpeningHoursRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_opening_hours_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPAGEINDICATOR: {
        if ("layout/list_item_page_indicator_0".equals(tag)) {
          return new ListItemPageIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_page_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPOI: {
        if ("layout/list_item_poi_0".equals(tag)) {
          return new ListItemPoiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_poi is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPRIZESANDOPENINGHOURS: {
        if ("layout/list_item_prizes_and_opening_hours_0".equals(tag)) {
          return new ListItemPrizesAndOpeningHoursBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_prizes_and_opening_hours is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPRIZESROW: {
        if ("layout/list_item_prizes_row_0".equals(tag)) {
          return new ListItemPrizesRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_prizes_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMROUTESTATION: {
        if ("layout/list_item_route_station_0".equals(tag)) {
          return new ListItemRouteStationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_route_station is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHRESULT: {
        if ("layout/list_item_search_result_0".equals(tag)) {
          return new ListItemSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_result is invalid. Received: " + tag);
      }
      // The tag keeps the layout name exactly as written, with searchhistory as one word, so
      // "layout/list_item_search_history_0" would not match and would throw.
      case  LAYOUT_LISTITEMSEARCHHISTORY: {
        if ("layout/list_item_searchhistory_0".equals(tag)) {
          return new ListItemSearchhistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_searchhistory is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSURFACECHARTLEGEND: {
        if ("layout/list_item_surface_chart_legend_0".equals(tag)) {
          return new ListItemSurfaceChartLegendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_surface_chart_legend is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETTIP: {
        // Ids 92 to 95 all begin with list_item_ticket_tip. Only this case accepts the bare
        // "layout/list_item_ticket_tip_0"; the bike_hint, content and intro variants each demand
        // their own longer string.
        if ("layout/list_item_ticket_tip_0".equals(tag)) {
          return new ListItemTicketTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETTIPBIKEHINT: {
        if ("layout/list_item_ticket_tip_bike_hint_0".equals(tag)) {
          return new ListItemTicketTipBikeHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_tip_bike_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETTIPCONTENT: {
        if ("layout/list_item_ticket_tip_content_0".equals(tag)) {
          return new ListItemTicketTipContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_tip_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTICKETTIPINTRO: {
        if ("layout/list_item_ticket_tip_intro_0".equals(tag)) {
          return new ListItemTicketTipIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_ticket_tip_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTOUR: {
        if ("layout/list_item_tour_0".equals(tag)) {
          return new ListItemTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTOURINFOIMAGE: {
        if ("layout/list_item_tour_info_image_0".equals(tag)) {
          return new ListItemTourInfoImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tour_info_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRAINOCCUPANCY: {
        if ("layout/list_item_train_occupancy_0".equals(tag)) {
          return new ListItemTrainOccupancyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_train_occupancy is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRIP: {
        if ("layout/list_item_trip_0".equals(tag)) {
          // "layout/list_item_trip_0" must match in full, so views from
          // list_item_trip_details_trip_leg (100) or list_item_trip_summary_trip_leg (101) are
          // rejected here.
          return new ListItemTripBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_trip is invalid. Received: " + tag);
      }
      // Id 100 is the last case here, since (100 - 1) / 50 = 1. The next layout in name order,
      // list_item_trip_summary_trip_leg (101), moves to the third helper because 100 / 50 = 2.
      case  LAYOUT_LISTITEMTRIPDETAILSTRIPLEG: {
        if ("layout/list_item_trip_details_trip_leg_0".equals(tag)) {
          return new ListItemTripDetailsTripLegBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_trip_details_trip_leg is invalid. Received: " + tag);
      }
    }
    // An id with no case in this helper returns null here, the same as in the first helper.
    return null;
  }

  /**
   * Handles internal ids 101 to 139. Up to 11 more layouts (ids 140-150) can be added here before
   * the bucket formula needs a fourth helper.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch holds 38 cases: 37 for ids 101 to 137 and one for 139.
    switch(internalId) {
      // Id 101 opens the third bucket: (101 - 1) / 50 = 2.
      case  LAYOUT_LISTITEMTRIPSUMMARYTRIPLEG: {
        if ("layout/list_item_trip_summary_trip_leg_0".equals(tag)) {
          return new ListItemTripSummaryTripLegBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_trip_summary_trip_leg is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTAUDIOGUIDE: {
        if ("layout/part_audio_guide_0".equals(tag)) {
          return new PartAudioGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_audio_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTFLOATINGBUTTON: {
        if ("layout/part_floating_button_0".equals(tag)) {
          return new PartFloatingButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_floating_button is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTPLANNEDAPPROACHRETURN: {
        if ("layout/part_planned_approach_return_0".equals(tag)) {
          return new PartPlannedApproachReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for part_planned_approach_return is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTOURDOWNLOAD: {
        if ("layout/pop_up_tour_download_0".equals(tag)) {
          return new PopUpTourDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_up_tour_download is invalid. Received: " + tag);
      }
      case  LAYOUT_RANGEFILTERDETAILS: {
        if ("layout/range_filter_details_0".equals(tag)) {
          return new RangeFilterDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for range_filter_details is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERVIEWFILTERDETAILS: {
        if ("layout/recyclerview_filter_details_0".equals(tag)) {
          return new RecyclerviewFilterDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recyclerview_filter_details is invalid. Received: " + tag);
      }
      case  LAYOUT_SNACKBARLAYOUT: {
        if ("layout/snackbar_layout_0".equals(tag)) {
          return new SnackbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TABIMAGEITEM: {
        if ("layout/tab_image_item_0".equals(tag)) {
          return new TabImageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_image_item is invalid. Received: " + tag);
      }
      // This case checks "layout/toolbar_0". A view tagged "layout/layout_toolbar_0" throws here,
      // because that tag only passes the layout_toolbar case (69) in the second helper.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOURDETAILSOBOARDINGLAYOUT: {
        if ("layout/tourdetails_oboarding_layout_0".equals(tag)) {
          return new TourdetailsOboardingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tourdetails_oboarding_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACTIVATETOUR: {
        if ("layout/view_activate_tour_0".equals(tag)) {
          return new ViewActivateTourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_activate_tour is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWANIMATELINE: {
        if ("layout/view_animate_line_0".equals(tag)) {
          return new ViewAnimateLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_animate_line is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMSHEET: {
        if ("layout/view_bottom_sheet_0".equals(tag)) {
          return new ViewBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCENTERLOCATIONFAB: {
        if ("layout/view_center_location_fab_0".equals(tag)) {
          return new ViewCenterLocationFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_center_location_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCENTERPOIFAB: {
        if ("layout/view_center_poi_fab_0".equals(tag)) {
          return new ViewCenterPoiFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_center_poi_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCENTERPOISFAB: {
        // view_center_poi_fab (116) and view_center_pois_fab (117) differ by one letter. Each
        // accepts only its own full tag, so swapping the layoutIds for these two views throws, and
        // neither view can end up bound to the other's layout.
        if ("layout/view_center_pois_fab_0".equals(tag)) {
          return new ViewCenterPoisFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_center_pois_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCENTERROUTEFAB: {
        if ("layout/view_center_route_fab_0".equals(tag)) {
          return new ViewCenterRouteFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_center_route_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCENTERTOURFAB: {
        // "layout/view_center_tour_fab_0" and "layout/view_center_tourlist_fab_0" are different
        // strings, so ids 119 and 120 never accept each other's views.
        if ("layout/view_center_tour_fab_0".equals(tag)) {
          return new ViewCenterTourFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_center_tour_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCENTERTOURLISTFAB: {
        if ("layout/view_center_tourlist_fab_0".equals(tag)) {
          return new ViewCenterTourlistFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_center_tourlist_fab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDELAYAUTOCOMPLETE: {
        if ("layout/view_delay_autocomplete_0".equals(tag)) {
          return new ViewDelayAutocompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_delay_autocomplete is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWERRORANDLOADING: {
        if ("layout/view_error_and_loading_0".equals(tag)) {
          return new ViewErrorAndLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_error_and_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMTRANSPORTATION: {
        if ("layout/view_item_transportation_0".equals(tag)) {
          return new ViewItemTransportationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_transportation is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAINHEADER: {
        if ("layout/view_main_header_0".equals(tag)) {
          return new ViewMainHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAINHEADERNEW: {
        // The _new variant has its own tag and binding class. A view from view_main_header (124)
        // passed with this layoutId throws instead of being bound as the new header.
        if ("layout/view_main_header_new_0".equals(tag)) {
          return new ViewMainHeaderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_main_header_new is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAPATTRIBUTION: {
        if ("layout/view_map_attribution_0".equals(tag)) {
          return new ViewMapAttributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_map_attribution is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAPCALLABIKEWINDOW: {
        if ("layout/view_map_call_a_bike_window_0".equals(tag)) {
          return new ViewMapCallABikeWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_map_call_a_bike_window is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAPINFOHEADER: {
        if ("layout/view_map_info_header_0".equals(tag)) {
          return new ViewMapInfoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_map_info_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMAPINFOWINDOW: {
        if ("layout/view_map_info_window_0".equals(tag)) {
          return new ViewMapInfoWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_map_info_window is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODALITYLISTITEM: {
        if ("layout/view_modality_list_item_0".equals(tag)) {
          return new ViewModalityListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_modality_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOURDETAILCOMPACTTRIPSEARCH: {
        if ("layout/view_tour_detail_compact_trip_search_0".equals(tag)) {
          return new ViewTourDetailCompactTripSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_detail_compact_trip_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOURDETAILCONNECTIONROW: {
        if ("layout/view_tour_detail_connection_row_0".equals(tag)) {
          return new ViewTourDetailConnectionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_detail_connection_row is invalid. Received: " + tag);
      }
      // Id 133 is the first of the event layouts: (133 - 1) / 50 = 2. It lands in this helper even
      // though its name sorts among the fragment layouts of the first helper.
      case  LAYOUT_FRAGMENTEVENTDETAILINFO: {
        if ("layout/fragment_event_detail_info_0".equals(tag)) {
          return new FragmentEventDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAILMAP: {
        if ("layout/fragment_event_detail_map_0".equals(tag)) {
          return new FragmentEventDetailMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTS: {
        if ("layout/fragment_events_0".equals(tag)) {
          return new FragmentEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTEREVENTS: {
        if ("layout/fragment_filter_events_0".equals(tag)) {
          return new FragmentFilterEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_events is invalid. Received: " + tag);
      }
      // Id 137 lies in this bucket by the same arithmetic, 136 / 50 = 2, even though
      // list_item_event sorts among the list_item_ layouts of the second helper.
      case  LAYOUT_LISTITEMEVENT: {
        if ("layout/list_item_event_0".equals(tag)) {
          return new ListItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
      }
      // Id 139 is the highest internal id and the last case: (139 - 1) / 50 = 2.
      case  LAYOUT_VIEWREGIONMAP: {
        if ("layout/view_region_map_0".equals(tag)) {
          return new ViewRegionMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_region_map is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101-139 and for the merge layout view_event_date_item (138),
    // whose root views come to the View[] overload.
    return null;
  }

  /**
   * Returns the binding for a single-root view inflated from layoutId. Returns null when layoutId
   * is not one of the 139 layouts here. Throws if the view has no tag, or if its tag does not
   * match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. An unregistered layoutId
    // therefore yields 0 and goes straight to return null without reading the view or its tag.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // internalId > 0 is the registration test. The table holds only values 1 to 139, so no
    // registered layout can read as 0.
    if(internalId > 0) {
      // Reads the tag set with View.setTag(Object), not a keyed tag. A null view throws
      // NullPointerException here, but only for a registered layoutId; for an unregistered one the
      // view is never touched.
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException with a fixed message, while a wrong tag raises
        // IllegalArgumentException in a helper. Because IllegalArgumentException extends
        // RuntimeException, a catch of RuntimeException covers both.
        throw new RuntimeException("view must have a tag");
      }
      // Picks the helper from the internal id. Examples: id 1 gives 0 / 50 = 0; id 50 gives 49 /
      // 50 = 0; id 51 gives 50 / 50 = 1; id 139 gives 138 / 50 = 2. Integer division truncates,
      // and id >= 1 keeps the dividend non-negative.
      switch((internalId - 1) / 50) {
        case 0: {
          // Ids 1 to 50 arrive here, and each has a case in that helper, so this call returns a
          // binding or throws.
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          // Ids 51 to 100 arrive here. Each has a case in that helper, so this call also returns a
          // binding or throws.
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case 2: {
          // Ids 101 to 139 arrive here. 38 of them bind or throw, and 138 returns null.
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for an unregistered layoutId. Since every internal id lies between 1 and 139, the
    // quotient above is always 0, 1 or 2, and a registered id always enters one of the three
    // cases.
    return null;
  }

  /**
   * Binds a layout whose root arrives as several views. The first view's tag is checked, and the
   * whole array is handed to the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same rule as the single-view overload: 0 means the layoutId is unknown.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first element's tag is read, and the later views are not checked. A null first
      // element throws NullPointerException.
      Object tag = views[0].getTag();
      // A listed layout whose first view has no tag throws here, even where the switch below would
      // then return null anyway.
      if(tag == null) {
        // Same exception type and message as the single-view overload's missing-tag case.
        throw new RuntimeException("view must have a tag");
      }
      // Only the merge layout has its root views bound as an array; every other listed layout with
      // a tagged first view gets null here.
      switch(internalId) {
        // The only label in this switch. Id 138 appears as a case here and in no helper.
        case  LAYOUT_VIEWEVENTDATEITEM: {
          if ("layout/view_event_date_item_0".equals(tag)) {
            // The constructor receives the whole array, not only views[0].
            return new ViewEventDateItemBindingImpl(component, views);
          }
          // A first view tagged for any other layout throws here, including a view tagged for one
          // of the 138 single-root layouts.
          throw new IllegalArgumentException("The tag for view_event_date_item is invalid. Received: " + tag);
        }
      }
    }
    // Returned for an unregistered layoutId, and for a registered one other than 138 whose first
    // view has a tag.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout value, the reverse of the helpers' tag checks. Example:
   * "layout/activity_main_0" returns R.layout.activity_main. The result is that R.layout value,
   * not the internal id 6.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read. A call with a null tag therefore does not
    // trigger initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // HashMap.get matches the whole string with equals, so the match is exact and case-sensitive.
    // An unknown tag, including one with a different suffix such as "layout/activity_main_1", gets
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, so an unknown tag does not throw
    // NullPointerException. 0 is the not-found result, the same not-found value the SparseIntArray
    // returns for an unknown layoutId.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Returns the name stored for a Br id, or null when the id has no entry. Example: 31 gives
   * "viewModel" and 0 gives "_all". 34 or -1 gives null, because SparseArray.get returns null for
   * a missing key and accepts any int, negative ones included.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the androidx base-adapters mapper and two other library mappers. Every call builds a
   * new list holding new instances, so a caller may change the returned list without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the number of adds below, so the list never grows while it
    // is filled. The list keeps the order in which the three are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new de.appsfactory.mvplib.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names read by convertBrIdToString, keyed 0 to 33 with no gaps. As with any nested
   * class, its static block runs on first access to sKeys, so the table is filled the first time
   * convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 34 equals the entry count. The keys arrive in ascending order, so each put appends
     * and the arrays never grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Key 0 holds "_all". Keys 1 to 33 hold names in alphabetical order, from "buttonInfo" to
      // "weatherIcon".
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonInfo");
      sKeys.put(2, "checkCenters");
      sKeys.put(3, "content");
      sKeys.put(4, "endLocation");
      sKeys.put(5, "filtersViewModel");
      sKeys.put(6, "footer");
      sKeys.put(7, "fragmentItems");
      sKeys.put(8, "fragmentManager");
      sKeys.put(9, "highlightedPosition");
      sKeys.put(10, "isApproach");
      sKeys.put(11, "item");
      sKeys.put(12, "items");
      sKeys.put(13, "leftButtonImage");
      sKeys.put(14, "length");
      sKeys.put(15, "modality");
      sKeys.put(16, "poi");
      sKeys.put(17, "poiDetailItem");
      sKeys.put(18, "poiImageRecyclerView");
      sKeys.put(19, "presenter");
      sKeys.put(20, "rangeFilterSettings");
      sKeys.put(21, "rightButtonImage");
      sKeys.put(22, "settings");
      sKeys.put(23, "shadowVisibility");
      sKeys.put(24, "shouldPlayAnimation");
      sKeys.put(25, "startLocation");
      sKeys.put(26, "textButtonText");
      sKeys.put(27, "tour");
      sKeys.put(28, "tourDetailItem");
      sKeys.put(29, "tripItems");
      sKeys.put(30, "view");
      sKeys.put(31, "viewModel");
      sKeys.put(32, "visibleToUser");
      // 33 is the last key, so any id above it returns null from convertBrIdToString.
      sKeys.put(33, "weatherIcon");
    }
  }

  /**
   * A nested holder, so the 139-entry map is built only when getLayoutId is first called. Its keys
   * must be the same strings that the getDataBinder helpers compare tags against. Otherwise a tag
   * resolved here to a layout id would then fail that layout's own tag check.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 139 becomes a table of 256 buckets. With the default 0.75 load factor
     * it resizes only past 192 entries, so the 139 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(139);

    static {
      // Each key is "layout/" followed by the layout name and "_0", and each value is the R.layout
      // value for that same name. These are the same R.layout values INTERNAL_LAYOUT_ID_LOOKUP
      // uses as keys. Putting a key that is already present would replace its earlier value.
      sKeys.put("layout/activity_base_header_0", R.layout.activity_base_header);
      sKeys.put("layout/activity_base_header_no_menu_0", R.layout.activity_base_header_no_menu);
      sKeys.put("layout/activity_base_header_no_menu_new_0", R.layout.activity_base_header_no_menu_new);
      sKeys.put("layout/activity_base_menu_0", R.layout.activity_base_menu);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_navigate_along_route_0", R.layout.activity_navigate_along_route);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_privacy_detail_0", R.layout.activity_privacy_detail);
      sKeys.put("layout/activity_route_planning_0", R.layout.activity_route_planning);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_tour_planning_start_0", R.layout.activity_tour_planning_start);
      sKeys.put("layout/activity_tour_planning_ticket_tip_0", R.layout.activity_tour_planning_ticket_tip);
      sKeys.put("layout/activity_tour_planning_trip_detail_0", R.layout.activity_tour_planning_trip_detail);
      sKeys.put("layout/activity_tour_planning_trip_search_0", R.layout.activity_tour_planning_trip_search);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/button_show_track_segment_0", R.layout.button_show_track_segment);
      sKeys.put("layout/dialog_cancel_planned_tour_0", R.layout.dialog_cancel_planned_tour);
      sKeys.put("layout/dialog_custom_0", R.layout.dialog_custom);
      sKeys.put("layout/dialog_data_update_0", R.layout.dialog_data_update);
      sKeys.put("layout/dialog_default_one_button_0", R.layout.dialog_default_one_button);
      sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      sKeys.put("layout/dialog_finish_tour_planning_0", R.layout.dialog_finish_tour_planning);
      sKeys.put("layout/dialog_raring_0", R.layout.dialog_raring);
      sKeys.put("layout/dialog_share_tour_0", R.layout.dialog_share_tour);
      sKeys.put("layout/dialog_tour_already_planned_0", R.layout.dialog_tour_already_planned);
      sKeys.put("layout/dialog_tourplanning_0", R.layout.dialog_tourplanning);
      sKeys.put("layout/dialog_transport_types_0", R.layout.dialog_transport_types);
      sKeys.put("layout/dialog_trip_search_details_0", R.layout.dialog_trip_search_details);
      sKeys.put("layout/fragment_active_tour_around_me_0", R.layout.fragment_active_tour_around_me);
      sKeys.put("layout/fragment_active_tour_map_0", R.layout.fragment_active_tour_map);
      sKeys.put("layout/fragment_active_tour_plan_0", R.layout.fragment_active_tour_plan);
      sKeys.put("layout/fragment_call_a_bike_0", R.layout.fragment_call_a_bike);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_filter_detail_0", R.layout.fragment_filter_detail);
      sKeys.put("layout/fragment_filter_list_0", R.layout.fragment_filter_list);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_location_selection_0", R.layout.fragment_location_selection);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_my_past_tours_0", R.layout.fragment_my_past_tours);
      sKeys.put("layout/fragment_my_planned_tours_0", R.layout.fragment_my_planned_tours);
      sKeys.put("layout/fragment_poi_detail_info_0", R.layout.fragment_poi_detail_info);
      sKeys.put("layout/fragment_poi_detail_map_0", R.layout.fragment_poi_detail_map);
      sKeys.put("layout/fragment_poi_list_0", R.layout.fragment_poi_list);
      sKeys.put("layout/fragment_poi_list_map_0", R.layout.fragment_poi_list_map);
      sKeys.put("layout/fragment_route_planning_bike_0", R.layout.fragment_route_planning_bike);
      sKeys.put("layout/fragment_route_planning_feet_0", R.layout.fragment_route_planning_feet);
      sKeys.put("layout/fragment_route_planning_transport_0", R.layout.fragment_route_planning_transport);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_tours_0", R.layout.fragment_search_tours);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_tour_detail_info_0", R.layout.fragment_tour_detail_info);
      sKeys.put("layout/fragment_tour_detail_map_0", R.layout.fragment_tour_detail_map);
      sKeys.put("layout/fragment_tour_list_map_0", R.layout.fragment_tour_list_map);
      sKeys.put("layout/fragment_tour_planning_date_0", R.layout.fragment_tour_planning_date);
      sKeys.put("layout/fragment_tours_0", R.layout.fragment_tours);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_weather_detail_0", R.layout.fragment_weather_detail);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/item_image_button_0", R.layout.item_image_button);
      sKeys.put("layout/layout_bike_section_0", R.layout.layout_bike_section);
      sKeys.put("layout/layout_elevation_profile_0", R.layout.layout_elevation_profile);
      sKeys.put("layout/layout_error_and_loading_0", R.layout.layout_error_and_loading);
      sKeys.put("layout/layout_general_info_section_0", R.layout.layout_general_info_section);
      sKeys.put("layout/layout_opening_hours_0", R.layout.layout_opening_hours);
      sKeys.put("layout/layout_route_description_0", R.layout.layout_route_description);
      sKeys.put("layout/layout_route_types_section_0", R.layout.layout_route_types_section);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_train_occupancy_section_0", R.layout.layout_train_occupancy_section);
      sKeys.put("layout/layout_weather_forecast_section_0", R.layout.layout_weather_forecast_section);
      sKeys.put("layout/list_item_autocomplete_0", R.layout.list_item_autocomplete);
      sKeys.put("layout/list_item_collapsible_header_0", R.layout.list_item_collapsible_header);
      sKeys.put("layout/list_item_expert_tipp_even_0", R.layout.list_item_expert_tipp_even);
      sKeys.put("layout/list_item_expert_tipp_uneven_0", R.layout.list_item_expert_tipp_uneven);
      sKeys.put("layout/list_item_filter_chip_0", R.layout.list_item_filter_chip);
      sKeys.put("layout/list_item_filter_row_0", R.layout.list_item_filter_row);
      sKeys.put("layout/list_item_map_poi_image_0", R.layout.list_item_map_poi_image);
      sKeys.put("layout/list_item_map_tour_poi_image_0", R.layout.list_item_map_tour_poi_image);
      sKeys.put("layout/list_item_my_tour_0", R.layout.list_item_my_tour);
      sKeys.put("layout/list_item_nearby_tour_0", R.layout.list_item_nearby_tour);
      sKeys.put("layout/list_item_opening_hours_0", R.layout.list_item_opening_hours);
      sKeys.put("layout/list_item_opening_hours_row_0", R.layout.list_item_opening_hours_row);
      sKeys.put("layout/list_item_page_indicator_0", R.layout.list_item_page_indicator);
      sKeys.put("layout/list_item_poi_0", R.layout.list_item_poi);
      sKeys.put("layout/list_item_prizes_and_opening_hours_0", R.layout.list_item_prizes_and_opening_hours);
      sKeys.put("layout/list_item_prizes_row_0", R.layout.list_item_prizes_row);
      sKeys.put("layout/list_item_route_station_0", R.layout.list_item_route_station);
      sKeys.put("layout/list_item_search_result_0", R.layout.list_item_search_result);
      sKeys.put("layout/list_item_searchhistory_0", R.layout.list_item_searchhistory);
      sKeys.put("layout/list_item_surface_chart_legend_0", R.layout.list_item_surface_chart_legend);
      sKeys.put("layout/list_item_ticket_tip_0", R.layout.list_item_ticket_tip);
      sKeys.put("layout/list_item_ticket_tip_bike_hint_0", R.layout.list_item_ticket_tip_bike_hint);
      sKeys.put("layout/list_item_ticket_tip_content_0", R.layout.list_item_ticket_tip_content);
      sKeys.put("layout/list_item_ticket_tip_intro_0", R.layout.list_item_ticket_tip_intro);
      sKeys.put("layout/list_item_tour_0", R.layout.list_item_tour);
      sKeys.put("layout/list_item_tour_info_image_0", R.layout.list_item_tour_info_image);
      sKeys.put("layout/list_item_train_occupancy_0", R.layout.list_item_train_occupancy);
      sKeys.put("layout/list_item_trip_0", R.layout.list_item_trip);
      sKeys.put("layout/list_item_trip_details_trip_leg_0", R.layout.list_item_trip_details_trip_leg);
      sKeys.put("layout/list_item_trip_summary_trip_leg_0", R.layout.list_item_trip_summary_trip_leg);
      sKeys.put("layout/part_audio_guide_0", R.layout.part_audio_guide);
      sKeys.put("layout/part_floating_button_0", R.layout.part_floating_button);
      sKeys.put("layout/part_planned_approach_return_0", R.layout.part_planned_approach_return);
      sKeys.put("layout/pop_up_tour_download_0", R.layout.pop_up_tour_download);
      sKeys.put("layout/range_filter_details_0", R.layout.range_filter_details);
      sKeys.put("layout/recyclerview_filter_details_0", R.layout.recyclerview_filter_details);
      sKeys.put("layout/snackbar_layout_0", R.layout.snackbar_layout);
      sKeys.put("layout/tab_image_item_0", R.layout.tab_image_item);
      // "layout/toolbar_0" and "layout/layout_toolbar_0" are different keys, so each resolves to
      // its own R.layout value.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/tourdetails_oboarding_layout_0", R.layout.tourdetails_oboarding_layout);
      sKeys.put("layout/view_activate_tour_0", R.layout.view_activate_tour);
      sKeys.put("layout/view_animate_line_0", R.layout.view_animate_line);
      sKeys.put("layout/view_bottom_sheet_0", R.layout.view_bottom_sheet);
      sKeys.put("layout/view_center_location_fab_0", R.layout.view_center_location_fab);
      sKeys.put("layout/view_center_poi_fab_0", R.layout.view_center_poi_fab);
      sKeys.put("layout/view_center_pois_fab_0", R.layout.view_center_pois_fab);
      sKeys.put("layout/view_center_route_fab_0", R.layout.view_center_route_fab);
      sKeys.put("layout/view_center_tour_fab_0", R.layout.view_center_tour_fab);
      sKeys.put("layout/view_center_tourlist_fab_0", R.layout.view_center_tourlist_fab);
      sKeys.put("layout/view_delay_autocomplete_0", R.layout.view_delay_autocomplete);
      sKeys.put("layout/view_error_and_loading_0", R.layout.view_error_and_loading);
      sKeys.put("layout/view_item_transportation_0", R.layout.view_item_transportation);
      sKeys.put("layout/view_main_header_0", R.layout.view_main_header);
      sKeys.put("layout/view_main_header_new_0", R.layout.view_main_header_new);
      sKeys.put("layout/view_map_attribution_0", R.layout.view_map_attribution);
      sKeys.put("layout/view_map_call_a_bike_window_0", R.layout.view_map_call_a_bike_window);
      sKeys.put("layout/view_map_info_header_0", R.layout.view_map_info_header);
      sKeys.put("layout/view_map_info_window_0", R.layout.view_map_info_window);
      sKeys.put("layout/view_modality_list_item_0", R.layout.view_modality_list_item);
      sKeys.put("layout/view_tour_detail_compact_trip_search_0", R.layout.view_tour_detail_compact_trip_search);
      sKeys.put("layout/view_tour_detail_connection_row_0", R.layout.view_tour_detail_connection_row);
      sKeys.put("layout/fragment_event_detail_info_0", R.layout.fragment_event_detail_info);
      sKeys.put("layout/fragment_event_detail_map_0", R.layout.fragment_event_detail_map);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_filter_events_0", R.layout.fragment_filter_events);
      sKeys.put("layout/list_item_event_0", R.layout.list_item_event);
      // The merge layout is listed here too, so getLayoutId resolves its tag to
      // R.layout.view_event_date_item, although only the View[] overload of getDataBinder can bind
      // it.
      sKeys.put("layout/view_event_date_item_0", R.layout.view_event_date_item);
      // The 139th put. All keys are distinct, so the map ends with as many entries as
      // INTERNAL_LAYOUT_ID_LOOKUP, one per internal id.
      sKeys.put("layout/view_region_map_0", R.layout.view_region_map);
    }
  }
}
