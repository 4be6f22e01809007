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
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean;
import app.dialog.ClsSelectDialog;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseAdvActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.browse.ContentBrowseEffectiveReadingActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.direct_link.DirectLinkActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover.CoverDesignActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_edit.ContentEditActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.video.ContentEditVideoActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.edit.web.ContentEditHtmlActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.question.AddQuestionActivity;
import com.evriro.juzhenmeiti.widget.dialog.CommonDialog;
import com.evriro.juzhenmeiti.widget.dialog.DialogAction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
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
     * Deep copy of contentBean taken at the end of loadData; back navigation compares against it
     * with equals to decide whether to ask before discarding edits.
     */
    private GetReleaseBean.GetReleaseData.ContentBean contentBeanSrc;

    //标题
    private String title;
    private String coverName;

    //类别列表
    private List<ReleaseClsBean.ReleaseClsData> releaseClsList;

    //视频信息
    private String videoId;
    private String videoSize;
    private String screenshot;
    private double videoDuration;
    private int videoWidth, videoHeight, clsId;

    //返回
    private ImageView back;
    //提示对话框
    private CommonDialog discardDialog;

    //内容类别
    private RelativeLayout rlContentType;
    private TextView tvContentType;

    //直接链接
    private RelativeLayout rlDirectLink;
    private TextView tvDirectLink;

    //封面设计
    private RelativeLayout rlCoverType;
    private TextView tvCoverType;
    private HashMap<Integer, String> coverNames = new HashMap<>();
    private int coverType;
    private ArrayList<String> coverIds = new ArrayList<>();

    //奖赏条件
    private RelativeLayout rlReward;
    private TextView tvReward;

    //内容编辑
    private RelativeLayout rlContentEdit;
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

    @Override
    protected ContentDesignPresenter createPresenter() {
        return new ContentDesignPresenter(this, this);
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.iv_content_design_back);
        rlContentType = (RelativeLayout) findViewById(R.id.rl_content_type);
        tvContentType = (TextView) findViewById(R.id.tv_content_type);
        rlCoverType = (RelativeLayout) findViewById(R.id.rl_cover_type);
        tvCoverType = (TextView) findViewById(R.id.tv_cover_type);
        rlReward = (RelativeLayout) findViewById(R.id.rl_reward);
        tvReward = (TextView) findViewById(R.id.tv_reward);
        rlContentEdit = (RelativeLayout) findViewById(R.id.rl_content_edit);
        tvContentEdit = (TextView) findViewById(R.id.tv_content_edit);
        tvContentView = (TextView) findViewById(R.id.tv_content_view);
        btnFinish = (Button) findViewById(R.id.btn_content_finish);
        rlDirectLink = (RelativeLayout) findViewById(R.id.rl_direct_link);
        tvDirectLink = (TextView) findViewById(R.id.tv_direct_link);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_design;
    }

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

        T copyBean = null;
        try {
            Gson gson = new Gson();

            // Round-trips through JSON so the copy shares no nested objects with the source; later
            // edits to contentBean's body or video do not reach this copy.
            copyBean = gson.fromJson(gson.toJson(object),tClass);

        } catch (Exception e) {

            return null;

        } finally {
            // Returning from finally overrides the catch branch, so a failed conversion yields the
            // still-null copyBean either way.
            return copyBean;
        }
    }

    //内容类别数据
    @Override
    public void onReleaseClsLoaded(List<ReleaseClsBean.ReleaseClsData> data) {

        // Kept so a later tap on the content type row can reopen the dialog without loading again.
        releaseClsList = data;

        // Marks the previously saved category as selected so the dialog opens with it highlighted;
        // with no saved id nothing is marked.
        if (!TextUtils.isEmpty(selectedGid)) {

            for (int a = 0;a < data.size();a++){

                if (data.get(a).getId().equals(selectedGid)){

                    tvContentType.setText(data.get(a).getName());
                    data.get(a).setSelect(true);
                }
            }
        }

        // Only set when the row was tapped before the list existed, so the initial load in
        // loadData fills the label without popping the dialog.
        if (isClick){

            ClsSelectDialog addQuestionDialog = new ClsSelectDialog(context, data);
            addQuestionDialog.show();
            addQuestionDialog.setListener((selectReleaseCls) -> {

                tvContentType.setText(selectReleaseCls.getName());
                selectedGid = selectReleaseCls.getId();
                // Writing the gid into contentBean makes the bean differ from the copy, so leaving
                // afterwards asks before discarding.
                contentBean.setGid(selectedGid);
            });
        }
    }

    @Override
    public void loadData() {
        fmtType = getIntent().getIntExtra("fmtType", 0);

        //模板类型
        templateType = getIntent().getStringExtra("templateType");

        // A null extra means a new release: an empty bean with an empty body is built, and no
        // labels are filled.
        contentBean = (GetReleaseBean.GetReleaseData.ContentBean)
            getIntent().getSerializableExtra("contentBody");

        if (contentBean == null) {

            contentBean = new GetReleaseBean.GetReleaseData.ContentBean();
            bodyBean = new GetReleaseBean.GetReleaseData.ContentBean.BodyBean();
            contentBean.setBody(bodyBean);
            // The template from the intent always overrides any template already stored in the
            // bean.
            contentBean.setTemplate(templateType);

        } else {

            selectedGid = contentBean.getGid();

            contentBean.setTemplate(templateType);

            //视频id
            if (contentBean.getVideo() != null) {
                videoId = contentBean.getVideo().getId();
            }

            //封面类型
            try {
                // Cover names come from a cached JSON list keyed by cover type id; an empty or
                // unparsable cache only leaves the cover label unset.
                String coverStr = (String) ParamsCache.get("covers", "");

                List<CoverTitleBean> covers = new Gson().fromJson(coverStr,
                        new TypeToken<List<CoverTitleBean>>() {}.getType());

                for (CoverTitleBean bean : covers) {
                    coverNames.put(bean.getId(), bean.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The cover label is filled only when a title exists, treating the title as the sign
            // that a cover was designed.
            if (!TextUtils.isEmpty(contentBean.getTitle())) {
                tvCoverType.setText(coverNames.get(contentBean.getCover_type()));
            }

            //内容正文
            bodyBean = contentBean.getBody();
            if (bodyBean == null) {
                bodyBean = new GetReleaseBean.GetReleaseData.ContentBean.BodyBean();
                // A missing body gets the default reward type 2 (effective reading) so the reward
                // field is never unset.
                bodyBean.setReward_type(rewardType);
                contentBean.setBody(bodyBean);
            } else {

                rewardType = bodyBean.getReward_type();
                // Only types 1 and 2 have a label; any other value leaves the placeholder text,
                // which keeps preview disabled.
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
                // Preview is enabled only when none of cover, body and reward still shows its
                // placeholder; the content type is not required here.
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
        // Loaded on every open; the result arrives in onReleaseClsLoaded.
        presenter.loadReleaseCls(clsStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results change nothing. Request codes: 1 cover, 2 reward, 3 body, 4 direct
        // link.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                title = data.getStringExtra("title");
                coverName = data.getStringExtra("coverName");

                // Stored as an empty list rather than null when the cover screen returns no ids.
                coverIds = data.getStringArrayListExtra("coverId") == null ? new ArrayList<>()
                        : data.getStringArrayListExtra("coverId");
                coverType = data.getIntExtra("id", 0);
                contentBean.setCover(coverIds);
                contentBean.setCover_type(coverType);
                contentBean.setTitle(title);
                // Cover types 6, 7 and 8 carry video data, which replaces the bean's video.
                if (coverType == 6 || coverType == 7 || coverType == 8) {
                    fillVideoFromIntent(data);
                }
                tvCoverType.setText(coverName);
            } else if (requestCode == 3) {

                String content = data.getStringExtra("content");
                bodyBean.setContent(content);
                bodyBean.setFmt(fmtType);
                // Template "2" is the video template, whose body editor also returns video data.
                if ("2".equals(templateType)) {
                    fillVideoFromIntent(data);
                }
                tvContentEdit.setText("已编辑");

            } else if (requestCode == 2) {

                // Defaults to 2 (effective reading) if the editor omits the value.
                rewardType = data.getIntExtra("reward_type", 2);
                //替换旧数据
                bodyBean.setReward_type(rewardType);
                if (rewardType == 1) {
                    String question = data.getStringExtra("question");
                    List options = (List) data.getSerializableExtra("option");

                    GetReleaseBean.GetReleaseData.ContentBean.BodyBean.QuestionBean questionBean =
                            new GetReleaseBean.GetReleaseData.ContentBean.BodyBean.QuestionBean();
                    questionBean.setOptions(options);
                    questionBean.setSubject(question);

                    // A question is set only for type 1; switching back to type 2 leaves any
                    // earlier question on the body.
                    bodyBean.setQuestion(questionBean);

                }

                //奖赏条件
                if (rewardType == 1) {
                    tvReward.setText("回答问题");
                } else {
                    tvReward.setText("有效阅读");
                }

            } else if (requestCode == 4) {

                labelName = data.getStringExtra("label_name");
                htmlUrl = data.getStringExtra("html_url");

                bodyBean.setBtn_lable(labelName);

                // An empty url clears the stored url and shows "无", while the label is still saved
                // as returned.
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
            if (!("请设置".equals(cover) || "请编辑".equals(contentEdit) || "请选择奖赏条件".equals(reward))) {
                tvContentView.setEnabled(true);
                tvContentView.setTextColor(Color.parseColor("#4694FF"));
            }
        }
    }

    //视频数据重构
    private void fillVideoFromIntent(Intent data) {
        // Missing extras become null or 0 and overwrite any earlier video values.
        videoId = data.getStringExtra("videoId");
        videoWidth = data.getIntExtra("videoWidth", 0);
        videoHeight = data.getIntExtra("videoHeight", 0);
        videoDuration = data.getDoubleExtra("duration", 0);
        videoSize = data.getStringExtra("videoSize");
        screenshot = data.getStringExtra("screenshot");
        clsId = data.getIntExtra("cls", 0);

        // A new VideoBean always replaces the old one rather than merging into it.
        contentBean.setHas_video(true);
        GetReleaseBean.GetReleaseData.ContentBean.VideoBean videoBean =
                new GetReleaseBean.GetReleaseData.ContentBean.VideoBean();
        videoBean.setDuration(videoDuration);
        videoBean.setId(videoId);
        videoBean.setWidth(videoWidth);
        videoBean.setHeight(videoHeight);
        videoBean.setSize(videoSize);
        videoBean.setScreenshot(screenshot);
        videoBean.setCls(clsId);

        contentBean.setVideo(videoBean);
    }

    @Override
    public void onBackPressed() {

        // Relies on the bean's equals to spot edits made since loading; only a difference shows
        // the discard dialog.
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

                // With no cached list, the dialog opens from onReleaseClsLoaded once loading
                // finishes.
                if (releaseClsList != null && releaseClsList.size() > 0){

                    ClsSelectDialog addQuestionDialog = new ClsSelectDialog(context, releaseClsList);
                    addQuestionDialog.show();
                    addQuestionDialog.setListener((selectReleaseCls) -> {

                        tvContentType.setText(selectReleaseCls.getName());
                        selectedGid = selectReleaseCls.getId();
                        contentBean.setGid(selectedGid);
                    });

                }else {

                    // Tells onReleaseClsLoaded to open the dialog, since this load was started by
                    // a tap.
                    isClick = true;

                    showProgress();
                    String clsStr = (String) ParamsCache.get("cls", "");
                    presenter.loadReleaseCls(clsStr);
                }
                break;
            case R.id.iv_content_design_back:
                if (contentBean.equals(contentBeanSrc)) {
                    finish();
                } else {
                    showDiscardDialog();
                }
                break;

            case R.id.rl_cover_type://封面设计

                Intent intent = new Intent(context, CoverDesignActivity.class);
                intent.putExtra("fmtType", fmtType);

                if (contentBean != null) {
                    intent.putExtra("contentBody", contentBean);
                }

                startActivityForResult(intent, 1);
                break;

            case R.id.rl_content_edit://内容编辑

                String type = templateType;

                if ("0".equals(type)) {
                    Intent intentQuestion = new Intent(context, ContentEditActivity.class);
                    if (contentBean != null) {
                        intentQuestion.putExtra("contentBody", contentBean);
                        startActivityForResult(intentQuestion, 3);
                    } else {
                        startActivityForResult(intentQuestion, 3);
                    }
                } else if ("1".equals(type)) {

                    Intent intentQuestionWeb = new Intent(context, ContentEditHtmlActivity.class);
                    if (contentBean != null) {
                        intentQuestionWeb.putExtra("contentBody", contentBean);
                        startActivityForResult(intentQuestionWeb, 3);
                    } else {
                        startActivityForResult(intentQuestionWeb, 3);
                    }

                } else {
                    Intent intentQuestionWeb = new Intent(context, ContentEditVideoActivity.class);
                    if (contentBean != null) {
                        intentQuestionWeb.putExtra("contentBody", contentBean);
                        startActivityForResult(intentQuestionWeb, 3);
                    } else {
                        startActivityForResult(intentQuestionWeb, 3);
                    }
                }

                break;

            case R.id.rl_reward://内容奖赏条件

                Intent intentAddQuestion = new Intent(context, AddQuestionActivity.class);
                if (contentBean != null) {
                    // The reward screen reads the bean under the key "BodyBean", unlike the other
                    // screens, which use "contentBody".
                    intentAddQuestion.putExtra("BodyBean", contentBean);
                    startActivityForResult(intentAddQuestion, 2);
                } else {
                    startActivityForResult(intentAddQuestion, 2);
                }
                break;
            case R.id.rl_direct_link://直接链接

                Intent intentDirect = new Intent(context, DirectLinkActivity.class);
                if (contentBean != null) {
                    intentDirect.putExtra("contentBody", contentBean);
                    startActivityForResult(intentDirect, 4);
                } else {
                    startActivityForResult(intentDirect, 4);
                }
                break;

            case R.id.btn_content_finish://完成

                String contentType = tvContentType.getText().toString();
                String coverType = tvCoverType.getText().toString();
                String contentEdit = tvContentEdit.getText().toString();
                String reward = tvReward.getText().toString();

                // Completeness is judged by the labels' placeholder texts, so these strings must
                // match the layout's defaults.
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
                // Any video id selects the video preview whatever the reward type; otherwise type
                // 2 selects effective reading and every other type selects the question view.
                if (TextUtils.isEmpty(videoId)) {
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

                intentQuestionView.putExtra("flag", "look");
                intentQuestionView.putExtra("contentBody", contentBean);
                startActivity(intentQuestionView);

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
