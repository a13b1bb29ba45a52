package com.welletix.ausflug.presenter;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.welletix.ausflug.presenter.model.TourPlan;

/**
 * presenter which handles interaction with TourPlanning-Finish dialog
 */
public class TourPlanningFinishDialogPresenter {
    /**
     * used to determine visibility of the ticket-buying button
     */
    public final ObservableInt mVisibilityBuyTicket = new ObservableInt();

    /**
     * the tourplan used for this dialog
     */
    private final TourPlan mTourPlan;

    /**
     * listener for click actions on "planing finished"
     */
    private PlanningFinishClickListener mPlanningFinishClickListener;

    /**
     * listener on click actions on "buy ticket"
     */
    private BuyClickListener mBuyClickListener;

    /**
     * create instance of the presenter
     * @param tourplan the tourplan used for this dialog
     * @param planningFinishedClickListener listener for click actions on "planing finished"
     * @param buyClickListener listener on click actions on "buy ticket"
     */
    public TourPlanningFinishDialogPresenter(final TourPlan tourplan,
                                             final PlanningFinishClickListener planningFinishedClickListener,
                                             final BuyClickListener buyClickListener) {
        mTourPlan = tourplan;
        mPlanningFinishClickListener = planningFinishedClickListener;
        mBuyClickListener = buyClickListener;
        // Visibility is computed once here; later changes to the plan do not update the button.
        initVisibilities();
    }

    /**
     * initialize the visibilities for the ticket-buying button
     */
    private void initVisibilities() {
        // The button is hidden only when neither an approach nor a return trip is selected; either
        // one is enough to show it.
        int visibility = (mTourPlan.getSelectedApproachTrip() == null
                && mTourPlan.getSelectedReturnTrip() == null) ?
                View.GONE :
                View.VISIBLE;
        mVisibilityBuyTicket.set(visibility);
    }

    /**
     * triggered when ticket-button gets clicked
     */
    public void onTicketClick() {
        // Listeners may be null, in which case the click is ignored.
        if (mBuyClickListener != null) {
            mBuyClickListener.onBuyTicketClick();
        }
    }

    /**
     * triggered when the finish button gets clicked
     */
    public void onFinishClick() {
        if (mPlanningFinishClickListener != null) {
            mPlanningFinishClickListener.onFinishClick();
        }
    }

    /**
     * interface for listening to buy ticket clicks
     */
    public interface BuyClickListener {
        void onBuyTicketClick();
    }

    /**
     * interface for listening to the finish button
     */
    public interface PlanningFinishClickListener {
        void onFinishClick();
    }
}
