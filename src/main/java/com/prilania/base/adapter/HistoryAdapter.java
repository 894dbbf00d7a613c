/*
 * Shows a list of image sources, one per row, each loaded by Glide into the row's cover image; the
 * string at each position is handed to Glide as it stands.
 */
package com.prilania.base.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lgzkmxy.hjkl.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

public class HistoryAdapter extends BaseRecylerAdapter<String> {

    public HistoryAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ImageView ivCover = holder.getImageView(R.id.iv_cover);
        Glide.with(holder.itemView).load(mDatas.get(position)).into(ivCover);
    }
}
