package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the activity_choose_file layout, exposing a send text view and three
 * recyclers as final fields that the subclass fills once from the inflated tree.
 */
public abstract class ActivityChooseFileBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final RecyclerView recyclerAudio;

    @NonNull
    public final RecyclerView recyclerImage;

    @NonNull
    public final RecyclerView recyclerVideo;

    /**
     * Parameters run in alphabetical field order, and the Impl must pass the views in this order
     * rather than in the order of its id table.
     */
    protected ActivityChooseFileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView btnSend, RecyclerView recyclerAudio, RecyclerView recyclerImage, RecyclerView recyclerVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.recyclerAudio = recyclerAudio;
        this.recyclerImage = recyclerImage;
        this.recyclerVideo = recyclerVideo;
    }
}
