package com.prilania.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.viterbi.common.widget.TopNavBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the activity_birthday_list layout, holding four of its views as final
 * fields that the subclass constructor sets once, so screens reach them without lookups.
 */
public abstract class ActivityBirthdayListBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnStart;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TopNavBar topNavBar;

    /**
     * The subclass passes the views found by id in this parameter order, and _localFieldCount is
     * the number of observable variables the base class tracks.
     */
    protected ActivityBirthdayListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView btnStart, LinearLayout emptyView, RecyclerView recycler, TopNavBar topNavBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.topNavBar = topNavBar;
    }
}
