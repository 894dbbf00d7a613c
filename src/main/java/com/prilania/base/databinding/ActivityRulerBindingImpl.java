package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmxy.hjkl.R;

/**
 * Concrete binding for the activity_ruler layout. iv_back takes slot 1, mapBindings fills a
 * two-slot array from the root, and slot 1 is cast to TextView for ivBack.
 */
public class ActivityRulerBindingImpl extends ActivityRulerBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
    }

    public ActivityRulerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityRulerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the view with id iv_back is not a TextView, this cast throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }
}
