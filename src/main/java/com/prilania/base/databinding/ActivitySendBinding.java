package com.prilania.base.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the activity_send layout, exposing one recycler as a final field that the
 * subclass constructor fills from the inflated tree.
 */
public abstract class ActivitySendBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycler;

    protected ActivitySendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }
}
