package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmxy.hjkl.R;

/**
 * Concrete binding for the activity_choose_file layout. Four ids map to slots 1 to 4, mapBindings
 * fills a five-slot array from the root, and the private constructor casts each slot into its
 * field.
 */
public class ActivityChooseFileBindingImpl extends ActivityChooseFileBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_image, 1);
        sViewsWithIds.put(R.id.recycler_video, 2);
        sViewsWithIds.put(R.id.recycler_audio, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }

    public ActivityChooseFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityChooseFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the parent: recycler_audio is slot 3 but the second argument,
        // while recycler_image, slot 1, is the third.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Binds the root to this binding and queues a full refresh.
        setRootTag(root);
        invalidateAll();
    }
}
