/*
 * Binds a WeatherDetailViewModel to a scrolling weather detail screen. The screen has a
 * current-conditions area, a location name and a header image, followed by four day sections. Each
 * day shows a date, an icon, a min/max label and a temperature Curve, plus six time slots with an
 * hour, icon, temperature, rain probability and wind values. Changes reported by the view model's
 * LiveData and observable values become bits in a shared dirty mask through onFieldChange, and
 * setViewModel and invalidateAll add bits of their own. Each scheduled executeBindings pass
 * snapshots and clears that mask under the object lock, derives only the values whose bits are
 * set, and writes only the views those bits govern. Taps on the four clickable day rows come back
 * through _internalCallbackOnClick as toggleExpand calls, and the observed expanded flags set the
 * visibility of the expand containers for days 1 to 3.
 */
package com.welletix.ausflug.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.WeatherDayItem;
import com.welletix.ausflug.presenter.model.WeatherDetailModel;
import com.welletix.ausflug.presenter.model.WeatherTimeItem;
import com.welletix.ausflug.ui.fragments.weather_detail.WeatherDetailViewModel;
import com.welletix.ausflug.utils.bindings.CurveBinding;
import com.welletix.ausflug.utils.bindings.ImageViewBindings;

import de.appsfactory.mvplib.bindings.BindingConversions;

import java.util.List;

/**
 * Implements the layout binding declared by FragmentWeatherDetailBinding and also acts as the
 * Listener for the four click callbacks, so every tap arrives in _internalCallbackOnClick tagged
 * with a small source id instead of going through separate listener classes. The eleven views
 * passed to the super constructor are held by the superclass under their declared names. Every
 * other bound view is kept in a private mboundViewN field, where N is its slot in the bindings
 * array.
 */
