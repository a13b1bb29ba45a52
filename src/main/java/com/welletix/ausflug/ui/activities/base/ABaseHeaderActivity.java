/*
 * Abstract activity base that shows a collapsing header above a tabbed ViewPager and drives its
 * toolbar through a HeaderPresenter. onCreate inflates the data-bound layout, hands it the
 * presenter, sets up the toolbar and title, fills the pager from the presenter's fragment items,
 * and registers an app bar offset listener. That listener turns the collapse distance into a
 * fraction from 0 (expanded) to 1 (collapsed). The fraction fades the header texts and switches
 * the toolbar, tab and button colours between the primary and grey palettes. Subclasses supply the
 * title and button drawable resources, and both reach the presenter rather than the views
 * directly.
 */
package com.welletix.ausflug.ui.activities.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.databinding.ActivityBaseHeaderBinding;
import com.welletix.ausflug.databinding.ToolbarBinding;
import com.welletix.ausflug.presenter.HeaderPresenter;
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter;
import com.welletix.ausflug.utils.MathUtils;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ABaseHeaderActivity extends ABaseActivity<HeaderPresenter>
{
    /**
     * Null until onCreate assigns it; getBinding hands the same instance to subclasses and
     * callers.
     */
    protected ActivityBaseHeaderBinding mBinding;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;
    /**
     * Collapse fraction of the app bar, abs(offset) divided by the total scroll range: 0 when
     * fully expanded and 1 when fully collapsed.
     */
    private float mPercentage;
    /**
     * Offset of the last handled event; it starts at 0, which is also the offset of a fully
     * expanded bar.
     */
    private int lastVerticalOffset;
    /**
     * Stays false until the first handled event, so the primary colour block runs on that event
     * whatever the fraction is.
     */
    private boolean initialized = false;
    /**
     * False until the primary colours have been applied once; while it is false, an event is
     * handled even when its offset equals the last one.
     */
    private boolean firstBorderContactHandeled = false;

    /**
     * These colours are resolved once per instance, when the activity object is constructed and
     * before onCreate runs.
     */
    private final int mColorPrimary = DBRegioApp.getColorFromRes(R.color.colorPrimary);
    private final int colorPrimaryDark = DBRegioApp.getColorFromRes(R.color.colorPrimaryDark);
    private final int mColorGreyDark = DBRegioApp.getColorFromRes(R.color.grey_dark_alpha);
    private final int mColorTextBlack = DBRegioApp.getColorFromRes(R.color.text_black);
    private final int mColorGreyDarker = DBRegioApp.getColorFromRes(R.color.grey_darker);
    private final int mColorAccent = DBRegioApp.getColorFromRes(R.color.colorAccent);

    @Override
    public void setTitle(CharSequence title)
    {
        // The title goes to the presenter's title holder instead of the framework title; a null
        // title throws a NullPointerException at toString.
        mPresenter.getMTitle().postValue(title.toString());
    }

    @Override
    public void setTitle(final int titleRes)
    {
        // The resource is resolved first, so an unknown id throws from getString before the
        // presenter is touched.
        mPresenter.getMTitle().postValue(getString(titleRes));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initToolbarAndMenu runs, because that method takes the
        // toolbar from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_header);
        mBinding.setLifecycleOwner(this);
        mBinding.setPresenter(mPresenter);
        initToolbarAndMenu();
        // initialize viewpager
        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        viewPagerFragmentAdapter.setItems(mPresenter.mFragmentItems);
        mBinding.pager.setAdapter(viewPagerFragmentAdapter);

        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
        {
            // only react on a changed offset or while the border contact is not handled yet
            if(verticalOffset != lastVerticalOffset || !firstBorderContactHandeled)
            {
                lastVerticalOffset = verticalOffset;
                // percentage for calculating alpha of headerImage
                if(appBarLayout.getTotalScrollRange() != 0)
                {
                    // Example: an offset of -150 with a total scroll range of 200 gives 0.75. A
                    // range of 0 means there is nothing to collapse, and the else branch then pins
                    // the fraction to 0 instead of dividing by it.
                    mPercentage = (float) Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
                }
                else
                {
                    mPercentage = 0;
                }

                // round value to avoid problems by floating point of type float
                mPercentage = MathUtils.round(mPercentage, 2);

                // reset the border contact when the fully expanded boundary has been reached
                if(mPercentage == 0)
                {
                    firstBorderContactHandeled = false;
                }

                ToolbarBinding toolbar = mBinding.toolbarLayout;
                Toolbar myToolbar = toolbar.toolbar;
                // change toolbar content from offwhite/white to default color
                if(mPercentage > 0.63f && mPercentage <= 1)
                {
                    // Above 0.63, for example at 0.75, the title and both fixed buttons turn dark
                    // grey, the tabs grey and black, and every other ImageButton in the toolbar
                    // the accent colour.
                    toolbar.toolbarTitle.setTextColor(mColorGreyDarker);
                    mBinding.tablayout.setTabTextColors(mColorGreyDark, mColorTextBlack);
                    toolbar.toolbarRightButton.setColorFilter(mColorGreyDarker);
                    toolbar.toolbarLeftButton.setColorFilter(mColorGreyDarker);
                    if(myToolbar.getChildCount() > 0)
                    {
                        for(int i = 0; i < myToolbar.getChildCount(); i++)
                        {
                            View view = myToolbar.getChildAt(i);
                            if(view instanceof ImageButton)
                            {
                                ImageButton button = (ImageButton) view;
                                button.setColorFilter(mColorAccent);
                            }
                        }
                    }
                }

                // header image alpha
                mBinding.headerTitle.setAlpha(1 - mPercentage / (0.5f));
                // Both header texts use 1 - fraction / 0.5, so they are opaque at 0, half
                // transparent at 0.25 and reach 0 at 0.5, before the colour switch at 0.63.
                mBinding.headerSubtitle.setAlpha(1 - mPercentage / (0.5f));

                // change toolbar content to the primary color if the border contact is not handled yet, on first run or below the threshold
                if(!firstBorderContactHandeled || !initialized || mPercentage < 0.63f)
                {
                    // This block runs after the grey one, so on an event where both conditions
                    // hold, such as a first handled event at 0.75, the primary colours are the
                    // ones left.
                    toolbar.toolbarTitle.setTextColor(mColorPrimary);
                    mBinding.tablayout.setTabTextColors(colorPrimaryDark, mColorPrimary);
                    toolbar.toolbarRightButton.setColorFilter(mColorPrimary);
                    toolbar.toolbarLeftButton.setColorFilter(mColorPrimary);
                    if(myToolbar.getChildCount() > 0)
                    {
                        for(int i = 0; i < myToolbar.getChildCount(); i++)
                        {
                            View view = myToolbar.getChildAt(i);
                            if(view instanceof ImageButton)
                            {
                                ImageButton button = (ImageButton) view;
                                button.setColorFilter(mColorPrimary);
                            }
                        }
                    }
                    // With both flags set, later events above 0.63 keep the grey colours until the
                    // fraction drops below 0.63 again.
                    initialized = true;
                    firstBorderContactHandeled = true;
                }
            }
        });
    }

    protected void initToolbarAndMenu()
    {
        // The ActionBar can still be null after this call, hence the check before its flags are
        // set.
        setSupportActionBar(mBinding.toolbarLayout.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null)
        {
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // This goes through the overridden setTitle, so the title lands in the presenter, not in
        // the ActionBar.
        setTitle(getTitleRes());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A resource id of 0 stands for no drawable, so the presenter is only called for non-zero
        // ids; each getter is called twice.
        if(getLeftButtonImageRes() != 0)
        {
            mPresenter.setLeftButtonDrawable(getLeftButtonImageRes());
        }
        if(getRightButtonImageRes() != 0)
        {
            mPresenter.setRightButtonDrawable(getRightButtonImageRes());
        }
    }

    /**
     * Returns the drawable resource ID for left Button.
     * @return int value of drawable resource ID.
     */
    @DrawableRes
    protected abstract int getLeftButtonImageRes();

    /**
     * Returns the drawable resource ID for right Button.
     * @return int value of drawable resource ID.
     */
    @DrawableRes
    protected abstract int getRightButtonImageRes();

    /**
     * Returns the string resource id for the toolbar's title. The getter should not return a string literal.
     *
     * @return The string resource id for the toolbar's title.
     */
    @StringRes
    protected abstract int getTitleRes();

    protected abstract String getToolBarTitle();

    public ActivityBaseHeaderBinding getBinding()
    {
        return mBinding;
    }

}
