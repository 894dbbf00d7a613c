package com.prilania.base.ui.mime;

import android.os.Bundle;
import android.view.View;

import com.lgzkmxy.hjkl.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.ActivityMainBinding;
import com.prilania.base.ui.mime.gongju.BirthdayListActivity;
import com.prilania.base.ui.mime.gongju.CalenderCalculateActivity;
import com.prilania.base.ui.mime.gongju.RulerActivity;

/**
 * The launcher: one entry per tool.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        binding.btnBirthday.setOnClickListener(view -> skipAct(BirthdayListActivity.class));
        binding.btnCalculate.setOnClickListener(view -> skipAct(CalenderCalculateActivity.class));
        binding.btnRuler.setOnClickListener(view -> skipAct(RulerActivity.class));
    }

    @Override
    public void initView() {
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }
}
