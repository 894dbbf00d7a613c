/*
 * Lists files being received, each row with a cover, the destination file name and a progress bar.
 * The cover is loaded from the destination file only once progress reaches 100; before that a
 * placeholder is shown. updateProgress finds a row by transfer id and asks for it to be rebound,
 * which redraws it from the object held in mDatas, not from the argument.
 */
package com.prilania.base.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lgzkmxy.hjkl.R;
import com.random.transfer.entity.TransferInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;
import java.util.function.BiConsumer;

public class ReceiveFileAdapter extends BaseRecylerAdapter<TransferInfo> {

    /**
     * Set through setOnItemClick; while it is null, taps on a cover do nothing.
     */
    private BiConsumer<TransferInfo, ImageView> onItemClick;

    public ReceiveFileAdapter(Context context, List<TransferInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        TransferInfo info = mDatas.get(position);
        ImageView imageView = holder.getImageView(R.id.iv_cover);
        if(info.progress == 100){
            Glide.with(holder.itemView).load(info.destFile.getPath()).into(imageView);
        }else{
            holder.setImageResource(R.id.iv_cover, R.drawable.ps_image_placeholder);
        }

        imageView.setOnClickListener(v->{
            // BiConsumer is from java.util.function, which exists from API 24 (N), so the call is
            // guarded by the SDK check.
            if(onItemClick != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                onItemClick.accept(info, imageView);
            }
        });

        holder.setText(R.id.tv_file_name, info.destFile.getName());
        NumberProgressBar progressBar = (NumberProgressBar)holder.getView(R.id.number_progress_bar);
        progressBar.setProgress(info.progress);
    }

    public void setOnItemClick(BiConsumer<TransferInfo, ImageView> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void updateProgress(TransferInfo info){
        int index = findIndex(info);
        if(index >= 0){
            notifyItemChanged(index);
        }
    }

    /**
     * Linear search that matches by id, not by object identity; returns the first match, or -1 if
     * none.
     */
    public int findIndex(TransferInfo info) {
        for(int i=0; i<mDatas.size(); i++){
            if(mDatas.get(i).id.equals(info.id)){
                return i;
            }
        }
        return -1;
    }
}
