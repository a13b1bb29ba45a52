/*
 * Multi-type recycler adapter for ExpertTippItem rows; every behaviour comes from its library base
 * class.
 */
package com.welletix.ausflug.ui.adapter;

import com.welletix.ausflug.presenter.model.ExpertTippItem;

import de.appsfactory.mvplib.view.MVPMultiTypeRecyclerAdapter;

public class ExpertTippsAdapter extends MVPMultiTypeRecyclerAdapter<ExpertTippItem>
{
}
