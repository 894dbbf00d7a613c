/*
 * Shows a grid of video paths for multi-select. Each bind loads the cover from the path with Glide
 * and shows the play length. It also wires the check box so that a user's tap selects or unselects
 * the row's path. The check box is visible only in select state. onItemSelected and
 * onCancelSelected show the choice with a green or clear border and the box's checked state.
 */
package com.prilania.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lgzkmxy.hjkl.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.random.selectRecycle.MultiSelectAdapter;

import org.apache.commons.lang3.time.DurationFormatUtils;

import java.util.List;

public class VideoSelectAdapter extends MultiSelectAdapter<String, VideoSelectAdapter.ViewHolder> {

    public VideoSelectAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String path = dataList.get(position);
        Glide.with(holder.itemView).load(path).into(holder.ivCover);

        // Set on each bind so that a reused holder follows the current select state.
        holder.checkBox.setVisibility(isInSelectedState() ? View.VISIBLE:View.GONE);
        // Replaced on each bind, so the path seen by the listener is always that of the row now
        // shown.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls from onItemSelected and onCancelSelected leave the box
                // unpressed, so only a user's tap changes the selection here.
                if(buttonView.isPressed()){
                    if(isChecked){
                        selectItem(path);
                    }else{
                        unSelectItem(path);
                    }
                }
            }
        });

        holder.tvDuration.setText(formatFileDuration(holder.itemView.getContext(), path));
    }

    /**
     * A MediaPlayer is opened only to read the length in milliseconds. A file that the player
     * cannot open shows no duration.
     */
    public static String formatFileDuration(Context mContext, String fileUrl) {
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, Uri.parse(fileUrl));
        if (mediaPlayer == null) return "";
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        // 65,000 ms gives 01:05. With no hour field the minutes keep counting past an hour, so
        // 3,725,000 ms gives 62:05.
        return DurationFormatUtils.formatDuration(duration, "mm:ss", true);
    }


    @Override
    public void onItemSelected(int position, String data, ViewHolder viewHolder) {
        // The same green marks a selected row in ImageSelectAdapter.
        viewHolder.ivCover.setBorderColor(Color.parseColor("#02ffa3"));
        viewHolder.checkBox.setChecked(true);
    }

    @Override
    public void onCancelSelected(int position, String data, ViewHolder viewHolder) {
        viewHolder.ivCover.setBorderColor(Color.TRANSPARENT);
        viewHolder.checkBox.setChecked(false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final RoundedImageView ivCover;
        public final CheckBox checkBox;
        public final TextView tvDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            checkBox = itemView.findViewById(R.id.check_box);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }
}
