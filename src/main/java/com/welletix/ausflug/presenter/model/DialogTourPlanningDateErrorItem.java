package com.welletix.ausflug.presenter.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.welletix.ausflug.R;
import com.welletix.ausflug.app.DBRegioApp;
import com.welletix.ausflug.presenter.TourPlanningDatePresenter;
import com.welletix.ausflug.ui.activities.poi_detail.PoiDetailActivity;
import com.welletix.ausflug.utils.DateUtils;
import com.welletix.ausflug.utils.StringUtils;

import de.appsfactory.mvplib.util.ObservableString;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Model for the planning date error dialog, covering closed POIs or a clash with an already
 * planned tour. It runs either with a parent presenter or standalone with a click listener.
 */
public class DialogTourPlanningDateErrorItem {

    private final boolean isStandaloneMode;
    private StandaloneModeClickListener mStandaloneModeClickListener;
    public final ObservableBoolean mShowPoisClosedDialog = new ObservableBoolean();
    public DateTime mDate;
    public ArrayList<TourPoiItem> mClosedPois;
    private TourOverviewItem mOtherTour;
    public final ObservableString mProceedButtonLabel = new ObservableString();
    public final ObservableBoolean mLoopAnimation = new ObservableBoolean();

    private TourPlanningDatePresenter mParentPresenter;

    /**
     * Dialog setup with a parent presenter.
     * In this setup, some widgets are gonne depending on which error dialog will be shown.
     * Additionally, we need a parent presenter reference for dialog button click handling.
     *
     * @param showPoisClosedDialog show the correct dialog depending on PoIs or existing tour
     * @param date                 date of selected day
     * @param closedPois           list of closed pois
     * @param plannedTour          plannedTour
     * @param parentPresenter      TourPlanningDatePresenter for click/decision handling
     */
    public DialogTourPlanningDateErrorItem(boolean showPoisClosedDialog, DateTime date, ArrayList<TourPoiItem> closedPois, TourOverviewItem plannedTour, TourPlanningDatePresenter parentPresenter) {

        this.isStandaloneMode = false;

        this.mDate = date;
        this.mOtherTour = plannedTour;
        this.mClosedPois = closedPois;

        this.mParentPresenter = parentPresenter;

        this.mProceedButtonLabel.set(showPoisClosedDialog ? DBRegioApp.getStringFromRes(R.string.button_proceed_planning) : DBRegioApp.getStringFromRes(R.string.button_overwrite_planned_tour));

        // The looping animation plays only for the existing-tour variant.
        this.mLoopAnimation.set(!showPoisClosedDialog);

        // show the correct dialog depending on PoIs or existing tour
        this.mShowPoisClosedDialog.set(showPoisClosedDialog);

    }

    /**
     * Dialog setup if just the existing tour error dialog is needed.
     * In this setup, mClosedPois is set to an empty arrayList, so the list in the dialog view is hidden
     * The clicks are passed to the given listener.
     *
     * @param existingTourFound TourOverviewItem of found planned tour
     */


    public DialogTourPlanningDateErrorItem (TourOverviewItem existingTourFound, StandaloneModeClickListener standaloneModeClickListener){

        this.isStandaloneMode = true;

        // The dialog date is taken from the planned time of the tour that was found.
        this.mDate = new DateTime(existingTourFound.getTourPlannedFor());
        this.mOtherTour = existingTourFound;
        this.mClosedPois = new ArrayList<>();

        this.mStandaloneModeClickListener = standaloneModeClickListener;

        this.mProceedButtonLabel.set(DBRegioApp.getStringFromRes(R.string.button_overwrite_planned_tour));
        this.mLoopAnimation.set(true);

        // show the correct dialog depending on PoIs or existing tour
        this.mShowPoisClosedDialog.set(false);

    }

    public void onClickChooseAnotherDate() {
        // Each mode sets only one of the listener and the parent presenter, so this flag must
        // choose the branch.
        if (isStandaloneMode) {
            mStandaloneModeClickListener.onClickChooseAnotherDate();
        } else {
            mParentPresenter.onChooseAnotherDate();
        }
    }

