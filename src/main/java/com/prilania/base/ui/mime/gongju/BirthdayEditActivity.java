/*
 * Adds, edits or deletes one Birthday record. initView decides the mode. When the launching intent
 * carries a Birthday under EXTRA_SRC_BIRTHDAY, that object becomes the one being edited and its
 * fields fill the form; otherwise a blank Birthday is filled in. Avatar picking, the date picker
 * and the form fields all write into the same birthday field. Saving inserts or updates it through
 * BirthdayDao, then closes the screen.
 */
package com.prilania.base.ui.mime.gongju;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.lgzkmxy.hjkl.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.viterbi.basecore.BaseCore;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.prilania.base.dao.BirthdayDao;
import com.prilania.base.dao.DatabaseManager;
import com.prilania.base.databinding.ActivityBirthdayEditBinding;
import com.prilania.base.entitys.Birthday;
import com.prilania.base.entitys.GlideEngine;
import com.prilania.base.utils.VTBStringUtils;

import java.util.ArrayList;
import java.util.Calendar;

import support.text.check.util.TextChecks;

public class BirthdayEditActivity extends BaseActivity<ActivityBirthdayEditBinding, BasePresenter> implements OnDatePickedListener {

    public final static String EXTRA_SRC_BIRTHDAY = "EXTRA_SRC_BIRTHDAY";

    /**
     * Non-null only in edit mode; onConfirm and onDelete branch on it.
     */
    private Birthday srcBirthday;
    /**
     * Replaced by srcBirthday in edit mode, so edits change that same object and update writes it
     * back.
     */
    private Birthday birthday = new Birthday();
    private DatePicker datePicker;
    private Calendar calendar;

    /**
     * The gallery opens only after the permission request reports every requested permission
     * granted; a refusal leaves the avatar unchanged.
     */
    private void chooseAvatar() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true,
                true, "",
                "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
                    @Override
                    public void requestResult(boolean allHave) {
                        if (allHave) {
                            chooseSingleAvatar();
                        }
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void chooseDate() {
        datePicker.show();
    }

    private void chooseSingleAvatar() {
        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The max select count is 1, so index 0 is the only pick; the path sits on
                        // birthday and is not saved until onConfirm.
                        birthday.avatar = result.get(0).getPath();
                        showAvatar();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void onConfirm() {
        String name = binding.editText.getText().toString();
        // Both checks read the form rather than birthday, so a new record cannot be saved until
        // the date picker has filled tvDate and set birthday.date.
        if (TextChecks.isEmpty(name)) {
            ToastUtils.showShort("请输入名字");
            return;
        }
        if (TextChecks.isEmpty(binding.tvDate.getText().toString())) {
            ToastUtils.showShort("请选择生日");
            return;
        }
        birthday.name = name;
        // The avatar and date were already put on birthday by the picker callbacks; only the name
        // and remarks are copied here.
        birthday.remarks = binding.tvRemarks.getText().toString();
        BirthdayDao birthdayDao = DatabaseManager.getInstance(mContext).getBirthdayDao();
        if (srcBirthday == null) {
            birthdayDao.insert(birthday);
            ToastUtils.showShort("新增成功");
        } else {
            birthdayDao.update(birthday);
            ToastUtils.showShort("更新成功");
        }
        // The screen closes one second after the toast is shown.
        new Handler().postDelayed(this::finish, 1000);
    }

    private void onDelete() {
        new XPopup.Builder(mContext).asConfirm("", "确认删除吗？", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Deletes the record passed in through the intent; initView shows the delete
                // button only when one was passed.
                DatabaseManager.getInstance(mContext).getBirthdayDao().delete(srcBirthday);
                ToastUtils.showShort("删除成功");
                new Handler().postDelayed(() -> finish(), 1000);
            }
        }).show();
    }

    private void showAvatar() {
        // Swaps the placeholder prompt for the image view, then loads birthday.avatar, which in
        // edit mode is the stored path.
        binding.tvChoose.setVisibility(View.GONE);
        binding.ivAvatar.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(birthday.avatar)
                .into(binding.ivAvatar);
    }

    @Override
    public void bindEvent() {
        binding.avatarContainer.setOnClickListener(view -> chooseAvatar());
        binding.tvDate.setOnClickListener(view -> chooseDate());
        binding.btnDelete.setOnClickListener(view -> onDelete());
        binding.tvSave.setOnClickListener(view -> {
            // onConfirm runs only from the callback handed to BaseCore.beforeAction, not directly
            // on click.
            BaseCore.getInstance().beforeAction(this, new BaseCore.ActionCallback() {
                @Override
                public void onAction() {
                    onConfirm();
                }
            });

        });
    }

    @Override
    public void initView() {
        binding.tvChoose.setVisibility(View.VISIBLE);
        binding.ivAvatar.setVisibility(View.GONE);
        srcBirthday = (Birthday) getIntent().getSerializableExtra(EXTRA_SRC_BIRTHDAY);
        if (srcBirthday != null) {
            binding.btnDelete.setVisibility(View.VISIBLE);
            // Edits work on the deserialized object itself, so the later update writes back the
            // object that was passed in.
            this.birthday = srcBirthday;
            showAvatar();
            binding.editText.setText(srcBirthday.name);
            // The stored date is shown zero-padded as yyyy/MM/dd.
            binding.tvDate.setText(DateFormat.format("yyyy/MM/dd", srcBirthday.date));
            binding.tvRemarks.setText(srcBirthday.remarks);
            binding.tvSave.setText("更新");
        }
        // Created in both modes; onDatePicked reuses this Calendar, so its time-of-day fields keep
        // the values from when it was created.
        calendar = Calendar.getInstance();
        datePicker = new DatePicker(mContext);
        datePicker.getWheelLayout().setDateMode(0);
        datePicker.setOnDatePickedListener(this);
        BaseCore.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_birthday_edit);
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        // The picker's month is 1-based while Calendar's is 0-based, so a pick of month 3 becomes
        // index 2, which is March.
        calendar.set(year, month - 1, day);
        birthday.date = calendar.getTime();
        // This text is not zero-padded: month 3, day 5 shows as 3/5, unlike the yyyy/MM/dd format
        // set in initView.
        binding.tvDate.setText(String.format("%d/%d/%d", year, month, day));
    }

}
