/*
 * Toolbar-button presenter whose fragment item list starts with the single given pager item.
 */
package com.welletix.ausflug.presenter

import com.welletix.ausflug.presenter.model.ViewPagerItem

class WebViewMenuPresenter(pagerItem: ViewPagerItem) : AToolbarButtonPresenter() {
    init {
        mFragmentItems.add(pagerItem)
    }
}
