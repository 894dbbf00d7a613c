/*
 * Launcher screen whose buttons each open one tool screen. bindEvent wires six buttons: four open
 * their screens directly with skipAct, while the receive and send buttons go through
 * openWithPermissions. openWithPermissions shows a confirm popup, asks for the permissions that
 * screen needs, and opens the screen only when every one is granted. onCreate sets the layout
 * after the base class's onCreate.
 */
package com.prilania.base.ui.mime;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.lgzkmxy.hjkl.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.base.databinding.ActivityMainBinding;
import com.prilania.base.ui.mime.gongju.BirthdayListActivity;
import com.prilania.base.ui.mime.gongju.CalenderCalculateActivity;
import com.prilania.base.ui.mime.gongju.RulerActivity;
import com.prilania.base.ui.mime.transfer.ChooseFileActivity;
import com.prilania.base.ui.mime.transfer.HistoryActivity;
import com.prilania.base.ui.mime.transfer.ReceiveWaitActivity;
import com.prilania.base.utils.VTBStringUtils;

/**
 * The launcher: one entry per tool.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {

    @Override
    public void bindEvent() {
        binding.btnBirthday.setOnClickListener(view -> skipAct(BirthdayListActivity.class));
        binding.btnCalculate.setOnClickListener(view -> skipAct(CalenderCalculateActivity.class));
        binding.btnRuler.setOnClickListener(view -> skipAct(RulerActivity.class));
        // Receiving asks for fine location only. The prompt string is the text of the confirm
        // popup shown before the system request.
        binding.btnReceive.setOnClickListener(view -> openWithPermissions(ReceiveWaitActivity.class,
                getString(R.string.location_permission), Manifest.permission.ACCESS_FINE_LOCATION));
        binding.btnHistory.setOnClickListener(view -> skipAct(HistoryActivity.class));
        // Sending asks for storage read, storage write and camera in one request, so a single
        // refusal among the three keeps the chooser closed.
        binding.btnSend.setOnClickListener(view -> openWithPermissions(ChooseFileActivity.class, getString(R.string.send_permission),
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA));
    }

    /**
     * Opens the screen once the permissions that it needs are granted.
     */
    private void openWithPermissions(Class<?> screen, String prompt, String... permissions) {
        // The refused-permissions text from VTBStringUtils goes to the helper as well.
        // LauncherTest expects that same text as a toast after a denial.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", prompt, true,
                VTBStringUtils.getPersmissionsPrompt(mContext), allHave -> {
                    // When allHave is false nothing opens, and the user stays on the launcher.
                    if (allHave) {
                        skipAct(screen);
                    }
                }, permissions);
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
        // The button fields that bindEvent uses come from this data-binding layout.
        setDataBindingLayout(R.layout.activity_main);
    }
}
