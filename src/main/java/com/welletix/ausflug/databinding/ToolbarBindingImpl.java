/*
 * Binds a toolbar layout to one presenter. It observes the presenter and five of its LiveData
 * values and turns each change into bits of one shared dirty-flag word. setPresenter, the
 * observers and invalidateAll only set bits under the object lock and request a rebind.
 * executeBindings later takes and clears the word, reads only the presenter values the set bits
 * call for, works out visibility for the toolbar, title, search view and three buttons, and then
 * writes the views. Clicks on the left, right and text buttons reach the presenter through
 * _internalCallbackOnClick, which reads whatever presenter is set at click time.
 */
package com.welletix.ausflug.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

/**
 * Implements OnClickListener.Listener so that the three OnClickListener instances made in the
 * constructor can send clicks back here, each tagged with its source id 1, 2 or 3.
 */
public class ToolbarBindingImpl extends ToolbarBinding implements com.welletix.ausflug.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the button container is looked up by id. It fills slot 10 of the 11-slot view
        // array, which matches the cast of bindings[10] in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_button_container, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback49;

    /**
     * 
     * @param handler is the context in which the binding is happening,
     * @param rootView is the view on which the binding is done,
     */
    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent handler, @NonNull android.view.View rootView) {
        // mapBindings collects the layout's 11 views into an array indexed as the constructor
        // below expects, and then hands that array to the private constructor.
        this(handler, rootView, mapBindings(handler, rootView, 11, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent handler, android.view.View root, Object[] bindings) {
        // The 6 reserves local observation slots 0 to 5: 0 title, 1 presenter, 2 search-bar flag,
        // 3 right-active, 4 left-active and 5 text-active, matching the cases of onFieldChange.
        super(handler, root, 6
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
        // mboundView1 and mboundView4 are kept only in this class. executeBindings shows or hides
        // them together with the left and right button images.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Clears the tags of the mapped views now that they are held in fields.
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
        mCallback50 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 is the left button (mCallback48), 2 the right button (mCallback49) and 3
        // the text button (mCallback50). _internalCallbackOnClick switches on these numbers.
        mCallback48 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 1);
        mCallback49 = new com.welletix.ausflug.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flag word with the full-invalidation bit, so the first
        // pass reads every presenter value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every first-phase mask in executeBindings (0x203, 0x206, 0x28a,
                // 0x322, 0x202, 0x252), so all of those blocks run. It is also the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting for executeBindings, which resets the word to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is the presenter and the only variable this binding accepts. Any other id
        // returns false and changes nothing.
        if (19 == variableId) {
            setPresenter((com.welletix.ausflug.presenter.AToolbarButtonPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welletix.ausflug.presenter.AToolbarButtonPresenter Presenter) {
        // Observes the new presenter in local slot 1, so that its property-change events reach
        // onChangePresenter.
        updateRegistration(1, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in every presenter-reading mask. A new presenter therefore recomputes the
            // title, search view, bottom margin and all three buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration or updateLiveDataRegistration.
        // Returning true means bits were set and a rebind follows; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenter((com.welletix.ausflug.presenter.AToolbarButtonPresenter) object, fieldId);
            case 2 :
                return onChangePresenterMShowSearchBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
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
        // Only fieldId 0 sets the title bit 0x1. That bit appears only in mask 0x203, so just the
        // title text and the toolbar visibility are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.welletix.ausflug.presenter.AToolbarButtonPresenter Presenter, int fieldId) {
        // Field id 0 marks the whole presenter dirty, as setPresenter does. Ids 13, 21 and 26 set
        // 0x40, 0x80 and 0x100, which by the masks in executeBindings redo only the left button
        // (0x252), the right button (0x28a) or the text button (0x322).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMShowSearchBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMShowSearchBar, int fieldId) {
        // Bit 0x4 appears only in mask 0x206. Toggling the search-bar value therefore swaps the
        // search view and title visibility and touches nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMRightButtonActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMRightButtonActive, int fieldId) {
        // Bit 0x8 appears only in mask 0x28a. The right image, the alarm check and the right
        // active marker are re-evaluated, but the right container and image are not rewritten,
        // because 0x282 lacks 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMLeftButtonActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMLeftButtonActive, int fieldId) {
        // Bit 0x10 reaches only mask 0x252. The left active marker is redone, while the left
        // container and image (mask 0x242) stay as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMTextButtonActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMTextButtonActive, int fieldId) {
        // Bit 0x20 reaches only mask 0x322. The text button's visibility is redone, but its text
        // (mask 0x302) is not rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears the shared word inside one lock. A change that arrives
        // during this pass sets fresh bits and asks for another rebind, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local variable, and every null check below uses this
        // copy.
        com.welletix.ausflug.presenter.AToolbarButtonPresenter Presenter = mPresenter;
        // These defaults (null, false, 0) are what reach the views when the presenter, a LiveData
        // or its value is null.
        java.lang.String presenterMTitleValue = null;
        int toolbarVisibility = 0;
        int toolbarSearchViewVisibility = 0;
        int toolbarTitleVisibility = 0;
        android.graphics.drawable.Drawable presenterRightButtonImage = null;
        boolean presenterRightButtonVisible = false;
        java.lang.String presenterTextButtonText = null;
        boolean presenterTextButtonVisible = false;
        float presenterBottomMargin = 0;
        android.graphics.drawable.Drawable presenterLeftButtonImage = null;
        boolean presenterLeftButtonVisible = false;
        int presenterMRightButtonDrawableRes = 0;
        boolean presenterRightButtonNotAlarmActive = false;
        java.lang.Boolean presenterMLeftButtonActiveValue = null;
        java.lang.Boolean presenterMTextButtonActiveValue = null;
        java.lang.Boolean presenterMRightButtonActiveValue = null;

        // 0x3ff covers bits 0x1 through 0x200, the change bits set from outside. The higher bits
        // are set only inside this method, to record which way a condition went.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs for a title change (0x1), a new presenter (0x2) or full invalidation (0x200).
            if ((dirtyFlags & 0x203L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> PresenterMTitle = null;
                    if (Presenter != null) {
                        // read presenter.mTitle
                        PresenterMTitle = Presenter.getMTitle();
                    }
                    // Re-observes the title LiveData in slot 0 on each pass, so that a different
                    // LiveData object returned by the presenter is followed.
                    updateLiveDataRegistration(0, PresenterMTitle);


                    // A null LiveData or null value leaves the title null, and null counts as not
                    // empty, so the toolbar stays visible. Only an empty title string gives
                    // View.GONE for the whole toolbar.
                    if (PresenterMTitle != null) {
                        // read presenter.mTitle.getValue()
                        presenterMTitleValue = PresenterMTitle.getValue();
                    }


                    // read presenter.mTitle.getValue().isEmpty()
                    boolean presenterMTitleEmpty = presenterMTitleValue != null ? presenterMTitleValue.isEmpty() : false;
                // Records the result of the empty check: 0x800000 for empty, 0x400000 for not
                // empty.
                if((dirtyFlags & 0x203L) != 0) {
                    if(presenterMTitleEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read presenter.mTitle.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    toolbarVisibility = ((presenterMTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Runs for a search-bar change (0x4), a new presenter or full invalidation.
            if ((dirtyFlags & 0x206L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMShowSearchBar = null;
                    if (Presenter != null) {
                        // read presenter.mShowSearchBar
                        PresenterMShowSearchBar = Presenter.getMShowSearchBar();
                    }
                    updateLiveDataRegistration(2, PresenterMShowSearchBar);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.mShowSearchBar.getValue())
                    boolean presenterMShowSearchBar = androidx.databinding.ViewDataBinding.safeUnbox(PresenterMShowSearchBar != null ? PresenterMShowSearchBar.getValue() : null);
                // safeUnbox turns a null Boolean into false. With no presenter or no value, the
                // search view is GONE and the title VISIBLE. Two bit pairs record the branch.
                if((dirtyFlags & 0x206L) != 0) {
                    if(presenterMShowSearchBar) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read presenter.mShowSearchBar.getValue() ? View.VISIBLE : View.GONE
                    toolbarSearchViewVisibility = ((presenterMShowSearchBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read presenter.mShowSearchBar.getValue() ? View.GONE : View.VISIBLE
                    toolbarTitleVisibility = ((presenterMShowSearchBar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Right-button inputs are redone on 0x2, 0x8, 0x80 or 0x200. Any non-null drawable
            // makes the button visible and sets 0x20000, which enables the alarm check further
            // down.
            if ((dirtyFlags & 0x28aL) != 0) {


                    if (Presenter != null) {
                        // read presenter.rightButtonImage
                        presenterRightButtonImage = Presenter.getRightButtonImage();
                    }


                    // read presenter.rightButtonImage != null
                    presenterRightButtonVisible = (presenterRightButtonImage) != (null);
                if((dirtyFlags & 0x28aL) != 0) {
                    if(presenterRightButtonVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // Text-button visibility follows the same rule. Any non-null text, even an empty one,
            // sets 0x200000, so that the text-active LiveData is read below.
            if ((dirtyFlags & 0x322L) != 0) {


                    if (Presenter != null) {
                        // read presenter.textButtonText
                        presenterTextButtonText = Presenter.getTextButtonText();
                    }


                    // read presenter.textButtonText != null
                    presenterTextButtonVisible = (presenterTextButtonText) != (null);
                if((dirtyFlags & 0x322L) != 0) {
                    if(presenterTextButtonVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // The bottom margin has no observer bit of its own. It is read only when a presenter
            // is set or everything is invalidated.
            if ((dirtyFlags & 0x202L) != 0) {


                    if (Presenter != null) {
                        // read presenter.bottomMargin
                        presenterBottomMargin = Presenter.getBottomMargin();
                    }
            }
            // Left-button inputs are redone on 0x2, 0x10, 0x40 or 0x200. A non-null image sets
            // 0x2000, the bit that allows mLeftButtonActive to be read.
            if ((dirtyFlags & 0x252L) != 0) {


                    if (Presenter != null) {
                        // read presenter.leftButtonImage
                        presenterLeftButtonImage = Presenter.getLeftButtonImage();
                    }


                    // read presenter.leftButtonImage != null
                    presenterLeftButtonVisible = (presenterLeftButtonImage) != (null);
                if((dirtyFlags & 0x252L) != 0) {
                    if(presenterLeftButtonVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // 0x222000 holds the three visible bits (left 0x2000, right 0x20000, text 0x200000). These
        // reads happen only for buttons that currently have an image or text.
        if ((dirtyFlags & 0x222000L) != 0) {


                // mRightButtonDrawableRes is read only when the right image is non-null. Otherwise
                // it stays 0 and the allowed check below fails on its flag tests.
                if ((dirtyFlags & 0x20000L) != 0) {

                        if (Presenter != null) {
                            // read presenter.mRightButtonDrawableRes
                            presenterMRightButtonDrawableRes = Presenter.getMRightButtonDrawableRes();
                        }


                        // read presenter.mRightButtonDrawableRes != R.drawable.ico_planning_alarm_active
                        presenterRightButtonNotAlarmActive = (presenterMRightButtonDrawableRes) != (R.drawable.ico_planning_alarm_active);
                    // 0x80000 means the resource differs from the active alarm icon; 0x40000 means
                    // it is that icon.
                    if((dirtyFlags & 0x20000L) != 0) {
                        if(presenterRightButtonNotAlarmActive) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }
                // Observes mLeftButtonActive in slot 4 only while the left image exists. Its value
                // may still be null.
                if ((dirtyFlags & 0x2000L) != 0) {

                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMLeftButtonActive = null;
                        if (Presenter != null) {
                            // read presenter.mLeftButtonActive
                            PresenterMLeftButtonActive = Presenter.getMLeftButtonActive();
                        }
                        updateLiveDataRegistration(4, PresenterMLeftButtonActive);


                        // read presenter.mLeftButtonActive.getValue()
                        presenterMLeftButtonActiveValue = PresenterMLeftButtonActive != null ? PresenterMLeftButtonActive.getValue() : null;
                }
                // Observes mTextButtonActive in slot 5 only while the text is non-null. A null
                // value is handled by safeUnbox below.
                if ((dirtyFlags & 0x200000L) != 0) {

                        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMTextButtonActive = null;
                        if (Presenter != null) {
                            // read presenter.mTextButtonActive
                            PresenterMTextButtonActive = Presenter.getMTextButtonActive();
                        }
                        updateLiveDataRegistration(5, PresenterMTextButtonActive);


                        // read presenter.mTextButtonActive.getValue()
                        presenterMTextButtonActiveValue = PresenterMTextButtonActive != null ? PresenterMTextButtonActive.getValue() : null;
                }
        }

        // The left marker is on only if the image exists and the LiveData holds true. A missing
        // image or a null value yields false.
        boolean presenterLeftButtonActive = false;
        if ((dirtyFlags & 0x252L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(presenterLeftButtonVisible ? presenter.mLeftButtonActive.getValue() : false)
                presenterLeftButtonActive = androidx.databinding.ViewDataBinding.safeUnbox(((presenterLeftButtonVisible) ? (presenterMLeftButtonActiveValue) : (java.lang.Boolean.FALSE)));
        }
        boolean presenterTextButtonActive = false;
        if ((dirtyFlags & 0x322L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(presenterTextButtonVisible ? presenter.mTextButtonActive.getValue() : false)
                presenterTextButtonActive = androidx.databinding.ViewDataBinding.safeUnbox(((presenterTextButtonVisible) ? (presenterMTextButtonActiveValue) : (java.lang.Boolean.FALSE)));
        }

        // the active marker of the right button needs an image that is neither alarm icon
        boolean presenterRightButtonActiveAllowed = (dirtyFlags & 0x80000L) != 0
                && presenterMRightButtonDrawableRes != R.drawable.ico_planning_alarm_inactive
                && (dirtyFlags & 0x20000L) != 0
                && presenterRightButtonNotAlarmActive;

        // Also requires the image. For example, a visible image that uses the inactive alarm icon
        // sets 0x20000 and 0x80000 but fails the resource test, so allowed is false, 0x400 is set
        // and mRightButtonActive is not read.
        if ((dirtyFlags & 0x28aL) != 0) {
            presenterRightButtonActiveAllowed = presenterRightButtonActiveAllowed && presenterRightButtonVisible;
            if((dirtyFlags & 0x28aL) != 0) {
                if(presenterRightButtonActiveAllowed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            // Outside a right-button pass the flag is forced false. The marker is not written
            // then, because its update uses the same 0x28a mask.
            presenterRightButtonActiveAllowed = false;
        }

        // Only an allowed right button observes mRightButtonActive in slot 3 and reads its value.
        if ((dirtyFlags & 0x800L) != 0) {

                androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterMRightButtonActive = null;
                if (Presenter != null) {
                    // read presenter.mRightButtonActive
                    PresenterMRightButtonActive = Presenter.getMRightButtonActive();
                }
                updateLiveDataRegistration(3, PresenterMRightButtonActive);


                if (PresenterMRightButtonActive != null) {
                    // read presenter.mRightButtonActive.getValue()
                    presenterMRightButtonActiveValue = PresenterMRightButtonActive.getValue();
                }
        }

        // The right marker is visible only when allowed is true and the LiveData holds true; null
        // becomes false.
        boolean presenterRightButtonActive = false;
        if ((dirtyFlags & 0x28aL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(presenterRightButtonActiveAllowed ? presenter.mRightButtonActive.getValue() : false)
                presenterRightButtonActive = androidx.databinding.ViewDataBinding.safeUnbox(((presenterRightButtonActiveAllowed) ? (presenterMRightButtonActiveValue) : (java.lang.Boolean.FALSE)));
        }
        // batch finished
        if ((dirtyFlags & 0x242L) != 0) {

            // Left container and image are written for mask 0x242 (new presenter, property 13 or
            // full invalidation). A left-active change alone skips this.
            this.mboundView1.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterLeftButtonVisible));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolbarLeftButton, presenterLeftButtonImage);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.mboundView4.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterRightButtonVisible));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolbarRightButton, presenterRightButtonImage);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // The bottom margin is applied to the toolbar, which is the root view.
            com.welletix.ausflug.utils.bindings.MarginBindings.setLayoutMarginBottom(this.toolbar, presenterBottomMargin);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // An empty title hides the whole toolbar, not only the title text.
            this.toolbar.setVisibility(toolbarVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, presenterMTitleValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only on full invalidation. They read mPresenter when clicked,
            // so a new presenter does not need them attached again.
            this.toolbarLeftButton.setOnClickListener(mCallback48);
            this.toolbarRightButton.setOnClickListener(mCallback49);
            this.toolbarTextButton.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x252L) != 0) {

            this.toolbarLeftButtonActive.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterLeftButtonActive));
        }
        if ((dirtyFlags & 0x28aL) != 0) {

            // Shows or hides the right active marker using the result computed above.
            this.toolbarRightButtonActive.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterRightButtonActive));
        }
        if ((dirtyFlags & 0x206L) != 0) {

            this.toolbarSearchView.setVisibility(toolbarSearchViewVisibility);
            // The search view and the title are always opposite: one is VISIBLE and the other
            // GONE.
            this.toolbarTitle.setVisibility(toolbarTitleVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The text is written for mask 0x302 (new presenter, property 26 or full
            // invalidation), but not when only the active value changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTextButton, presenterTextButtonText);
        }
        if ((dirtyFlags & 0x322L) != 0) {

            // This visibility follows the active value, not just the presence of text: the button
            // shows only when the text is non-null and mTextButtonActive holds true.
            this.toolbarTextButton.setVisibility(de.appsfactory.mvplib.bindings.BindingConversions.convertBooleanToVisibility(presenterTextButtonActive));
        }
    }
    /**
     * sourceId comes from the listener that fired: 1 left, 2 right, 3 text. The presenter is read
     * at click time, and the click is dropped when none is set. The view argument is not used.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // presenter
                com.welletix.ausflug.presenter.AToolbarButtonPresenter Presenter = mPresenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onLeftButtonClick();
                }
                break;
            }
            case 2: {
                // presenter
                com.welletix.ausflug.presenter.AToolbarButtonPresenter Presenter = mPresenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onRightButtonClick();
                }
                break;
            }
            case 3: {
                // presenter
                com.welletix.ausflug.presenter.AToolbarButtonPresenter Presenter = mPresenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {
                    Presenter.onTextButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
