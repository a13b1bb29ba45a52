/*
 * Header state kept in the saved presenter state: swipe paging, which starts on, and a teaser
 * drawable picked once at creation, summer or winter according to DateUtils.isSummer().
 */
package com.welletix.ausflug.presenter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.welletix.ausflug.R;
import com.welletix.ausflug.utils.DateUtils;

import de.appsfactory.mvplib.annotations.MVPIncludeToState;

public class HeaderPresenter extends AToolbarButtonPresenter {

    @MVPIncludeToState
    public final ObservableBoolean mSwipePagingEnabled = new ObservableBoolean(true);

    @MVPIncludeToState
    public ObservableInt mHeaderDrawable = new ObservableInt(DateUtils.isSummer() ? R.drawable.pic_teaser : R.drawable.pic_teaser_winter);

}
