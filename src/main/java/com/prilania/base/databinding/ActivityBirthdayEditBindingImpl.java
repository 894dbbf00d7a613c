/*
 * Concrete binding for the activity_birthday_edit layout. The static table gives each view id a
 * slot number. The public constructor has mapBindings search the root for those ids and fill a
 * nine-slot array. The private constructor then casts each slot to its field type and hands it to
 * the parent constructor.
 */
package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lgzkmxy.hjkl.R;

public class ActivityBirthdayEditBindingImpl extends ActivityBirthdayEditBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 8, so the array needs 9 entries, and no id here takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_container, 1);
        sViewsWithIds.put(R.id.tv_choose, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.edit_text, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_remarks, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
    }

    public ActivityBirthdayEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityBirthdayEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: btn_delete sits in slot 8
        // but goes second, into btnDelete.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TextView) bindings[8]
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (EditText) bindings[6]
            , (TextView) bindings[7]
            );
        setRootTag(root);
        invalidateAll();
    }
}
