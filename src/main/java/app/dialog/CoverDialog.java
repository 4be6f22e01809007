/*
 * Previews one release item as it would look as a home-feed card, inside a centred full-width
 * dialog. onCreate sets the dialog shell, and initViews picks a card layout from the content's
 * cover type, resizes the image card for some types and looks up the views that layout provides.
 * bindCover then fills in the title, the images, the play marker and the duration, and finally
 * calls bindAuthor for the author name, the auth badge, the relative release time and the reward
 * label. The bind methods read fields that initViews assigns, so initViews has to run first. When
 * the content has no author nickname, the name and auth state come from LoginCache.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.AuthorBean;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.network.bean.RewardBean;
import com.evriro.juzhenmeiti.widget.textview.ETextView;

import app.config.LoginCache;
import app.config.WalletSettings;

import app.util2.CommonUtils;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;

import com.evriro.juzhenmeiti.utils.ImageLoader;

import app.api.ApiClient;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * 信息封面对话框 用于展示各种封面
 * */
public class CoverDialog extends Dialog {
    /**上下文对象*/
    private final Context context;
    /**屏幕宽度*/
    private final int screenWidth;
    /**对外布局内容*/
    private final GetReleaseBean.GetReleaseData.ContentBean content;

    /**发布时间*/
    private TextView tv_release_time;
    /**封面类型*/
    private int coverType;
    /**拼手气封面值文字*/
    private TextView tv_red_envelopes_money;
    /**文章标题*/
    private ETextView tv_business_content;
    /**作者昵称*/
    private TextView tv_business_name;
    /**封面图片*/
    private ImageView iv_cover_img;
    // 三图封面
    private ImageView iv_two_cover_photo;
    // 三图封面
    private ImageView iv_three_cover_photo;
    /**播放标识*/
    private ImageView iv_play;
    /**视频播放时长*/
    private TextView tv_video_duration;

    /**认证标识*/
    private ImageView iv_company_logo;
    /**优惠标识布局*/
    private LinearLayout ll_reward;
    /**格式化输入输出*/
    private final DecimalFormat df = new DecimalFormat("#######.##");

    public CoverDialog(@NonNull Context context, GetReleaseBean.GetReleaseData.ContentBean contentBean) {
        super(context, R.style.MiddleDialog);
        this.context = context;
        this.content = contentBean;
        // The screen width is captured once at construction and is used by initViews to size the
        // image card of every layout except the text-only, image-only and video ones.
        screenWidth = (int) ScreenUtils.getScreenWidth(context);
    }

