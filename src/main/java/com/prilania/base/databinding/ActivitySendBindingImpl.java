package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmxy.hjkl.R;

/**
 * Concrete binding for the activity_send layout. The recycler id takes slot 1, mapBindings fills a
 * two-slot array from the root, and slot 1 is cast to RecyclerView and passed up.
 */
public class ActivitySendBindingImpl extends ActivitySendBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
    }

    public ActivitySendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivitySendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        // Tags the root with this binding, then marks every binding dirty so the first execution
        // does a full pass.
        setRootTag(root);
        invalidateAll();
    }
}
