/*
 * Shows a date picker dialog opened at a given date and reports the chosen day to a listener as
 * epoch milliseconds. getNewInstance stores the start date and listener on a new instance,
 * onCreateDialog opens the picker at that date and blocks past days, and onDateSet turns the
 * picked year, month and day back into a timestamp.
 */
package com.welletix.ausflug.ui.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.welletix.ausflug.R;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    /**
     * Set only by getNewInstance; when it is null, a picked date is not reported.
     */
    private DatePickerListener mCallback;

    public interface DatePickerListener {
        void onDateSelected(long date);
    }

    /**
     * Defaults to the current time when the fragment is created without getNewInstance.
     */
    private long mInitialDate = System.currentTimeMillis();

    public static DatePickerFragment getNewInstance(long date, DatePickerListener listener) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.mInitialDate = date;
        fragment.mCallback = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mInitialDate);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 for January, as DatePickerDialog also expects, so it is
        // passed on unchanged.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, this, year, month, day);
        // The earliest selectable day is the one two seconds from now, which is normally today, so
        // earlier days are blocked.
        dpd.getDatePicker().setMinDate(System.currentTimeMillis() + 2000);

        return dpd;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // This starts from the current instant and replaces only year, month and day, so the
        // result keeps the current time of day: picking 5 March at 14:30 yields 5 March, 14:30
        // local time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        if (mCallback != null) {
            mCallback.onDateSelected(calendar.getTimeInMillis());
        }
    }
}
