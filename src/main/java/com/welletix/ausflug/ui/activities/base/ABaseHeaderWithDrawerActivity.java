/*
 * Hosts a data-bound screen with a collapsing app bar header, a view pager of presenter-supplied
 * fragments and a drawer layout holding a filter panel. onCreate inflates the binding and sets up
 * the toolbar, drawer toggle and first filter fragment. It then fills the pager and registers an
 * offset listener that turns the app bar's scroll position into a collapse fraction, which drives
 * the header fades and toolbar tints. Subclasses supply the title, button icons and filter
 * fragment through abstract getters, and titles and button drawables go through the
 * HeaderPresenter rather than straight to views.
 */
package com.welletix.ausflug.ui.activities.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.databinding.ActivityBaseHeaderBinding;
import com.welletix.ausflug.databinding.ToolbarBinding;
import com.welletix.ausflug.presenter.HeaderPresenter;
import com.welletix.ausflug.ui.adapter.ViewPagerFragmentAdapter;
import com.welletix.ausflug.ui.fragments.base.FilterFragment;
import com.welletix.ausflug.utils.MathUtils;
import com.google.android.material.appbar.AppBarLayout;

import timber.log.Timber;

/**
 * Defines an abstract base activity that implements a collapsing header and a filter drawer view.
 */
public abstract class ABaseHeaderWithDrawerActivity extends ABaseActivity<HeaderPresenter> {

    /**
     * Becomes true the first time the primary tint pass runs and is never reset afterwards.
     */
    private boolean initialized = false;
    /**
     * Collapse fraction of the app bar, 0 when fully expanded and 1 when fully collapsed,
     * recomputed on each handled offset change.
     */
    private float mPercentage;
    /**
     * Last offset the listener handled; it starts at 0, so an initial offset of 0 is processed
     * only while firstBorderContactHandeled is false.
     */
    private int lastVerticalOffset;
    private ViewPagerFragmentAdapter viewPagerFragmentAdapter;

    protected ActivityBaseHeaderBinding mBinding;
    private FilterFragment mCurrentFilterFragment;

    /**
     * False until the primary tint pass runs, and set back to false whenever the header returns to
     * fully expanded, which forces the next offset callback through even if the offset has not
     * changed.
     */
    private boolean firstBorderContactHandeled = false;

    private final int mColorPrimary;
    private final int colorPrimaryDark;
    private final int mColorGreyDark;
    private final int mColorTextBlack;

    private final int mColorGreyDarker;
    private final int mColorAccent;

    /**
     * Resolves every tint color once per instance, so the offset listener, which runs on each
     * scroll step, only reads fields.
     */
    public ABaseHeaderWithDrawerActivity() {
        mColorPrimary = DBRegioApp.getColorFromRes(R.color.colorPrimary);
        colorPrimaryDark = DBRegioApp.getColorFromRes(R.color.colorPrimaryDark);
        mColorGreyDark = DBRegioApp.getColorFromRes(R.color.grey_dark_alpha);
        mColorTextBlack = DBRegioApp.getColorFromRes(R.color.text_black);
        mColorGreyDarker = DBRegioApp.getColorFromRes(R.color.grey_darker);
        mColorAccent = DBRegioApp.getColorFromRes(R.color.colorAccent);
    }

    /**
     * Posts the title to the presenter's title holder, which the bound layout observes; a null
     * title throws on toString.
     */
    @Override
    public void setTitle(CharSequence title) {
        mPresenter.getMTitle().postValue(title.toString());
    }

