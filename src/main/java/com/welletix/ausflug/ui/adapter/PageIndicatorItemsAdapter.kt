package com.welletix.ausflug.ui.adapter

import com.welletix.ausflug.R
import com.welletix.ausflug.presenter.model.ImageGalleryItem
import de.appsfactory.mvplib.view.MVPRecyclerAdapter

// 11 is the generated data binding variable id for the item
class PageIndicatorItemsAdapter : MVPRecyclerAdapter<ImageGalleryItem>(11, R.layout.list_item_page_indicator)