    /**
     * 布置内容
     * */
    private void bindAuthor(){
        String company = null;
        int authType = 0;
        AuthorBean author = content.getAuthor();
        // With no author, or an author without a nickname, the name falls back to the cached
        // "nick_name" (default 无昵称) and the auth state to the cached "auth_state" (default 0).
        if (author != null && !TextUtils.isEmpty(author.getNick_name())) {
            company = author.getNick_name();
            authType = author.getAuth_state();
        } else {
            company = (String) LoginCache.get("nick_name", "无昵称");
            authType = (int) LoginCache.get("auth_state", 0);
        }
        iv_company_logo.setVisibility(View.VISIBLE);
        // Auth state 1 shows the personal badge, 2 or 3 the member badge, and any other value
        // hides the badge.
        if (authType == 1) {
            iv_company_logo.setImageResource(R.mipmap.personal_auth_logo);
        } else if (authType == 2 || authType == 3) {
            iv_company_logo.setImageResource(R.mipmap.member_logo);
        } else {
            iv_company_logo.setVisibility(View.GONE);
        }
        tv_business_name.setText(company);
        long releaseTime = content.getReleaseTime();
        // A release time of 0 is treated as the current time, so such an item is shown as released
        // today.
        if (releaseTime == 0) {
            releaseTime = System.currentTimeMillis();
        }
        Date releaseDate = CommonUtils.normalizeDate(releaseTime);
        String relativeDay = CommonUtils.formatRelativeDay(releaseDate);
        tv_release_time.setText(relativeDay);

        // The reward row is hidden when the content type is 1 or the wallet reward setting is "0",
        // and the return skips all reward label handling.
        if (content.getType() == 1 || ("0").equals(WalletSettings.getWalletReward())) {//是否有红包
            ll_reward.setVisibility(View.GONE);
            return;
        }
        RewardBean reward = content.getRewardBean();
        // A null reward returns early and leaves the reward row exactly as it was inflated.
        if (reward == null){
            return;
        }
        // A non-zero reward type shows the fixed 拼手气 text at size 13; otherwise a non-zero
        // quantity shows its label at size 16; when both are zero the row is hidden.
        if (reward.getType() != 0) {
            tv_red_envelopes_money.setText("拼手气");
            tv_red_envelopes_money.setTextSize(13);
        }else if (reward.getQuant() != 0) {
            tv_red_envelopes_money.setText(reward.getQuant_label());
            tv_red_envelopes_money.setTextSize(16);
        }else {
            ll_reward.setVisibility(View.GONE);
        }
    }
    /**
     * 布置封面内容
     * */
    @SuppressLint("SetTextI18n")
    private void bindCover(){
        // Any exception thrown during binding is swallowed, so binding stops at the failing step
        // and the views after it keep their inflated defaults.
        try {

            //简短标题
            tv_business_content.setCustomText(content.getTitle());
            //取封面地址
            List<String> cover = content.getCover();
            // Cover type 0 is text-only, and initViews looks up no image views for it, so the
            // image, video and three-image steps run only for other types.
            if (coverType != 0) {
                if (cover != null && cover.size() > 0) {
                    ImageLoader.load(context, cover.get(0),
                            ApiClient.getInstance().getResUrl(), R.mipmap.home_default, iv_cover_img);
                }
                // tv_video_duration is looked up only for types 2, 4, 6, 7 and 8, and iv_play only
                // for 2, 6 and 8, so the null check keeps the duration to those layouts.
                if (content.isHas_video() && tv_video_duration != null) {//视频内容
                    if (coverType == 2 || coverType == 6 || coverType == 8)
                        iv_play.setVisibility(View.VISIBLE);
                    //时长
                    tv_video_duration.setVisibility(View.VISIBLE);
                    // The duration is truncated to an int and prefixed: 7 becomes "00:07" and 45
                    // becomes "00:45"; only single-digit values get the extra zero.
                    String duration = (int) content.getVideo().getDuration() + "";
                    if (duration.length() == 1) {
                        tv_video_duration.setText("00:0" + duration);
                    } else {
                        tv_video_duration.setText("00:" + duration);
                    }
                }
                // The three-image layout needs at least three cover entries. The first one is
                // loaded above; the second and third are loaded here with a different placeholder.
                if (coverType == 3 && cover != null && cover.size() > 2) {
                    ImageLoader.load(context, cover.get(1),
                            ApiClient.getInstance().getResUrl(), R.mipmap.home_img_default, iv_two_cover_photo);
                    ImageLoader.load(context, cover.get(2),
                            ApiClient.getInstance().getResUrl(), R.mipmap.home_img_default, iv_three_cover_photo);
                }
            }
            // Author, time and reward are bound last, inside the same try, after the cover
            // content.
            bindAuthor();
        } catch (Exception ignored) {
        }

    }

