/*
 * Binds a point-of-interest detail info screen to a PoiDetailInfoViewModel presenter. The
 * constructor collects 44 view slots, including two audio guide layouts, and attaches fixed click
 * listeners. executeBindings then reads each presenter LiveData or observable list and registers
 * an observer on it under a local id from 0 to 17. A change to any of them sets one bit in
 * mDirtyFlags, and the next executeBindings pass updates only the views whose mask overlaps the
 * pending bits. Clicks travel through eight listener objects carrying source ids 1 to 8 back into
 * _internalCallbackOnClick, which calls the presenter. Both audio guide bindings share the
 * presenter and lifecycle owner, and at most one of them is made visible.
 */
package com.welletix.ausflug.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;
import com.welletix.ausflug.presenter.model.ImageGalleryItem;
import com.welletix.ausflug.presenter.model.NearbyToursItem;
import com.welletix.ausflug.presenter.model.OpeningHoursItem;
import com.welletix.ausflug.presenter.model.PoiDetailItem;
import com.welletix.ausflug.presenter.model.PricesItem;
import com.welletix.ausflug.presenter.model.WeatherDayItem;
import com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel;

import de.appsfactory.mvplib.bindings.BindingConversions;

import java.util.List;

/**
 * Implements the click listener interface so that every listener object built in the constructor
 * routes back into _internalCallbackOnClick, tagged with its own source id.
 */
