/*
 * Plays one local video with an ExoPlayer that initView builds, attaches to the layout's player
 * view and feeds the path from the EXTRA_VIDEO_URL extra; onDestroy releases it. Playback starts
 * by itself once the player is prepared, and a long toast asks the user to wait meanwhile.
 */
package com.prilania.base.ui.mime.transfer;

import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lgzkmxy.hjkl.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.base.databinding.ActivityLocalPlayerBinding;

public class LocalPlayerActivity extends BaseActivity<ActivityLocalPlayerBinding, BasePresenter>{
    /**
     * 视频地址
     */
    public static final String EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        String playUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        Player player = new SimpleExoPlayer.Builder(mContext).build();
        binding.playerView.setPlayer(player);
        // The extra holds a plain file path, such as the destFile path that ReceiveWaitActivity
        // passes, and it is turned into a media item by URI.
        MediaItem mediaItem = MediaItem.fromUri(playUrl);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
        ToastUtils.showLong("加载中，请稍后");
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_local_player);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No field holds the player, so it is reached through the view to free its resources.
        binding.playerView.getPlayer().release();
    }
}
