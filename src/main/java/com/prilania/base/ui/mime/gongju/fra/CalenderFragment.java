/*
 * Fragment that moves a picked date back or forward by a typed number of days. The type argument
 * from newInstance sets the direction: "pre" counts back, and any other value counts forward. The
 * date is picked through IntervalFragment.pickDate, which stores a midnight-UTC calendar in
 * startDate. The calculate button checks the date first, then the day count, and writes the result
 * as yyyy-MM-dd.
 */
package com.prilania.base.ui.mime.gongju.fra;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lgzkmxy.hjkl.R;
import com.prilania.base.databinding.VbstFraCalenderBinding;
import com.viterbi.common.utils.ToastUtils;

import java.util.Calendar;

import support.text.check.util.TextChecks;

/**
 * The date a number of days before ("pre") or after ("next") a picked date.
 */
public class CalenderFragment extends Fragment {

    private static final String ARG_TYPE = "type";

    private VbstFraCalenderBinding binding;
    private Calendar startDate;

    public static CalenderFragment newInstance(String type) {
        CalenderFragment fragment = new CalenderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.vbst_fra_calender, container, false);
        // The literal comes first in equals, so a missing type string (null) means forward instead
        // of throwing.
        boolean before = "pre".equals(requireArguments().getString(ARG_TYPE));
        binding.editDays.setHint(before ? R.string.days_before : R.string.days_after);
        binding.startDatePick.setOnClickListener(v -> IntervalFragment.pickDate(this, binding.txtStartDate, date -> startDate = date));
        binding.calculate.setOnClickListener(v -> {
            String days = binding.editDays.getText().toString();
            if (startDate == null) {
                ToastUtils.showShort(getString(R.string.choose_date));
                return;
            }
            // The date is checked before the day count, so with both missing only the choose-date
            // toast shows.
            if (TextChecks.isEmpty(days)) {
                ToastUtils.showShort(getString(R.string.input_days));
                return;
            }
            // The picked date is cloned, so pressing calculate again starts from the picked date
            // and not from the last result. Example: 2026-03-01 minus 30 days crosses the 28-day
            // February and gives 2026-01-30.
            Calendar result = (Calendar) startDate.clone();
            result.add(Calendar.DAY_OF_MONTH, before ? -Integer.parseInt(days) : Integer.parseInt(days));
            // DateFormat.format reads the fields in the calendar's own UTC zone, so the shown day
            // is the picked day and does not shift with the device's zone.
            binding.txtResultDate.setText(DateFormat.format("yyyy-MM-dd", result));
        });
        return binding.getRoot();
    }
}
