package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the activity_receive_wait layout, exposing seven views as final fields that
 * the subclass sets once: text views, an image view, a linear layout, a frame layout and a
 * recycler.
 */
public abstract class ActivityReceiveWaitBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnRefresh;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final LinearLayout qrCodeContainer;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvWifiName;

    @NonNull
    public final TextView tvWifiPassword;

    /**
     * The Impl casts each found view before calling this, so a view of another type throws
     * ClassCastException there. Arguments come in alphabetical field order, and _localFieldCount
     * is the number of observable variables.
     */
    protected ActivityReceiveWaitBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView btnRefresh, FrameLayout container, ImageView ivQrCode, LinearLayout qrCodeContainer, RecyclerView recycler, TextView tvWifiName, TextView tvWifiPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefresh = btnRefresh;
        this.container = container;
        this.ivQrCode = ivQrCode;
        this.qrCodeContainer = qrCodeContainer;
        this.recycler = recycler;
        this.tvWifiName = tvWifiName;
        this.tvWifiPassword = tvWifiPassword;
    }
}
