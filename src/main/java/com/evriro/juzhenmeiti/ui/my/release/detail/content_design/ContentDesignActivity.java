/*
 * Edits one release content bean from a hub screen. loadData reads the format, template and bean
 * from the intent, fills the row labels from the bean, snapshots a Gson copy, and asks the
 * presenter for categories; the reply arrives in onReleaseClsLoaded. Each row starts a sub-screen
 * with its own request code (1 cover, 2 reward, 3 editor, 4 direct link), and onActivityResult
 * merges the returned fields into contentBean and bodyBean and refreshes the labels. The preview
 * link is enabled once no placeholder text is left, and Finish checks the same labels before
 * returning the bean as "contentBean". Back compares the bean with the snapshot and asks before
 * dropping changes.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.content_design;

import app.config.ParamsCache;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.network.bean.CoverBean;
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean;
import app.dialog.ClsSelectDialog;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseAdvActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseEffectiveReadingActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseTableActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.direct_link.DirectLinkActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover.CoverDesignActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_content.ReleaseRichContentActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_edit.ContentEditActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.TableEditActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.ContentEditVideoActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.web.ContentEditHtmlActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.question.AddQuestionActivity;
import com.evriro.juzhenmeiti.widget.dialog.CommonDialog;
import com.evriro.juzhenmeiti.widget.dialog.DialogAction;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 内容设计
 */