public class FragmentWeatherDetailBindingImpl extends FragmentWeatherDetailBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to bindings-array slots for the views that mapBindings finds by android:id
     * rather than by binding tag. These are exactly the views handed to the superclass from slots
     * 151 to 157. Without an entry here, mapBindings would not place that view and the matching
     * cast in the private constructor would get an empty slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 151 to 157 sit between the two tag-located ranges, 0 to 150 and 158 to 181, so
        // changing these numbers means checking that no tag-located slot uses them.
        sViewsWithIds.put(R.id.weather_detail_header, 151);
        sViewsWithIds.put(R.id.back_btn, 152);
        sViewsWithIds.put(R.id.weather_detail_expand_indicator_0, 153);
        // Only day 0's expand container is found by id, in slot 154. The containers for days 1 to
        // 3 are tag-located in slots 47, 83 and 119, because executeBindings binds their
        // visibility.
        sViewsWithIds.put(R.id.weather_detail_expand_container_0, 154);
        sViewsWithIds.put(R.id.weather_detail_expand_indicator_1, 155);
        sViewsWithIds.put(R.id.weather_detail_expand_indicator_2, 156);
        sViewsWithIds.put(R.id.weather_detail_expand_indicator_3, 157);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Fields are ordered by the text of their slot number (10, 100, 101 …), not by position on
     * screen. Slot 10 is day 0's icon, filled from getWeatherIcon(0).
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Slot 100 is day 2's rain probability for time slot 3. Day 2's rain row starts at slot 97,
     * and 97 + 3 = 100.
     */
    @NonNull
    private final android.widget.TextView mboundView100;
    @NonNull
    private final android.widget.TextView mboundView101;
    @NonNull
    private final android.widget.TextView mboundView102;
    @NonNull
    private final android.widget.TextView mboundView103;
    @NonNull
    private final android.widget.TextView mboundView104;
    @NonNull
    private final android.widget.TextView mboundView105;
    @NonNull
    private final android.widget.TextView mboundView106;
    @NonNull
    private final android.widget.TextView mboundView107;
    @NonNull
    private final android.widget.TextView mboundView108;
    @NonNull
    private final android.widget.TextView mboundView109;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView110;
    @NonNull
    private final android.widget.TextView mboundView111;
    @NonNull
    private final android.widget.TextView mboundView112;
    @NonNull
    private final android.widget.TextView mboundView113;
    @NonNull
    private final android.widget.TextView mboundView114;
    /**
     * Day 3's clickable row. Its listener, mCallback101, reaches _internalCallbackOnClick with
     * source id 4 and calls toggleExpand(3).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView115;
    @NonNull
    private final android.widget.TextView mboundView116;
    @NonNull
    private final android.widget.ImageView mboundView117;
    /**
     * Day 3 min/max label from getMinMaxLabel(3). It is written only on a new view model or a full
     * rebind, never on an mWeather change alone.
     */
    @NonNull
    private final android.widget.TextView mboundView118;
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Slots 120 to 125 hold day 3's six time-slot icons in slot order 0 to 5.
     */
    @NonNull
    private final android.widget.ImageView mboundView120;
    @NonNull
    private final android.widget.ImageView mboundView121;
    @NonNull
    private final android.widget.ImageView mboundView122;
    @NonNull
    private final android.widget.ImageView mboundView123;
    @NonNull
    private final android.widget.ImageView mboundView124;
    @NonNull
    private final android.widget.ImageView mboundView125;
    @NonNull
    private final android.widget.TextView mboundView126;
    @NonNull
    private final android.widget.TextView mboundView127;
    @NonNull
    private final android.widget.TextView mboundView128;
    @NonNull
    private final android.widget.TextView mboundView129;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView130;
    @NonNull
    private final android.widget.TextView mboundView131;
    /**
     * Day 3 temperature Curve. Its data comes from day3.getTempData() on every mWeather pass, and
     * its color is applied once, in the full-rebind block.
     */
    @NonNull
    private final com.welletix.ausflug.ui.views.Curve mboundView132;
    @NonNull
    private final android.widget.TextView mboundView133;
    @NonNull
    private final android.widget.TextView mboundView134;
    @NonNull
    private final android.widget.TextView mboundView135;
    @NonNull
    private final android.widget.TextView mboundView136;
    @NonNull
    private final android.widget.TextView mboundView137;
    @NonNull
    private final android.widget.TextView mboundView138;
    @NonNull
    private final android.widget.TextView mboundView139;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView140;
    @NonNull
    private final android.widget.TextView mboundView141;
    @NonNull
    private final android.widget.TextView mboundView142;
    @NonNull
    private final android.widget.TextView mboundView143;
    @NonNull
    private final android.widget.TextView mboundView144;
    @NonNull
    private final android.widget.TextView mboundView145;
    @NonNull
    private final android.widget.TextView mboundView146;
    @NonNull
    private final android.widget.TextView mboundView147;
    @NonNull
    private final android.widget.TextView mboundView148;
    @NonNull
    private final android.widget.TextView mboundView149;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView150;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Current-conditions container. Only its visibility is bound, from
     * viewModel.isCurrentWeatherVisible(); it hides together with slot 5.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Day 0 temperature Curve. On screen it sits in the slot order between the temperature row (18
     * to 23) and the rain row (25 to 30).
     */
    @NonNull
    private final com.welletix.ausflug.ui.views.Curve mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Current weather icon from getCurrentWeatherIcon(). Like the day icons, it is read only when
     * the view model object changes or everything is invalidated.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    /**
     * Current temperature text. When only local field 0 (mCurrentWeatherTemp) changes, this is the
     * only view a pass rewrites.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    /**
     * Day 1's clickable row, wired to mCallback99 and toggleExpand(1). Day 1's other views follow
     * at fixed offsets: date 44, icon 45, min/max 46, container 47, time icons 48 to 53.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.ImageView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.ImageView mboundView48;
    @NonNull
    private final android.widget.ImageView mboundView49;
    /**
     * Receives two bindings: its text from mCurrentDateLabel under mask 0x604, and its visibility
     * from isCurrentWeatherVisible under 0x640. The two update independently.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView50;
    @NonNull
    private final android.widget.ImageView mboundView51;
    @NonNull
    private final android.widget.ImageView mboundView52;
    @NonNull
    private final android.widget.ImageView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView54;
    @NonNull
    private final android.widget.TextView mboundView55;
    @NonNull
    private final android.widget.TextView mboundView56;
    @NonNull
    private final android.widget.TextView mboundView57;
    @NonNull
    private final android.widget.TextView mboundView58;
    @NonNull
    private final android.widget.TextView mboundView59;
    /**
     * Location name from WeatherDetailModel.getLocationName(). It is set to null text whenever
     * mWeather holds no model.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Day 1 temperature Curve, fed from day1.getTempData().
     */
    @NonNull
    private final com.welletix.ausflug.ui.views.Curve mboundView60;
    @NonNull
    private final android.widget.TextView mboundView61;
    @NonNull
    private final android.widget.TextView mboundView62;
    @NonNull
    private final android.widget.TextView mboundView63;
    @NonNull
    private final android.widget.TextView mboundView64;
    @NonNull
    private final android.widget.TextView mboundView65;
    @NonNull
    private final android.widget.TextView mboundView66;
    @NonNull
    private final android.widget.TextView mboundView67;
    @NonNull
    private final android.widget.TextView mboundView68;
    @NonNull
    private final android.widget.TextView mboundView69;
    /**
     * Current weather label text, taken from the mCurrentWeatherLabel LiveData.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView70;
    @NonNull
    private final android.widget.TextView mboundView71;
    @NonNull
    private final android.widget.TextView mboundView72;
    @NonNull
    private final android.widget.TextView mboundView73;
    @NonNull
    private final android.widget.TextView mboundView74;
    @NonNull
    private final android.widget.TextView mboundView75;
    @NonNull
    private final android.widget.TextView mboundView76;
    @NonNull
    private final android.widget.TextView mboundView77;
    @NonNull
    private final android.widget.TextView mboundView78;
    /**
     * Day 2's clickable row. mCallback100 routes its taps to toggleExpand(2).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView79;
    /**
     * Day 0's clickable row. mCallback98 routes its taps to toggleExpand(0). Day 0 has no bound
     * container slot after it, so its date, icon and min/max follow directly at 9, 10 and 11.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView80;
    @NonNull
    private final android.widget.ImageView mboundView81;
    @NonNull
    private final android.widget.TextView mboundView82;
    @NonNull
    private final android.widget.ImageView mboundView84;
    @NonNull
    private final android.widget.ImageView mboundView85;
    @NonNull
    private final android.widget.ImageView mboundView86;
    @NonNull
    private final android.widget.ImageView mboundView87;
    @NonNull
    private final android.widget.ImageView mboundView88;
    @NonNull
    private final android.widget.ImageView mboundView89;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView90;
    @NonNull
    private final android.widget.TextView mboundView91;
    @NonNull
    private final android.widget.TextView mboundView92;
    @NonNull
    private final android.widget.TextView mboundView93;
    @NonNull
    private final android.widget.TextView mboundView94;
    @NonNull
    private final android.widget.TextView mboundView95;
    /**
     * Day 2 temperature Curve, fed from day2.getTempData().
     */
    @NonNull
    private final com.welletix.ausflug.ui.views.Curve mboundView96;
    @NonNull
    private final android.widget.TextView mboundView97;
    @NonNull
    private final android.widget.TextView mboundView98;
    @NonNull
    private final android.widget.TextView mboundView99;
    /**
     * Slots 158 to 181 are the 24 hour labels, six per day. Day d, time slot t is at 158 + 6d + t;
     * for example, day 2, slot 3 is at 158 + 12 + 3 = 173.
     */
    @NonNull
    private final android.widget.TextView mboundView158;
    @NonNull
    private final android.widget.TextView mboundView159;
    @NonNull
    private final android.widget.TextView mboundView160;
    @NonNull
    private final android.widget.TextView mboundView161;
    @NonNull
    private final android.widget.TextView mboundView162;
    @NonNull
    private final android.widget.TextView mboundView163;
    @NonNull
    private final android.widget.TextView mboundView164;
    @NonNull
    private final android.widget.TextView mboundView165;
    @NonNull
    private final android.widget.TextView mboundView166;
    @NonNull
    private final android.widget.TextView mboundView167;
    @NonNull
    private final android.widget.TextView mboundView168;
    @NonNull
    private final android.widget.TextView mboundView169;
    @NonNull
    private final android.widget.TextView mboundView170;
    @NonNull
    private final android.widget.TextView mboundView171;
    @NonNull
    private final android.widget.TextView mboundView172;
    @NonNull
    private final android.widget.TextView mboundView173;
    @NonNull
    private final android.widget.TextView mboundView174;
    @NonNull
    private final android.widget.TextView mboundView175;
    @NonNull
    private final android.widget.TextView mboundView176;
    @NonNull
    private final android.widget.TextView mboundView177;
    @NonNull
    private final android.widget.TextView mboundView178;
    @NonNull
    private final android.widget.TextView mboundView179;
    @NonNull
    private final android.widget.TextView mboundView180;
    @NonNull
    private final android.widget.TextView mboundView181;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Click callback with source id 4, attached to slot 115 (day 3).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    /**
     * Source id 2, attached to slot 43 (day 1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    /**
     * Source id 1, attached to slot 8 (day 0). The numeric suffixes of these four fields do not
     * match their source ids, so go by the id passed when each one is built.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback98;

    /**
     * Public entry point. mapBindings walks the inflated root once and fills the array with views
     * found by binding tag or, for the ids in sViewsWithIds, by resource id. The private
     * constructor then takes each view from its slot.
     */
    public FragmentWeatherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 182 is the number of entries in the bindings array. It must exceed the largest index
        // used, 181, the last hour label. sIncludes is null, so this layout has no included
        // sub-layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 182, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array, stores the views, builds the callbacks and ends with invalidateAll,
     * which schedules the first executeBindings so the views receive their initial values.
     */
    private FragmentWeatherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable field ids this binding uses, 0 to 8, matching
        // the cases in onFieldChange; observing a new value needs a new id and a larger count. The
        // eleven views that follow are handed to the superclass in its parameter order, so these
        // casts and their slot numbers must stay in that order.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[152]
            , (android.widget.LinearLayout) bindings[154]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.LinearLayout) bindings[119]
            , (android.widget.ImageView) bindings[153]
            , (android.widget.ImageView) bindings[155]
            , (android.widget.ImageView) bindings[156]
            , (android.widget.ImageView) bindings[157]
            , (android.widget.RelativeLayout) bindings[151]
            , (android.widget.ImageView) bindings[1]
            );
        // Each bound view is cast from its slot, and its tag is cleared. This removes the binding
        // marker mapBindings matched, so the view's tag starts out null for other use.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView100 = (android.widget.TextView) bindings[100];
        this.mboundView100.setTag(null);
        this.mboundView101 = (android.widget.TextView) bindings[101];
        this.mboundView101.setTag(null);
        this.mboundView102 = (android.widget.TextView) bindings[102];
        this.mboundView102.setTag(null);
        this.mboundView103 = (android.widget.TextView) bindings[103];
        this.mboundView103.setTag(null);
        this.mboundView104 = (android.widget.TextView) bindings[104];
        this.mboundView104.setTag(null);
        this.mboundView105 = (android.widget.TextView) bindings[105];
        this.mboundView105.setTag(null);
        this.mboundView106 = (android.widget.TextView) bindings[106];
        this.mboundView106.setTag(null);
        this.mboundView107 = (android.widget.TextView) bindings[107];
        this.mboundView107.setTag(null);
        this.mboundView108 = (android.widget.TextView) bindings[108];
        this.mboundView108.setTag(null);
        this.mboundView109 = (android.widget.TextView) bindings[109];
        this.mboundView109.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView110 = (android.widget.TextView) bindings[110];
        this.mboundView110.setTag(null);
        this.mboundView111 = (android.widget.TextView) bindings[111];
        this.mboundView111.setTag(null);
        this.mboundView112 = (android.widget.TextView) bindings[112];
        this.mboundView112.setTag(null);
        this.mboundView113 = (android.widget.TextView) bindings[113];
        this.mboundView113.setTag(null);
        this.mboundView114 = (android.widget.TextView) bindings[114];
        this.mboundView114.setTag(null);
        this.mboundView115 = (android.widget.LinearLayout) bindings[115];
        this.mboundView115.setTag(null);
        this.mboundView116 = (android.widget.TextView) bindings[116];
        this.mboundView116.setTag(null);
        this.mboundView117 = (android.widget.ImageView) bindings[117];
        this.mboundView117.setTag(null);
        this.mboundView118 = (android.widget.TextView) bindings[118];
        this.mboundView118.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView120 = (android.widget.ImageView) bindings[120];
        this.mboundView120.setTag(null);
        this.mboundView121 = (android.widget.ImageView) bindings[121];
        this.mboundView121.setTag(null);
        this.mboundView122 = (android.widget.ImageView) bindings[122];
        this.mboundView122.setTag(null);
        this.mboundView123 = (android.widget.ImageView) bindings[123];
        this.mboundView123.setTag(null);
        this.mboundView124 = (android.widget.ImageView) bindings[124];
        this.mboundView124.setTag(null);
        this.mboundView125 = (android.widget.ImageView) bindings[125];
        this.mboundView125.setTag(null);
        this.mboundView126 = (android.widget.TextView) bindings[126];
        this.mboundView126.setTag(null);
        this.mboundView127 = (android.widget.TextView) bindings[127];
        this.mboundView127.setTag(null);
        this.mboundView128 = (android.widget.TextView) bindings[128];
        this.mboundView128.setTag(null);
        this.mboundView129 = (android.widget.TextView) bindings[129];
        this.mboundView129.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView130 = (android.widget.TextView) bindings[130];
        this.mboundView130.setTag(null);
        this.mboundView131 = (android.widget.TextView) bindings[131];
        this.mboundView131.setTag(null);
        this.mboundView132 = (com.welletix.ausflug.ui.views.Curve) bindings[132];
        this.mboundView132.setTag(null);
        this.mboundView133 = (android.widget.TextView) bindings[133];
        this.mboundView133.setTag(null);
        this.mboundView134 = (android.widget.TextView) bindings[134];
        this.mboundView134.setTag(null);
        this.mboundView135 = (android.widget.TextView) bindings[135];
        this.mboundView135.setTag(null);
        this.mboundView136 = (android.widget.TextView) bindings[136];
        this.mboundView136.setTag(null);
        this.mboundView137 = (android.widget.TextView) bindings[137];
        this.mboundView137.setTag(null);
        this.mboundView138 = (android.widget.TextView) bindings[138];
        this.mboundView138.setTag(null);
        this.mboundView139 = (android.widget.TextView) bindings[139];
        this.mboundView139.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView140 = (android.widget.TextView) bindings[140];
        this.mboundView140.setTag(null);
        this.mboundView141 = (android.widget.TextView) bindings[141];
        this.mboundView141.setTag(null);
        this.mboundView142 = (android.widget.TextView) bindings[142];
        this.mboundView142.setTag(null);
        this.mboundView143 = (android.widget.TextView) bindings[143];
        this.mboundView143.setTag(null);
        this.mboundView144 = (android.widget.TextView) bindings[144];
        this.mboundView144.setTag(null);
        this.mboundView145 = (android.widget.TextView) bindings[145];
        this.mboundView145.setTag(null);
        this.mboundView146 = (android.widget.TextView) bindings[146];
        this.mboundView146.setTag(null);
        this.mboundView147 = (android.widget.TextView) bindings[147];
        this.mboundView147.setTag(null);
        this.mboundView148 = (android.widget.TextView) bindings[148];
        this.mboundView148.setTag(null);
        this.mboundView149 = (android.widget.TextView) bindings[149];
        this.mboundView149.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView150 = (android.widget.TextView) bindings[150];
        this.mboundView150.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.welletix.ausflug.ui.views.Curve) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.ImageView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView48 = (android.widget.ImageView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.ImageView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.ImageView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.ImageView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.ImageView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.ImageView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (android.widget.TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (com.welletix.ausflug.ui.views.Curve) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (android.widget.TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (android.widget.TextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (android.widget.TextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (android.widget.TextView) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.widget.TextView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (android.widget.TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (android.widget.TextView) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView69 = (android.widget.TextView) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView70 = (android.widget.TextView) bindings[70];
        this.mboundView70.setTag(null);
        this.mboundView71 = (android.widget.TextView) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (android.widget.TextView) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView73 = (android.widget.TextView) bindings[73];
        this.mboundView73.setTag(null);
        this.mboundView74 = (android.widget.TextView) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView75 = (android.widget.TextView) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView76 = (android.widget.TextView) bindings[76];
        this.mboundView76.setTag(null);
        this.mboundView77 = (android.widget.TextView) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (android.widget.TextView) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView79 = (android.widget.LinearLayout) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView80 = (android.widget.TextView) bindings[80];
        this.mboundView80.setTag(null);
        this.mboundView81 = (android.widget.ImageView) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView82 = (android.widget.TextView) bindings[82];
        this.mboundView82.setTag(null);
        this.mboundView84 = (android.widget.ImageView) bindings[84];
        this.mboundView84.setTag(null);
        this.mboundView85 = (android.widget.ImageView) bindings[85];
        this.mboundView85.setTag(null);
        this.mboundView86 = (android.widget.ImageView) bindings[86];
        this.mboundView86.setTag(null);
        this.mboundView87 = (android.widget.ImageView) bindings[87];
        this.mboundView87.setTag(null);
        this.mboundView88 = (android.widget.ImageView) bindings[88];
        this.mboundView88.setTag(null);
        this.mboundView89 = (android.widget.ImageView) bindings[89];
        this.mboundView89.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView90 = (android.widget.TextView) bindings[90];
        this.mboundView90.setTag(null);
        this.mboundView91 = (android.widget.TextView) bindings[91];
        this.mboundView91.setTag(null);
        this.mboundView92 = (android.widget.TextView) bindings[92];
        this.mboundView92.setTag(null);
        this.mboundView93 = (android.widget.TextView) bindings[93];
        this.mboundView93.setTag(null);
        this.mboundView94 = (android.widget.TextView) bindings[94];
        this.mboundView94.setTag(null);
        this.mboundView95 = (android.widget.TextView) bindings[95];
        this.mboundView95.setTag(null);
        this.mboundView96 = (com.welletix.ausflug.ui.views.Curve) bindings[96];
        this.mboundView96.setTag(null);
        this.mboundView97 = (android.widget.TextView) bindings[97];
        this.mboundView97.setTag(null);
        this.mboundView98 = (android.widget.TextView) bindings[98];
        this.mboundView98.setTag(null);
        this.mboundView99 = (android.widget.TextView) bindings[99];
        this.mboundView99.setTag(null);
        this.mboundView158 = (android.widget.TextView) bindings[158];
        this.mboundView158.setTag(null);
        this.mboundView159 = (android.widget.TextView) bindings[159];
        this.mboundView159.setTag(null);
        this.mboundView160 = (android.widget.TextView) bindings[160];
        this.mboundView160.setTag(null);
        this.mboundView161 = (android.widget.TextView) bindings[161];
        this.mboundView161.setTag(null);
        this.mboundView162 = (android.widget.TextView) bindings[162];
        this.mboundView162.setTag(null);
        this.mboundView163 = (android.widget.TextView) bindings[163];
        this.mboundView163.setTag(null);
        this.mboundView164 = (android.widget.TextView) bindings[164];
        this.mboundView164.setTag(null);
        this.mboundView165 = (android.widget.TextView) bindings[165];
        this.mboundView165.setTag(null);
        this.mboundView166 = (android.widget.TextView) bindings[166];
        this.mboundView166.setTag(null);
        this.mboundView167 = (android.widget.TextView) bindings[167];
        this.mboundView167.setTag(null);
        this.mboundView168 = (android.widget.TextView) bindings[168];
        this.mboundView168.setTag(null);
        this.mboundView169 = (android.widget.TextView) bindings[169];
        this.mboundView169.setTag(null);
        this.mboundView170 = (android.widget.TextView) bindings[170];
        this.mboundView170.setTag(null);
        this.mboundView171 = (android.widget.TextView) bindings[171];
        this.mboundView171.setTag(null);
        this.mboundView172 = (android.widget.TextView) bindings[172];
        this.mboundView172.setTag(null);
        this.mboundView173 = (android.widget.TextView) bindings[173];
        this.mboundView173.setTag(null);
        this.mboundView174 = (android.widget.TextView) bindings[174];
        this.mboundView174.setTag(null);
        this.mboundView175 = (android.widget.TextView) bindings[175];
        this.mboundView175.setTag(null);
        this.mboundView176 = (android.widget.TextView) bindings[176];
        this.mboundView176.setTag(null);
        this.mboundView177 = (android.widget.TextView) bindings[177];
        this.mboundView177.setTag(null);
        this.mboundView178 = (android.widget.TextView) bindings[178];
        this.mboundView178.setTag(null);
        this.mboundView179 = (android.widget.TextView) bindings[179];
        this.mboundView179.setTag(null);
        this.mboundView180 = (android.widget.TextView) bindings[180];
        this.mboundView180.setTag(null);
        this.mboundView181 = (android.widget.TextView) bindings[181];
        this.mboundView181.setTag(null);
        // Of the views held by the superclass, only the ones carrying bindings get their tag
        // cleared here: the three bound expand containers and the header image.
        this.weatherDetailExpandContainer1.setTag(null);
        this.weatherDetailExpandContainer2.setTag(null);
        this.weatherDetailExpandContainer3.setTag(null);
        this.weatherDetailHeaderImage.setTag(null);
        // Stores this binding on the root view, so later lookups from the root find this same
        // binding object.
        setRootTag(root);
        // listeners
        mCallback100 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        // Each callback forwards a click to _internalCallbackOnClick with its own id: 3 and 4
        // serve days 2 and 3, and 2 and 1 below serve days 1 and 0.
        mCallback101 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 4);
        mCallback99 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback98 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and requests a pass. The views stay empty until that pass runs,
        // unless executePendingBindings forces it sooner.
        invalidateAll();
    }

    /**
     * Replaces the mask with flag 10 (0x400) instead of OR-ing it in. Every mask tested in
     * executeBindings contains 0x400, so this one bit forces every block. That includes the click
     * listener and curve color setup, which no other flag reaches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting drops any pending bits, which is harmless because 0x400 alone
                // re-reads every value they stood for.
                mDirtyFlags = 0x400L;
        }
        // requestRebind does not run the pass itself. Repeated requests before the pending pass
        // runs lead to a single executeBindings.
        requestRebind();
    }

    /**
     * True while any dirty bit is set. executeBindings clears the mask when it takes its snapshot,
     * so this turns false at that point until a new change sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter by variable id. 31 is the only id this binding accepts. Any other id leaves
     * all state unchanged and returns false, so the caller can tell the variable does not belong
     * to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 must stay in step with the id setViewModel passes to notifyPropertyChanged, since
        // both name the same view model variable.
        if (31 == variableId) {
            setViewModel((com.welletix.ausflug.ui.fragments.weather_detail.WeatherDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model before raising flag 9 (0x200), so the pass that follows reads the
     * new object. Every block except the 0x400-only one tests 0x200, so a new view model re-reads
     * all values and moves the LiveData and observable registrations onto it. Click listeners and
     * curve colors are set only under 0x400, so they stay as they were.
     */
    @Override
    public void setViewModel(@Nullable com.welletix.ausflug.ui.fragments.weather_detail.WeatherDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // OR-ing keeps any change bits already pending, so they are handled by the same pass.
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its view model property changed. This is separate
        // from the view refresh requested on the next line.
        notifyPropertyChanged(31);
        // Only schedules the pass; the views show the new model once executeBindings runs.
        super.requestRebind();
    }

    /**
     * Called when an object registered under a local field id reports a change. The id, not the
     * object's type, picks the handler: ids 0 to 8 match the registrations made in
     * executeBindings, for example id 0 for the current temperature LiveData and id 8 for the
     * expanded list. Returning true tells the caller a rebind is needed, and unknown ids return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 3, 4 and 5 receive ObservableBoolean entries, case 8 receives the list, and the
        // rest receive LiveData. Each cast is sound only because the id was registered with that
        // type in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMCurrentWeatherTemp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMCurrentWeatherLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMCurrentDateLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMContainersExpandedGetInt2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMContainersExpandedGetInt3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMContainersExpandedGetInt1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsCurrentWeatherVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelMWeather((androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.WeatherDetailModel>) object, fieldId);
            case 8 :
                return onChangeViewModelMContainersExpanded((androidx.databinding.ObservableArrayList<androidx.databinding.ObservableBoolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0 only for a whole-object change (BR._all). Any other field id returns false
     * without setting a bit, so no rebind is requested. The handlers below follow the same
     * pattern, one bit each.
     */
    private boolean onChangeViewModelMCurrentWeatherTemp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMCurrentWeatherTemp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCurrentWeatherLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMCurrentWeatherLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 drives only slot 5's text. Slot 5's visibility depends on flag 6 instead.
     */
    private boolean onChangeViewModelMCurrentDateLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMCurrentDateLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 comes from the ObservableBoolean at index 2 of mContainersExpanded, not index 3. The
     * handler names carry the list index, while the flag numbers follow registration order: 3 for
     * index 2, 4 for index 3, 5 for index 1.
     */
    private boolean onChangeViewModelMContainersExpandedGetInt2(androidx.databinding.ObservableBoolean ViewModelMContainersExpandedGetInt2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMContainersExpandedGetInt3(androidx.databinding.ObservableBoolean ViewModelMContainersExpandedGetInt3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMContainersExpandedGetInt1(androidx.databinding.ObservableBoolean ViewModelMContainersExpandedGetInt1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 6 governs the visibility of both slot 2 and slot 5 through mask 0x640.
     */
    private boolean onChangeViewModelIsCurrentWeatherVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCurrentWeatherVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 covers the whole WeatherDetailModel. Any new value re-reads and rewrites all four day
     * sections, the location name and the header image, since they share the 0x680 block.
     */
    private boolean onChangeViewModelMWeather(androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.WeatherDetailModel> ViewModelMWeather, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 8 fires for the list object itself. 0x708, 0x710 and 0x720 all contain 0x100, so a list
     * change re-reads entries 1 to 3 and re-registers on whatever ObservableBooleans now sit at
     * those indices.
     */
    private boolean onChangeViewModelMContainersExpanded(androidx.databinding.ObservableArrayList<androidx.databinding.ObservableBoolean> ViewModelMContainersExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: take the dirty bits, derive values only for the groups whose bits are
     * present, then write only the views those groups govern. Example: mCurrentWeatherTemp posts a
     * value, onFieldChange sets 0x1, and the pass sees dirtyFlags = 0x1. Then 0x7ff and 0x601
     * match, while 0x600, 0x602, 0x680 and the others do not, so only the temperature is read and
     * only mboundView4 is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock means a change raised while this pass runs
        // sets a fresh bit and causes another pass, instead of being wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model object. A null view
        // model leaves every derived value below at its null, false or 0 default, which clears the
        // texts and images.
        WeatherDetailViewModel viewModel = mViewModel;

        // Every local starts at null, false or 0 and is filled only by the block whose mask
        // matched. The write blocks at the end use the same masks, so a local that was never
        // filled is never written.
        Drawable currentWeatherIcon = null;
        Drawable day0WeatherIcon = null;
        Drawable day1WeatherIcon = null;
        Drawable day2WeatherIcon = null;
        Drawable day3WeatherIcon = null;
        String day0MinMaxLabel = null;
        String day1MinMaxLabel = null;
        String day2MinMaxLabel = null;
        String day3MinMaxLabel = null;

        // The LiveData holder and its value are kept apart because the holder is needed for
        // registration even when its value is null.
        MutableLiveData<String> viewModelMCurrentWeatherTemp = null;
        String currentWeatherTemp = null;
        MutableLiveData<String> viewModelMCurrentWeatherLabel = null;
        String currentWeatherLabel = null;
        MutableLiveData<String> viewModelMCurrentDateLabel = null;
        String currentDateLabel = null;
        MutableLiveData<Boolean> viewModelIsCurrentWeatherVisible = null;
        boolean currentWeatherVisible = false;

        MutableLiveData<WeatherDetailModel> viewModelMWeather = null;
        WeatherDetailModel weatherDetail = null;
        List<WeatherDayItem> weatherDays = null;
        String imageURL = null;
        String locationName = null;

        WeatherDayItem day0 = null;
        WeatherDayItem day1 = null;
        WeatherDayItem day2 = null;
        WeatherDayItem day3 = null;
        String day0DateStr = null;
        String day1DateStr = null;
        String day2DateStr = null;
        String day3DateStr = null;
        List<Integer> day0TempData = null;
        List<Integer> day1TempData = null;
        List<Integer> day2TempData = null;
        List<Integer> day3TempData = null;
        List<WeatherTimeItem> day0Times = null;
        List<WeatherTimeItem> day1Times = null;
        List<WeatherTimeItem> day2Times = null;
        List<WeatherTimeItem> day3Times = null;

        // Four days times six time slots gives 24 slot objects, each feeding six views: hour,
        // icon, temperature, rain, wind direction and wind strength.
        WeatherTimeItem day0Time0 = null, day0Time1 = null, day0Time2 = null, day0Time3 = null, day0Time4 = null, day0Time5 = null;
        WeatherTimeItem day1Time0 = null, day1Time1 = null, day1Time2 = null, day1Time3 = null, day1Time4 = null, day1Time5 = null;
        WeatherTimeItem day2Time0 = null, day2Time1 = null, day2Time2 = null, day2Time3 = null, day2Time4 = null, day2Time5 = null;
        WeatherTimeItem day3Time0 = null, day3Time1 = null, day3Time2 = null, day3Time3 = null, day3Time4 = null, day3Time5 = null;

        Drawable day0Time0WeatherIcon = null;
        String day0Time0TempStr = null, day0Time0RainProbabilityStr = null, day0Time0WindDirection = null, day0Time0WindStrengthLabel = null;
        Drawable day0Time1WeatherIcon = null;
        String day0Time1TempStr = null, day0Time1RainProbabilityStr = null, day0Time1WindDirection = null, day0Time1WindStrengthLabel = null;
        Drawable day0Time2WeatherIcon = null;
        String day0Time2TempStr = null, day0Time2RainProbabilityStr = null, day0Time2WindDirection = null, day0Time2WindStrengthLabel = null;
        Drawable day0Time3WeatherIcon = null;
        String day0Time3TempStr = null, day0Time3RainProbabilityStr = null, day0Time3WindDirection = null, day0Time3WindStrengthLabel = null;
        Drawable day0Time4WeatherIcon = null;
        String day0Time4TempStr = null, day0Time4RainProbabilityStr = null, day0Time4WindDirection = null, day0Time4WindStrengthLabel = null;
        Drawable day0Time5WeatherIcon = null;
        String day0Time5TempStr = null, day0Time5RainProbabilityStr = null, day0Time5WindDirection = null, day0Time5WindStrengthLabel = null;
        String day0Time0Hour = null, day0Time1Hour = null, day0Time2Hour = null, day0Time3Hour = null, day0Time4Hour = null, day0Time5Hour = null;

        Drawable day1Time0WeatherIcon = null;
        String day1Time0TempStr = null, day1Time0RainProbabilityStr = null, day1Time0WindDirection = null, day1Time0WindStrengthLabel = null;
        Drawable day1Time1WeatherIcon = null;
        String day1Time1TempStr = null, day1Time1RainProbabilityStr = null, day1Time1WindDirection = null, day1Time1WindStrengthLabel = null;
        Drawable day1Time2WeatherIcon = null;
        String day1Time2TempStr = null, day1Time2RainProbabilityStr = null, day1Time2WindDirection = null, day1Time2WindStrengthLabel = null;
        Drawable day1Time3WeatherIcon = null;
        String day1Time3TempStr = null, day1Time3RainProbabilityStr = null, day1Time3WindDirection = null, day1Time3WindStrengthLabel = null;
        Drawable day1Time4WeatherIcon = null;
        String day1Time4TempStr = null, day1Time4RainProbabilityStr = null, day1Time4WindDirection = null, day1Time4WindStrengthLabel = null;
        Drawable day1Time5WeatherIcon = null;
        String day1Time5TempStr = null, day1Time5RainProbabilityStr = null, day1Time5WindDirection = null, day1Time5WindStrengthLabel = null;
        String day1Time0Hour = null, day1Time1Hour = null, day1Time2Hour = null, day1Time3Hour = null, day1Time4Hour = null, day1Time5Hour = null;

        Drawable day2Time0WeatherIcon = null;
        String day2Time0TempStr = null, day2Time0RainProbabilityStr = null, day2Time0WindDirection = null, day2Time0WindStrengthLabel = null;
        Drawable day2Time1WeatherIcon = null;
        String day2Time1TempStr = null, day2Time1RainProbabilityStr = null, day2Time1WindDirection = null, day2Time1WindStrengthLabel = null;
        Drawable day2Time2WeatherIcon = null;
        String day2Time2TempStr = null, day2Time2RainProbabilityStr = null, day2Time2WindDirection = null, day2Time2WindStrengthLabel = null;
        Drawable day2Time3WeatherIcon = null;
        String day2Time3TempStr = null, day2Time3RainProbabilityStr = null, day2Time3WindDirection = null, day2Time3WindStrengthLabel = null;
        Drawable day2Time4WeatherIcon = null;
        String day2Time4TempStr = null, day2Time4RainProbabilityStr = null, day2Time4WindDirection = null, day2Time4WindStrengthLabel = null;
        Drawable day2Time5WeatherIcon = null;
        String day2Time5TempStr = null, day2Time5RainProbabilityStr = null, day2Time5WindDirection = null, day2Time5WindStrengthLabel = null;
        String day2Time0Hour = null, day2Time1Hour = null, day2Time2Hour = null, day2Time3Hour = null, day2Time4Hour = null, day2Time5Hour = null;

        Drawable day3Time0WeatherIcon = null;
        String day3Time0TempStr = null, day3Time0RainProbabilityStr = null, day3Time0WindDirection = null, day3Time0WindStrengthLabel = null;
        Drawable day3Time1WeatherIcon = null;
        String day3Time1TempStr = null, day3Time1RainProbabilityStr = null, day3Time1WindDirection = null, day3Time1WindStrengthLabel = null;
        Drawable day3Time2WeatherIcon = null;
        String day3Time2TempStr = null, day3Time2RainProbabilityStr = null, day3Time2WindDirection = null, day3Time2WindStrengthLabel = null;
        Drawable day3Time3WeatherIcon = null;
        String day3Time3TempStr = null, day3Time3RainProbabilityStr = null, day3Time3WindDirection = null, day3Time3WindStrengthLabel = null;
        Drawable day3Time4WeatherIcon = null;
        String day3Time4TempStr = null, day3Time4RainProbabilityStr = null, day3Time4WindDirection = null, day3Time4WindStrengthLabel = null;
        Drawable day3Time5WeatherIcon = null;
        String day3Time5TempStr = null, day3Time5RainProbabilityStr = null, day3Time5WindDirection = null, day3Time5WindStrengthLabel = null;
        String day3Time0Hour = null, day3Time1Hour = null, day3Time2Hour = null, day3Time3Hour = null, day3Time4Hour = null, day3Time5Hour = null;

        // Visibility for expand containers 1 to 3. These are written only when their own mask
        // matched, in which case they hold VISIBLE or GONE rather than the starting 0.
        ObservableArrayList<ObservableBoolean> viewModelMContainersExpanded = null;
        int container1Visibility = 0;
        int container2Visibility = 0;
        int container3Visibility = 0;

        // 0x7ff covers flags 0 to 10, every input bit, so this skips all derivation when no input
        // has changed.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Icons and min/max labels come from view model methods, not observables. They are
            // refreshed only by a new view model (0x200) or a full rebind (0x400); a new mWeather
            // value alone does not re-read them. Code that changes what these methods return must
            // call invalidateAll or setViewModel for the screen to follow.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    day3MinMaxLabel = viewModel.getMinMaxLabel(3);
                    day3WeatherIcon = viewModel.getWeatherIcon(3);
                    currentWeatherIcon = viewModel.getCurrentWeatherIcon();
                    day0MinMaxLabel = viewModel.getMinMaxLabel(0);
                    day2WeatherIcon = viewModel.getWeatherIcon(2);
                    day1WeatherIcon = viewModel.getWeatherIcon(1);
                    day1MinMaxLabel = viewModel.getMinMaxLabel(1);
                    day2MinMaxLabel = viewModel.getMinMaxLabel(2);
                    day0WeatherIcon = viewModel.getWeatherIcon(0);
                }
            }
            // 0x601 is flag 0 plus the view model and full-rebind bits. The LiveData is fetched
            // from the view model again each time, so a replaced LiveData object is observed in
            // place of the old one.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mCurrentWeatherTemp
                    viewModelMCurrentWeatherTemp = viewModel.getMCurrentWeatherTemp();
                }
                // Moves the observation for local id 0 to this LiveData, or drops it when the
                // LiveData is null. LiveData values reach this binding only after a lifecycle
                // owner has been set on it.
                updateLiveDataRegistration(0, viewModelMCurrentWeatherTemp);
                if (viewModelMCurrentWeatherTemp != null) {
                    currentWeatherTemp = viewModelMCurrentWeatherTemp.getValue();
                }
            }
            // Same pattern under local id 1, which feeds only slot 7.
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mCurrentWeatherLabel
                    viewModelMCurrentWeatherLabel = viewModel.getMCurrentWeatherLabel();
                }
                updateLiveDataRegistration(1, viewModelMCurrentWeatherLabel);
                if (viewModelMCurrentWeatherLabel != null) {
                    currentWeatherLabel = viewModelMCurrentWeatherLabel.getValue();
                }
            }
            // Same pattern under local id 2, which feeds only slot 5's text.
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mCurrentDateLabel
                    viewModelMCurrentDateLabel = viewModel.getMCurrentDateLabel();
                }
                updateLiveDataRegistration(2, viewModelMCurrentDateLabel);
                if (viewModelMCurrentDateLabel != null) {
                    currentDateLabel = viewModelMCurrentDateLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isCurrentWeatherVisible
                    viewModelIsCurrentWeatherVisible = viewModel.isCurrentWeatherVisible();
                }
                updateLiveDataRegistration(6, viewModelIsCurrentWeatherVisible);
                // safeUnbox turns a null LiveData or a null value into false, so a missing flag
                // leaves both current-weather views in their false state.
                currentWeatherVisible = ViewDataBinding.safeUnbox(viewModelIsCurrentWeatherVisible != null ? viewModelIsCurrentWeatherVisible.getValue() : null);
            }
            // The weather model feeds the four day sections through a chain of nullable reads. A
            // null at any level leaves everything below it null, and the write block then clears
            // the matching texts and images.
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mWeather
                    viewModelMWeather = viewModel.getMWeather();
                }
                // Registered under local id 7 even while the LiveData holds no model, so a later
                // value still triggers a pass.
                updateLiveDataRegistration(7, viewModelMWeather);
                if (viewModelMWeather != null) {
                    weatherDetail = viewModelMWeather.getValue();
                }
                // A null model means no day list, no image URL and no location name.
                if (weatherDetail != null) {
                    weatherDays = weatherDetail.getWeather();
                    imageURL = weatherDetail.getImageURL();
                    locationName = weatherDetail.getLocationName();
                }
                // Days are read in the order 3, 2, 1, 0. The order does not affect the result,
                // since each read fills only its own local.
                if (weatherDays != null) {
                    // Reading indexes 0 to 3 requires at least four days; a shorter list makes
                    // List.get throw IndexOutOfBoundsException during the pass. Entries may
                    // themselves be null, and a day beyond the fourth is not shown.
                    day3 = weatherDays.get(3);
                    day2 = weatherDays.get(2);
                    day1 = weatherDays.get(1);
                    day0 = weatherDays.get(0);
                }
                // A null day entry leaves its date, time list and temperature data null. That
                // section's date is cleared, its Curve gets null data, and all six slot columns
                // are cleared.
                if (day3 != null) {
                    day3DateStr = day3.getDateStr();
                    day3Times = day3.getTimes();
                    day3TempData = day3.getTempData();
                }
                if (day2 != null) {
                    day2DateStr = day2.getDateStr();
                    day2TempData = day2.getTempData();
                    day2Times = day2.getTimes();
                }
                if (day1 != null) {
                    day1Times = day1.getTimes();
                    day1DateStr = day1.getDateStr();
                    day1TempData = day1.getTempData();
                }
                if (day0 != null) {
                    day0DateStr = day0.getDateStr();
                    day0Times = day0.getTimes();
                    day0TempData = day0.getTempData();
                }
                // Each day's time list must hold at least six entries, indexes 0 to 5, for the
                // same reason as the day list. Entries past index 5 are not shown.
                if (day3Times != null) {
                    day3Time5 = day3Times.get(5);
                    day3Time1 = day3Times.get(1);
                    day3Time0 = day3Times.get(0);
                    day3Time4 = day3Times.get(4);
                    day3Time3 = day3Times.get(3);
                    day3Time2 = day3Times.get(2);
                }
                if (day2Times != null) {
                    day2Time5 = day2Times.get(5);
                    day2Time1 = day2Times.get(1);
                    day2Time2 = day2Times.get(2);
                    day2Time3 = day2Times.get(3);
                    day2Time4 = day2Times.get(4);
                    day2Time0 = day2Times.get(0);
                }
                if (day1Times != null) {
                    day1Time5 = day1Times.get(5);
                    day1Time4 = day1Times.get(4);
                    day1Time3 = day1Times.get(3);
                    day1Time0 = day1Times.get(0);
                    day1Time2 = day1Times.get(2);
                    day1Time1 = day1Times.get(1);
                }
                if (day0Times != null) {
                    day0Time5 = day0Times.get(5);
                    day0Time2 = day0Times.get(2);
                    day0Time1 = day0Times.get(1);
                    day0Time0 = day0Times.get(0);
                    day0Time4 = day0Times.get(4);
                    day0Time3 = day0Times.get(3);
                }

                // The same six values are read for every slot: hour, icon, temperature, rain
                // probability, wind direction and wind strength. A null slot leaves all six null
                // for that column.
                if (day3Time0 != null) {
                    // The hour is formatted with the weather_hour string resource using the
                    // resources of the TextView that will show it. The other five values are used
                    // exactly as the time item returns them.
                    day3Time0Hour = mboundView176.getResources().getString(R.string.weather_hour, day3Time0.getHour());
                    day3Time0WindStrengthLabel = day3Time0.getWindStrengthLabel();
                    day3Time0WeatherIcon = day3Time0.getWeatherIcon();
                    day3Time0RainProbabilityStr = day3Time0.getRainProbabilityStr();
                    day3Time0TempStr = day3Time0.getTempStr();
                    day3Time0WindDirection = day3Time0.getWindDirection();
                }
                // Day 3 slots map to hours 176 to 181 and to value rows starting at 120 (icons),
                // 126 (temperatures), 133 (rain), 139 (wind direction) and 145 (wind strength),
                // each plus the slot number.
                if (day3Time1 != null) {
                    day3Time1Hour = mboundView177.getResources().getString(R.string.weather_hour, day3Time1.getHour());
                    day3Time1RainProbabilityStr = day3Time1.getRainProbabilityStr();
                    day3Time1WindStrengthLabel = day3Time1.getWindStrengthLabel();
                    day3Time1WindDirection = day3Time1.getWindDirection();
                    day3Time1TempStr = day3Time1.getTempStr();
                    day3Time1WeatherIcon = day3Time1.getWeatherIcon();
                }
                if (day3Time2 != null) {
                    day3Time2Hour = mboundView178.getResources().getString(R.string.weather_hour, day3Time2.getHour());
                    day3Time2WeatherIcon = day3Time2.getWeatherIcon();
                    day3Time2WindStrengthLabel = day3Time2.getWindStrengthLabel();
                    day3Time2RainProbabilityStr = day3Time2.getRainProbabilityStr();
                    day3Time2TempStr = day3Time2.getTempStr();
                    day3Time2WindDirection = day3Time2.getWindDirection();
                }
                if (day3Time3 != null) {
                    day3Time3Hour = mboundView179.getResources().getString(R.string.weather_hour, day3Time3.getHour());
                    day3Time3WindDirection = day3Time3.getWindDirection();
                    day3Time3RainProbabilityStr = day3Time3.getRainProbabilityStr();
                    day3Time3TempStr = day3Time3.getTempStr();
                    day3Time3WeatherIcon = day3Time3.getWeatherIcon();
                    day3Time3WindStrengthLabel = day3Time3.getWindStrengthLabel();
                }
                if (day3Time4 != null) {
                    day3Time4Hour = mboundView180.getResources().getString(R.string.weather_hour, day3Time4.getHour());
                    day3Time4RainProbabilityStr = day3Time4.getRainProbabilityStr();
                    day3Time4WeatherIcon = day3Time4.getWeatherIcon();
                    day3Time4WindDirection = day3Time4.getWindDirection();
                    day3Time4WindStrengthLabel = day3Time4.getWindStrengthLabel();
                    day3Time4TempStr = day3Time4.getTempStr();
                }
                if (day3Time5 != null) {
                    day3Time5Hour = mboundView181.getResources().getString(R.string.weather_hour, day3Time5.getHour());
                    day3Time5WeatherIcon = day3Time5.getWeatherIcon();
                    day3Time5WindDirection = day3Time5.getWindDirection();
                    day3Time5RainProbabilityStr = day3Time5.getRainProbabilityStr();
                    day3Time5WindStrengthLabel = day3Time5.getWindStrengthLabel();
                    day3Time5TempStr = day3Time5.getTempStr();
                }

                // Day 2 slots feed hours 170 to 175 and rows starting at 84 (icons), 90
                // (temperatures), 97 (rain), 103 (wind direction) and 109 (wind strength), each
                // plus the slot number.
                if (day2Time0 != null) {
                    day2Time0Hour = mboundView170.getResources().getString(R.string.weather_hour, day2Time0.getHour());
                    day2Time0TempStr = day2Time0.getTempStr();
                    day2Time0WindDirection = day2Time0.getWindDirection();
                    day2Time0WindStrengthLabel = day2Time0.getWindStrengthLabel();
                    day2Time0RainProbabilityStr = day2Time0.getRainProbabilityStr();
                    day2Time0WeatherIcon = day2Time0.getWeatherIcon();
                }
                if (day2Time1 != null) {
                    day2Time1Hour = mboundView171.getResources().getString(R.string.weather_hour, day2Time1.getHour());
                    day2Time1RainProbabilityStr = day2Time1.getRainProbabilityStr();
                    day2Time1WeatherIcon = day2Time1.getWeatherIcon();
                    day2Time1TempStr = day2Time1.getTempStr();
                    day2Time1WindDirection = day2Time1.getWindDirection();
                    day2Time1WindStrengthLabel = day2Time1.getWindStrengthLabel();
                }
                if (day2Time2 != null) {
                    day2Time2Hour = mboundView172.getResources().getString(R.string.weather_hour, day2Time2.getHour());
                    day2Time2WeatherIcon = day2Time2.getWeatherIcon();
                    day2Time2RainProbabilityStr = day2Time2.getRainProbabilityStr();
                    day2Time2WindDirection = day2Time2.getWindDirection();
                    day2Time2WindStrengthLabel = day2Time2.getWindStrengthLabel();
                    day2Time2TempStr = day2Time2.getTempStr();
                }
                if (day2Time3 != null) {
                    day2Time3Hour = mboundView173.getResources().getString(R.string.weather_hour, day2Time3.getHour());
                    day2Time3TempStr = day2Time3.getTempStr();
                    day2Time3WindDirection = day2Time3.getWindDirection();
                    day2Time3WindStrengthLabel = day2Time3.getWindStrengthLabel();
                    day2Time3WeatherIcon = day2Time3.getWeatherIcon();
                    day2Time3RainProbabilityStr = day2Time3.getRainProbabilityStr();
                }
                if (day2Time4 != null) {
                    day2Time4Hour = mboundView174.getResources().getString(R.string.weather_hour, day2Time4.getHour());
                    day2Time4WindStrengthLabel = day2Time4.getWindStrengthLabel();
                    day2Time4WeatherIcon = day2Time4.getWeatherIcon();
                    day2Time4TempStr = day2Time4.getTempStr();
                    day2Time4WindDirection = day2Time4.getWindDirection();
                    day2Time4RainProbabilityStr = day2Time4.getRainProbabilityStr();
                }
                if (day2Time5 != null) {
                    day2Time5Hour = mboundView175.getResources().getString(R.string.weather_hour, day2Time5.getHour());
                    day2Time5TempStr = day2Time5.getTempStr();
                    day2Time5WindStrengthLabel = day2Time5.getWindStrengthLabel();
                    day2Time5WindDirection = day2Time5.getWindDirection();
                    day2Time5RainProbabilityStr = day2Time5.getRainProbabilityStr();
                    day2Time5WeatherIcon = day2Time5.getWeatherIcon();
                }

                // Day 1 slots map to hours 164 to 169 and rows starting at 48 (icons), 54
                // (temperatures), 61 (rain), 67 (wind direction) and 73 (wind strength), each plus
                // the slot number.
                if (day1Time0 != null) {
                    day1Time0Hour = mboundView164.getResources().getString(R.string.weather_hour, day1Time0.getHour());
                    day1Time0WindStrengthLabel = day1Time0.getWindStrengthLabel();
                    day1Time0WeatherIcon = day1Time0.getWeatherIcon();
                    day1Time0WindDirection = day1Time0.getWindDirection();
                    day1Time0RainProbabilityStr = day1Time0.getRainProbabilityStr();
                    day1Time0TempStr = day1Time0.getTempStr();
                }
                if (day1Time1 != null) {
                    day1Time1Hour = mboundView165.getResources().getString(R.string.weather_hour, day1Time1.getHour());
                    day1Time1TempStr = day1Time1.getTempStr();
                    day1Time1WeatherIcon = day1Time1.getWeatherIcon();
                    day1Time1WindDirection = day1Time1.getWindDirection();
                    day1Time1RainProbabilityStr = day1Time1.getRainProbabilityStr();
                    day1Time1WindStrengthLabel = day1Time1.getWindStrengthLabel();
                }
                if (day1Time2 != null) {
                    day1Time2Hour = mboundView166.getResources().getString(R.string.weather_hour, day1Time2.getHour());
                    day1Time2WindDirection = day1Time2.getWindDirection();
                    day1Time2WindStrengthLabel = day1Time2.getWindStrengthLabel();
                    day1Time2TempStr = day1Time2.getTempStr();
                    day1Time2WeatherIcon = day1Time2.getWeatherIcon();
                    day1Time2RainProbabilityStr = day1Time2.getRainProbabilityStr();
                }
                if (day1Time3 != null) {
                    day1Time3Hour = mboundView167.getResources().getString(R.string.weather_hour, day1Time3.getHour());
                    day1Time3RainProbabilityStr = day1Time3.getRainProbabilityStr();
                    day1Time3TempStr = day1Time3.getTempStr();
                    day1Time3WindStrengthLabel = day1Time3.getWindStrengthLabel();
                    day1Time3WeatherIcon = day1Time3.getWeatherIcon();
                    day1Time3WindDirection = day1Time3.getWindDirection();
                }
                if (day1Time4 != null) {
                    day1Time4Hour = mboundView168.getResources().getString(R.string.weather_hour, day1Time4.getHour());
                    day1Time4WindStrengthLabel = day1Time4.getWindStrengthLabel();
                    day1Time4WindDirection = day1Time4.getWindDirection();
                    day1Time4TempStr = day1Time4.getTempStr();
                    day1Time4RainProbabilityStr = day1Time4.getRainProbabilityStr();
                    day1Time4WeatherIcon = day1Time4.getWeatherIcon();
                }
                if (day1Time5 != null) {
                    day1Time5Hour = mboundView169.getResources().getString(R.string.weather_hour, day1Time5.getHour());
                    day1Time5TempStr = day1Time5.getTempStr();
                    day1Time5WeatherIcon = day1Time5.getWeatherIcon();
                    day1Time5WindStrengthLabel = day1Time5.getWindStrengthLabel();
                    day1Time5RainProbabilityStr = day1Time5.getRainProbabilityStr();
                    day1Time5WindDirection = day1Time5.getWindDirection();
                }

                // Day 0 uses hours 158 to 163 and rows starting at 12, 18, 25, 31 and 37, plus the
                // slot number. For example, day0Time4's wind strength lands in slot 37 + 4 = 41.
                if (day0Time0 != null) {
                    day0Time0Hour = mboundView158.getResources().getString(R.string.weather_hour, day0Time0.getHour());
                    day0Time0WeatherIcon = day0Time0.getWeatherIcon();
                    day0Time0WindStrengthLabel = day0Time0.getWindStrengthLabel();
                    day0Time0TempStr = day0Time0.getTempStr();
                    day0Time0RainProbabilityStr = day0Time0.getRainProbabilityStr();
                    day0Time0WindDirection = day0Time0.getWindDirection();
                }
                if (day0Time1 != null) {
                    day0Time1Hour = mboundView159.getResources().getString(R.string.weather_hour, day0Time1.getHour());
                    day0Time1TempStr = day0Time1.getTempStr();
                    day0Time1RainProbabilityStr = day0Time1.getRainProbabilityStr();
                    day0Time1WindStrengthLabel = day0Time1.getWindStrengthLabel();
                    day0Time1WindDirection = day0Time1.getWindDirection();
                    day0Time1WeatherIcon = day0Time1.getWeatherIcon();
                }
                if (day0Time2 != null) {
                    day0Time2Hour = mboundView160.getResources().getString(R.string.weather_hour, day0Time2.getHour());
                    day0Time2WindStrengthLabel = day0Time2.getWindStrengthLabel();
                    day0Time2WeatherIcon = day0Time2.getWeatherIcon();
                    day0Time2TempStr = day0Time2.getTempStr();
                    day0Time2RainProbabilityStr = day0Time2.getRainProbabilityStr();
                    day0Time2WindDirection = day0Time2.getWindDirection();
                }
                if (day0Time3 != null) {
                    day0Time3Hour = mboundView161.getResources().getString(R.string.weather_hour, day0Time3.getHour());
                    day0Time3WeatherIcon = day0Time3.getWeatherIcon();
                    day0Time3WindStrengthLabel = day0Time3.getWindStrengthLabel();
                    day0Time3TempStr = day0Time3.getTempStr();
                    day0Time3WindDirection = day0Time3.getWindDirection();
                    day0Time3RainProbabilityStr = day0Time3.getRainProbabilityStr();
                }
                if (day0Time4 != null) {
                    day0Time4Hour = mboundView162.getResources().getString(R.string.weather_hour, day0Time4.getHour());
                    day0Time4WindStrengthLabel = day0Time4.getWindStrengthLabel();
                    day0Time4WindDirection = day0Time4.getWindDirection();
                    day0Time4WeatherIcon = day0Time4.getWeatherIcon();
                    day0Time4TempStr = day0Time4.getTempStr();
                    day0Time4RainProbabilityStr = day0Time4.getRainProbabilityStr();
                }
                if (day0Time5 != null) {
                    day0Time5Hour = mboundView163.getResources().getString(R.string.weather_hour, day0Time5.getHour());
                    day0Time5WeatherIcon = day0Time5.getWeatherIcon();
                    day0Time5WindStrengthLabel = day0Time5.getWindStrengthLabel();
                    day0Time5WindDirection = day0Time5.getWindDirection();
                    day0Time5TempStr = day0Time5.getTempStr();
                    day0Time5RainProbabilityStr = day0Time5.getRainProbabilityStr();
                }
            }
            // 0x738 combines the view model, full-rebind and list bits with the per-entry bits 3,
            // 4 and 5. Entries 1, 2 and 3 of mContainersExpanded are read here, for containers 1,
            // 2 and 3.
            if ((dirtyFlags & 0x738L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mContainersExpanded
                    viewModelMContainersExpanded = viewModel.getMContainersExpanded();
                }
                // Registered before the entries are read, so a later list change (flag 8) reruns
                // this block even if no entry fires on its own.
                updateRegistration(8, viewModelMContainersExpanded);

                // Example: the ObservableBoolean at index 2 changes and onFieldChange sets flag 3
                // (0x8). Then 0x738 and 0x708 match while 0x710 and 0x720 do not, so only
                // container 2's visibility is recomputed and written.
                if ((dirtyFlags & 0x708L) != 0) {
                    ObservableBoolean container2Expanded = null;
                    if (viewModelMContainersExpanded != null) {
                        // Fetched again on every pass, so a replaced ObservableBoolean at this
                        // index is observed in place of the old one.
                        container2Expanded = viewModelMContainersExpanded.get(2);
                    }
                    updateRegistration(3, container2Expanded);
                    // A missing list or entry counts as collapsed.
                    boolean expanded = container2Expanded != null ? container2Expanded.get() : false;
                    if ((dirtyFlags & 0x708L) != 0) {
                        dirtyFlags |= expanded ? 0x1000L : 0x800L;
                    }
                    // Collapsed maps to GONE, so the container takes no layout space rather than
                    // leaving a blank gap.
                    container2Visibility = expanded ? View.VISIBLE : View.GONE;
                }
                // Container 3 follows entry 3 through flag 4 (0x10).
                if ((dirtyFlags & 0x710L) != 0) {
                    ObservableBoolean container3Expanded = null;
                    if (viewModelMContainersExpanded != null) {
                        // Index 3 means the list must hold at least four entries whenever this
                        // block runs, or ObservableArrayList.get throws.
                        container3Expanded = viewModelMContainersExpanded.get(3);
                    }
                    updateRegistration(4, container3Expanded);
                    boolean expanded = container3Expanded != null ? container3Expanded.get() : false;
                    if ((dirtyFlags & 0x710L) != 0) {
                        dirtyFlags |= expanded ? 0x10000L : 0x8000L;
                    }
                    container3Visibility = expanded ? View.VISIBLE : View.GONE;
                }
                // Container 1 follows entry 1 through flag 5 (0x20), which onFieldChange reaches
                // from local id 5.
                if ((dirtyFlags & 0x720L) != 0) {
                    ObservableBoolean container1Expanded = null;
                    if (viewModelMContainersExpanded != null) {
                        container1Expanded = viewModelMContainersExpanded.get(1);
                    }
                    updateRegistration(5, container1Expanded);
                    boolean expanded = container1Expanded != null ? container1Expanded.get() : false;
                    if ((dirtyFlags & 0x720L) != 0) {
                        dirtyFlags |= expanded ? 0x4000L : 0x2000L;
                    }
                    container1Visibility = expanded ? View.VISIBLE : View.GONE;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {
            // Writes the values derived under 0x600: day icons and min/max labels at slots 10/11,
            // 45/46, 81/82 and 117/118, and the current icon at slot 3.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, day0WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView11, day0MinMaxLabel);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView117, day3WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView118, day3MinMaxLabel);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, currentWeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView45, day1WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView46, day1MinMaxLabel);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView81, day2WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView82, day2MinMaxLabel);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Everything derived from mWeather is written in this one block, nulls included, so a
            // view whose value was not found is cleared instead of keeping stale data.
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // keeps repeated passes cheap.
            TextViewBindingAdapter.setText(this.mboundView100, day2Time3RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView101, day2Time4RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView102, day2Time5RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView103, day2Time0WindDirection);
            TextViewBindingAdapter.setText(this.mboundView104, day2Time1WindDirection);
            TextViewBindingAdapter.setText(this.mboundView105, day2Time2WindDirection);
            TextViewBindingAdapter.setText(this.mboundView106, day2Time3WindDirection);
            TextViewBindingAdapter.setText(this.mboundView107, day2Time4WindDirection);
            TextViewBindingAdapter.setText(this.mboundView108, day2Time5WindDirection);
            TextViewBindingAdapter.setText(this.mboundView109, day2Time0WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView110, day2Time1WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView111, day2Time2WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView112, day2Time3WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView113, day2Time4WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView114, day2Time5WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView116, day3DateStr);
            // Day 0's six slot icons fill slots 12 to 17 in slot order.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, day0Time0WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView120, day3Time0WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView121, day3Time1WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView122, day3Time2WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView123, day3Time3WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView124, day3Time4WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView125, day3Time5WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView126, day3Time0TempStr);
            TextViewBindingAdapter.setText(this.mboundView127, day3Time1TempStr);
            TextViewBindingAdapter.setText(this.mboundView128, day3Time2TempStr);
            TextViewBindingAdapter.setText(this.mboundView129, day3Time3TempStr);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView13, day0Time1WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView130, day3Time4TempStr);
            TextViewBindingAdapter.setText(this.mboundView131, day3Time5TempStr);
            // Each day's temperature list goes to its Curve through CurveBinding: slot 24 for day
            // 0, 60 for day 1, 96 for day 2 and 132 for day 3.
            CurveBinding.onDataSelected(this.mboundView132, day3TempData);
            TextViewBindingAdapter.setText(this.mboundView133, day3Time0RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView134, day3Time1RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView135, day3Time2RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView136, day3Time3RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView137, day3Time4RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView138, day3Time5RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView139, day3Time0WindDirection);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, day0Time2WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView140, day3Time1WindDirection);
            TextViewBindingAdapter.setText(this.mboundView141, day3Time2WindDirection);
            TextViewBindingAdapter.setText(this.mboundView142, day3Time3WindDirection);
            TextViewBindingAdapter.setText(this.mboundView143, day3Time4WindDirection);
            TextViewBindingAdapter.setText(this.mboundView144, day3Time5WindDirection);
            TextViewBindingAdapter.setText(this.mboundView145, day3Time0WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView146, day3Time1WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView147, day3Time2WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView148, day3Time3WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView149, day3Time4WindStrengthLabel);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView15, day0Time3WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView150, day3Time5WindStrengthLabel);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView16, day0Time4WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView17, day0Time5WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView18, day0Time0TempStr);
            TextViewBindingAdapter.setText(this.mboundView19, day0Time1TempStr);
            TextViewBindingAdapter.setText(this.mboundView20, day0Time2TempStr);
            TextViewBindingAdapter.setText(this.mboundView21, day0Time3TempStr);
            TextViewBindingAdapter.setText(this.mboundView22, day0Time4TempStr);
            TextViewBindingAdapter.setText(this.mboundView23, day0Time5TempStr);
            CurveBinding.onDataSelected(this.mboundView24, day0TempData);
            TextViewBindingAdapter.setText(this.mboundView25, day0Time0RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView26, day0Time1RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView27, day0Time2RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView28, day0Time3RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView29, day0Time4RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView30, day0Time5RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView31, day0Time0WindDirection);
            TextViewBindingAdapter.setText(this.mboundView32, day0Time1WindDirection);
            TextViewBindingAdapter.setText(this.mboundView33, day0Time2WindDirection);
            TextViewBindingAdapter.setText(this.mboundView34, day0Time3WindDirection);
            TextViewBindingAdapter.setText(this.mboundView35, day0Time4WindDirection);
            TextViewBindingAdapter.setText(this.mboundView36, day0Time5WindDirection);
            TextViewBindingAdapter.setText(this.mboundView37, day0Time0WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView38, day0Time1WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView39, day0Time2WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView40, day0Time3WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView41, day0Time4WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView42, day0Time5WindStrengthLabel);
            // Day dates go to slots 9, 44, 80 and 116 for days 0 to 3.
            TextViewBindingAdapter.setText(this.mboundView44, day1DateStr);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView48, day1Time0WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView49, day1Time1WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView50, day1Time2WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView51, day1Time3WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView52, day1Time4WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView53, day1Time5WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView54, day1Time0TempStr);
            TextViewBindingAdapter.setText(this.mboundView55, day1Time1TempStr);
            TextViewBindingAdapter.setText(this.mboundView56, day1Time2TempStr);
            TextViewBindingAdapter.setText(this.mboundView57, day1Time3TempStr);
            TextViewBindingAdapter.setText(this.mboundView58, day1Time4TempStr);
            TextViewBindingAdapter.setText(this.mboundView59, day1Time5TempStr);
            // Location name text, null when there is no model.
            TextViewBindingAdapter.setText(this.mboundView6, locationName);
            CurveBinding.onDataSelected(this.mboundView60, day1TempData);
            TextViewBindingAdapter.setText(this.mboundView61, day1Time0RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView62, day1Time1RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView63, day1Time2RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView64, day1Time3RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView65, day1Time4RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView66, day1Time5RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView67, day1Time0WindDirection);
            TextViewBindingAdapter.setText(this.mboundView68, day1Time1WindDirection);
            TextViewBindingAdapter.setText(this.mboundView69, day1Time2WindDirection);
            TextViewBindingAdapter.setText(this.mboundView70, day1Time3WindDirection);
            TextViewBindingAdapter.setText(this.mboundView71, day1Time4WindDirection);
            TextViewBindingAdapter.setText(this.mboundView72, day1Time5WindDirection);
            TextViewBindingAdapter.setText(this.mboundView73, day1Time0WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView74, day1Time1WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView75, day1Time2WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView76, day1Time3WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView77, day1Time4WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView78, day1Time5WindStrengthLabel);
            TextViewBindingAdapter.setText(this.mboundView80, day2DateStr);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView84, day2Time0WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView85, day2Time1WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView86, day2Time2WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView87, day2Time3WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView88, day2Time4WeatherIcon);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView89, day2Time5WeatherIcon);
            TextViewBindingAdapter.setText(this.mboundView9, day0DateStr);
            TextViewBindingAdapter.setText(this.mboundView90, day2Time0TempStr);
            TextViewBindingAdapter.setText(this.mboundView91, day2Time1TempStr);
            TextViewBindingAdapter.setText(this.mboundView92, day2Time2TempStr);
            TextViewBindingAdapter.setText(this.mboundView93, day2Time3TempStr);
            TextViewBindingAdapter.setText(this.mboundView94, day2Time4TempStr);
            TextViewBindingAdapter.setText(this.mboundView95, day2Time5TempStr);
            CurveBinding.onDataSelected(this.mboundView96, day2TempData);
            TextViewBindingAdapter.setText(this.mboundView97, day2Time0RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView98, day2Time1RainProbabilityStr);
            TextViewBindingAdapter.setText(this.mboundView99, day2Time2RainProbabilityStr);
            // Hour labels follow slot = 158 + 6 × day + time slot, so this first one is day 0,
            // slot 0 and the last, 181, is day 3, slot 5.
            TextViewBindingAdapter.setText(this.mboundView158, day0Time0Hour);
            TextViewBindingAdapter.setText(this.mboundView159, day0Time1Hour);
            TextViewBindingAdapter.setText(this.mboundView160, day0Time2Hour);
            TextViewBindingAdapter.setText(this.mboundView161, day0Time3Hour);
            TextViewBindingAdapter.setText(this.mboundView162, day0Time4Hour);
            TextViewBindingAdapter.setText(this.mboundView163, day0Time5Hour);
            TextViewBindingAdapter.setText(this.mboundView164, day1Time0Hour);
            TextViewBindingAdapter.setText(this.mboundView165, day1Time1Hour);
            TextViewBindingAdapter.setText(this.mboundView166, day1Time2Hour);
            TextViewBindingAdapter.setText(this.mboundView167, day1Time3Hour);
            TextViewBindingAdapter.setText(this.mboundView168, day1Time4Hour);
            TextViewBindingAdapter.setText(this.mboundView169, day1Time5Hour);
            TextViewBindingAdapter.setText(this.mboundView170, day2Time0Hour);
            TextViewBindingAdapter.setText(this.mboundView171, day2Time1Hour);
            TextViewBindingAdapter.setText(this.mboundView172, day2Time2Hour);
            TextViewBindingAdapter.setText(this.mboundView173, day2Time3Hour);
            TextViewBindingAdapter.setText(this.mboundView174, day2Time4Hour);
            TextViewBindingAdapter.setText(this.mboundView175, day2Time5Hour);
            TextViewBindingAdapter.setText(this.mboundView176, day3Time0Hour);
            TextViewBindingAdapter.setText(this.mboundView177, day3Time1Hour);
            TextViewBindingAdapter.setText(this.mboundView178, day3Time2Hour);
            TextViewBindingAdapter.setText(this.mboundView179, day3Time3Hour);
            TextViewBindingAdapter.setText(this.mboundView180, day3Time4Hour);
            TextViewBindingAdapter.setText(this.mboundView181, day3Time5Hour);
            // The header image is loaded through ImageViewBindings from the model's image URL,
            // with the ico_empty_state_pictures drawable resource and a null last argument. It is
            // reloaded on every mWeather change and every full rebind.
            ImageViewBindings.setImageWithUrlString(this.weatherDetailHeaderImage, imageURL,
                R.drawable.ico_empty_state_pictures, null);
        }
        // Runs only on a full rebind. It attaches the four click callbacks and gives each Curve
        // the light_tint color, resolved through the Curve's own context. Neither depends on data,
        // so setViewModel and LiveData updates do not repeat them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView115.setOnClickListener(mCallback101);
            // The Curves for days 3, 0, 1 and 2 each get the same color, set once here while their
            // data is reset on every mWeather pass.
            CurveBinding.onColorSet(this.mboundView132, getColorFromResource(this.mboundView132, R.color.light_tint));
            CurveBinding.onColorSet(this.mboundView24, getColorFromResource(this.mboundView24, R.color.light_tint));
            this.mboundView43.setOnClickListener(mCallback99);
            CurveBinding.onColorSet(this.mboundView60, getColorFromResource(this.mboundView60, R.color.light_tint));
            this.mboundView79.setOnClickListener(mCallback100);
            this.mboundView8.setOnClickListener(mCallback98);
            CurveBinding.onColorSet(this.mboundView96, getColorFromResource(this.mboundView96, R.color.light_tint));
        }
        // Slots 2 and 5 share the current-weather visibility.
        // BindingConversions.convertBooleanToVisibility turns the boolean into the int that
        // setVisibility takes.
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView2.setVisibility(BindingConversions.convertBooleanToVisibility(currentWeatherVisible));
            this.mboundView5.setVisibility(BindingConversions.convertBooleanToVisibility(currentWeatherVisible));
        }
        // Each of the three current-condition texts has its own bit, so a change to one LiveData
        // rewrites only its own TextView.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, currentWeatherTemp);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, currentDateLabel);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, currentWeatherLabel);
        }
        // Container visibilities are written only when their own bit, the list bit, the view model
        // bit or the full-rebind bit is set. These are the same masks that computed them, so the
        // value written is always a fresh VISIBLE or GONE.
        if ((dirtyFlags & 0x720L) != 0) {
            this.weatherDetailExpandContainer1.setVisibility(container1Visibility);
        }
        if ((dirtyFlags & 0x708L) != 0) {
            this.weatherDetailExpandContainer2.setVisibility(container2Visibility);
        }
        if ((dirtyFlags & 0x710L) != 0) {
            this.weatherDetailExpandContainer3.setVisibility(container3Visibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.welletix.ausflug.ui.fragments.weather_detail.WeatherDetailViewModel viewModel = mViewModel;

        // Source ids come from the callback objects built in the constructor: 1 is day 0, 2 is day
        // 1, 3 is day 2 and 4 is day 3, and each calls toggleExpand with its id minus one. With no
        // view model set, a tap does nothing, and any other id falls through the switch with no
        // effect.
        switch(sourceId) {
            // Source 4 is mCallback101 on slot 115, day 3's row.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    // The screen reacts only through what toggleExpand changes. Entries 1 to 3 of
                    // mContainersExpanded and the list itself reach the containers through flags
                    // 5, 3, 4 and 8.
                    viewModel.toggleExpand(3);
                }
                break;
            }
            // Source 3 is mCallback100 on slot 79, day 2's row.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.toggleExpand(2);
                }
                break;
            }
            // Source 2 is mCallback99 on slot 43, day 1's row.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.toggleExpand(1);
                }
                break;
            }
            // Source 1 is mCallback98 on slot 8, day 0's row.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    // Click listeners run on the main thread, so this call does too.
                    viewModel.toggleExpand(0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mCurrentWeatherTemp
        flag 1 (0x2L): viewModel.mCurrentWeatherLabel
        flag 2 (0x4L): viewModel.mCurrentDateLabel
        flag 3 (0x8L): viewModel.mContainersExpanded.get(2)
        flag 4 (0x10L): viewModel.mContainersExpanded.get(3)
        flag 5 (0x20L): viewModel.mContainersExpanded.get(1)
        flag 6 (0x40L): viewModel.isCurrentWeatherVisible
        flag 7 (0x80L): viewModel.mWeather
        flag 8 (0x100L): viewModel.mContainersExpanded
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.mContainersExpanded.get(2) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.mContainersExpanded.get(2) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.mContainersExpanded.get(1) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.mContainersExpanded.get(1) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.mContainersExpanded.get(3) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.mContainersExpanded.get(3) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
