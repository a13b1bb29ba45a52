/*
 * Pages through tutorial items, building each page with TutorialScreenFragment.getInstance for its
 * item and giving every page an empty title.
 */
package com.welletix.ausflug.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welletix.ausflug.presenter.model.TutorialItem;
import com.welletix.ausflug.ui.fragments.TutorialScreenFragment;

import de.appsfactory.mvplib.view.MVPFragmentAdapter;

public class TutorialAdapter extends MVPFragmentAdapter<TutorialItem> {
    /**
     * @param fm Fragment Manager
     */
    public TutorialAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(TutorialItem tutorialItem, int i) {
        return TutorialScreenFragment.getInstance(tutorialItem);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The same empty title is returned for every position.
        return "";
    }
}