    public void onClickProceedPlanning() {
        if (isStandaloneMode) {
            mStandaloneModeClickListener.onClickProceedPlanning();
        } else {
            // Clearing the conflict the user accepted tells the presenter to ignore it; the other
            // value is passed on unchanged.
            if (mShowPoisClosedDialog.get()) {
                // proceed despite the closed PoIs
                mClosedPois = new ArrayList<>(0);
            } else {
                // proceed regardless of the existing tour
                mOtherTour = null;
            }
            // proceed the chosen date
            mParentPresenter.onProceedPlanning(mDate, mClosedPois, mOtherTour);
        }
    }

    /**
     * Returns a String depending on which error dialog is shown.
     *
     * @return Question spanned.
     */
    public Spanned getQuestion() {
        if (mShowPoisClosedDialog.get()) {
            return StringUtils.fromHtml(DBRegioApp.getStringFromRes(R.string.planning_dialog_question));
        } else {
            // Needs mOtherTour to be non-null whenever the closed-POIs dialog is not shown.
            return StringUtils.fromHtml(DBRegioApp.getStringFromRes(R.string.planning_dialog_existing, DateUtils.dateGerFormatter.print(mDate), mOtherTour.getStartLocationName()));
        }
    }

    /**
     * Used when closedPois dialog is shown.
     *
     * @return Date string, depending on pois number.
     */
    public String getClosedDateString() {
        if (mDate != null) {
            // Exactly one POI selects the singular text; zero or several select the plural.
            if (mClosedPois.size() == 1) {
                return DBRegioApp.getStringFromRes(R.string.planning_dialog_date_singular_android, DateUtils.dateGerFormatter.print(mDate));
            } else {
                return DBRegioApp.getStringFromRes(R.string.planning_dialog_date_plural_android, DateUtils.dateGerFormatter.print(mDate));
            }
        } else {
            return "";
        }
    }

    /**
     * Used when closedPois dialog is shown.
     *
     * @return list of closed pois on the chosen and selected day.
     */
    public SpannableString getClosedLocationsString() {
        // Builds POI names separated by blank lines, with each name linked to its POI detail page.
        StringBuilder builder = new StringBuilder();
        List<ClickableSpan> clickableSpans = new ArrayList<>(mClosedPois.size());
        List<Integer> spanStarts = new ArrayList<>(mClosedPois.size());
        List<Integer> spanEnds = new ArrayList<>(mClosedPois.size());

        // append all pois to string with line breaks
        for (final TourPoiItem location : mClosedPois) {
            // Unnamed POIs get no text and no span, so the three span lists stay index-aligned.
            if (!TextUtils.isEmpty(location.getName())) {
                spanStarts.add(builder.length());
                builder.append(location.getName());
                builder.append("\n\n");
                // The end excludes the two line breaks. For example, "Zoo" starting at 0 gives an
                // end of 3 and a builder length of 5.
                spanEnds.add(builder.length() - 2);

                clickableSpans.add(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Timber.d("clicked " + location.getName() + " (" + location.getId() + ")");
                        if (DBRegioApp.getContext() != null) {
                            DBRegioApp.getContext().startActivity(PoiDetailActivity.Companion.getStartIntent(DBRegioApp.getContext(), location.getId(), location.getName()));
                        }
                    }
                });
            }
        }

        // Trimming removes the final blank lines, which makes the text shorter, so span bounds are
        // clamped to it below.
        SpannableString spannable = new SpannableString(builder.toString().trim());
        for (int i = 0; i < clickableSpans.size(); i++) {
            if (clickableSpans.get(i) != null) {

                if(spanStarts.get(i) < 0) spanStarts.set(i,0);
                if(spanEnds.get(i) > spannable.length()) spanEnds.set(i,spannable.length());

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
                spannable.setSpan(clickableSpans.get(i), spanStarts.get(i), spanEnds.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Receives the dialog's button clicks in standalone mode.
     */
    public static interface StandaloneModeClickListener {

        void onClickChooseAnotherDate();

        void onClickProceedPlanning();
    }
}
