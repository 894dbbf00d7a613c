/*
 * Lists audio file paths in a RecyclerView whose rows can be picked for a multi-select. Each bind
 * shows the file's modified date, its play length and its size. It also wires the row's check box
 * to selectItem or unSelectItem with that row's path. The check box is shown only while
 * isInSelectedState() is true, and onItemSelected and onCancelSelected set the box to match a
 * selection made elsewhere.
 */
package com.prilania.base.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lgzkmxy.hjkl.R;
import com.random.selectRecycle.MultiSelectAdapter;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.time.DurationFormatUtils;

import java.io.File;
import java.util.List;

public class AudioSelectAdapter extends MultiSelectAdapter<String, AudioSelectAdapter.ViewHolder> {

    public AudioSelectAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        String path = dataList.get(position);
        // Visibility is set on every bind because holders are reused, so a recycled row follows
        // the current select state.
        holder.checkBox.setVisibility(isInSelectedState() ? View.VISIBLE:View.GONE);
        // A new listener replaces the old one on each bind, so a reused holder reports the path of
        // its current row, not of the row it showed before.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change made by the user's press reaches selectItem or unSelectItem. The
                // setChecked calls in onItemSelected and onCancelSelected run with the box not
                // pressed, so they don't feed back into the selection.
                if(buttonView.isPressed()){
                    if(isChecked){
                        selectItem(path);
                    }else{
                        unSelectItem(path);
                    }
                }
            }
        });

        File file = new File(path);
        // lastModified() is 0 for a missing file, which shows as the epoch date in the device time
        // zone.
        holder.tvDate.setText(DateFormat.format("yyyy-MM-dd", file.lastModified()));
        holder.tvDuration.setText(formatFileDuration(holder.itemView.getContext(), path));
        // Rounds down to a whole unit, so 1,500,000 bytes shows as 1 MB.
        holder.tvSize.setText(FileUtils.byteCountToDisplaySize(file.length()));
    }

    /**
     * Opens the file with a MediaPlayer only to read its length in milliseconds. This runs on
     * every bind of a row. A file that the player cannot open shows no duration.
     */
    public static String formatFileDuration(Context mContext, String fileUrl) {
        MediaPlayer mediaPlayer = MediaPlayer.create(mContext, Uri.parse(fileUrl));
        if (mediaPlayer == null) return "";
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        // Minutes and seconds are zero-padded, so 75,000 ms gives 01:15. With no hour field the
        // minutes keep counting, so 3,725,000 ms gives 62:05.
        return DurationFormatUtils.formatDuration(duration, "mm:ss", true);
    }


    @Override
    public void onItemSelected(int position, String data, ViewHolder viewHolder) {
        viewHolder.checkBox.setChecked(true);
    }

    @Override
    public void onCancelSelected(int position, String data, ViewHolder viewHolder) {
        viewHolder.checkBox.setChecked(false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final TextView tvDate;
        public final TextView tvDuration;
        public final TextView tvSize;
        public final CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvSize = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }
}
