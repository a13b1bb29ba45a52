package com.welletix.ausflug.ui.views;

import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CalendarHelper;

import hirondelle.date4j.DateTime;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;
import java.util.Map;

/**
 * Calendar extension of CaldroidFragment to change the month title, weekday labels and weekday layout.
 */
public class MyCaldroidFragment extends CaldroidFragment {

    /**
     * Override method to give possibility to use custom GridViewAdapter instead of CaldroidGridAdapter.
     *
     * @param month month
     * @param year  year
     * @return CaldroidGridAdapter instance
     */
    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        // extraData is the field inherited from CaldroidFragment.
        return new CustomGridAdapter(getActivity(), month, year, getCaldroidData(), extraData);
    }

    @Override
    protected ArrayList<String> getDaysOfWeek() {

        ArrayList<String> list = new ArrayList<>();
        // "EEE" gives abbreviated weekday names in the device locale.
        SimpleDateFormat formatter = new SimpleDateFormat("EEE", Locale.getDefault());
        // 2013-02-17 is a Sunday
        DateTime dateTime = new DateTime(2013, 2, 17, 0, 0, 0, 0);
        // Moves from the reference Sunday to the configured first weekday. A start day one after
        // SUNDAY makes the list begin on Monday.
        dateTime = dateTime.plusDays(startDayOfWeek - SUNDAY);
        for (int i = 0; i < 7; i++) {
            String weekDay = formatter.format(CalendarHelper.convertDateTimeToDate(dateTime));
            list.add(weekDay);
            dateTime = dateTime.plusDays(1);
        }
        return list;
    }

    /**
     * CaldroidFragment.onDetach clears Fragment.mChildFragmentManager by reflection, which
     * androidx's Fragment.performDetach reads right afterwards, so the same manager is put back.
     */
    @Override
    public void onDetach() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        super.onDetach();
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, childFragmentManager);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Override method to set the month label as month and year and to add a margin below the weekday row.
     */
    @Override
    protected void refreshMonthTitleTextView() {
        super.refreshMonthTitleTextView();
        TextView monthTitleTextView = getMonthTitleTextView();
        String monthAndYear;

        Time time = new Time();
        time.year = year;
        // The code treats month as 1-based, while Time uses 0-based months.
        time.month = month - 1;
        // A mid-month day keeps the timestamp well inside the month.
        time.monthDay = 15;

        long date = time.toMillis(true);
        StringBuilder sb = new StringBuilder(50);
        sb.setLength(0);
        Formatter formatter2 = new Formatter(sb, Locale.getDefault());
        // These flags format month and year with no day of the month.
        monthAndYear = DateUtils.formatDateRange(getActivity(), formatter2, date, date,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR).toString();
        formatter2.close();

        monthTitleTextView.setText(monthAndYear);

        /*
        add bottom margin to weekday indicator
         */
        LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is in pixels, not dp. The weekday grid's layout params are replaced on every
        // title refresh.
        llLp.setMargins(0, 0, 0, 10);
        getWeekdayGridView().setLayoutParams(llLp);
        getWeekdayGridView().requestLayout();

    }

    /**
     * Customized CaldroidGridAdapter
     */
    public class CustomGridAdapter extends CaldroidGridAdapter {

        public CustomGridAdapter(Context context, int month, int year, Map<String, Object> caldroidData, Map<String, Object> extraData) {
            super(context, month, year, caldroidData, extraData);
        }
    }
}
