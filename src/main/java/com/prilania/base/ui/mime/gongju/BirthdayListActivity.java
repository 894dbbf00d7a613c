/*
 * Lists every stored Birthday and opens the edit screen. The nav bar's right text and the start
 * button open it blank; tapping an item opens it preloaded with that record. The list is re-read
 * from BirthdayDao in each onResume, so changes made on the edit screen appear on return. An empty
 * result swaps the recycler for the empty view.
 */
package com.prilania.base.ui.mime.gongju;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lgzkmxy.hjkl.R;
import com.viterbi.basecore.BaseCore;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.base.adapter.BirthdayAdapter;
import com.prilania.base.dao.BirthdayDao;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.databinding.ActivityBirthdayListBinding;
import com.prilania.base.entitys.Birthday;

import java.util.ArrayList;
import java.util.List;

public class BirthdayListActivity extends BaseActivity<ActivityBirthdayListBinding, BasePresenter> {

    private BirthdayDao birthdayDao;
    /**
     * Click handling looks records up in this list by position, so it must stay the list last
     * handed to the adapter.
     */
    private List<Birthday> birthdayList = new ArrayList<>();
    private BirthdayAdapter birthdayAdapter;

    private void refreshData() {
        // getAll replaces the list reference; the adapter then receives this same list, which
        // keeps positions aligned with the click handler.
        birthdayList = birthdayDao.getAll();
        binding.emptyView.setVisibility(birthdayList.size() == 0 ? View.VISIBLE : View.GONE);
        binding.recycler.setVisibility(birthdayList.size() == 0 ? View.GONE : View.VISIBLE);
        // Relies on birthdayDao and birthdayAdapter already having been set by initView.
        birthdayAdapter.addAllAndClear(birthdayList);
    }

    @Override
    public void bindEvent() {
        binding.topNavBar.getBinding().rightText.setOnClickListener(view -> skipAct(BirthdayEditActivity.class));
        binding.btnStart.setOnClickListener(view -> skipAct(BirthdayEditActivity.class));
        birthdayAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                Intent intent = new Intent(BirthdayListActivity.this, BirthdayEditActivity.class);
                // Passes the record at the clicked position as a Serializable extra;
                // BirthdayEditActivity reads it and enters edit mode.
                intent.putExtra(BirthdayEditActivity.EXTRA_SRC_BIRTHDAY, birthdayList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        birthdayDao = DatabaseManager.getInstance(mContext).getBirthdayDao();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with the empty initial list; the real data arrives from refreshData.
        birthdayAdapter = new BirthdayAdapter(mContext, birthdayList, R.layout.item_birthday);
        binding.recycler.setAdapter(birthdayAdapter);
        BaseCore.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_birthday_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }
}
