package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmxy.hjkl.R;

/**
 * Concrete binding for the activity_receive_wait layout. Seven ids take slots 1 to 7, and
 * mapBindings fills an eight-slot array by searching the root. The private constructor then casts
 * the slots into the parent's fields.
 */
public class ActivityReceiveWaitBindingImpl extends ActivityReceiveWaitBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_wifi_name, 1);
        sViewsWithIds.put(R.id.tv_wifi_password, 2);
        sViewsWithIds.put(R.id.qr_code_container, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.btn_refresh, 6);
        // container is last at slot 7, so the array size of 8 is the highest slot plus one.
        sViewsWithIds.put(R.id.container, 7);
    }

    public ActivityReceiveWaitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityReceiveWaitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered for the parent: btn_refresh, slot 6, is first, container, slot 7, is second,
        // and tv_wifi_name, slot 1, is sixth.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root tag and the full invalidation run only after the fields are set.
        setRootTag(root);
        invalidateAll();
    }
}
