package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the vbst_fra_interval layout, exposing nine views as final fields that the
 * subclass constructor sets once: text views, two image views and three linear layouts.
 */
public abstract class VbstFraIntervalBinding extends ViewDataBinding {

    @NonNull
    public final TextView calculate;

    @NonNull
    public final LinearLayout endDatePick;

    @NonNull
    public final ImageView imgDays;

    @NonNull
    public final ImageView imgDaysFlick;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout startDatePick;

    @NonNull
    public final TextView txtEndDate;

    @NonNull
    public final TextView txtResultDate;

    @NonNull
    public final TextView txtStartDate;

    /**
     * The subclass must pass the found views in this parameter order, which is alphabetical by
     * field name. _localFieldCount is the number of observable variables the base class tracks.
     */
    protected VbstFraIntervalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView calculate, LinearLayout endDatePick, ImageView imgDays, ImageView imgDaysFlick, LinearLayout linearLayout3, LinearLayout startDatePick, TextView txtEndDate, TextView txtResultDate, TextView txtStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calculate = calculate;
        this.endDatePick = endDatePick;
        this.imgDays = imgDays;
        this.imgDaysFlick = imgDaysFlick;
        this.linearLayout3 = linearLayout3;
        this.startDatePick = startDatePick;
        this.txtEndDate = txtEndDate;
        this.txtResultDate = txtResultDate;
        this.txtStartDate = txtStartDate;
    }
}
