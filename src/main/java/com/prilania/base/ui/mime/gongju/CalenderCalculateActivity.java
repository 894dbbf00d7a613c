/*
 * Hosts three pages in a ViewPager2 with a TabLayout above it. The first two are CalenderFragment
 * pages created with the arguments "pre" and "next", and the third is an IntervalFragment. The tab
 * titles come from string resources chosen by page position. TabLayoutMediator keeps the selected
 * tab and the shown page in step.
 */
package com.prilania.base.ui.mime.gongju;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lgzkmxy.hjkl.R;
import com.viterbi.basecore.BaseCore;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.prilania.base.databinding.VbstActivityCalenderCalculateBinding;
import com.prilania.base.ui.mime.gongju.fra.CalenderFragment;
import com.prilania.base.ui.mime.gongju.fra.IntervalFragment;

import java.util.ArrayList;

public class CalenderCalculateActivity extends WrapperBaseActivity<VbstActivityCalenderCalculateBinding, BasePresenter> {
    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
//设置TabLayout、ViewPager2数据
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

        CalenderFragment fragOne = CalenderFragment.newInstance("pre");
        CalenderFragment fragTwo = CalenderFragment.newInstance("next");
        IntervalFragment fragThree = new IntervalFragment();

        // The order of these adds sets each page's position, and onConfigureTab maps that position
        // to a title, so the two must change together.
        fragmentList.add(fragOne);
        fragmentList.add(fragTwo);
        fragmentList.add(fragThree);

        //mainPager2Adapter适配器中创建Fragment实例及数量
        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(this, fragmentList);


        // The adapter must be set before attach(), because TabLayoutMediator's attach throws
        // IllegalStateException when the ViewPager2 has no adapter; the mediator's false turns off
        // retabbing on adapter data changes, and true makes tab clicks scroll smoothly.
        binding.calenderViewpager2.setAdapter(mainPager2Adapter);
        binding.calenderViewpager2.setOffscreenPageLimit(1);       //预加载剩余一个页面

        //1、通过TabLayoutMediator绑定
        //2、通过TabLayoutMediator将TabLayout和ViewPager2关联起来
        new TabLayoutMediator(binding.calenderTabLayout, binding.calenderViewpager2, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            /**
             * tab是TabLayout中设置是每一个Tab
             * position是设置ViewPager中fragment的位置
             */
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                String fragmentTitle;
                switch (position) {
                    case 0:
                        fragmentTitle = getString(R.string.vbst_menu_05);
                        break;
                    case 1:
                        fragmentTitle = getString(R.string.vbst_menu_06);
                        break;
                    case 2:
                        fragmentTitle = getString(R.string.vbst_menu_07);
                        break;
                    // Positions beyond 2 get no title; with three pages they do not occur.
                    default:
                        return;
                }
                tab.setText(fragmentTitle);
            }
        }).attach();
        // Called after the tabs are attached, at the end of initView.
        BaseCore.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {
        // No view ids are handled, so clicks routed here do nothing.
        switch (view.getId()) {

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vbst_activity_calender_calculate);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Only forwards to the superclass.
        super.onPointerCaptureChanged(hasCapture);
    }
}
