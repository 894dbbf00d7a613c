package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmxy.hjkl.R;

/**
 * Concrete binding for the activity_local_player layout. player_view takes slot 1, mapBindings
 * fills a two-slot array from the root, and slot 1 is cast to StyledPlayerView and passed up.
 */
public class ActivityLocalPlayerBindingImpl extends ActivityLocalPlayerBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 1);
    }

    public ActivityLocalPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityLocalPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable variables are tracked, so the binding only holds view
        // references.
        super(bindingComponent, root, 0
            , (StyledPlayerView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }
}
