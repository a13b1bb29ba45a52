/*
 * Writes an ImageButtonInfo into the item_image_button views: the image and placeholder into the
 * button icon, the title and subtitle texts, and a subtitle that is hidden when empty.
 * setButtonInfo sets dirty bit 0x1 and requests a rebind, invalidateAll sets bit 0x2, and
 * executeBindings consumes these bits to decide what to redraw. Nothing inside the info object is
 * observed, so only a new call to setButtonInfo refreshes the texts and the image.
 */
package com.welletix.ausflug.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welletix.ausflug.R;

public class ItemImageButtonBindingImpl extends ItemImageButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The text container and the arrow icon are found by id at slots 4 and 5; slots 0 to 3 are
        // the root, the button icon, the title and the subtitle.
        sViewsWithIds.put(R.id.layout_item_text_details, 4);
        sViewsWithIds.put(R.id.imageview_arrow_icon, 5);
    }

    public ItemImageButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one per view passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemImageButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observable registrations, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageviewButtonIcon.setTag(null);
        this.layoutItemDetails.setTag(null);
        this.textviewSubTitle.setTag(null);
        this.textviewTitle.setTag(null);
        setRootTag(root);
        // Bit 0x2 from invalidateAll drives the first full pass, including the rounded-corner
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 1 is the id accepted for the button info; any other id returns false.
        if (1 == variableId) {
            setButtonInfo((com.welletix.ausflug.logic.model.ImageButtonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonInfo(@Nullable com.welletix.ausflug.logic.model.ImageButtonInfo ButtonInfo) {
        // Stored without any change registration, so the next executeBindings is the only place it
        // is read.
        this.mButtonInfo = ButtonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; changes made during binding set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welletix.ausflug.logic.model.ImageButtonInfo buttonInfo = mButtonInfo;
        boolean buttonInfoSubTitleIsEmpty = false;
        java.lang.String buttonInfoImage = null;
        java.lang.String buttonInfoSubTitle = null;
        java.lang.Integer buttonInfoPlaceholder = null;
        int textviewSubTitleAndroidVisibility = 0;
        java.lang.String buttonInfoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null info leaves all four values null. A null subtitle counts as not empty, so
                // the subtitle view stays VISIBLE with no text, while an empty string makes it
                // GONE.
                if (buttonInfo != null) {
                    // read buttonInfo.image
                    buttonInfoImage = buttonInfo.getImage();
                    // read buttonInfo.subTitle
                    buttonInfoSubTitle = buttonInfo.getSubTitle();
                    // read buttonInfo.placeholder
                    buttonInfoPlaceholder = buttonInfo.getPlaceholder();
                    // read buttonInfo.title
                    buttonInfoTitle = buttonInfo.getTitle();
                }


                // read buttonInfo.subTitle.isEmpty()
                buttonInfoSubTitleIsEmpty = ((buttonInfoSubTitle) != null) ? buttonInfoSubTitle.isEmpty() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(buttonInfoSubTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read buttonInfo.subTitle.isEmpty() ? View.GONE : View.VISIBLE
                textviewSubTitleAndroidVisibility = ((buttonInfoSubTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x2 is set only by invalidateAll, so rounded corners are applied on a full pass and not
        // on each setButtonInfo.
        if ((dirtyFlags & 0x2L) != 0) {

            com.welletix.ausflug.utils.bindings.ViewBindings.roundedCorners(this.imageviewButtonIcon, true);
        }
        // 0x3 covers a new info (0x1) or a full pass (0x2). For example, after setButtonInfo
        // alone, flags of 0x1 run this block but skip the rounded-corner call above.
        if ((dirtyFlags & 0x3L) != 0) {

            com.welletix.ausflug.utils.bindings.ImageViewBindings.setImageViewResource(this.imageviewButtonIcon, buttonInfoImage, buttonInfoPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSubTitle, buttonInfoSubTitle);
            this.textviewSubTitle.setVisibility(textviewSubTitleAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewTitle, buttonInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
