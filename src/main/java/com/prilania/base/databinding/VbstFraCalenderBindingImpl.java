package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmxy.hjkl.R;

/**
 * Concrete binding for the vbst_fra_calender layout. Five ids take slots 1 to 5, and mapBindings
 * fills a six-slot array from the root. The private constructor casts the slots into the parent's
 * fields.
 */
public class VbstFraCalenderBindingImpl extends VbstFraCalenderBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_date_pick, 1);
        sViewsWithIds.put(R.id.txt_start_date, 2);
        sViewsWithIds.put(R.id.edit_days, 3);
        sViewsWithIds.put(R.id.calculate, 4);
        sViewsWithIds.put(R.id.txt_result_date, 5);
    }

    public VbstFraCalenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VbstFraCalenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: calculate is slot 4 but goes first, edit_days, slot 3, goes
        // second, and start_date_pick, slot 1, goes third.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // Tags the root and asks for a full pass once the fields are in place.
        setRootTag(root);
        invalidateAll();
    }
}
