package com.prilania.base.databinding;

import android.view.View;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the activity_local_player layout, exposing its ExoPlayer StyledPlayerView
 * as one final field that the subclass sets once from the inflated tree.
 */
public abstract class ActivityLocalPlayerBinding extends ViewDataBinding {

    @NonNull
    public final StyledPlayerView playerView;

    protected ActivityLocalPlayerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, StyledPlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
    }
}
