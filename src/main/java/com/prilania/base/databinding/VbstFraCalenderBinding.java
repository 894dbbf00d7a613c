package com.prilania.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the vbst_fra_calender layout, exposing five views of three types as final
 * fields that the subclass sets once from the inflated tree.
 */
public abstract class VbstFraCalenderBinding extends ViewDataBinding {

    @NonNull
    public final TextView calculate;

    @NonNull
    public final EditText editDays;

    @NonNull
    public final LinearLayout startDatePick;

    @NonNull
    public final TextView txtResultDate;

    @NonNull
    public final TextView txtStartDate;

    /**
     * Arguments come in alphabetical field order, so the Impl has to reorder the slots it finds.
     * _localFieldCount is the count of observable variables.
     */
    protected VbstFraCalenderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView calculate, EditText editDays, LinearLayout startDatePick, TextView txtResultDate, TextView txtStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calculate = calculate;
        this.editDays = editDays;
        this.startDatePick = startDatePick;
        this.txtResultDate = txtResultDate;
        this.txtStartDate = txtStartDate;
    }
}
