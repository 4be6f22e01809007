/*
 * Shows a bottom-anchored dialog that collects the user's gender, birth year or both, depending on
 * an info_state value read from LoginCache when the dialog is created. Taps on the radio buttons,
 * the birth-year row, the close icon and the confirm button all go through onClick. The confirm
 * path checks the visible fields, asks for a second confirmation, and then posts the choices with
 * updateUserInfos. A successful post refetches the user profile, hands it to ScanHandler for
 * caching and dismisses this dialog. As an ActivityDialog it shows only while its activity is
 * alive and reports its dismissal through a DismissListener.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoBean;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoData;
import com.evriro.juzhenmeiti.widget.popwindow.enums.PopupAnimation;
import com.evriro.juzhenmeiti.widget.popwindow.impl.AttachListPopupView;

import app.api.ApiClient;
import app.config.LoginCache;
import app.config.ParamsCache;
import dialog2.ConfirmDialog2;
import app.callback.HttpCallback;
import okhttp3.Call;
import app.dialogqueue.ActivityDialog;
import app.dialogqueue.DismissListener;
import app.scan.ScanHandler;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import popup.PopupDefaults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SetAgeDialog extends Dialog implements View.OnClickListener, ActivityDialog {

    private TextView hintText, confirmButton, birthYearText;
    private BaseCommonActivity activity;
    private ImageView closeIcon;
    private RadioGroup sexGroup;
    private RelativeLayout ageLayout;
    private RadioButton manButton, womanButton;
    private AttachListPopupView agePopup;

    /**
     * Stays -1 until a confirm click copies the radio choice in: 1 for the man button, 0 for the
     * woman button.
     */
    private int gender = -1;
    /**
     * The year text of the last popup pick; submitInfo appends a month and day to it to build the
     * birthday.
     */
    private String birthYear;
    /**
     * Decides which fields are asked for; it is set in restoreInfoState and read again by onClick
     * and submitInfo, so the fields that are checked are the same ones that are posted.
     */
    private int infoState;

    public SetAgeDialog(@NonNull BaseCommonActivity activity) {
        super(activity, R.style.MiddleDialog);
        this.activity = activity;
    }

    /**
     * Adapts the DismissListener to Android's dismiss callback; the DialogInterface argument is
     * not used.
     */
    private static void notifyDismiss(DismissListener listener, DialogInterface dialogInterface) {
        listener.onDismiss();
    }

    /**
     * Called from the year popup: it stores the pick, shows it with the year suffix in the row,
     * and rechecks whether confirm can be enabled.
     */
    private void onAgeSelected(DictItemData data) {
        birthYear = data.getName();
        birthYearText.setText(data.getName() + "年");
        updateConfirmState();
    }

    /**
     * Enables and recolours the confirm button once each visible section has a value. A section
     * hidden with GONE counts as done, so when infoState is 2 a checked radio button alone is
     * enough. This method only turns the button on and never turns it off.
     */
    private void updateConfirmState() {
        String birthYearValue = birthYearText.getText().toString();
        // Age counts as chosen once the row text differs from the placeholder that onClick also
        // checks against.
        boolean ageConfirmed = ageLayout.getVisibility() == View.GONE || !"请选择".equals(birthYearValue);
        boolean sexConfirmed = sexGroup.getVisibility() == View.GONE || womanButton.isChecked() || manButton.isChecked();
        if (ageConfirmed && sexConfirmed) {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_20);
        }
    }

    @Override
    public String getTag() {
        return SetAgeDialog.class.getSimpleName();
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        this.setOnDismissListener(dialogInterface -> notifyDismiss(dismissListener, dialogInterface));
    }

    /**
     * Shows only while the given activity is non-null, not finishing and not destroyed; the
     * fragmentManager argument is not used.
     */
    @Override
    public void showIfActive(Activity activity, FragmentManager fragmentManager) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }

    /**
     * Asks for a second confirmation because the choice is final. The first button submits and
     * then closes the prompt; the second only closes it.
     */
    public void confirmGenderDialog() {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2(activity);
        confirmDialog
                .setMessage("性别、年龄一旦选定将无法更改")
                .setStyle(1)
                .setButtonCount(2)
                .setButtonTexts("确定提交", "我再想想")
                .setButtonColors(Color.parseColor("#4694FF"), Color.parseColor("#717171"))
                .setOutsideCancelable(true)
                .show();
        confirmDialog.setButtonListeners(() -> {
            submitInfo();
            confirmDialog.dismiss();
        }, confirmDialog::dismiss);
    }

    /**
     * Refetches the profile after a successful submit; network errors and parse failures are
     * dropped without feedback.
     */
    public void fetchUserInfo() {
        ApiClient.getInstance().getUser(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    handleUserInfo(response);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Caches only when errcode is 0 and data is present, passing both the parsed data and the raw
     * response text.
     */
    private void handleUserInfo(String response) {
        SimpleUserInfoBean simpleUserInfo = JsonUtils.fromJson(response, SimpleUserInfoBean.class);
        if (simpleUserInfo.getErrcode() == 0) {
            SimpleUserInfoData userInfo = simpleUserInfo.getData();
            if (userInfo != null) {
                ScanHandler.cacheUserInfo(userInfo, response);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // States 0 and 2 require a gender; a missing choice shows a toast and stops before
                // the confirmation prompt.
                if (infoState == 0 || infoState == 2) {
                    if (manButton.isChecked() || womanButton.isChecked()) {
                        if (manButton.isChecked()) {
                            gender = 1;
                        } else {
                            gender = 0;
                        }
                    } else {
                        activity.showToast("请选择性别");
                        return;
                    }
                }

                // States 0 and 3 require a year. For any other infoState value both checks are
                // skipped and the flow goes straight to confirmation.
                if ((infoState == 0 || infoState == 3) && "请选择".equals(birthYearText.getText().toString())) {
                    activity.showToast("请选择出生年份");
                    return;
                }
                confirmGenderDialog();
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.rb_man:
            case R.id.rb_woman:
                updateConfirmState();
                break;
            case R.id.rl_set_age:
                // The year popup is built on the first tap and reused afterwards, so its list
                // reflects the calendar year at that first tap.
                if (agePopup == null) {
                    // Birth years from 80 to 10 years before the current year
                    List<DictItemData> yearDataList = new ArrayList<>();
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR)-80;
                    // i runs from 0 through 70, giving 71 entries. With current year Y the list
                    // goes from Y-80 up to Y-10, oldest first, and each item is built with the
                    // fixed value "100" and the year as text.
                    for (int i = 0; i <= 70; i++) {
                        DictItemData dictItemData = new DictItemData("100", year + i + "");
                        yearDataList.add(dictItemData);
                    }
                    agePopup = new PopupDefaults.Builder(activity)
                            .withAutoDismiss(false)
                            .withOffset(DensityUtils.dpToPx(activity,315))
                            .withAnchorView(view)
                            .withAnimation(PopupAnimation.ScaleAlphaFromRightBottom)
                            .buildAttachList(yearDataList, data -> onAgeSelected(data),0);
                }
                agePopup.show();
                break;
            default:
                break;
        }
    }

    private void restoreInfoState() {
        // 0: gender and age both missing, 2: only gender missing, 3: only age missing
        infoState = (int) LoginCache.get("info_state", 0);
        // Any other value keeps the layout's default hint and shows both sections.
        if (infoState == 0) {
            hintText.setText("请完善信息");
        } else if (infoState == 2) {
            hintText.setText("请选择您的性别");
            ageLayout.setVisibility(View.GONE);
        } else if (infoState == 3) {
            hintText.setText("请选择您的年龄");
            sexGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The radio group itself gets no listener. Each radio button sends its click to onClick, so
     * the confirm state is rechecked on every tap.
     */
    private void bindClickListeners() {
        ageLayout.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        manButton.setOnClickListener(this);
        womanButton.setOnClickListener(this);
    }

    /**
     * On errcode 0 the profile is refetched and the dialog dismissed; any other errcode leaves the
     * dialog open without a message.
     */
    private void handleSubmitResult(String response) {
        CommonBean res = JsonUtils.fromJson(response, CommonBean.class);
        if (res.getErrcode() == 0) {
            fetchUserInfo();
            dismiss();
        }
    }

    private void submitInfo() {
        activity.showLoading();
        // fastjson's ordered JSONObject keeps insertion order, so birthday comes before gender in
        // the request body.
        JSONObject jsonObject = new JSONObject(true);
        if (infoState == 0 || infoState == 3) {
            // Birth year Y is sent as the string "Y-01-01", because only the year is collected.
            jsonObject.put("birthday", birthYear + "-01-01");
        }
        if (infoState == 0 || infoState == 2) {
            jsonObject.put("gender", gender);
        }
        activity.showLoading();
        ApiClient.getInstance().updateUserInfos(jsonObject.toString(), new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                activity.dismissLoading();
                activity.showToast("" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // Loading is dismissed before parsing, so a parse failure swallowed by the catch
                // still clears the indicator.
                try {
                    activity.dismissLoading();
                    handleSubmitResult(response);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_age);
        // Records the time this dialog was created under set_age_time in ParamsCache.
        ParamsCache.put("set_age_time", System.currentTimeMillis());
        hintText = findViewById(R.id.tv_hint);
        ageLayout = findViewById(R.id.rl_set_age);
        closeIcon = findViewById(R.id.iv_close);
        sexGroup = findViewById(R.id.rg_sex_select);
        manButton = findViewById(R.id.rb_man);
        womanButton = findViewById(R.id.rb_woman);
        confirmButton = findViewById(R.id.tv_confirm);
        birthYearText = findViewById(R.id.tv_select_birth_year);
        // Must follow the findViewById calls, since restoreInfoState and bindClickListeners use
        // the view fields.
        restoreInfoState();
        bindClickListeners();
    }

    @Override
    public void show() {
        super.show();
        // The window is laid out again on every show: it is anchored to the bottom, spans the full
        // screen width, and is as tall as its content.
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
    }
}
