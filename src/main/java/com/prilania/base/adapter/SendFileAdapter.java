/*
 * Lists files being sent, loading each source file as the cover and showing its name and transfer
 * progress. updateProgress finds a row through findIndex by transfer id and rebinds it, so the bar
 * reads its progress from the object in mDatas.
 */
package com.prilania.base.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lgzkmxy.hjkl.R;
import com.random.transfer.entity.TransferInfo;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.io.File;
import java.util.List;

public class SendFileAdapter extends BaseRecylerAdapter<TransferInfo> {

    public SendFileAdapter(Context context, List<TransferInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        TransferInfo info = mDatas.get(position);
        File file = info.targetFile;
        Glide.with(holder.itemView).load(file.getPath()).into(holder.getImageView(R.id.iv_cover));
        holder.setText(R.id.tv_file_name, file.getName());
        NumberProgressBar progressBar = (NumberProgressBar)holder.getView(R.id.number_progress_bar);
        progressBar.setProgress(info.progress);
    }

    public void updateProgress(TransferInfo info){
        int index = findIndex(info);
        if(index >= 0){
            // An id that is not in the list changes nothing, since findIndex then gives -1.
            notifyItemChanged(index);
        }
    }

    /**
     * Compares ids, so a different object for the same transfer still finds its row.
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
