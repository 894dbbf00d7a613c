package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.viterbi.common.widget.TopNavBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmxy.hjkl.R;

/**
 * Concrete binding for the activity_birthday_list layout. mapBindings uses the id table below to
 * fill a five-slot array from the root, and the private constructor casts those slots into the
 * four parent fields.
 */
public class ActivityBirthdayListBindingImpl extends ActivityBirthdayListBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_nav_bar, 1);
        sViewsWithIds.put(R.id.btn_start, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public ActivityBirthdayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityBirthdayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: top_nav_bar, in slot 1, is passed last as
        // topNavBar, while btn_start, in slot 2, goes first.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TopNavBar) bindings[1]
            );
        // Tags the root with this binding and then marks all bindings dirty for the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }
}
