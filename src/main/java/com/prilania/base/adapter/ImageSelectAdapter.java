/*
 * Shows a grid of image paths for multi-select. Each bind loads the picture with Glide, shows the
 * check box only in select state, and sends the user's taps on it to selectItem or unSelectItem
 * with the row's path. onItemSelected and onCancelSelected show a selection change on the row: a
 * green border and a ticked box, or a clear border and an empty box.
 */
package com.prilania.base.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lgzkmxy.hjkl.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.random.selectRecycle.MultiSelectAdapter;

import java.util.List;

public class ImageSelectAdapter extends MultiSelectAdapter<String, ImageSelectAdapter.ViewHolder> {

    public ImageSelectAdapter(List<String> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String path = dataList.get(position);
        Glide.with(holder.itemView).load(path).into(holder.ivCover);
        // Set on every bind, since reused holders keep the visibility of their last row.
        holder.checkBox.setVisibility(isInSelectedState() ? View.VISIBLE:View.GONE);
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a press by the user goes on. setChecked from the select callbacks leaves
                // the box unpressed, so it doesn't call back into the selection.
                if(buttonView.isPressed()){
                    if(isChecked){
                        selectItem(path);
                    }else{
                        unSelectItem(path);
                    }
                }
            }
        });
    }

    @Override
    public void onItemSelected(int position, String data, ViewHolder viewHolder) {
        viewHolder.ivCover.setBorderColor(Color.parseColor("#02ffa3"));
        viewHolder.checkBox.setChecked(true);
    }

    @Override
    public void onCancelSelected(int position, String data, ViewHolder viewHolder) {
        // Only the color changes and the border width stays, so the row's layout is the same in
        // both states.
        viewHolder.ivCover.setBorderColor(Color.TRANSPARENT);
        viewHolder.checkBox.setChecked(false);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public final RoundedImageView ivCover;
        public final CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }
}
