/*
 * Stand-in (stubs/) for the wheel picker library's date picker dialog: the platform's date
 * picker in a dialog, answering the picked date on confirm.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.AlertDialog;
import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

public class DatePicker {

    private final AlertDialog dialog;
    private final android.widget.DatePicker datePicker;
    private OnDatePickedListener listener;

    public DatePicker(Context context) {
        datePicker = new android.widget.DatePicker(context);
        dialog = new AlertDialog.Builder(context)
                .setView(datePicker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onDatePicked(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                    }
                })
                .create();
    }

    public DatePicker getWheelLayout() {
        return this;
    }

    /** The wheels that show; the callers take 0, year, month and day, which the picker always shows. */
    public void setDateMode(int dateMode) {
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