public class ContentDesignActivity extends BaseActivity<ContentDesignPresenter>
        implements ContentDesignView {

    //记录原始数据用于判断是否有修改
    private GetReleaseBean.GetReleaseData.ContentBean contentBean;
    /**
     * Snapshot taken at the end of loadData through a Gson round trip, so later edits to
     * contentBean don't reach it. onBackPressed and the back arrow compare against it with equals,
     * and it stays as it was when the screen opened.
     */
    private GetReleaseBean.GetReleaseData.ContentBean contentBeanSrc;

    //类别列表
    private List<ReleaseClsBean.ReleaseClsData> releaseClsList;

    //视频信息
    private String videoId;

    //返回
    private ImageView back;
    //提示对话框
    private CommonDialog discardDialog;

    //内容类别
    private RelativeLayout rlContentType;
    /**
     * Finish treats the text 请选择 as no category chosen. It is filled from the category list when
     * the bean's gid matches an entry.
     */
    private TextView tvContentType;

    //直接链接
    private RelativeLayout rlDirectLink;
    /**
     * Shows the bean's button label, or 无 when the direct link screen returns an empty URL.
     */
    private TextView tvDirectLink;

    //封面设计
    private RelativeLayout rlCoverType;
    /**
     * The text 请设置 means no cover yet, both for Finish and for enabling the preview link.
     */
    private TextView tvCoverType;
    /**
     * Maps cover style id to display name, filled in loadData from the cached cover_type list. A
     * cover_type with no entry gives null, which setText shows as empty text, so the label no
     * longer reads 请设置.
     */
    private HashMap<Integer, String> coverNames = new HashMap<>();

    //奖赏条件
    private RelativeLayout rlReward;
    /**
     * The text 请选择奖赏条件 means unset; a loaded body with reward type 1 or 2, or any reward result,
     * replaces it.
     */
    private TextView tvReward;

    //内容编辑
    private RelativeLayout rlContentEdit;
    /**
     * Shows 已编辑 once the body has content or an editor returns RESULT_OK; 请编辑 means not edited
     * yet.
     */
    private TextView tvContentEdit;

    //内容预览
    private TextView tvContentView;

    //完成按钮
    private Button btnFinish;

    //选中的类别id
    private String selectedGid;

    //奖赏条件（默认有效阅读）
    private int rewardType = 2;
    //内容正文Bean
    private GetReleaseBean.GetReleaseData.ContentBean.BodyBean bodyBean;

    //内容标签名字
    private String labelName;

    //直接链接地址
    private String htmlUrl;

    //文章类型
    private int fmtType;

    //标记cls弹窗是否为点击打开
    private boolean isClick;

    //模板类型
    private String templateType;

    /**
     * The activity is passed as both arguments; through ContentDesignView it receives the category
     * list in onReleaseClsLoaded.
     */
    @Override
    protected ContentDesignPresenter createPresenter() {
        return new ContentDesignPresenter(this, this);
    }

    /**
     * loadData and initListener both use these views, so they must be bound first.
     */
    @Override
    public void initView() {
        back = findViewById(R.id.iv_content_design_back);
        rlContentType = findViewById(R.id.rl_content_type);
        tvContentType = findViewById(R.id.tv_content_type);
        rlCoverType = findViewById(R.id.rl_cover_type);
        tvCoverType = findViewById(R.id.tv_cover_type);
        rlReward = findViewById(R.id.rl_reward);
        tvReward = findViewById(R.id.tv_reward);
        rlContentEdit = findViewById(R.id.rl_content_edit);
        tvContentEdit = findViewById(R.id.tv_content_edit);
        tvContentView = findViewById(R.id.tv_content_view);
        btnFinish = findViewById(R.id.btn_content_finish);
        rlDirectLink = findViewById(R.id.rl_direct_link);
        tvDirectLink = findViewById(R.id.tv_direct_link);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_design;
    }

    /**
     * Every row, the back arrow, Finish and the preview link share the one onClick, which
     * dispatches by view id.
     */
    @Override
    public void initListener() {
        back.setOnClickListener(this);
        rlContentType.setOnClickListener(this);
        rlCoverType.setOnClickListener(this);
        rlReward.setOnClickListener(this);
        rlContentEdit.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        tvContentView.setOnClickListener(this);
        rlDirectLink.setOnClickListener(this);
    }

    //显示放弃修改提示
    public void showDiscardDialog() {
        // A new dialog is built on each call, and tapping outside doesn't close it. The first
        // button only dismisses. The second dismisses and finishes without setResult, so the
        // caller gets RESULT_CANCELED and the edits are dropped.
        discardDialog = new CommonDialog(context);
        discardDialog.showTitle(false)
                .content("是否放弃内容的修改？")
                .contentGravity(1)
                .contentTextSize(17.0f)
                .btnNum(2)
                .btnText(new String[]{"取消", "放弃"})
                .dimEnabled(true)
                .show();
        discardDialog.setCanceledOnTouchOutside(false);
        discardDialog.setButtonActions(new DialogAction[]{
                () -> discardDialog.dismiss(),
                () -> {
                    discardDialog.dismiss();
                    finish();
                }
        });
    }

    /**
     * 通过序列化Object创建一个对象
     *
     * @param object 传参需要序列化的对象
     * @param tClass    需要构造成的东西
     */
    public static <T> T copyBean(Object object, Class<T> tClass) {

        // Copies by serialising to JSON and parsing back into tClass, so the copy shares no
        // objects with the source; fields Gson skips, such as transient ones, are not carried
        // over. Because the finally block returns copyBean, the method ends there in every case
        // and gives null whenever toJson or fromJson threw.
        T copyBean = null;
        try {
            Gson gson = new Gson();

            copyBean = gson.fromJson(gson.toJson(object),tClass);

        } catch (Exception e) {

            return null;

        } finally {
            return copyBean;
        }
    }

    //内容类别数据
    @Override
    public void onReleaseClsLoaded(List<ReleaseClsBean.ReleaseClsData> data) {

        // The list is kept so later taps on the category row open the picker without reloading.
        // When a category id is already known, the matching entry's name goes to the label and the
        // entry is flagged selected, so the picker shows it highlighted.
        releaseClsList = data;

        if (!TextUtils.isEmpty(selectedGid)) {

            for (int i = 0;i < data.size();i++){

                if (data.get(i).getId().equals(selectedGid)){

                    tvContentType.setText(data.get(i).getName());
                    data.get(i).setSelect(true);
                }
            }
        }

        // isClick is only set by a tap on the category row made while no list was loaded. The load
        // started from loadData therefore fills the label without opening a dialog.
        if (isClick){

            ClsSelectDialog clsDialog = new ClsSelectDialog(context, data);
            clsDialog.show();
            // A pick updates the label, selectedGid and the bean's gid, so back afterwards sees a
            // change and asks before leaving.
            clsDialog.setListener((selectReleaseCls) -> {

                tvContentType.setText(selectReleaseCls.getName());
                selectedGid = selectReleaseCls.getId();
                contentBean.setGid(selectedGid);
            });
        }
    }

    @Override
    public void loadData() {
        // The format defaults to 0 when the extra is absent. It is written into the body only when
        // an editor returns.
        fmtType = getIntent().getIntExtra("fmtType", 0);

        //模板类型
        templateType = getIntent().getStringExtra("templateType");

        // This is null when the caller passes no bean, as for new content. An empty bean with an
        // empty body is then built below.
        contentBean = (GetReleaseBean.GetReleaseData.ContentBean)
            getIntent().getSerializableExtra("contentBody");

        //封面类型
        try {
            // Cover names come from the cover styles the start cached under "cover_type"; an empty
            // or unparsable cache only leaves the cover label unset.
            String coverStr = (String) ParamsCache.get("cover_type", "");

            // The cached JSON is parsed as a CoverBean, and each entry's id maps to its name, so a
            // later duplicate id overwrites an earlier one.
            List<CoverTitleBean> covers = JsonUtils.fromJson(coverStr, CoverBean.class).getData();

            for (CoverTitleBean bean : covers) {
                coverNames.put(bean.getId(), bean.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (contentBean == null) {

            contentBean = new GetReleaseBean.GetReleaseData.ContentBean();
            bodyBean = new GetReleaseBean.GetReleaseData.ContentBean.BodyBean();
            contentBean.setBody(bodyBean);
            // The template always comes from the intent, here and for a passed bean below,
            // overriding whatever the bean carried.
            contentBean.setTemplate(templateType);

        } else {

            // Restores screen state from the passed bean: category id, video id, cover label,
            // reward, edit and link labels, and the preview state.
            selectedGid = contentBean.getGid();

            contentBean.setTemplate(templateType);

            //视频id
            if (contentBean.getVideo() != null) {
                videoId = contentBean.getVideo().getId();
            }

            // A bean without a title keeps the cover label's layout text, even if it has a
            // cover_type.
            if (!TextUtils.isEmpty(contentBean.getTitle())) {
                tvCoverType.setText(coverNames.get(contentBean.getCover_type()));
            }

            //内容正文
            bodyBean = contentBean.getBody();
            // A bean without a body gets one with the default reward type 2. The reward, edit and
            // link labels then keep their layout text, and the preview link stays as laid out.
            if (bodyBean == null) {
                bodyBean = new GetReleaseBean.GetReleaseData.ContentBean.BodyBean();
                bodyBean.setReward_type(rewardType);
                contentBean.setBody(bodyBean);
            } else {

                // A reward type other than 1 or 2 leaves the reward label's layout text.
                rewardType = bodyBean.getReward_type();
                if (rewardType == 1) {
                    tvReward.setText("回答问题");
                } else if (rewardType == 2) {
                    tvReward.setText("有效阅读");
                }

                //内容编辑
                if (!TextUtils.isEmpty(bodyBean.getContent())) {
                    tvContentEdit.setText("已编辑");
                }

                if (!TextUtils.isEmpty(bodyBean.getBtn_lable())){
                    tvDirectLink.setText(bodyBean.getBtn_lable());
                }

                //内容预览
                String cover = tvCoverType.getText().toString();
                String contentEdit = tvContentEdit.getText().toString();
                String reward = tvReward.getText().toString();
                if (!("请设置".equals(cover) || "请编辑".equals(contentEdit) || "请选择奖赏条件".equals(reward))) {
                    tvContentView.setEnabled(true);
                    tvContentView.setTextColor(Color.parseColor("#4694FF"));
                }
            }
        }

        //拷贝bean对象
       contentBeanSrc = copyBean(contentBean, GetReleaseBean.GetReleaseData.ContentBean.class);

        //获取内容类别列表
        String clsStr = (String) ParamsCache.get("cls", "");
        // The result reaches onReleaseClsLoaded with isClick still false, so only the category
        // label and selection flag are filled.
        presenter.loadReleaseCls(clsStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result other than RESULT_OK, such as backing out of a sub-screen, leaves all state
        // and labels as they were.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1 || requestCode == 3) {
                // The cover screen and the editors (which end on the cover screen) hand back the
                // whole bean: title, cover, cover_type, gid, body and video.
                contentBean = (GetReleaseBean.GetReleaseData.ContentBean) data.getSerializableExtra("contentBean");
                // The returned bean replaces contentBean, so the template is set again and
                // bodyBean, selectedGid and videoId are re-read from it. A bean with no video
                // clears videoId, which steers the preview away from the video screen.
                contentBean.setTemplate(templateType);
                bodyBean = contentBean.getBody();
                selectedGid = contentBean.getGid();
                videoId = contentBean.getVideo() == null ? null : contentBean.getVideo().getId();
                // The cover label and, once categories are loaded, the category label are
                // refreshed from the returned bean.
                tvCoverType.setText(coverNames.get(contentBean.getCover_type()));
                if (releaseClsList != null) {
                    for (ReleaseClsBean.ReleaseClsData cls : releaseClsList) {
                        if (cls.getId().equals(selectedGid)) tvContentType.setText(cls.getName());
                    }
                }
                // Only editor results (code 3) record the format and mark the content edited; a
                // cover screen result (code 1) leaves both.
                if (requestCode == 3) {
                    bodyBean.setFmt(fmtType);
                    tvContentEdit.setText("已编辑");
                }
            } else if (requestCode == 2) {

                // The reward screen's type defaults to 2 when the extra is missing.
                rewardType = data.getIntExtra("reward_type", 2);
                //替换旧数据
                bodyBean.setReward_type(rewardType);
                if (rewardType == 1) {
                    // For type 1 the question text and option list become a new QuestionBean that
                    // replaces any earlier one. For type 2 the earlier question is left in the
                    // body.
                    String question = data.getStringExtra("question");
                    List options = (List) data.getSerializableExtra("option");

                    GetReleaseBean.GetReleaseData.ContentBean.BodyBean.QuestionBean questionBean =
                            new GetReleaseBean.GetReleaseData.ContentBean.BodyBean.QuestionBean();
                    questionBean.setOptions(options);
                    questionBean.setSubject(question);

                    bodyBean.setQuestion(questionBean);

                }

                //奖赏条件
                if (rewardType == 1) {
                    // Every type other than 1 is labelled 有效阅读 here, while loadData labels only
                    // types 1 and 2.
                    tvReward.setText("回答问题");
                } else {
                    tvReward.setText("有效阅读");
                }

            } else if (requestCode == 4) {

                // The button label is always stored, but the URL only counts when non-empty. An
                // empty URL blanks web_url and the row shows 无 instead of the label.
                labelName = data.getStringExtra("label_name");
                htmlUrl = data.getStringExtra("html_url");

                bodyBean.setBtn_lable(labelName);

                if (!TextUtils.isEmpty(htmlUrl)){

                    bodyBean.setWeb_url(htmlUrl);
                    tvDirectLink.setText(labelName);
                }else {
                    bodyBean.setWeb_url("");
                    tvDirectLink.setText("无");
                }
            }

            //内容预览
            String cover = tvCoverType.getText().toString();
            String contentEdit = tvContentEdit.getText().toString();
            String reward = tvReward.getText().toString();
            // This is the same placeholder check as in loadData, run after every successful
            // result.
            if (!("请设置".equals(cover) || "请编辑".equals(contentEdit) || "请选择奖赏条件".equals(reward))) {
                tvContentView.setEnabled(true);
                tvContentView.setTextColor(Color.parseColor("#4694FF"));
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Leaves at once when equals reports the bean matches the snapshot, and otherwise asks
        // first. Whether an edited bean counts as changed depends on ContentBean.equals.
        if (contentBean.equals(contentBeanSrc)) {
            finish();
        } else {
            showDiscardDialog();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_content_type:

                // With categories loaded, the picker opens directly. With a null or empty list,
                // isClick is set, progress is shown and the list is reloaded, and
                // onReleaseClsLoaded opens the picker when the data arrives.
                if (releaseClsList != null && releaseClsList.size() > 0){

                    ClsSelectDialog clsDialog = new ClsSelectDialog(context, releaseClsList);
                    clsDialog.show();
                    clsDialog.setListener((selectReleaseCls) -> {

                        tvContentType.setText(selectReleaseCls.getName());
                        selectedGid = selectReleaseCls.getId();
                        contentBean.setGid(selectedGid);
                    });

                }else {

                    isClick = true;

                    showProgress();
                    String clsStr = (String) ParamsCache.get("cls", "");
                    presenter.loadReleaseCls(clsStr);
                }
                break;
            case R.id.iv_content_design_back:
                // Uses the same unsaved-change check as onBackPressed.
                if (contentBean.equals(contentBeanSrc)) {
                    finish();
                } else {
                    showDiscardDialog();
                }
                break;

            case R.id.rl_cover_type://封面设计

                // The cover screen (code 1) gets the format, template, the allowed cover styles
                // and the current bean. Its result replaces the whole bean.
                Intent intent = new Intent(context, CoverDesignActivity.class);
                intent.putExtra("fmtType", fmtType);
                intent.putExtra("templateType", templateType);
                intent.putExtra("coverLimits", coverLimits());

                if (contentBean != null) {
                    intent.putExtra("contentBody", contentBean);
                }

                startActivityForResult(intent, 1);
                break;

            case R.id.rl_content_edit://内容编辑

                // Each template has its editor: 0 rich text, 1 hyperlink, 6 form, 8 rich blocks,
                // any other the video editor.
                Class<?> editor = "0".equals(templateType) ? ContentEditActivity.class
                        : "1".equals(templateType) ? ContentEditHtmlActivity.class
                        : "6".equals(templateType) ? TableEditActivity.class
                        : "8".equals(templateType) ? ReleaseRichContentActivity.class
                        : ContentEditVideoActivity.class;
                // Whichever editor is chosen gets the whole bean and the cover styles and answers
                // with code 3.
                Intent intentEdit = new Intent(context, editor);
                intentEdit.putExtra("contentBody", contentBean);
                intentEdit.putExtra("templateType", templateType);
                intentEdit.putExtra("coverLimits", coverLimits());
                startActivityForResult(intentEdit, 3);

                break;

            case R.id.rl_reward://内容奖赏条件

                // The current bean is passed when present; both branches start the reward screen
                // with code 2.
                Intent intentAddQuestion = new Intent(context, AddQuestionActivity.class);
                if (contentBean != null) {
                    intentAddQuestion.putExtra("contentBody", contentBean);
                    startActivityForResult(intentAddQuestion, 2);
                } else {
                    startActivityForResult(intentAddQuestion, 2);
                }
                break;
            case R.id.rl_direct_link://直接链接

                // The current bean is passed when present; both branches start the link screen
                // with code 4.
                Intent intentDirect = new Intent(context, DirectLinkActivity.class);
                if (contentBean != null) {
                    intentDirect.putExtra("contentBody", contentBean);
                    startActivityForResult(intentDirect, 4);
                } else {
                    startActivityForResult(intentDirect, 4);
                }
                break;

            case R.id.btn_content_finish://完成

                // The checks run in row order and only the first placeholder found gives a toast,
                // so one problem is reported per tap. Only when all four rows are set is the bean
                // returned with RESULT_OK.
                String contentType = tvContentType.getText().toString();
                String coverType = tvCoverType.getText().toString();
                String contentEdit = tvContentEdit.getText().toString();
                String reward = tvReward.getText().toString();

                if ("请选择".equals(contentType)) {
                    showLongToast("请选择内容类别");
                } else if ("请设置".equals(coverType)) {
                    showLongToast("请设置封面设计");
                } else if ("请编辑".equals(contentEdit)) {
                    showLongToast("请编辑内容正文");
                } else if ("请选择奖赏条件".equals(reward)) {
                    showLongToast("请选择奖赏条件");
                } else {
                    Intent intentBody = new Intent();
                    intentBody.putExtra("contentBean", contentBean);

                    setResult(RESULT_OK, intentBody);
                    finish();
                }

                break;
            case R.id.tv_content_view:

                Intent intentQuestionView;
                // The form template has its own preview. Otherwise any video id selects the video
                // preview whatever the reward type; type 2 selects effective reading and every
                // other type selects the question view.
                if ("6".equals(templateType)) {
                    //表单
                    intentQuestionView = new Intent(context, ContentBrowseTableActivity.class);
                } else if (TextUtils.isEmpty(videoId)) {
                    //有效阅读
                    if (rewardType == 2) {
                        intentQuestionView = new Intent(context, ContentBrowseEffectiveReadingActivity.class);
                    } else {
                        //回答问题
                        intentQuestionView = new Intent(context, ContentBrowseActivity.class);
                    }
                } else {
                    //视频
                    intentQuestionView = new Intent(context, ContentBrowseAdvActivity.class);
                }

                // Every preview gets the flag "look" and the current bean. It is started without a
                // result, so it can't change this screen's state.
                intentQuestionView.putExtra("flag", "look");
                intentQuestionView.putExtra("contentBody", contentBean);
                startActivity(intentQuestionView);

                break;
        }
    }

    /**
     * The cover styles a release's cover screen offers, in the order it lists them: single image,
     * right big image, three images, title only (the styles the notice's cover screen offers).
     */
    private static ArrayList<Integer> coverLimits() {
        // A new list is built on each call, so no caller shares one with another.
        return new ArrayList<>(Arrays.asList(2, 4, 3, 0));
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
