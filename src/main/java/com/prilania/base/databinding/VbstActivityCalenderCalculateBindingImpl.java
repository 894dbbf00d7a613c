package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmxy.hjkl.R;

/**
 * Concrete binding for the vbst_activity_calender_calculate layout. calender_tab_layout and
 * calender_viewpager2 take slots 1 and 2, and mapBindings fills a three-slot array from the root.
 * The private constructor casts both slots, in that order.
 */
public class VbstActivityCalenderCalculateBindingImpl extends VbstActivityCalenderCalculateBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calender_tab_layout, 1);
        sViewsWithIds.put(R.id.calender_viewpager2, 2);
    }

    public VbstActivityCalenderCalculateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VbstActivityCalenderCalculateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        // Runs after super, so the fields exist before the root is tagged and a full pass is
        // requested.
        setRootTag(root);
        invalidateAll();
    }
}
