/*
 * Screen that lists the app's received files, meaning every regular file directly in its internal
 * files directory, as a three-column grid through HistoryAdapter. The folder is read once, in
 * initView.
 */
package com.prilania.base.ui.mime.transfer;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lgzkmxy.hjkl.R;
import com.prilania.base.adapter.HistoryAdapter;
import com.prilania.base.databinding.ActivityHistoryBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files already received, one cover a row, from the folder that ReceiveWaitActivity receives into.
 */
public class HistoryActivity extends BaseActivity<ActivityHistoryBinding, BasePresenter> {

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        List<String> paths = new ArrayList<>();
        // The File::isFile filter skips subdirectories. listFiles returns null when the directory
        // can't be listed.
        File[] files = getApplicationContext().getFilesDir().listFiles(File::isFile);
        // A null listing is replaced by an empty array, so the grid just shows no rows.
        for (File file : files == null ? new File[0] : files) {
            paths.add(file.getPath());
        }
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recycler.setAdapter(new HistoryAdapter(mContext, paths, R.layout.item_history));
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_history);
    }
}