public class FragmentPoiDetailInfoBindingImpl extends FragmentPoiDetailInfoBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    /**
     * Records the layouts included inside the view at slot 1: the same part_audio_guide layout
     * appears twice, bound into slots 33 and 34.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 35 to 43 of the array that
     * mapBindings fills, so the constructor can hand them to the base class by name.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 44 must match the slot count passed to mapBindings. Every slot index used here
        // and in the constructor must stay below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        // Slot 1 is the parent of both includes, stored as mboundView1. The constructor casts slot
        // 33 to the top audio guide and slot 34 to the default one.
        sIncludes.setIncludes(1, 
            new String[] {"part_audio_guide", "part_audio_guide"},
            new int[] {33, 34},
            new int[] {com.welletix.ausflug.R.layout.part_audio_guide,
                com.welletix.ausflug.R.layout.part_audio_guide});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welletix.ausflug.R.id.scrollView, 35);
        sViewsWithIds.put(com.welletix.ausflug.R.id.constraint_layout, 36);
        sViewsWithIds.put(com.welletix.ausflug.R.id.header_shadow_bottom, 37);
        sViewsWithIds.put(com.welletix.ausflug.R.id.fragment_tour_detail_info_general_title, 38);
        sViewsWithIds.put(com.welletix.ausflug.R.id.imageView3, 39);
        sViewsWithIds.put(com.welletix.ausflug.R.id.fragment_tour_detail_info_attractions_title, 40);
        sViewsWithIds.put(com.welletix.ausflug.R.id.header_shadow, 41);
        sViewsWithIds.put(com.welletix.ausflug.R.id.header_buttons, 42);
        sViewsWithIds.put(com.welletix.ausflug.R.id.back_btn, 43);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Parent view of the two included audio guide layouts. Only its tag is cleared; no expression
     * writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Phone row. It is hidden when the POI phone is null or empty, and a click on it calls
     * onPhoneClicked through source id 2. mboundView11 inside it shows the number.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Mail row. It is hidden when the POI mail is null or empty, and a click on it calls
     * onMailClicked through source id 3. mboundView13 shows the address.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Website row. It is hidden when the POI website is null or empty, and a click on it calls
     * onWebsiteClicked through source id 4. mboundView15 shows the text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Container for opening hours and prices. It is hidden only when both lists come out not
     * visible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * Receives roundedCorners(…, true) once, on a full rebind, and is never touched again.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Weather row. Together with mboundView25 it is hidden when the presenter's weather value is
     * null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    /**
     * Weather row that also carries the source id 6 click, which calls onClickOpenWeather.
     * mboundView26 shows the date string.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Shows the drawable taken from getWeatherIcon(); mboundView27 next to it shows
     * getMinMaxLabel().
     */
    @NonNull
    private final android.widget.ImageView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Favorite button. Its icon switches between the active and inactive drawable, and a click
     * calls onFavoriteButtonClick through source id 7.
     */
    @NonNull
    private final android.widget.ImageView mboundView31;
    /**
     * Share button; a click calls onShareButtonClicked through source id 8.
     */
    @NonNull
    private final android.widget.ImageView mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Address row. A click calls onAddressClicked through source id 1, and mboundView9 shows
     * getAddress().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Built once in the constructor and attached only on a full rebind. The number in each field
     * name differs from the source id it carries: mCallback39 carries 1, mCallback42 carries 2,
     * mCallback43 carries 3, mCallback41 carries 4, mCallback44 carries 5, mCallback45 carries 6,
     * mCallback47 carries 7 and mCallback48 carries 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    /**
     * Bits 0x1 through 0x20000 follow local field ids 0 to 17, 0x40000 marks a new presenter, and
     * 0x80000 marks a full rebind. The field starts at -1, with all bits set, until invalidateAll
     * replaces it. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the 44 view slots from the inflated root using the include and id tables above,
     * then hands them to the private constructor.
     */
    public FragmentPoiDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The value 18 is the number of local field ids that onFieldChange handles (0 to 17). Each
     * cast that follows must match the view type held in that slot, or construction fails with
     * ClassCastException.
     */
    private FragmentPoiDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[42]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[2]
            , (com.welletix.ausflug.databinding.PartAudioGuideBinding) bindings[34]
            , (com.welletix.ausflug.databinding.PartAudioGuideBinding) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.welletix.ausflug.ui.views.MyNestedScrollView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag each bound view carried from the layout, which served only to locate the
        // view during mapping.
        this.fragmentPoiDetailInfoGeneralDescription.setTag(null);
        this.fragmentTourDetailInfoGeneralDescriptionMore.setTag(null);
        this.imageView5.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.ImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches the included audio guide bindings as children of this binding, so their pending
        // state and lifecycle follow this one.
        setContainedBinding(this.poiDetailInfoAudioGuideDefault);
        setContainedBinding(this.poiDetailInfoAudioGuideTop);
        this.poiDetailsNearbytours.setTag(null);
        this.poiDetailsOpeningHours.setTag(null);
        this.poiDetailsPrices.setTag(null);
        this.poiImageRecyclerview.setTag(null);
        this.subtitleTxt.setTag(null);
        this.titleTxt.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback41 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 4);
        mCallback47 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 7);
        mCallback44 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 5);
        mCallback48 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 8);
        mCallback42 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        mCallback43 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        mCallback39 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        mCallback45 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 6);
        // Schedules the first bind. Click listeners are attached during that first pass, because
        // only the full-rebind bit triggers that step.
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x80000, which every mask in executeBindings includes. The
     * next pass therefore rereads every presenter value and reattaches the click listeners. Both
     * includes are invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        poiDetailInfoAudioGuideTop.invalidateAll();
        poiDetailInfoAudioGuideDefault.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either audio guide include has dirty bits. The own
     * bits are checked under the lock, and the includes are asked only after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (poiDetailInfoAudioGuideTop.hasPendingBindings()) {
            return true;
        }
        if (poiDetailInfoAudioGuideDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 19, the same id that setPresenter announces through
     * notifyPropertyChanged. Any other id is ignored and false is returned, so callers can tell
     * the variable does not belong to this layout. A value of the wrong type for id 19 fails with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter before setting bit 0x40000, so the next pass reads every LiveData and
     * list from the new instance. Null is accepted: every read then falls back to null, 0 or
     * false, and each registration is replaced with null.
     */
    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Passes the same owner to both includes, so their LiveData is observed over the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        poiDetailInfoAudioGuideTop.setLifecycleOwner(lifecycleOwner);
        poiDetailInfoAudioGuideDefault.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change by the local id its source was registered under in executeBindings. Each
     * cast must match the type registered with that id. The method returns true only when a dirty
     * bit was set, which makes the base class schedule a rebind; an id outside 0 to 17 returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMIdLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterGetWeatherIcon((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangePresenterMDescriptionLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePresenterGetAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePresenterMPricesItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.PricesItem>) object, fieldId);
            case 5 :
                return onChangePresenterMImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePresenterMDescriptionMaxLines((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangePresenterMIsFavorite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangePresenterMPoiSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangePresenterMPoi((androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.PoiDetailItem>) object, fieldId);
            case 10 :
                return onChangePoiDetailInfoAudioGuideDefault((com.welletix.ausflug.databinding.PartAudioGuideBinding) object, fieldId);
            case 11 :
                return onChangePresenterMPoiTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangePresenterMOpeningHoursItems((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.OpeningHoursItem>) object, fieldId);
            case 13 :
                return onChangePresenterGetMinMaxLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangePoiDetailInfoAudioGuideTop((com.welletix.ausflug.databinding.PartAudioGuideBinding) object, fieldId);
            case 15 :
                return onChangePresenterMNearByTours((androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.NearbyToursItem>) object, fieldId);
            case 16 :
                return onChangePresenterMWeather((androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.WeatherDayItem>) object, fieldId);
            case 17 :
                return onChangePresenterMShowAudioGuideAtTopPosition((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId, here id 0 giving 0x1, and only for a whole-object
     * change (BR._all). LiveData and observable list changes arrive with that id, and any other
     * property id is ignored.
     */
    private boolean onChangePresenterMIdLabel(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMIdLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1 gives 0x2. The weather icon is reread when this bit, the presenter bit or the
     * full-rebind bit is set, which is mask 0xc0002.
     */
    private boolean onChangePresenterGetWeatherIcon(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> PresenterGetWeatherIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 gives 0x4. This bit drives both the text and the visibility of the "more" description
     * view.
     */
    private boolean onChangePresenterMDescriptionLabel(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMDescriptionLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterGetAddress(androidx.lifecycle.LiveData<java.lang.String> PresenterGetAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4 gives 0x10. Besides the prices views, this bit is part of mask 0xc1010, which governs
     * the shared opening hours and prices container.
     */
    private boolean onChangePresenterMPricesItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.PricesItem> PresenterMPricesItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 gives 0x40. It is the only bit that feeds setMaxLines on the description.
     */
    private boolean onChangePresenterMDescriptionMaxLines(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterMDescriptionMaxLines, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMIsFavorite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMIsFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPoiSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMPoiSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 9 gives 0x200. It drives the contact rows, the description text and the gallery, and
     * through mask 0xe0200 it also drives the audio guide visibility.
     */
    private boolean onChangePresenterMPoi(androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.PoiDetailItem> PresenterMPoi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 gives 0x400. This bit is left out of mask 0xfbbff, so a change inside the default
     * audio guide alone skips every presenter read; that include binds itself through
     * executeBindingsOn.
     */
    private boolean onChangePoiDetailInfoAudioGuideDefault(com.welletix.ausflug.databinding.PartAudioGuideBinding PoiDetailInfoAudioGuideDefault, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMPoiTitle(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMPoiTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 gives 0x1000. This bit feeds both the opening hours views and the combined container
     * mask 0xc1010.
     */
    private boolean onChangePresenterMOpeningHoursItems(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.OpeningHoursItem> PresenterMOpeningHoursItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterGetMinMaxLabel(androidx.lifecycle.LiveData<java.lang.String> PresenterGetMinMaxLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 gives 0x4000, which is also excluded from 0xfbbff for the same reason as 0x400.
     */
    private boolean onChangePoiDetailInfoAudioGuideTop(com.welletix.ausflug.databinding.PartAudioGuideBinding PoiDetailInfoAudioGuideTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMNearByTours(androidx.databinding.ObservableArrayList<com.welletix.ausflug.presenter.model.NearbyToursItem> PresenterMNearByTours, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 16 gives 0x10000. The weather rows and date are rewritten under mask 0xd0000.
     */
    private boolean onChangePresenterMWeather(androidx.lifecycle.MutableLiveData<com.welletix.ausflug.presenter.model.WeatherDayItem> PresenterMWeather, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 gives 0x20000. Under mask 0xe0200, the audio guide position decides which of the two
     * guides may be shown.
     */
    private boolean onChangePresenterMShowAudioGuideAtTopPosition(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMShowAudioGuideAtTopPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits, reads only the presenter values whose masks overlap them, writes
     * only the matching views, and finally lets the two includes bind. Each read also renews its
     * observer registration, so a later change sets its bit again. Bits above 0x80000 are added
     * only to the local copy, and they mark which branch of a condition was taken so later steps
     * can depend on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once, so every value in this pass comes from the same instance
        // even if setPresenter runs meanwhile.
        PoiDetailInfoViewModel presenter = mPresenter;
        String presenterMIdLabel = null;
        Drawable presenterGetWeatherIcon = null;
        String presenterMDescriptionLabel = null;
        int descriptionTxtDescriptionBlankVISIBLEGONE = 0;
        String presenterGetAddressValue = null;
        ObservableArrayList<PricesItem> presenterMPricesItems = null;
        boolean presenterMPricesItemsEmpty = false;
        boolean poiDetailsPricesVisible = false;
        String presenterMImageUrl = null;
        int presenterMDescriptionMaxLinesUnboxed = 0;
        Drawable presenterMIsFavoriteDrawable = null;
        String presenterMPoiSubtitle = null;
        MutableLiveData<PoiDetailItem> presenterMPoi = null;
        PoiDetailItem presenterMPoiGetValue = null;
        String poiDetailsWebsiteWebsiteText = null;
        String poiDetailsMailMailText = null;
        String poiDetailsPhonePhoneText = null;
        String presenterMDescription = null;
        int poiDetailsWebsiteVisible = 0;
        int poiDetailsMailVisible = 0;
        int poiDetailsPhoneVisible = 0;
        boolean poiDetailsImagesVisible = false;
        String presenterMPoiTitle = null;
        boolean poiDetailsOpeningHoursVisible = false;
        String presenterGetMinMaxLabelValue = null;
        boolean poiDetailsNearbytoursVisible = false;
        String weatherDateStr = null;
        int weatherVisibility = 0;
        boolean presenterMShowAudioGuideAtTopPositionUnboxed = false;
        boolean presenterMShowAudioGuideAtTopPositionNot = false;

        // 0xfbbff covers every bit from 0x1 to 0x80000 except the include bits 0x400 and 0x4000.
        // If only an include changed, the whole read block is skipped.
        if ((dirtyFlags & 0xfbbffL) != 0) {
            // Mask 0xc0001 means the id label changed, a new presenter arrived, or a full rebind
            // is due. For example, after setPresenter only 0x40000 is set, and every mask of this
            // shape matches it.
            if ((dirtyFlags & 0xc0001L) != 0) {
                MutableLiveData<String> presenterMIdLabel1 = null;
                if (presenter != null) {
                    // read Presenter.mIdLabel
                    presenterMIdLabel1 = presenter.getMIdLabel();
                }
                // Registering, even with null, replaces whatever observer id 0 held. A LiveData
                // from an earlier presenter therefore no longer triggers rebinds.
                updateLiveDataRegistration(0, presenterMIdLabel1);
                if (presenterMIdLabel1 != null) {
                    // read Presenter.mIdLabel.getValue()
                    presenterMIdLabel = presenterMIdLabel1.getValue();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                LiveData<Drawable> presenterGetWeatherIcon1 = null;
                if (presenter != null) {
                    // read Presenter.getWeatherIcon()
                    presenterGetWeatherIcon1 = presenter.getWeatherIcon();
                }
                updateLiveDataRegistration(1, presenterGetWeatherIcon1);
                if (presenterGetWeatherIcon1 != null) {
                    // read Presenter.getWeatherIcon().getValue()
                    presenterGetWeatherIcon = presenterGetWeatherIcon1.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                MutableLiveData<String> presenterMDescriptionLabel1 = null;
                if (presenter != null) {
                    // read Presenter.mDescriptionLabel
                    presenterMDescriptionLabel1 = presenter.getMDescriptionLabel();
                }
                updateLiveDataRegistration(2, presenterMDescriptionLabel1);
                if (presenterMDescriptionLabel1 != null) {
                    // read Presenter.mDescriptionLabel.getValue()
                    presenterMDescriptionLabel = presenterMDescriptionLabel1.getValue();
                }
                // read TextUtils.isEmpty(Presenter.mDescriptionLabel.getValue())
                boolean presenterMDescriptionLabelEmpty = TextUtils.isEmpty(presenterMDescriptionLabel);
                // Marks the empty outcome of the label test in the local copy: 0x2000000 when
                // empty, 0x1000000 otherwise.
                if ((dirtyFlags & 0xc0004L) != 0) {
                    dirtyFlags |= presenterMDescriptionLabelEmpty ? 0x2000000L : 0x1000000L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. A null or empty label hides the "more"
                // view, and any non-empty label gives 0 and shows it.
                descriptionTxtDescriptionBlankVISIBLEGONE = presenterMDescriptionLabelEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<String> presenterGetAddress = null;
                if (presenter != null) {
                    // read Presenter.getAddress()
                    presenterGetAddress = presenter.getAddress();
                }
                updateLiveDataRegistration(3, presenterGetAddress);
                if (presenterGetAddress != null) {
                    // read Presenter.getAddress().getValue()
                    presenterGetAddressValue = presenterGetAddress.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                if (presenter != null) {
                    // read Presenter.mPricesItems
                    presenterMPricesItems = presenter.getMPricesItems();
                }
                // updateRegistration subscribes to list changes, so adding or removing a price
                // sets bit 0x10 again.
                updateRegistration(4, presenterMPricesItems);
                if (presenterMPricesItems != null) {
                    // read Presenter.mPricesItems.isEmpty()
                    presenterMPricesItemsEmpty = presenterMPricesItems.isEmpty();
                }
                // The prices views show when the list has entries. For example, two prices make
                // isEmpty false, so the flag becomes true and the views are shown.
                poiDetailsPricesVisible = !presenterMPricesItemsEmpty;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                MutableLiveData<String> presenterMImageUrl1 = null;
                if (presenter != null) {
                    // read Presenter.mImageUrl
                    presenterMImageUrl1 = presenter.getMImageUrl();
                }
                updateLiveDataRegistration(5, presenterMImageUrl1);
                if (presenterMImageUrl1 != null) {
                    // read Presenter.mImageUrl.getValue()
                    presenterMImageUrl = presenterMImageUrl1.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                MutableLiveData<Integer> presenterMDescriptionMaxLines1 = null;
                if (presenter != null) {
                    // read Presenter.mDescriptionMaxLines
                    presenterMDescriptionMaxLines1 = presenter.getMDescriptionMaxLines();
                }
                // Registering id 6 keeps maxLines in step with later changes to the LiveData.
                updateLiveDataRegistration(6, presenterMDescriptionMaxLines1);
                // read safeUnbox(Presenter.mDescriptionMaxLines.getValue())
                presenterMDescriptionMaxLinesUnboxed = ViewDataBinding.safeUnbox(presenterMDescriptionMaxLines1 != null ? presenterMDescriptionMaxLines1.getValue() : null);
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                MutableLiveData<Boolean> presenterMIsFavorite1 = null;
                if (presenter != null) {
                    // read Presenter.mIsFavorite
                    presenterMIsFavorite1 = presenter.getMIsFavorite();
                }
                updateLiveDataRegistration(7, presenterMIsFavorite1);
                // read safeUnbox(Presenter.mIsFavorite.getValue())
                boolean presenterMIsFavoriteUnboxed = ViewDataBinding.safeUnbox(presenterMIsFavorite1 != null ? presenterMIsFavorite1.getValue() : null);
                if ((dirtyFlags & 0xc0080L) != 0) {
                    dirtyFlags |= presenterMIsFavoriteUnboxed ? 0x800000000L : 0x400000000L;
                }
                // The drawable is resolved with the favorite button's own context, and the
                // resource is chosen by the unboxed flag.
                presenterMIsFavoriteDrawable = AppCompatResources.getDrawable(mboundView31.getContext(),
                        presenterMIsFavoriteUnboxed ? R.drawable.ic_favorite_active : R.drawable.ic_favorite_inactive);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                MutableLiveData<String> presenterMPoiSubtitle1 = null;
                if (presenter != null) {
                    // read Presenter.mPoiSubtitle
                    presenterMPoiSubtitle1 = presenter.getMPoiSubtitle();
                }
                updateLiveDataRegistration(8, presenterMPoiSubtitle1);
                if (presenterMPoiSubtitle1 != null) {
                    // read Presenter.mPoiSubtitle.getValue()
                    presenterMPoiSubtitle = presenterMPoiSubtitle1.getValue();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                if (presenter != null) {
                    // read Presenter.mPoi
                    presenterMPoi = presenter.getMPoi();
                }
                // The same id 9 is registered again in the audio url step further down, so both
                // steps use one observer slot.
                updateLiveDataRegistration(9, presenterMPoi);
                if (presenterMPoi != null) {
                    // read Presenter.mPoi.getValue()
                    presenterMPoiGetValue = presenterMPoi.getValue();
                }
                List<ImageGalleryItem> presenterMPoiGetValueImages = null;
                // With no POI value, the description, contact texts and image list all stay null.
                // Every contact row and the gallery are then hidden.
                if (presenterMPoiGetValue != null) {
                    poiDetailsWebsiteWebsiteText = presenterMPoiGetValue.getWebsite();
                    poiDetailsMailMailText = presenterMPoiGetValue.getMail();
                    presenterMPoiGetValueImages = presenterMPoiGetValue.getImages();
                    poiDetailsPhonePhoneText = presenterMPoiGetValue.getPhone();
                    presenterMDescription = presenterMPoiGetValue.getDescription();
                }
                boolean poiDetailsWebsiteEmpty = TextUtils.isEmpty(poiDetailsWebsiteWebsiteText);
                boolean poiDetailsMailEmpty = TextUtils.isEmpty(poiDetailsMailMailText);
                boolean poiDetailsPhoneEmpty = TextUtils.isEmpty(poiDetailsPhonePhoneText);
                // Records the empty or non-empty outcome of each contact test in the local copy;
                // each test gets its own pair of marker bits.
                if ((dirtyFlags & 0xc0200L) != 0) {
                    dirtyFlags |= poiDetailsWebsiteEmpty ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0xc0200L) != 0) {
                    dirtyFlags |= poiDetailsMailEmpty ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xc0200L) != 0) {
                    dirtyFlags |= poiDetailsPhoneEmpty ? 0x200000000L : 0x100000000L;
                }
                // A null image list counts as size 0. For example, one image gives 1 > 1, which is
                // false, so the gallery is hidden; three images show it.
                int presenterMPoiGetValueImagesSize = presenterMPoiGetValueImages != null ? presenterMPoiGetValueImages.size() : 0;
                // Each contact row hides (8) when its text is null or empty. For example, a phone
                // number with an empty mail leaves the phone row visible and the mail row gone.
                poiDetailsWebsiteVisible = poiDetailsWebsiteEmpty ? 8 : 0;
                poiDetailsPhoneVisible = poiDetailsPhoneEmpty ? 8 : 0;
                poiDetailsMailVisible = poiDetailsMailEmpty ? 8 : 0;
                // the gallery is only shown for more than one image
                poiDetailsImagesVisible = presenterMPoiGetValueImagesSize > 1;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                MutableLiveData<String> presenterMPoiTitle1 = null;
                if (presenter != null) {
                    // read Presenter.mPoiTitle
                    presenterMPoiTitle1 = presenter.getMPoiTitle();
                }
                updateLiveDataRegistration(11, presenterMPoiTitle1);
                if (presenterMPoiTitle1 != null) {
                    // read Presenter.mPoiTitle.getValue()
                    presenterMPoiTitle = presenterMPoiTitle1.getValue();
                }
            }
            // Mask 0xc1010 includes the prices bit 0x10 because the combined container computed
            // below depends on both lists.
            if ((dirtyFlags & 0xc1010L) != 0) {
                ObservableArrayList<OpeningHoursItem> presenterMOpeningHoursItems = null;
                if (presenter != null) {
                    // read Presenter.mOpeningHoursItems
                    presenterMOpeningHoursItems = presenter.getMOpeningHoursItems();
                }
                updateRegistration(12, presenterMOpeningHoursItems);
                // read !Presenter.mOpeningHoursItems.isEmpty()
                poiDetailsOpeningHoursVisible = !(presenterMOpeningHoursItems != null ? presenterMOpeningHoursItems.isEmpty() : false);
                // 0x4000000000 marks opening hours as not visible. Only in that case must the
                // prices state be known, and the lazy read after this block supplies it.
                if ((dirtyFlags & 0xc1010L) != 0) {
                    if (poiDetailsOpeningHoursVisible) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                LiveData<String> presenterGetMinMaxLabel = null;
                if (presenter != null) {
                    // read Presenter.getMinMaxLabel()
                    presenterGetMinMaxLabel = presenter.getMinMaxLabel();
                }
                updateLiveDataRegistration(13, presenterGetMinMaxLabel);
                if (presenterGetMinMaxLabel != null) {
                    // read Presenter.getMinMaxLabel().getValue()
                    presenterGetMinMaxLabelValue = presenterGetMinMaxLabel.getValue();
                }
            }
            // Mask 0xc8000 means the nearby tours list changed, a new presenter arrived, or a full
            // rebind is due.
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableArrayList<NearbyToursItem> presenterMNearByTours = null;
                if (presenter != null) {
                    // read Presenter.mNearByTours
                    presenterMNearByTours = presenter.getMNearByTours();
                }
                // Subscribes to the nearby tours list, so adding or removing tours sets bit
                // 0x8000.
                updateRegistration(15, presenterMNearByTours);
                // read !Presenter.mNearByTours.isEmpty()
                poiDetailsNearbytoursVisible = !(presenterMNearByTours != null ? presenterMNearByTours.isEmpty() : false);
            }
            // Mask 0xd0000 means the weather value changed, a new presenter arrived, or a full
            // rebind is due.
            if ((dirtyFlags & 0xd0000L) != 0) {
                MutableLiveData<WeatherDayItem> presenterMWeather = null;
                if (presenter != null) {
                    // read Presenter.mWeather
                    presenterMWeather = presenter.getMWeather();
                }
                updateLiveDataRegistration(16, presenterMWeather);
                WeatherDayItem presenterMWeatherValue = null;
                if (presenterMWeather != null) {
                    // read Presenter.mWeather.getValue()
                    presenterMWeatherValue = presenterMWeather.getValue();
                }
                // read (Presenter.mWeather.getValue()) == (null)
                boolean presenterMWeatherNull = presenterMWeatherValue == null;
                if ((dirtyFlags & 0xd0000L) != 0) {
                    dirtyFlags |= presenterMWeatherNull ? 0x8000000L : 0x4000000L;
                }
                if (presenterMWeatherValue != null) {
                    weatherDateStr = presenterMWeatherValue.getDateStr();
                }
                // A null weather value hides both weather rows; a present value shows them along
                // with its date string.
                weatherVisibility = presenterMWeatherNull ? 8 : 0;
            }
            // Mask 0xe0200 includes the POI bit 0x200 because the guides depend on the POI's audio
            // url as well as on the position flag.
            if ((dirtyFlags & 0xe0200L) != 0) {
                MutableLiveData<Boolean> presenterMShowAudioGuideAtTopPosition = null;
                if (presenter != null) {
                    // read Presenter.mShowAudioGuideAtTopPosition
                    presenterMShowAudioGuideAtTopPosition = presenter.getMShowAudioGuideAtTopPosition();
                }
                updateLiveDataRegistration(17, presenterMShowAudioGuideAtTopPosition);
                // read safeUnbox(Presenter.mShowAudioGuideAtTopPosition.getValue())
                presenterMShowAudioGuideAtTopPositionUnboxed = ViewDataBinding.safeUnbox(presenterMShowAudioGuideAtTopPosition != null
                        ? presenterMShowAudioGuideAtTopPosition.getValue() : null);
                // A null position flag unboxes to false, which means the default position.
                if ((dirtyFlags & 0xe0200L) != 0) {
                    dirtyFlags |= presenterMShowAudioGuideAtTopPositionUnboxed ? 0x800000L : 0x400000L;
                }
                presenterMShowAudioGuideAtTopPositionNot = !presenterMShowAudioGuideAtTopPositionUnboxed;
                // Sets 0x80000000 when the guide is not at the top and 0x40000000 when it is at
                // the top. The audio url step reads the second marker.
                if ((dirtyFlags & 0xe0200L) != 0) {
                    dirtyFlags |= presenterMShowAudioGuideAtTopPositionNot ? 0x80000000L : 0x40000000L;
                }
            }
        }

        // This runs when opening hours came out not visible. If this pass did not read prices
        // already, for example when only 0x1000 changed, the list is read and registered here so
        // the combined visibility below has a value. Without a presenter, the earlier value from
        // this pass is kept.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            // read Presenter.mPricesItems
            ObservableArrayList<PricesItem> pricesItems = presenter != null ? presenter.getMPricesItems() : presenterMPricesItems;
            updateRegistration(4, pricesItems);
            poiDetailsPricesVisible = !(pricesItems != null ? pricesItems.isEmpty() : presenterMPricesItemsEmpty);
        }

        boolean poiDetailsAudioUrlEmpty = false;
        // 0x40400000 joins the not-at-top marker 0x400000 and the at-top marker 0x40000000. One of
        // them is set whenever the position block ran, so the audio url is read in both cases.
        if ((dirtyFlags & 0x40400000L) != 0) {
            // read Presenter.mPoi
            MutableLiveData<PoiDetailItem> poiData = presenter != null ? presenter.getMPoi() : presenterMPoi;
            updateLiveDataRegistration(9, poiData);
            if (poiData != null) {
                // read Presenter.mPoi.getValue()
                presenterMPoiGetValue = poiData.getValue();
            }
            // read TextUtils.isEmpty(Presenter.mPoi.getValue().getAudioUrl())
            poiDetailsAudioUrlEmpty = TextUtils.isEmpty(presenterMPoiGetValue != null ? presenterMPoiGetValue.getAudioUrl() : null);
        }
        int audioGuideDefaultVisibility = 0;
        int audioGuideTopVisibility = 0;
        // Example: with the guide at the top and a non-empty url, the default guide hides (true
        // gives 8) and the top guide evaluates to false and shows (0). With an empty url, both
        // guides hide whatever the position.
        if ((dirtyFlags & 0xe0200L) != 0) {
            // the audio guide is shown either at the top or at the default position, and only with an audio url
            boolean hideAudioGuideDefault = presenterMShowAudioGuideAtTopPositionUnboxed ? true : poiDetailsAudioUrlEmpty;
            boolean hideAudioGuideTop = presenterMShowAudioGuideAtTopPositionNot ? true : poiDetailsAudioUrlEmpty;
            if ((dirtyFlags & 0xe0200L) != 0) {
                // Records the hide or show outcome of each guide in the local copy; these markers
                // occupy bits above 0x80000 only.
                dirtyFlags |= hideAudioGuideDefault ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0xe0200L) != 0) {
                dirtyFlags |= hideAudioGuideTop ? 0x80000000000L : 0x40000000000L;
            }
            audioGuideDefaultVisibility = hideAudioGuideDefault ? 8 : 0;
            audioGuideTopVisibility = hideAudioGuideTop ? 8 : 0;
        }
        // Holds 0 or 8 for the shared opening hours and prices container.
        int poiDetailsOpeningHoursEmptyPoiDetailsPricesEmptyVISIBLEGONE = 0;
        if ((dirtyFlags & 0xc1010L) != 0) {
            // read !Presenter.mOpeningHoursItems.isEmpty() ? true : !Presenter.mPricesItems.isEmpty()
            boolean poiDetailsOpeningHoursOrPricesVisible = poiDetailsOpeningHoursVisible ? true : poiDetailsPricesVisible;
            if ((dirtyFlags & 0xc1010L) != 0) {
                dirtyFlags |= poiDetailsOpeningHoursOrPricesVisible ? 0x20000000000L : 0x10000000000L;
            }
            poiDetailsOpeningHoursEmptyPoiDetailsPricesEmptyVISIBLEGONE = poiDetailsOpeningHoursOrPricesVisible ? 0 : 8;
        }
        // Runs for mask 0xc0040 only, so a description text change does not reset maxLines.
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.fragmentPoiDetailInfoGeneralDescription.setMaxLines(presenterMDescriptionMaxLinesUnboxed);
        }
        // The description, the contact rows and the gallery are written together because all of
        // them come from the same POI value.
        if ((dirtyFlags & 0xc0200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentPoiDetailInfoGeneralDescription, presenterMDescription);
            this.mboundView10.setVisibility(poiDetailsPhoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, poiDetailsPhonePhoneText);
            this.mboundView12.setVisibility(poiDetailsMailVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, poiDetailsMailMailText);
            this.mboundView14.setVisibility(poiDetailsWebsiteVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, poiDetailsWebsiteWebsiteText);
            // BindingConversions.convertBooleanToVisibility turns the more-than-one-image flag
            // into a visibility value for the gallery.
            this.poiImageRecyclerview.setVisibility(BindingConversions.convertBooleanToVisibility(poiDetailsImagesVisible));
        }
        // Only a full rebind (0x80000) attaches listeners and rounded corners. The listener
        // objects never change, so later passes leave them in place.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.fragmentTourDetailInfoGeneralDescriptionMore.setOnClickListener(mCallback44);
            this.mboundView10.setOnClickListener(mCallback42);
            this.mboundView12.setOnClickListener(mCallback43);
            this.mboundView14.setOnClickListener(mCallback41);
            com.welletix.ausflug.utils.bindings.ViewBindings.roundedCorners(this.mboundView19, true);
            this.mboundView25.setOnClickListener(mCallback45);
            this.mboundView31.setOnClickListener(mCallback47);
            this.mboundView32.setOnClickListener(mCallback48);
            this.mboundView8.setOnClickListener(mCallback39);
        }
        // The "more" view gets both its text and its visibility from the description label read in
        // the same pass.
        if ((dirtyFlags & 0xc0004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentTourDetailInfoGeneralDescriptionMore, presenterMDescriptionLabel);
            this.fragmentTourDetailInfoGeneralDescriptionMore.setVisibility(descriptionTxtDescriptionBlankVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // Passes the image url unchanged to setImageWithUrlString, with null for both trailing
            // arguments.
            com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageWithUrlString(this.imageView5, presenterMImageUrl, null, null);
        }
        if ((dirtyFlags & 0xc1010L) != 0) {
            // Hides the shared container only when both opening hours and prices are not visible.
            this.mboundView18.setVisibility(poiDetailsOpeningHoursEmptyPoiDetailsPricesEmptyVISIBLEGONE);
        }
        // Mask 0xc1000 leaves out the prices bit, so the opening hours header and list follow the
        // hours list alone.
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.mboundView20.setVisibility(BindingConversions.convertBooleanToVisibility(poiDetailsOpeningHoursVisible));
            this.poiDetailsOpeningHours.setVisibility(BindingConversions.convertBooleanToVisibility(poiDetailsOpeningHoursVisible));
        }
        // Mask 0xc0010 leaves out the hours bit, so the prices header and list follow the prices
        // list alone.
        if ((dirtyFlags & 0xc0010L) != 0) {
            this.mboundView22.setVisibility(BindingConversions.convertBooleanToVisibility(poiDetailsPricesVisible));
            this.poiDetailsPrices.setVisibility(BindingConversions.convertBooleanToVisibility(poiDetailsPricesVisible));
        }
        // Both weather rows share one visibility, and the date text is set even when it is null.
        if ((dirtyFlags & 0xd0000L) != 0) {
            this.mboundView24.setVisibility(weatherVisibility);
            this.mboundView25.setVisibility(weatherVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, weatherDateStr);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, presenterGetMinMaxLabelValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView28, presenterGetWeatherIcon);
        }
        // The nearby tours header and list share the same visibility flag.
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.mboundView29.setVisibility(BindingConversions.convertBooleanToVisibility(poiDetailsNearbytoursVisible));
            this.poiDetailsNearbytours.setVisibility(BindingConversions.convertBooleanToVisibility(poiDetailsNearbytoursVisible));
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            // Shows whichever favorite drawable was chosen from the unboxed flag in this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView31, presenterMIsFavoriteDrawable);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, presenterMIdLabel);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, presenterGetAddressValue);
        }
        // Each guide hides through its include root, so at most one guide shows, and only when the
        // POI has an audio url.
        if ((dirtyFlags & 0xe0200L) != 0) {
            this.poiDetailInfoAudioGuideDefault.getRoot().setVisibility(audioGuideDefaultVisibility);
            this.poiDetailInfoAudioGuideTop.getRoot().setVisibility(audioGuideTopVisibility);
        }
        // Both includes receive the presenter only when it changes or on a full rebind; a null
        // presenter is passed through as is.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.poiDetailInfoAudioGuideDefault.setPresenter(presenter);
            this.poiDetailInfoAudioGuideTop.setPresenter(presenter);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTxt, presenterMPoiSubtitle);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTxt, presenterMPoiTitle);
        }
        // The includes run after their visibility and presenter are set above, so they bind
        // against the current presenter in this same pass.
        executeBindingsOn(poiDetailInfoAudioGuideTop);
        executeBindingsOn(poiDetailInfoAudioGuideDefault);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.welletix.ausflug.ui.fragments.poi_details.PoiDetailInfoViewModel presenter = mPresenter;
        // Presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Source ids match those given to the listeners in the constructor: 1 address, 2 phone, 3
        // mail, 4 website, 5 more description, 6 weather, 7 favorite, 8 share. A click while no
        // presenter is set does nothing, and an unknown id falls through every case.
        switch(sourceId) {
            // Source 1 comes from mCallback39, which is attached to the address row mboundView8.
            case 1: {
                // Presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onAddressClicked();
                }
                break;
            }
            // Source 2 comes from mCallback42, which is attached to the phone row mboundView10.
            case 2: {
                // Presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onPhoneClicked();
                }
                break;
            }
            // Source 3 comes from mCallback43, which is attached to the mail row mboundView12.
            case 3: {
                // Presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onMailClicked();
                }
                break;
            }
            // Source 4 comes from mCallback41, which is attached to the website row mboundView14.
            case 4: {
                // Presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onWebsiteClicked();
                }
                break;
            }
            // Source 5 comes from mCallback44, which is attached to the "more" description view.
            case 5: {
                // Presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onMoreClick();
                }
                break;
            }
            // Source 6 comes from mCallback45, which is attached to the weather row mboundView25.
            case 6: {
                // Presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClickOpenWeather();
                }
                break;
            }
            // Source 7 comes from mCallback47, which is attached to the favorite button
            // mboundView31.
            case 7: {
                // Presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onFavoriteButtonClick();
                }
                break;
            }
            // Source 8 comes from mCallback48, which is attached to the share button mboundView32.
            case 8: {
                // Presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onShareButtonClicked();
                }
                break;
            }
        }
    }
}
