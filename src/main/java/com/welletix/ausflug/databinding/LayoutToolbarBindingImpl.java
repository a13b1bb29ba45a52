/*
 * Drives the toolbar views from a ToolbarButtonViewModel: its title, search bar, left, right and
 * text buttons, their active markers, and the toolbar's bottom margin. setPresenter and the
 * LiveData observers registered during a pass set bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which snapshots and clears those bits, reads only the presenter values the set
 * bits reach, and writes the matching views. Higher flag bits exist only in the local copy and
 * choose which side of a conditional expression is taken, so each LiveData is read and observed
 * only while its side is live. Clicks travel through three numbered callbacks back to the
 * presenter current at click time.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welletix.ausflug.BR;
import com.welletix.ausflug.R;
import com.welletix.ausflug.generated.callback.OnClickListener;

import de.appsfactory.mvplib.bindings.BindingConversions;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the button container uses an id-based slot (10). Slots 0 to 9 are found by
        // mapBindings from tags in the layout, and the constructor clears those tags with
        // setTag(null) once it holds the views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_button_container, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * mboundView1 and mboundView4 are the frames around the left and right buttons.
     * executeBindings shows or hides each whole frame depending on whether the presenter supplies
     * that button's image.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback125;
    /**
     * Each listener carries a source id (1 left, 2 right, 3 text button) that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback126;
    private final android.view.View.OnClickListener mCallback127;

    public LayoutToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 11-slot array; slot 0 is the Toolbar root
        // itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 6 as the local field count because executeBindings registers up to six LiveData
     * fields, ids 0 to 5, which onFieldChange maps back to dirty bits 0x1 to 0x20.
     */
    private LayoutToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar.setTag(null);
        this.toolbarLeftButton.setTag(null);
        this.toolbarLeftButtonActive.setTag(null);
        this.toolbarRightButton.setTag(null);
        this.toolbarRightButtonActive.setTag(null);
        this.toolbarSearchView.setTag(null);
        this.toolbarTextButton.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback125 = new OnClickListener(this, 1);
        mCallback126 = new OnClickListener(this, 2);
        mCallback127 = new OnClickListener(this, 3);
        // invalidateAll must come last. It schedules the first pass, and that pass's 0x80 bit both
        // computes every expression and installs the click listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the "null" bit in the flag mapping, and every mask tested in
                // executeBindings includes it, so one invalidation recomputes all values and
                // reinstalls the listeners. It replaces the flags rather than ORing into them,
                // since a full pass already covers every other bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any stored bit is set, including the 0x80 bit left by
        // construction until the first pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19: the presenter variable
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.ToolbarButtonViewModel) variable);
        }
        else {
            // Any other id is left unhandled and returned as false, so the caller knows the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.ToolbarButtonViewModel Presenter) {
        // The field is written before the flag so that a pass triggered by the flag sees the new
        // presenter. 0x40 is part of every presenter-derived mask, so a new presenter causes all
        // of its values to be re-read and its LiveData re-registered.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged lets observers of this binding's presenter property react. The
        // rebind itself is only scheduled here, not run inline.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings (0 title,
        // 1 search bar, 2 right drawable, 3 right active, 4 left active, 5 text active). A true
        // result makes the base class schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterMShowSearchBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterRightButtonDrawableRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangePresenterMRightButtonActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePresenterMLeftButtonActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePresenterMTextButtonActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMTitle(androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMTitle, int fieldId) {
        // Only a whole-value change (BR._all), which is how LiveData updates arrive, is counted.
        // The other five handlers repeat this pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMShowSearchBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMShowSearchBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterRightButtonDrawableRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterRightButtonDrawableRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMRightButtonActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMRightButtonActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMLeftButtonActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMLeftButtonActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMTextButtonActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMTextButtonActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so flags set by observers while this pass writes the
        // views survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start at defaults (null, false, 0), so a null presenter yields no title, no
        // images, no button text, hidden markers and a zero margin.
        java.lang.String presenterMTitle = null;
        int presenterMTitleGetValueViewGONEViewVISIBLE = 0;
        boolean presenterMLeftButtonActive = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> presenterMTitle1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMLeftButtonActive1 = null;
        int presenterMShowSearchBarViewGONEViewVISIBLE = 0;
        java.lang.Boolean presenterMTextButtonActiveGetValue = null;
        java.lang.Integer presenterRightButtonDrawableRes = null;
        int presenterMShowSearchBarViewVISIBLEViewGONE = 0;
        boolean presenterRightButtonDrawableResGetValueRDrawableIcoPlanningAlarmInactive = false;
        boolean presenterRightButtonImageNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMRightButtonActive1 = null;
        int integerGetValue = 0;
        boolean presenterMTextButtonActive = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> presenterRightButtonDrawableRes1 = null;
        boolean presenterRightButtonDrawableResIsNot = false;
        java.lang.Boolean presenterMLeftButtonActiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMTextButtonActive1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterMShowSearchBar1 = null;
        boolean presenterRightButtonActiveShown = false;
        java.lang.Boolean presenterMRightButtonActiveGetValue = null;
        java.lang.Boolean presenterMShowSearchBar = null;
        android.graphics.drawable.Drawable presenterRightButtonImage = null;
        boolean presenterMTitleGetValueIsEmpty = false;
        boolean presenterMRightButtonActive = false;
        boolean presenterMShowSearchBarGetValue = false;
        // The presenter is read once into a local, so the whole pass uses a single instance even
        // if setPresenter runs in the meantime.
        com.welletix.ausflug.presenter.ToolbarButtonViewModel presenter = mPresenter;
        java.lang.String presenterTextButtonText = null;
        boolean presenterTextButtonTextNull = false;
        float presenterBottomMargin = 0f;
        android.graphics.drawable.Drawable presenterLeftButtonImage = null;
        boolean presenterLeftButtonImageNull = false;

        // When none of the stored bits 0 to 7 is set, no presenter value is read, and every later
        // mask test fails as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means a title change (0x1), a new presenter (0x40) or a full invalidation
            // (0x80). The same scheme gives 0xc2 for the search bar, 0xcc for the right button
            // image, drawable and active state, 0xd0 for the left button and 0xe0 for the text
            // button.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (presenter != null) {
                        // read Presenter.mTitle
                        presenterMTitle1 = presenter.getMTitle();
                    }
                    // Registering under id 0 ties later title changes to onFieldChange case 0,
                    // which sets bit 0x1.
                    updateLiveDataRegistration(0, presenterMTitle1);


                    // Worked cases: with no presenter, no LiveData or a null value, isEmpty
                    // evaluates to false and the toolbar stays VISIBLE. Only a non-null title of
                    // length zero makes it GONE.
                    if (presenterMTitle1 != null) {
                        // read Presenter.mTitle.getValue()
                        presenterMTitle = presenterMTitle1.getValue();
                    }


                    // read Presenter.mTitle.getValue().isEmpty()
                    presenterMTitleGetValueIsEmpty = ((presenterMTitle) != null) ? (presenterMTitle.isEmpty()) : (false);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(presenterMTitleGetValueIsEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read Presenter.mTitle.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    presenterMTitleGetValueViewGONEViewVISIBLE = ((presenterMTitleGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // safeUnbox turns a missing value into false, so with no presenter or no value the
            // search view is GONE and the title VISIBLE; a true value swaps the two.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (presenter != null) {
                        // read Presenter.mShowSearchBar
                        presenterMShowSearchBar1 = presenter.getMShowSearchBar();
                    }
                    updateLiveDataRegistration(1, presenterMShowSearchBar1);


                    if (presenterMShowSearchBar1 != null) {
                        // read Presenter.mShowSearchBar.getValue()
                        presenterMShowSearchBar = presenterMShowSearchBar1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(Presenter.mShowSearchBar.getValue())
                    presenterMShowSearchBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterMShowSearchBar);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(presenterMShowSearchBarGetValue) {
                            dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                    // read Presenter.mShowSearchBar.getValue() ? View.VISIBLE : View.GONE
                    presenterMShowSearchBarViewVISIBLEViewGONE = ((presenterMShowSearchBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read Presenter.mShowSearchBar.getValue() ? View.GONE : View.VISIBLE
                    presenterMShowSearchBarViewGONEViewVISIBLE = ((presenterMShowSearchBarGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0xccL) != 0) {


                    if (presenter != null) {
                        // read Presenter.RightButtonImage
                        presenterRightButtonImage = presenter.getRightButtonImage();
                    }


                    // read Presenter.RightButtonImage != null
                    presenterRightButtonImageNull = (presenterRightButtonImage) != (null);
                // Bit 0x200 (image present) gates reading RightButtonDrawableRes below. In the
                // absent case (0x100) the drawable resource is neither read nor observed.
                if((dirtyFlags & 0xccL) != 0) {
                    if(presenterRightButtonImageNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            if ((dirtyFlags & 0xe0L) != 0) {


                    if (presenter != null) {
                        // read Presenter.TextButtonText
                        presenterTextButtonText = presenter.getTextButtonText();
                    }


                    // read Presenter.TextButtonText != null
                    presenterTextButtonTextNull = (presenterTextButtonText) != (null);
                // Bit 0x80000 (text present) gates reading mTextButtonActive below. Without text,
                // the active value is never read or observed.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(presenterTextButtonTextNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }

            // bottomMargin is a plain getter with no observer, so it is refreshed only when the
            // presenter is set or all bindings are invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {


                    if (presenter != null) {
                        // read Presenter.bottomMargin
                        presenterBottomMargin = presenter.getBottomMargin();
                    }
            }

            if ((dirtyFlags & 0xd0L) != 0) {


                    if (presenter != null) {
                        // read Presenter.LeftButtonImage
                        presenterLeftButtonImage = presenter.getLeftButtonImage();
                    }


                    // read Presenter.LeftButtonImage != null
                    presenterLeftButtonImageNull = (presenterLeftButtonImage) != (null);
                // Bit 0x2000 (left image present) gates reading mLeftButtonActive below, in the
                // same way as the right and text buttons.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(presenterLeftButtonImageNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // 0x82200 joins the three "present" bits 0x80000, 0x2000 and 0x200, so this block runs
            // only when at least one button has content whose LiveData must be read.
            if ((dirtyFlags & 0x82200L) != 0) {

                    if ((dirtyFlags & 0x200L) != 0) {

                            if (presenter != null) {
                                // read Presenter.RightButtonDrawableRes
                                presenterRightButtonDrawableRes1 = presenter.getRightButtonDrawableRes();
                            }
                            updateLiveDataRegistration(2, presenterRightButtonDrawableRes1);


                            if (presenterRightButtonDrawableRes1 != null) {
                                // read Presenter.RightButtonDrawableRes.getValue()
                                presenterRightButtonDrawableRes = presenterRightButtonDrawableRes1.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(Presenter.RightButtonDrawableRes.getValue())
                            integerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterRightButtonDrawableRes);


                            // read androidx.databinding.ViewDataBinding.safeUnbox(Presenter.RightButtonDrawableRes.getValue()) != R.drawable.ico_planning_alarm_active
                            presenterRightButtonDrawableResIsNot = (integerGetValue) != (com.welletix.ausflug.R.drawable.ico_planning_alarm_active);
                        // Example: if the value equals R.drawable.ico_planning_alarm_active, IsNot
                        // is false and 0x10000 is set, and the right active marker stays off
                        // later. A null value unboxes to 0 before both comparisons.
                        if((dirtyFlags & 0x200L) != 0) {
                            if(presenterRightButtonDrawableResIsNot) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(Presenter.RightButtonDrawableRes.getValue()) != R.drawable.ico_planning_alarm_inactive
                            presenterRightButtonDrawableResGetValueRDrawableIcoPlanningAlarmInactive = (integerGetValue) != (com.welletix.ausflug.R.drawable.ico_planning_alarm_inactive);
                    }

                    if ((dirtyFlags & 0x2000L) != 0) {

                            if (presenter != null) {
                                // read Presenter.mLeftButtonActive
                                presenterMLeftButtonActive1 = presenter.getMLeftButtonActive();
                            }
                            // Id 4 makes left active changes set bit 0x10, which lies inside 0xd0,
                            // so the left marker is recomputed.
                            updateLiveDataRegistration(4, presenterMLeftButtonActive1);


                            if (presenterMLeftButtonActive1 != null) {
                                // read Presenter.mLeftButtonActive.getValue()
                                presenterMLeftButtonActiveGetValue = presenterMLeftButtonActive1.getValue();
                            }
                    }

                    if ((dirtyFlags & 0x80000L) != 0) {

                            if (presenter != null) {
                                // read Presenter.mTextButtonActive
                                presenterMTextButtonActive1 = presenter.getMTextButtonActive();
                            }
                            // Id 5 makes text active changes set bit 0x20, which lies inside 0xe0.
                            updateLiveDataRegistration(5, presenterMTextButtonActive1);


                            if (presenterMTextButtonActive1 != null) {
                                // read Presenter.mTextButtonActive.getValue()
                                presenterMTextButtonActiveGetValue = presenterMTextButtonActive1.getValue();
                            }
                    }
            }
        }
        // This sits outside the 0xff block because it only combines values already read. With no
        // left image the marker is false whatever mLeftButtonActive holds, and a null active value
        // also unboxes to false.
        if ((dirtyFlags & 0xd0L) != 0) {
                // read Presenter.LeftButtonImage != null ? Presenter.mLeftButtonActive.getValue() : false
                presenterMLeftButtonActive = androidx.databinding.ViewDataBinding.safeUnbox(presenterLeftButtonImageNull ? presenterMLeftButtonActiveGetValue : java.lang.Boolean.FALSE);
        }
        // The text button follows the same rule: it shows only when text exists and
        // mTextButtonActive holds true.
        if ((dirtyFlags & 0xe0L) != 0) {
                // read Presenter.TextButtonText != null ? Presenter.mTextButtonActive.getValue() : false
                presenterMTextButtonActive = androidx.databinding.ViewDataBinding.safeUnbox(presenterTextButtonTextNull ? presenterMTextButtonActiveGetValue : java.lang.Boolean.FALSE);
        }
        if ((dirtyFlags & 0xccL) != 0) {
                // the active marker only applies to a right button image that is neither alarm icon
                presenterRightButtonActiveShown = presenterRightButtonImageNull && presenterRightButtonDrawableResIsNot && presenterRightButtonDrawableResGetValueRDrawableIcoPlanningAlarmInactive;
            // Bit 0x800 (marker possible) gates reading mRightButtonActive below; 0x400 means the
            // marker is off and the value is never read.
            if((dirtyFlags & 0xccL) != 0) {
                if(presenterRightButtonActiveShown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // This read depends on the combined condition just computed, so it comes after that block
        // rather than inside the 0xff block.
        if ((dirtyFlags & 0x800L) != 0) {

                if (presenter != null) {
                    // read Presenter.mRightButtonActive
                    presenterMRightButtonActive1 = presenter.getMRightButtonActive();
                }
                // Id 3 makes right active changes set bit 0x8, which lies in 0xcc, so the marker
                // is recomputed on the next pass.
                updateLiveDataRegistration(3, presenterMRightButtonActive1);


                if (presenterMRightButtonActive1 != null) {
                    // read Presenter.mRightButtonActive.getValue()
                    presenterMRightButtonActiveGetValue = presenterMRightButtonActive1.getValue();
                }
        }
        if ((dirtyFlags & 0xccL) != 0) {
                // Example: with an image set, some other drawable and mRightButtonActive true, the
                // result is true. If the drawable is either alarm icon, the marker is false
                // whatever mRightButtonActive holds.
                presenterMRightButtonActive = androidx.databinding.ViewDataBinding.safeUnbox(presenterRightButtonActiveShown ? presenterMRightButtonActiveGetValue : java.lang.Boolean.FALSE);
        }
        // These views depend only on presenter getters that are not LiveData, so they are written
        // only for bits 0x40 or 0x80. Each frame hides when its image is null, and the right
        // button is filled through the ImageView adapter even though it is a LottieAnimationView.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView1.setVisibility(BindingConversions.convertBooleanToVisibility(presenterLeftButtonImageNull));
            this.mboundView4.setVisibility(BindingConversions.convertBooleanToVisibility(presenterRightButtonImageNull));
            // With no presenter, the bottom margin passed here stays at 0f.
            com.welletix.ausflug.utils.bindings.MarginBindings.setLayoutMarginBottom(this.toolbar, presenterBottomMargin);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolbarLeftButton, presenterLeftButtonImage);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolbarRightButton, presenterRightButtonImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTextButton, presenterTextButtonText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The whole toolbar's visibility follows whether the title is empty, not just the
            // title view's.
            this.toolbar.setVisibility(presenterMTitleGetValueViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, presenterMTitle);
        }
        // Listeners are installed only on a full invalidation. They read mPresenter at click time,
        // so a new presenter does not require reinstalling them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.toolbarLeftButton.setOnClickListener(mCallback125);
            this.toolbarRightButton.setOnClickListener(mCallback126);
            this.toolbarTextButton.setOnClickListener(mCallback127);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.toolbarLeftButtonActive.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMLeftButtonActive));
        }
        if ((dirtyFlags & 0xccL) != 0) {

            this.toolbarRightButtonActive.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMRightButtonActive));
        }
        // The search view and the title always receive opposite visibilities, so exactly one of
        // them shows.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.toolbarSearchView.setVisibility(presenterMShowSearchBarViewVISIBLEViewGONE);
            this.toolbarTitle.setVisibility(presenterMShowSearchBarViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.toolbarTextButton.setVisibility(BindingConversions.convertBooleanToVisibility(presenterMTextButtonActive));
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mPresenter once at click time. Each case ignores the click when no presenter is
        // set, and an unknown sourceId does nothing.
        com.welletix.ausflug.presenter.ToolbarButtonViewModel presenter = mPresenter;
        // Presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onLeftButtonClick();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onRightButtonClick();
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onTextButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter.mTitle
        flag 1 (0x2L): Presenter.mShowSearchBar
        flag 2 (0x4L): Presenter.RightButtonDrawableRes
        flag 3 (0x8L): Presenter.mRightButtonActive
        flag 4 (0x10L): Presenter.mLeftButtonActive
        flag 5 (0x20L): Presenter.mTextButtonActive
        flag 6 (0x40L): Presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): Presenter.RightButtonImage != null ? true : false
        flag 9 (0x200L): Presenter.RightButtonImage != null ? true : false
        flag 10 (0x400L): Presenter.RightButtonImage != null and RightButtonDrawableRes is neither alarm icon ? true : false
        flag 11 (0x800L): Presenter.RightButtonImage != null and RightButtonDrawableRes is neither alarm icon ? true : false
        flag 12 (0x1000L): Presenter.LeftButtonImage != null ? true : false
        flag 13 (0x2000L): Presenter.LeftButtonImage != null ? true : false
        flag 14 (0x4000L): Presenter.mShowSearchBar.getValue() ? true : false
        flag 15 (0x8000L): Presenter.mShowSearchBar.getValue() ? true : false
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(Presenter.RightButtonDrawableRes.getValue()) != R.drawable.ico_planning_alarm_active ? true : false
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(Presenter.RightButtonDrawableRes.getValue()) != R.drawable.ico_planning_alarm_active ? true : false
        flag 18 (0x40000L): Presenter.TextButtonText != null ? true : false
        flag 19 (0x80000L): Presenter.TextButtonText != null ? true : false
        flag 20 (0x100000L): Presenter.mTitle.getValue().isEmpty() ? true : false
        flag 21 (0x200000L): Presenter.mTitle.getValue().isEmpty() ? true : false
        flag 22 (0x400000L): Presenter.mShowSearchBar.getValue() ? true : false
        flag 23 (0x800000L): Presenter.mShowSearchBar.getValue() ? true : false
    flag mapping end*/
}
