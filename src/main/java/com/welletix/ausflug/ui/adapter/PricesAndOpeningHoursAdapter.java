/*
 * Recycler adapter for entries that each show a prices list and an opening hours list inside an
 * expandable container. Each bind casts the row binding and resets the row to its expanded look.
 * It then gives the two nested RecyclerViews fresh adapters fed from the item's mOpeningHoursItems
 * and mPricesItems lists, and sets a click listener on the opening hours header. A click slides
 * the container down when it is hidden or up when it is shown, changing visibility and the header
 * arrow around the animation. The running animation is kept in one field shared by all rows.
 */
package com.welletix.ausflug.ui.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.databinding.ListItemPrizesAndOpeningHoursBinding;
import com.welletix.ausflug.presenter.model.PricesAndOpeningHoursItem;

import de.appsfactory.mvplib.view.MVPRecyclerAdapter;

import timber.log.Timber;

/**
 * Adapter for poi prices and openingHours.
 * Handles the communication with its viewholder
 */
public class PricesAndOpeningHoursAdapter extends MVPRecyclerAdapter<PricesAndOpeningHoursItem>
{
    /**
     * The animation last started by a header click in any row; it is one field for the whole
     * adapter, and the next click reads it to see whether a slide is still running.
     */
    private Animation mSlidingAnimation;

    /**
     * Creates a new instance and sets up.
     */
    public PricesAndOpeningHoursAdapter()
    {
        // binding variable id
        super(11, R.layout.list_item_prizes_and_opening_hours);
    }

    /**
     * Calls the base bind first, then adjusts the row that the base has bound.
     */
    @Override
    public void onBindViewHolder(final MVPViewHolder holder, final int position)
    {
        super.onBindViewHolder(holder, position);
        // The cast relies on list_item_prizes_and_opening_hours producing this binding class; any
        // other layout would throw a ClassCastException here.
        ListItemPrizesAndOpeningHoursBinding binding = (ListItemPrizesAndOpeningHoursBinding) holder.mBinding;

        // A recycled row starts as the layout shows a new one, expanded and without an arrow,
        // whatever state its previous item left behind.
        binding.itemExpandableContainer.clearAnimation();
        binding.itemExpandableContainer.setVisibility(View.VISIBLE);
        binding.expandFadeContainer.setVisibility(View.VISIBLE);
        binding.textviewOpeningHoursHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // New nested adapters are made on every bind, so a recycled row never keeps the lists of
        // its previous item; the item is looked up by the bind position.
        OpeningHoursAdapter adapter = new OpeningHoursAdapter();
        adapter.setItems(getItems().get(position).mOpeningHoursItems);
        binding.openingHoursRecyclerview.setAdapter(adapter);

        // PricesRowAdapter binds each PricesItem into list_item_prizes_row with variable id 19.
        PricesRowAdapter pricesRowAdapter = new PricesRowAdapter();
        pricesRowAdapter.setItems(getItems().get(position).mPricesItems);
        binding.pricesRowRecyclerview.setAdapter(pricesRowAdapter);

        // setOnClickListener replaces the listener of any earlier bind, and the lambda captures
        // this row's binding, so a click always acts on the row it came from.
        binding.textviewOpeningHoursHeader.setOnClickListener(view ->
                                                              {
                                                                  Timber.d("PrizesAndOpeningHoursHeader clicked.");

                                                                  // If the shared animation is still running, the
                                                                  // clicked row's container drops its current
                                                                  // animation before a new slide starts on it.
                                                                  if(mSlidingAnimation != null && mSlidingAnimation.hasStarted() && !mSlidingAnimation.hasEnded())
                                                                  {
                                                                      binding.itemExpandableContainer.clearAnimation();
                                                                  }

                                                                  // Any state other than VISIBLE counts as collapsed
                                                                  // and leads to expansion; this code only sets the
                                                                  // container GONE, at the end of a slide-up.
                                                                  if(binding.itemExpandableContainer.getVisibility() != View.VISIBLE)
                                                                  {
                                                                      // Each click loads a new Animation instance from the
                                                                      // row's own context.
                                                                      mSlidingAnimation = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.slide_down);
                                                                      mSlidingAnimation.setAnimationListener(new Animation.AnimationListener()
                                                                      {
                                                                          @Override
                                                                          public void onAnimationStart(Animation animation)
                                                                          {
                                                                              // When Animation is Started.
                                                                          }

                                                                          @Override
                                                                          public void onAnimationEnd(Animation animation)
                                                                          {
                                                                              // When Animation is Finished.
                                                                              binding.expandFadeContainer.setVisibility(View.VISIBLE);
                                                                          }

                                                                          @Override public void onAnimationRepeat(Animation animation) { /* When Animation is Repeated. */ }
                                                                      });
                                                                      binding.itemExpandableContainer.startAnimation(mSlidingAnimation);
                                                                      // The container becomes VISIBLE right after the
                                                                      // slide starts, so the slide-down is seen while it
                                                                      // runs; the arrow points up at once, while the fade
                                                                      // container reappears only when the animation ends.
                                                                      binding.itemExpandableContainer.setVisibility(View.VISIBLE);

                                                                      binding.textviewOpeningHoursHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, DBRegioApp.getDrawableFromRes(R.drawable.ico_arrow_up), null);
                                                                  }
                                                                  else
                                                                  {
                                                                      // The fade container is hidden before the slide-up
                                                                      // starts, and as INVISIBLE it keeps its space in the
                                                                      // layout.
                                                                      binding.expandFadeContainer.setVisibility(View.INVISIBLE);

                                                                      mSlidingAnimation = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.slide_up);
                                                                      mSlidingAnimation.setAnimationListener(new Animation.AnimationListener()
                                                                      {
                                                                          @Override
                                                                          public void onAnimationStart(Animation animation)
                                                                          {
                                                                              // When Animation is Started.
                                                                          }

                                                                          // Only when the slide-up ends does the container go
                                                                          // GONE and the arrow point down, so while it runs
                                                                          // the container stays VISIBLE and another click
                                                                          // takes this collapse branch again.
                                                                          @Override
                                                                          public void onAnimationEnd(Animation animation)
                                                                          {
                                                                              // When Animation is Finished.
                                                                              binding.itemExpandableContainer.setVisibility(View.GONE);

                                                                              binding.textviewOpeningHoursHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, DBRegioApp.getDrawableFromRes(R.drawable.ico_arrow_down), null);
                                                                          }

                                                                          @Override public void onAnimationRepeat(Animation animation) { /* When Animation is Repeated. */ }
                                                                      });
                                                                      binding.itemExpandableContainer.startAnimation(mSlidingAnimation);
                                                                  }

                                                              });

    }
}
