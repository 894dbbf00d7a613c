package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the activity_ruler layout with a single field, ivBack, typed as TextView
 * and set once from the inflated tree.
 */
public abstract class ActivityRulerBinding extends ViewDataBinding {

    @NonNull
    public final TextView ivBack;

    protected ActivityRulerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }
}
