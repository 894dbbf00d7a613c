/*
 * Stand-in (stubs/) for the wheel picker library's date picker dialog: the platform's date
 * picker in a dialog, answering the picked date on confirm.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.github.gzuliyujiang.wheelpicker.b.c_2;

public class a {

    private final AlertDialog dialog;
    private final DatePicker datePicker;
    private c_2 listener;

    public a(Context context) {
        datePicker = new DatePicker(context);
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

    public a y() {
        return this;
    }

    /** The wheels that show; the callers take 0, year, month and day, which the picker always shows. */
    public void setDateMode(int dateMode) {
    }

    public void z(c_2 listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
