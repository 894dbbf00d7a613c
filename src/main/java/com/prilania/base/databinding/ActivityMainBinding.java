package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the activity_main layout, exposing six text views as final public fields
 * that are assigned once when the subclass constructs it.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnBirthday;

    @NonNull
    public final TextView btnCalculate;

    @NonNull
    public final TextView btnHistory;

    @NonNull
    public final TextView btnReceive;

    @NonNull
    public final TextView btnRuler;

    @NonNull
    public final TextView btnSend;

    /**
     * Parameters run in alphabetical field order, which differs from the order of the ids in the
     * Impl's table, so the Impl must reorder the views it finds to match.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView btnBirthday, TextView btnCalculate, TextView btnHistory, TextView btnReceive, TextView btnRuler, TextView btnSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBirthday = btnBirthday;
        this.btnCalculate = btnCalculate;
        this.btnHistory = btnHistory;
        this.btnReceive = btnReceive;
        this.btnRuler = btnRuler;
        this.btnSend = btnSend;
    }
}
