/*
 * Shows the activity_ruler layout in landscape, full screen, and closes when the back image is
 * tapped.
 */
package com.prilania.base.ui.mime.gongju;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.lgzkmxy.hjkl.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.ActivityRulerBinding;

public class RulerActivity extends BaseActivity<ActivityRulerBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initView() {
        // Landscape is requested and the fullscreen window flag is set each time initView runs,
        // after the layout has been bound in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_ruler);
    }

}
