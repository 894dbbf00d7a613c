/*
 * Screen that lists the device's images, videos and audio from the media store, each in its own
 * selectable list, and sends the chosen paths to SendActivity. initView queries the three
 * collections and builds the adapters. The send listener from bindEvent reads those adapters, so
 * it needs initView to have run before any click. Paths are gathered images first, then videos,
 * then audio. An empty selection only shows a toast.
 */
package com.prilania.base.ui.mime.transfer;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lgzkmxy.hjkl.R;
import com.prilania.base.adapter.AudioSelectAdapter;
import com.prilania.base.adapter.ImageSelectAdapter;
import com.prilania.base.adapter.VideoSelectAdapter;
import com.prilania.base.databinding.ActivityChooseFileBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the device's images, videos and audio to send; the send action hands their paths to
 * SendActivity.
 */
public class ChooseFileActivity extends BaseActivity<ActivityChooseFileBinding, BasePresenter> {

    private ImageSelectAdapter imageAdapter;
    private VideoSelectAdapter videoAdapter;
    private AudioSelectAdapter audioAdapter;

    /** The paths of the media that the media store lists under uri, newest first. */
    private List<String> queryPaths(Uri uri) {
        List<String> paths = new ArrayList<>();
        // Only the DATA column, the file path, is read, and rows come newest first by DATE_ADDED.
        // try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // ContentResolver.query can return null. In that case the loop never runs and the list
            // stays empty.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    @Override
    public void bindEvent() {
        binding.btnSend.setOnClickListener(view -> {
            // A new ArrayList holds the union because putStringArrayListExtra takes an ArrayList.
            // Adding to it leaves each adapter's own selection untouched.
            ArrayList<String> paths = new ArrayList<>(imageAdapter.getSelectedItems());
            paths.addAll(videoAdapter.getSelectedItems());
            paths.addAll(audioAdapter.getSelectedItems());
            if (paths.isEmpty()) {
                ToastUtils.showShort(getString(R.string.choose_files));
                return;
            }
            // The extra key is SendActivity's own constant, so the sender reads the list under the
            // same name.
            startActivity(new Intent(this, SendActivity.class).putStringArrayListExtra(SendActivity.EXTRA_FILE_PATH_LIST, paths));
        });
    }

    @Override
    public void initView() {
        imageAdapter = new ImageSelectAdapter(queryPaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        videoAdapter = new VideoSelectAdapter(queryPaths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        audioAdapter = new AudioSelectAdapter(queryPaths(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
        imageAdapter.setSelectedState(true);
        videoAdapter.setSelectedState(true);
        audioAdapter.setSelectedState(true);
        // Images and videos show as four-column grids, and audio as a one-column vertical list.
        binding.recyclerImage.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.recyclerImage.setAdapter(imageAdapter);
        binding.recyclerVideo.setLayoutManager(new GridLayoutManager(mContext, 4));
        binding.recyclerVideo.setAdapter(videoAdapter);
        binding.recyclerAudio.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerAudio.setAdapter(audioAdapter);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_choose_file);
    }
}
