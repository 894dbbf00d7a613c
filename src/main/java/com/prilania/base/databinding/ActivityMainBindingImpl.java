package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmxy.hjkl.R;

/**
 * Concrete binding for the activity_main layout. Six ids take slots 1 to 6, and mapBindings fills
 * a seven-slot array from the root. The private constructor casts each slot to TextView and passes
 * them up in field order.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_birthday, 1);
        sViewsWithIds.put(R.id.btn_calculate, 2);
        sViewsWithIds.put(R.id.btn_ruler, 3);
        sViewsWithIds.put(R.id.btn_receive, 4);
        sViewsWithIds.put(R.id.btn_history, 5);
        sViewsWithIds.put(R.id.btn_send, 6);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: btn_history is slot 5 and goes third, into btnHistory, while btn_ruler,
        // slot 3, goes fifth, into btnRuler.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Binds the root to this object and marks it for a full pass.
        setRootTag(root);
        invalidateAll();
    }
}