    /**
     * Behaves like the CharSequence overload after resolving the string resource; an unknown id
     * makes getString throw.
     */
    @Override
    public void setTitle(int titleId) {
        mPresenter.getMTitle().postValue(getString(titleId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The binding must exist before initToolbarAndMenu, which reads the toolbar, drawer and
        // filter container from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_header);
        mBinding.setPresenter(mPresenter);

        initToolbarAndMenu();

        viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        mBinding.pager.setAdapter(viewPagerFragmentAdapter);
        // Pager pages come from the presenter's mFragmentItems, so a subclass's presenter has to
        // fill that list.
        viewPagerFragmentAdapter.setItems(mPresenter.mFragmentItems);

        // Set styles and on scroll change handling
        mBinding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Skips repeat callbacks with an unchanged offset, except while the first border
            // contact is still unhandled.
            if (verticalOffset != this.lastVerticalOffset || !firstBorderContactHandeled) {


                this.lastVerticalOffset = verticalOffset;

                // A zero scroll range yields 0 instead of a division by zero. Example: offset -200
                // with range 300 gives 0.666…, which is then passed through MathUtils.round with
                // 2.
                if (appBarLayout.getTotalScrollRange() != 0) {
                    mPercentage = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                }else{
                    mPercentage = 0;
                }
                mPercentage = MathUtils.round(mPercentage, 2);

                // Reaching the fully expanded end clears the flag, so the next offset change is
                // processed and repaints.
                if (mPercentage == 0) {
                    firstBorderContactHandeled = false;
                }

                final ToolbarBinding toolbarBinding = mBinding.toolbarLayout;
                Toolbar toolbar = toolbarBinding.toolbar;


                // Set color when title gets visible
                if (mPercentage > 0.63f && mPercentage <= 1) {
                    toolbarBinding.toolbarTitle.setTextColor(mColorGreyDarker);
                    mBinding.tablayout.setTabTextColors(mColorGreyDark, mColorTextBlack);
                    toolbarBinding.toolbarRightButton.setColorFilter(mColorGreyDarker);
                    toolbarBinding.toolbarLeftButton.setColorFilter(mColorGreyDarker);

                    // ImageButton children of the toolbar get the accent tint, while the custom
                    // left and right buttons get the darker grey.
                    if (toolbar.getChildCount() > 0) {
                        for (int i = 0; i < toolbar.getChildCount(); i++) {
                            if (toolbar.getChildAt(i) instanceof ImageButton) {
                                ((ImageButton) toolbar.getChildAt(i)).setColorFilter(mColorAccent);
                            }
                        }
                    }
                }
                // Fades the header title and subtitle linearly so they reach alpha 0 at a fraction
                // of 0.5; for example 0.25 gives 0.5, and fractions above 0.5 give negative
                // arguments.
                mBinding.headerTitle.setAlpha(1.0f - (mPercentage) / 0.5f);
                mBinding.headerSubtitle.setAlpha(1.0f - (mPercentage) / 0.5f);

                // Applies the primary tints unless all three hold: first contact handled,
                // initialized, and at least 0.63 collapsed. On the first callback, and on the
                // first one after a return to fully expanded, this runs even if the grey block
                // above just ran, so primary wins. After that, grey stays while collapsed past
                // 0.63 and primary comes back once the fraction drops below it.
                if ((firstBorderContactHandeled && initialized && mPercentage >= 0.63f) == false) {
                    toolbarBinding.toolbarTitle.setTextColor(mColorPrimary);
                    mBinding.tablayout.setTabTextColors(colorPrimaryDark, mColorPrimary);

                    toolbarBinding.toolbarRightButton.setColorFilter(mColorPrimary);
                    toolbarBinding.toolbarLeftButton.setColorFilter(mColorPrimary);

                    if (toolbar.getChildCount() > 0) {
                        for (int i = 0; i < toolbar.getChildCount(); i++) {
                            if (toolbar.getChildAt(i) instanceof ImageButton) {
                                ((ImageButton) toolbar.getChildAt(i)).setColorFilter(mColorPrimary);
                            }
                        }
                    }
                    initialized = true;
                    firstBorderContactHandeled = true;
                }
            }

        });
    }


    /**
     * Called from onCreate after mBinding is set: installs the toolbar as action bar, hooks a
     * drawer toggle, sets the subclass title and loads the subclass filter fragment.
     */
    protected void initToolbarAndMenu() {
        Toolbar toolbar = mBinding.toolbarLayout.toolbar;
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Set drawer listener
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mBinding.drawerLayout,
                toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            /** If the filter drawer is closed we call the filterFragments method.*/
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Only the filter panel's close is forwarded; FilterEventsFragment, for example,
                // answers by running its presenter's back action.
                if (view.getId() == R.id.filter_view) {
                    if (mCurrentFilterFragment != null) {
                        mCurrentFilterFragment.onFilterDrawerClosing();
                    }
                }
            }
        };
        mBinding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // Calls the subclass getter during onCreate, so it must return a valid string resource.
        setTitle(getTitleRes());

        // A null filter fragment leaves the filter container empty and mCurrentFilterFragment
        // null.
        FilterFragment filter = getFilterFragment();
        if (filter != null) {
            startFilterFragment(filter);
        }
    }


    /**
     * Replaces/Add the given [FilterFragment]
     *
     * @param filterFragment the filter fragment to show in the filter drawer
     */
    public void startFilterFragment(FilterFragment filterFragment) {
        // A null argument only logs and returns, keeping the previously shown fragment as current.
        if (filterFragment == null) {
            Timber.e("startFilterFragment: filterFragment is null!");
            return;
        }
        mCurrentFilterFragment = filterFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(mBinding.filterView.filterMenuFragmentContainer.getId(), filterFragment);
        // As with any FragmentTransaction.commit, calling this after the activity state has been
        // saved throws IllegalStateException.
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resource id of 0 means no icon and leaves the presenter's drawable as it is.
        if (getLeftButtonImageRes() != 0) {
            mPresenter.setLeftButtonDrawable(getLeftButtonImageRes());
        }
        if (getRightButtonImageRes() != 0) {
            mPresenter.setRightButtonDrawable(getRightButtonImageRes());
        }
    }

    abstract protected String getToolBarTitle();

    abstract protected int getTitleRes();

    /**
     * Drawable for the left toolbar button, applied on each resume; 0 keeps the presenter's
     * current drawable.
     */
    abstract protected int getLeftButtonImageRes();

    abstract protected int getRightButtonImageRes();

    /**
     * Fragment for the filter drawer, or null for none; called once during onCreate.
     */
    abstract protected FilterFragment getFilterFragment();


    /*
     * If drawer is open, close it on a back press.
     * */
    @Override
    public void onBackPressed() {
        Timber.d("left menu opened = " + mBinding.drawerLayout.isDrawerOpen(Gravity.START)
                + ", right menu opened = " + mBinding.drawerLayout.isDrawerOpen(Gravity.END));
        // Closes the end drawer first, then the start drawer, one per press; back leaves the
        // screen only when both are closed.
        if(mBinding.drawerLayout.isDrawerOpen(Gravity.END)){
            mBinding.drawerLayout.closeDrawer(Gravity.END);
        } else if (mBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            mBinding.drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Null until onCreate has run.
     */
    public ActivityBaseHeaderBinding getBinding() {
        return mBinding;
    }

    /**
     * Null until startFilterFragment has been given a non-null fragment.
     */
    public FilterFragment getCurrentFilterFragment() {
        return mCurrentFilterFragment;
    }
}
