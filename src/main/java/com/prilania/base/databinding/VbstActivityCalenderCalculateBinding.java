package com.prilania.base.databinding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the vbst_activity_calender_calculate layout, exposing a TabLayout and a
 * ViewPager2 as final fields that the subclass sets once from the inflated tree.
 */
public abstract class VbstActivityCalenderCalculateBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout calenderTabLayout;

    @NonNull
    public final ViewPager2 calenderViewpager2;

    /**
     * _localFieldCount is the number of observable variables the base class tracks, and the Impl
     * passes 0.
     */
    protected VbstActivityCalenderCalculateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TabLayout calenderTabLayout, ViewPager2 calenderViewpager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calenderTabLayout = calenderTabLayout;
        this.calenderViewpager2 = calenderViewpager2;
    }
}
