/*
 * Abstract binding for the activity_birthday_edit layout that exposes eight of its views as final
 * public fields, set once in the constructor, so screens use them directly instead of finding
 * views by id.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBirthdayEditBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvDate;

    /**
     * Declared as EditText, unlike the other tv-prefixed fields, which are TextView.
     */
    @NonNull
    public final EditText tvRemarks;

    @NonNull
    public final TextView tvSave;

    /**
     * Called only by the Impl subclass, with views already found in the tree. _localFieldCount
     * tells the base class how many observable variables to track. The view arguments must arrive
     * in this parameter order.
     */
    protected ActivityBirthdayEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout avatarContainer, TextView btnDelete, EditText editText, ImageView ivAvatar, TextView tvChoose, TextView tvDate, EditText tvRemarks, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarContainer = avatarContainer;
        this.btnDelete = btnDelete;
        this.editText = editText;
        this.ivAvatar = ivAvatar;
        this.tvChoose = tvChoose;
        this.tvDate = tvDate;
        this.tvRemarks = tvRemarks;
        this.tvSave = tvSave;
    }
}
