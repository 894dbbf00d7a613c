/*
 * Fragment that counts the whole days between two picked dates, in either order. It also supplies
 * pickDate, which CalenderFragment uses too. Each pick button stores its calendar in startDate or
 * endDate. Calculate refuses until both are set, then converts the absolute millisecond difference
 * to days.
 */
package com.prilania.base.ui.mime.gongju.fra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.lgzkmxy.hjkl.R;
import com.prilania.base.databinding.VbstFraIntervalBinding;
import com.viterbi.common.utils.ToastUtils;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The days between two picked dates.
 */
public class IntervalFragment extends Fragment {

    private VbstFraIntervalBinding binding;
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Opens the date picker; the picked day, at midnight UTC so that a difference counts whole
     * days, goes to onPicked and shows in label.
     */
    static void pickDate(Fragment fragment, TextView label, java.util.function.Consumer<Calendar> onPicked) {
        DatePicker datePicker = new DatePicker(fragment.requireContext());
        datePicker.getWheelLayout().setDateMode(0);
        datePicker.setOnDatePickedListener((year, month, day) -> {
            // UTC has no daylight-saving shifts, so two such midnights always differ by an exact
            // multiple of 24 hours, and toDays never drops a day.
            Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // clear() removes the current time of day, down to milliseconds, so the calendar holds
            // only the picked date at midnight.
            date.clear();
            // The picker gives a 1-based month, while Calendar months start at 0; for example,
            // March arrives as 3 and is stored as 2.
            date.set(year, month - 1, day);
            // The label uses the 1-based month and day, zero-padded, for example 2024-02-01.
            label.setText(String.format("%d-%02d-%02d", year, month, day));
            onPicked.accept(date);
        });
        datePicker.show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.vbst_fra_interval, container, false);
        binding.startDatePick.setOnClickListener(v -> pickDate(this, binding.txtStartDate, date -> startDate = date));
        binding.endDatePick.setOnClickListener(v -> pickDate(this, binding.txtEndDate, date -> endDate = date));
        binding.calculate.setOnClickListener(v -> {
            if (startDate == null || endDate == null) {
                ToastUtils.showShort(getString(R.string.choose_date));
                return;
            }
            // abs makes the order of the two dates irrelevant. Example: 2024-02-01 to 2024-03-01
            // is 29 × 86,400,000 ms, because 2024 is a leap year, so toDays gives 29.
            long days = TimeUnit.MILLISECONDS.toDays(Math.abs(endDate.getTimeInMillis() - startDate.getTimeInMillis()));
            binding.txtResultDate.setText(getString(R.string.days_result, days));
        });
        return binding.getRoot();
    }
}