    /**
     * 初始化view
     * */
    private void initViews() {
        // This container in dialog_cover receives the card layout that matches the cover type.
        LinearLayout ll_cover_item = findViewById(R.id.ll_cover_item);
        // With null content no cover layout is inflated and no views are looked up.
        if (content != null){
            //封面类型
            coverType = content.getCover_type();
            //根据封面类型进行布置
            View view;
            if (coverType == 0) {//纯文字
                // Each layout is inflated against the container with attachToRoot false, so it
                // gets that parent's layout params but is attached only by the addView call below.
                view =LayoutInflater.from(context).inflate(R.layout.home_content_only_title, ll_cover_item, false);
            }else if (coverType == 1) {//图片
                view =LayoutInflater.from(context).inflate(R.layout.home_content_only_img, ll_cover_item, false);
            }else if (coverType == 2 || coverType == 6 || coverType == 8) {//视频封面
                view = LayoutInflater.from(context).inflate(R.layout.home_content_item, ll_cover_item, false);
            }else if (coverType ==3) {//三图
                view = LayoutInflater.from(context).inflate(R.layout.home_content_three_img, ll_cover_item, false);
                CardView card_three_view = view.findViewById(R.id.card_view);
                // The three-image card is the screen width minus 34dp wide and width/4.56 tall;
                // for example, a 1080px screen at density 3 gives 1080 − 102 = 978px wide and
                // (int)(978/4.56) = 214px tall.
                int dp34 = DensityUtils.dpToPx(context, 34);
                int new_card_width = screenWidth - dp34;
                ConstraintLayout.LayoutParams three_card_params = (ConstraintLayout.LayoutParams) card_three_view.getLayoutParams();
                three_card_params.width = new_card_width;
                int three_card_cover_height = (int) (new_card_width/4.5600000000000005);
                three_card_params.height = three_card_cover_height;

                card_three_view.setLayoutParams(three_card_params);

            } else if (coverType == 4 || coverType == 7) {//右封面类型
                view = LayoutInflater.from(context).inflate(R.layout.home_content_right_img, ll_cover_item, false);
                //重新调整宽和高
                CardView card_layout = view.findViewById(R.id.card_view);
                // The side-image card is a third of (screen width − 41dp) wide and width/1.52
                // tall; for example, 1080px at density 3 gives (1080 − 123)/3 = 319px wide and
                // (int)(319/1.52) = 209px tall.
                int dp41 = DensityUtils.dpToPx(context, 41);
                int card_width = (screenWidth - dp41) / 3;
                ConstraintLayout.LayoutParams cardParams = (ConstraintLayout.LayoutParams) card_layout.getLayoutParams();
                cardParams.width = card_width;
                int cardHeight = (int) (card_width / 1.52);
                cardParams.height = cardHeight;
                card_layout.setLayoutParams(cardParams);
            } else {//其他封面类型
                // Any cover type not matched above, including 5 and unknown values, uses the
                // left-image layout with the same sizing as the right-image one.
                view = LayoutInflater.from(context).inflate(R.layout.home_content_left_img, ll_cover_item, false);
                //重新调整宽和高
                CardView card_layout = view.findViewById(R.id.card_view);
                int dp41 = DensityUtils.dpToPx(context, 41);
                int card_width = (screenWidth - dp41) / 3;
                ConstraintLayout.LayoutParams cardParams = (ConstraintLayout.LayoutParams) card_layout.getLayoutParams();
                cardParams.width = card_width;
                int cardHeight = (int) (card_width / 1.52);
                cardParams.height = cardHeight;
                card_layout.setLayoutParams(cardParams);
            }
            ll_cover_item.addView(view);

            // These views are looked up on the inflated card, not on the dialog, because the card
            // is where they live.
            ll_reward = view.findViewById(R.id.ll_reward);
            iv_company_logo = view.findViewById(R.id.iv_company_logo);
            tv_business_name = view.findViewById(R.id.tv_business_name);
            tv_release_time = view.findViewById(R.id.tv_release_time);
            tv_red_envelopes_money = view.findViewById(R.id.tv_red_envelopes_money);
            tv_business_content = view.findViewById(R.id.tv_business_content);
            
            //图片界面
            if (coverType != 0) {
                iv_cover_img = view.findViewById(R.id.iv_cover_img);
                if (coverType == 2 || coverType == 6 || coverType == 8) {
                    iv_play = view.findViewById(R.id.iv_play);
                }
                if (coverType == 2 || coverType == 4 || coverType == 6 || coverType == 7 || coverType == 8) {
                    tv_video_duration = view.findViewById(R.id.tv_video_durtion);
                }
                if (coverType == 3) {
                    iv_two_cover_photo = view.findViewById(R.id.iv_two_cover_photo);
                    iv_three_cover_photo = view.findViewById(R.id.iv_three_cover_photo);
                }
            }
            tv_business_content.setTextColor(Color.parseColor("#151518"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cover);
        // initViews must run before bindCover because it sets coverType and every view field that
        // the bind methods use.
        initViews();
        bindCover();
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show() so the centred, full-width setting affects the window that
        // now exists.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }
}
