/*
 * Binds a user's history list into a RecyclerView, choosing one of eight row layouts per item and
 * offering an edit mode with a checkbox on each row. getItemViewType reads each row's cell_style,
 * taken from its contract when one is attached and otherwise from the row, and for style 0 it also
 * reads the content's cover type to pick a view type number. onCreateViewHolder inflates the
 * layout for that number, and onBindViewHolder dispatches on the holder class. Most content
 * holders pass through bindSelectionState, which applies the row's select and visibility flags and
 * then calls bindContent for the author, date, title and reward. The HistoryData objects in
 * historyList are the shared state: checkbox clicks, setAllSelected and setAllVisibility write
 * them, while isAllSelected and isNoneSelected read them back for the SelectionListener.
 */
package com.evriro.juzhenmeiti.ui.my.history;

import app.util2.CommonUtils;

import app.config.ParamsCache;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.AuthorBean;
import com.evriro.juzhenmeiti.network.bean.ContentBean;
import com.evriro.juzhenmeiti.network.bean.ContractBean;
import com.evriro.juzhenmeiti.network.bean.HistoryBean;
import com.evriro.juzhenmeiti.network.bean.RewardBean;
import com.evriro.juzhenmeiti.network.bean.UserStatusBean;
import com.evriro.juzhenmeiti.ui.business.BusinessActivity;
import app.util2.AppHolder;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.utils.HtmlUtils;
import com.evriro.juzhenmeiti.utils.ImageLoader;
import com.evriro.juzhenmeiti.widget.MaxHeightWebView;
import com.evriro.juzhenmeiti.widget.textview.ETextView;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * This is a raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and
 * onBindViewHolder narrows them with instanceof checks.
 */
public class MyHistoryAdapter extends RecyclerView.Adapter {

    /**
     * The adapter holds the caller's list by reference. It stays null until setHistoryList is
     * called, and while it is null getItemCount reports 0.
     */
    private List<HistoryBean.HistoryData> historyList;
    private Context context;
    private SelectionListener selectionListener;
    /**
     * Width in pixels of the default display, read once in the constructor. Every cover size and
     * web height below is derived from it.
     */
    private int screenWidth;
    private ContractClickListener clickListener;
    /**
     * Always prints two decimals and at least one integer digit, so 5 becomes "5.00" and 0.5
     * becomes "0.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("######0.00");
    /**
     * Prefix read from ParamsCache under the key "res" and passed to every ImageLoader.load call
     * together with the cover path.
     */
    private String imageResPrefix;

    /**
     * The screen width and image prefix are read only here, so an existing adapter does not see a
     * later rotation or a later change in ParamsCache.
     */
    public MyHistoryAdapter(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        imageResPrefix = (String) ParamsCache.get("res", "");
    }

    /**
     * Starts BusinessActivity with the author's id and nick name, the user status, and jumpFrom
     * under "flag". If AppHolder reports the activity as already running, nothing is started, so a
     * second tap while it is open has no effect.
     */
    private void openBusinessPage(AuthorBean authorBean,
                                  HistoryBean.HistoryData historyData, String jumpFrom) {
        if (!AppHolder.getInstance().isActivityRunning(context, BusinessActivity.class)) {
            Intent toBusinessPage = new Intent(context, BusinessActivity.class);
            toBusinessPage.putExtra("id", authorBean.getId());
            toBusinessPage.putExtra("name", authorBean.getNick_name());
            // The status comes from the contract when the row has one, the same source
            // bindSelectionState used for the author. Otherwise it comes from the row itself.
            toBusinessPage.putExtra("status",
                    historyData.getContract() != null ? historyData.getContract().getUser_status() : historyData.getUser_status());
            toBusinessPage.putExtra("flag", jumpFrom);
            context.startActivity(toBusinessPage);
        }
    }

    /**
     * Fills the header and reward views shared by every BaseViewHolder. The author, status, reward
     * and content arguments are dereferenced without checks, so each must be non-null.
     */
    private void bindContent(AuthorBean authorBean, BaseViewHolder itemHolder,
                             HistoryBean.HistoryData historyData, ContentBean contentBean,
                             long created, String title, UserStatusBean userStatusBean, RewardBean rewardBean) {
        itemHolder.nameText.setText(authorBean.getNick_name());

        // The logo badge shows only for auth_state 2 or 3.
        if (authorBean.getAuth_state() == 2 || authorBean.getAuth_state() == 3) {
            itemHolder.logoImage.setVisibility(View.VISIBLE);
        } else {
            itemHolder.logoImage.setVisibility(View.GONE);
        }
        Date date = CommonUtils.normalizeDate(created);
        String dateText = CommonUtils.formatSmartDate(date);
        itemHolder.releaseTimeText.setText(dateText);

        // contentText is the only view here that is null-checked, so a layout may leave out
        // tv_business_content. The other fields are used unconditionally.
        if (itemHolder.contentText != null) {
            itemHolder.contentText.setCustomText(title);
        }

        // The reward badge needs all four conditions: the user has not been rewarded yet, the
        // reward method is nonzero, the content type is 0, and reward_type is nonzero.
        if (!userStatusBean.isReward() && rewardBean.getMethod() != 0 && contentBean.getType() == 0
                && contentBean.getReward_type() != 0) {
            if (itemHolder.contentText != null) {
                itemHolder.contentText.setTextColor(Color.parseColor("#151518"));
            }
            // A quant that cannot be parsed is logged and left at 0, which sends the row into the
            // hidden branch below.
            double reward = 0;
            try {
                reward = Double.parseDouble(rewardBean.getQuant());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A zero or negative amount hides the badge and greys the text, just as the non-reward
            // case does.
            if (reward <= 0) {
                if (itemHolder.contentText != null) {
                    itemHolder.contentText.setTextColor(Color.parseColor("#99000000"));
                }
                itemHolder.rewardLayout.setVisibility(View.GONE);
            } else {
                itemHolder.rewardLayout.setVisibility(View.VISIBLE);
                // Type 0 shows the formatted amount, so a quant of "12.5" displays "12.50". Any
                // other type shows a fixed label in a smaller size.
                if (rewardBean.getType() == 0) {
                    // 现金
                    itemHolder.redEnvelopeMoneyText.setText(priceFormat.format(reward));
                    itemHolder.redEnvelopeMoneyText.setTextSize(13);
                } else {
                    // 拼手气
                    itemHolder.redEnvelopeMoneyText.setText("拼手气");
                    itemHolder.redEnvelopeMoneyText.setTextSize(11);
                }
                // Only methods 1 and 2 set a color. Any other nonzero method leaves whatever color
                // the recycled view last had.
                if (rewardBean.getMethod() == 1) {
                    itemHolder.redEnvelopeMoneyText.setTextColor(Color.parseColor("#FF6B6B"));
                } else if (rewardBean.getMethod() == 2) {
                    itemHolder.redEnvelopeMoneyText.setTextColor(Color.parseColor("#4694FF"));
                }
            }
        } else {
            if (itemHolder.contentText != null) {
                itemHolder.contentText.setTextColor(Color.parseColor("#99000000"));
            }
            itemHolder.rewardLayout.setVisibility(View.GONE);
        }

        //点击跳转到商家页面
        itemHolder.contentLayout.setOnClickListener(v -> openBusinessPage(authorBean,
                historyData, "content"));
    }

    /**
     * Applies the edit-mode state to a row and then binds its content, taking the source objects
     * from the contract when the row wraps one.
     */
    private void bindSelectionState(HistoryBean.HistoryData historyData,
                                    BaseViewHolder baseViewHolder,
                                    int position) {
        baseViewHolder.checkBox.setChecked(historyData.isSelect());
        if (historyData.isVisibility()) {
            // In edit mode the row content is shifted 150 px to the right to make room for the
            // checkbox. The shift uses setX, not layout params, so the else branch must set it
            // back to 0 when a recycled view is rebound.
            baseViewHolder.itemLayout.setX(150);
            baseViewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.itemLayout.setX(0);
            baseViewHolder.checkBox.setVisibility(View.GONE);
        }
        // A click copies the checkbox state into the model and reports both aggregates.
        // selectionListener is called without a null check, so it must be set before the first
        // click.
        baseViewHolder.checkBox.setOnClickListener(view -> {
            historyData.setSelect(baseViewHolder.checkBox.isChecked());
            selectionListener.onAllSelectedChanged(isAllSelected());
            selectionListener.onNoneSelectedChanged(isNoneSelected());
        });

        // Contract rows take the author, status, reward, content, time and title from the
        // contract. Plain rows use their own fields and an empty title.
        ContractBean contractBean = historyData.getContract();
        if (contractBean != null) {
            AuthorBean authorBean = contractBean.getAuthor();
            UserStatusBean userStatusBean = contractBean.getUser_status();
            RewardBean rewardBean = contractBean.getReward();
            bindContent(authorBean, baseViewHolder, historyData,
                    historyData.getContract().getContent(),
                    contractBean.getCreated(), contractBean.getContent().getTitle(),
                    userStatusBean, rewardBean);
            // Only contract rows with cell_style 0 forward item clicks, and the position passed is
            // the one captured at bind time.
            if (contractBean.getCell_style() == 0) {
                // 点击交给外部监听处理
                baseViewHolder.itemLayout.setOnClickListener(v -> clickListener.onContractClick(contractBean, position));
            }
        } else {
            AuthorBean authorBean = historyData.getAuthor();
            UserStatusBean userStatusBean = historyData.getUser_status();
            RewardBean rewardBean = historyData.getReward();
            bindContent(authorBean, baseViewHolder, historyData, historyData.getContent(),
                    historyData.getCreated(), "",
                    userStatusBean, rewardBean);
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller reading selections sees the same
     * models the checkboxes write to.
     */
    public List<HistoryBean.HistoryData> getHistoryList() {
        return historyList;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setClickListener(ContractClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Clears the previously held list object, then takes the caller's list by reference and
     * redraws every row. Later edits to the passed list change the adapter's data directly.
     */
    public void setHistoryList(List<HistoryBean.HistoryData> historyList) {
        if (this.historyList != null) {
            this.historyList.clear();
        }
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    /**
     * setHistoryList must have been called first. Every row is redrawn so each checkbox shows the
     * new flag.
     */
    public void setAllSelected(boolean isSelected) {
        for (int i = 0; i < historyList.size(); i++) {
            historyList.get(i).setSelect(isSelected);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the list object given to setHistoryList, so that object itself grows. It throws
     * if no list was ever set.
     */
    public void addHistoryList(List<HistoryBean.HistoryData> historyList) {
        this.historyList.addAll(historyList);
        notifyDataSetChanged();
    }

    /**
     * Only updates the models. Rows show the new edit-mode state when they are next bound, so the
     * caller has to trigger a refresh.
     */
    public void setAllVisibility(boolean isVisibility) {
        for (int i = 0; i < historyList.size(); i++) {
            historyList.get(i).setVisibility(isVisibility);
        }
    }

    /**
     * Stops at the first unselected row. An empty list returns true because the loop never runs.
     */
    public boolean isAllSelected() {
        boolean allSelect = true;
        for (int i = 0; i < historyList.size(); i++) {
            if (!historyList.get(i).isSelect()) {
                allSelect = false;
                break;
            } else {
                allSelect = true;
            }
        }
        return allSelect;
    }

    /**
     * Stops at the first selected row and returns the negation. An empty list also returns true,
     * so with no rows both aggregates are true at once.
     */
    public boolean isNoneSelected() {
        boolean selected = false;
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).isSelect()) {
                selected = true;
                break;
            } else {
                selected = false;
            }
        }
        return !selected;
    }

    @Override
    public int getItemCount() {
        // This is the only list access in the adapter that tolerates a null list.
        return historyList != null ? historyList.size() : 0;
    }

    /**
     * Maps a row to the view type numbers onCreateViewHolder understands. cell_style 1 or 2 gives
     * 7 (web), cell_style 0 is split by cover type, and anything else falls through to 6, the
     * empty layout, as does an unlisted cover type.
     */
    @Override
    public int getItemViewType(int position) {
        int cellStyle;
        if (historyList.get(position).getContract() != null) {
            cellStyle = historyList.get(position).getContract().getCell_style();
        } else {
            cellStyle = historyList.get(position).getCell_style();
        }
        if (cellStyle == 1 || cellStyle == 2) {
            return 7;
        } else if (cellStyle == 0) {
            // Only rows whose cell_style is 0 reach this point. The cover type comes from the
            // contract's content when present, otherwise from the row's own content.
            ContentBean cellContent = historyList.get(position).getContract() != null
                    ? historyList.get(position).getContract().getContent()
                    : historyList.get(position).getContent();
            int cellType = cellContent.getCover_type();
            // Some cover types share a layout: 2, 6 and 8 all return 2 (HomeContentViewHolder),
            // and 4 and 7 both return 4 (ContentRightImageViewHolder). For example, cover_type 7
            // returns 4.
            if (cellType == 0) {
                return 0;
            } else if (cellType == 1) {
                return 1;
            } else if (cellType == 2 || cellType == 6 || cellType == 8) {
                return 2;
            } else if (cellType == 3) {
                return 3;
            } else if (cellType == 4 || cellType == 7) {
                return 4;
            } else if (cellType == 5) {
                return 5;
            }
        }
        return 6;
    }

    /**
     * Dispatches on the holder class, not on the view type. EmptyLayoutViewHolder matches no
     * branch and stays unbound. The whole body sits inside a try, so an exception in one row is
     * printed and the row keeps whatever was set before the failure.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        try {
            HistoryBean.HistoryData historyData = historyList.get(position);
            ContractBean contractBean = historyData.getContract();
            // The title-only layout needs nothing beyond the header, the text and the selection
            // state.
            if (viewHolder instanceof HomeContentOnlyTextViewHolder) {
                HomeContentOnlyTextViewHolder homeContentOnlyTextViewHolder = (HomeContentOnlyTextViewHolder) viewHolder;
                bindSelectionState(historyData, homeContentOnlyTextViewHolder,
                        position);
            } else if (viewHolder instanceof HomeContentOnlyImgViewHolder) {
                HomeContentOnlyImgViewHolder homeContentOnlyImgViewHolder = (HomeContentOnlyImgViewHolder) viewHolder;
                bindSelectionState(historyData, homeContentOnlyImgViewHolder,
                        position);

                // The image branches read the cover list from the contract. A row without a
                // contract throws here, after bindSelectionState has already run, and the
                // exception is caught below.
                List<String> coverList = contractBean.getContent().getCover();
                if (coverList != null && coverList.size() > 0) {
                    // Only the first cover is used. A null or empty list loads nothing and leaves
                    // whatever image the recycled view held.
                    ImageLoader.load(context, coverList.get(0), imageResPrefix,
                            R.mipmap.home_img_default, homeContentOnlyImgViewHolder.coverImage);
                }
            } else if (viewHolder instanceof HomeContentViewHolder) {
                HomeContentViewHolder homeContentViewHolder =
                        (HomeContentViewHolder) viewHolder;
                bindSelectionState(historyData, homeContentViewHolder, position);
                // Video rows show the play icon and the raw duration text. The video object is
                // read only when has_video is true.
                if (contractBean.getContent().isHas_video()) {
                    homeContentViewHolder.playIcon.setVisibility(View.VISIBLE);
                    homeContentViewHolder.videoDurationText.setVisibility(View.VISIBLE);
                    homeContentViewHolder.videoDurationText.setText(contractBean.getContent().getVideo().getDuration());
                } else {
                    homeContentViewHolder.playIcon.setVisibility(View.GONE);
                    homeContentViewHolder.videoDurationText.setVisibility(View.GONE);
                }
                // Long titles are cut with an ellipsis at the end.
                homeContentViewHolder.contentText.setEllipsize(TextUtils.TruncateAt.END);

                List<String> coverList = contractBean.getContent().getCover();
                if (coverList != null && coverList.size() > 0) {
                    ImageLoader.load(context, coverList.get(0), imageResPrefix,
                            R.mipmap.home_default, homeContentViewHolder.coverImage);
                }
            } else if (viewHolder instanceof ContentRightImageViewHolder) {
                ContentRightImageViewHolder rightImageViewHolder =
                        (ContentRightImageViewHolder) viewHolder;

                // Here the duration is prefixed with a triangle mark. It is shown for cover_type 7
                // or any content with video, but never for cover_type 3.
                if (contractBean.getContent().getCover_type() == 3) {
                    rightImageViewHolder.videoDurationText.setVisibility(View.GONE);
                } else if (contractBean.getContent().getCover_type() == 7 || contractBean.getContent().isHas_video()) {
                    // 设置视频时间
                    rightImageViewHolder.videoDurationText.setVisibility(View.VISIBLE);
                    rightImageViewHolder.videoDurationText.setText("▸ " + contractBean.getContent().getVideo().getDuration());
                } else {
                    rightImageViewHolder.videoDurationText.setVisibility(View.GONE);
                }

                // 根据屏幕宽度设置图片
                int imageWidth = (screenWidth - DensityUtils.dp2px(context, 41)) / 3;
                // The width is a third of the screen after a 41 dp margin, and the height keeps a
                // 1.52 ratio. With a 1080 px screen and 41 dp converting to 123 px, the width is
                // (1080 - 123) / 3 = 319 and the height is 319 / 1.52 = 209.8, truncated to 209.
                ConstraintLayout.LayoutParams coverImageParams = (ConstraintLayout.LayoutParams) rightImageViewHolder.cardView.getLayoutParams();
                coverImageParams.width = imageWidth;
                // 根据1.52的比例调节图片高度
                int imageHeight = (int) (imageWidth / 1.52);
                coverImageParams.height = imageHeight;
                rightImageViewHolder.cardView.setLayoutParams(coverImageParams);
                // The text's minimum height is set to the image height so a short title cannot
                // make the row shorter than the picture.
                rightImageViewHolder.contentText.setMinHeight(imageHeight);

                // Binding comes after sizing here, unlike the other branches. The order does not
                // matter because bindSelectionState does not touch the card's layout params.
                bindSelectionState(historyData, rightImageViewHolder, position);

                List<String> coverList = contractBean.getContent().getCover();
                if (coverList != null && coverList.size() > 0) {
                    ImageLoader.load(context, coverList.get(0), imageResPrefix,
                            R.mipmap.home_img_default, rightImageViewHolder.coverImage);
                }
            } else if (viewHolder instanceof ContentThreeImageViewHolder) {
                ContentThreeImageViewHolder threePhotoViewHolder =
                        (ContentThreeImageViewHolder) viewHolder;
                bindSelectionState(historyData, threePhotoViewHolder, position);
                // The card spans the full width after a 34 dp margin, and its height is a third of
                // what a 1.52 ratio would give. With 978 px available, that is 978 / 4.56 =
                // 214.47, stored as 214.
                int imageWidth = screenWidth - DensityUtils.dp2px(context, 34);
                ConstraintLayout.LayoutParams coverImageParams = (ConstraintLayout.LayoutParams) threePhotoViewHolder.cardView.getLayoutParams();
                coverImageParams.width = imageWidth;
                // 根据1.52的比例调节图片高度（三张图并排）
                double imageHeight = imageWidth / (1.52 * 3);
                coverImageParams.height = (int) imageHeight;
                threePhotoViewHolder.cardView.setLayoutParams(coverImageParams);

                List<String> coverList = contractBean.getContent().getCover();
                // The three images load only when there are at least three covers. With fewer
                // covers, none of them is loaded.
                if (coverList != null && coverList.size() > 2) {
                    ImageLoader.load(context, coverList.get(0), imageResPrefix,
                            R.mipmap.home_img_default, threePhotoViewHolder.coverImage);
                    ImageLoader.load(context, coverList.get(1), imageResPrefix,
                            R.mipmap.home_img_default, threePhotoViewHolder.twoCoverImage);
                    ImageLoader.load(context, coverList.get(2), imageResPrefix,
                            R.mipmap.home_img_default, threePhotoViewHolder.threeCoverImage);
                }
            } else if (viewHolder instanceof ContentLeftImageViewHolder) {
                ContentLeftImageViewHolder leftImageViewHolder =
                        (ContentLeftImageViewHolder) viewHolder;
                bindSelectionState(historyData, leftImageViewHolder, position);
                // 根据屏幕宽度设置图片
                int imageWidth = (screenWidth - DensityUtils.dp2px(context, 40)) / 3;
                ConstraintLayout.LayoutParams coverImageParams = (ConstraintLayout.LayoutParams) leftImageViewHolder.cardView.getLayoutParams();
                coverImageParams.width = imageWidth;
                // 根据1.52的比例调节图片高度
                int imageHeight = (int) (imageWidth / 1.52);
                coverImageParams.height = imageHeight;
                leftImageViewHolder.cardView.setLayoutParams(coverImageParams);
                leftImageViewHolder.contentText.setMinHeight(imageHeight);

                List<String> coverList = contractBean.getContent().getCover();
                if (coverList != null && coverList.size() > 0) {
                    ImageLoader.load(context, coverList.get(0), imageResPrefix,
                            R.mipmap.home_img_default, leftImageViewHolder.coverImage);
                }
            } else if (viewHolder instanceof WebContentViewHolder) {
                WebContentViewHolder webContentViewHolder =
                        (WebContentViewHolder) viewHolder;
                // This check uses the row's own cell_style, not the contract's. Style 1 hides the
                // author header and reward and skips bindSelectionState, so only the web view and
                // the checkbox get bound.
                if (historyData.getCell_style() == 1) {
                    webContentViewHolder.contentLayout.setVisibility(View.GONE);
                    webContentViewHolder.rewardLayout.setVisibility(View.GONE);
                } else {
                    webContentViewHolder.contentLayout.setVisibility(View.VISIBLE);
                    webContentViewHolder.rewardLayout.setVisibility(View.VISIBLE);
                    bindSelectionState(historyData, webContentViewHolder,
                            position);
                }
                // 网页高度最多为屏幕宽度的 9/16
                int maxHeight = screenWidth / 16 * 9;
                // maxHeight uses integer division, which truncates before the multiply: a 1080 px
                // screen gives 1080 / 16 = 67, times 9 = 603 px. The style_js height in dp is
                // converted and capped at that value. A zero or negative height leaves whatever
                // height the layout or the recycled view already had.
                int height = DensityUtils.dp2px(context, historyData.getStyle_js().getHeight());
                if (height > maxHeight) {
                    ConstraintLayout.LayoutParams layoutParams =
                            (ConstraintLayout.LayoutParams) webContentViewHolder.webView.getLayoutParams();
                    layoutParams.height = maxHeight;
                    webContentViewHolder.webView.setLayoutParams(layoutParams);
                } else if (height > 0) {
                    ConstraintLayout.LayoutParams layoutParams =
                            (ConstraintLayout.LayoutParams) webContentViewHolder.webView.getLayoutParams();
                    layoutParams.height = height;
                    webContentViewHolder.webView.setLayoutParams(layoutParams);
                }
                // Selection state is applied again here so that cell_style 1 rows, which skipped
                // bindSelectionState, still get the checkbox, the offset and the click handler.
                webContentViewHolder.checkBox.setChecked(historyData.isSelect());
                if (historyData.isVisibility()) {
                    webContentViewHolder.itemLayout.setX(150);
                    webContentViewHolder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    webContentViewHolder.itemLayout.setX(0);
                    webContentViewHolder.checkBox.setVisibility(View.GONE);
                }
                webContentViewHolder.checkBox.setOnClickListener(v -> {
                    historyData.setSelect(webContentViewHolder.checkBox.isChecked());
                    selectionListener.onAllSelectedChanged(isAllSelected());
                    selectionListener.onNoneSelectedChanged(isNoneSelected());
                });

                // fmt 0 treats the body as an HTML fragment, wrapped by HtmlUtils and loaded with
                // no base URL. Any other fmt treats the body as a URL.
                if (historyData.getStyle_js().getFmt() == 0) {
                    webContentViewHolder.webView.loadDataWithBaseURL(null, HtmlUtils.wrapHtml(historyData.getStyle_js().getBody()), "text/html", "utf-8", null);
                } else {
                    webContentViewHolder.webView.loadUrl(historyData.getStyle_js().getBody());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout for a view type produced by getItemViewType. Type 6 and any unknown
     * number get the empty layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        if (viewType == 0) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_business_content_only_title, parent, false);
            return new HomeContentOnlyTextViewHolder(view);
        } else if (viewType == 1) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_business_content_only_img, parent, false);
            return new HomeContentOnlyImgViewHolder(view);
        } else if (viewType == 2) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_business_content_item, parent, false);
            return new HomeContentViewHolder(view);
        } else if (viewType == 3) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_business_content_and_three_img, parent, false);
            return new ContentThreeImageViewHolder(view);
        } else if (viewType == 4) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_business_content_and_right_img, parent, false);
            return new ContentRightImageViewHolder(view);
        } else if (viewType == 5) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.adapter_business_content_and_left_img, parent, false);
            return new ContentLeftImageViewHolder(view);
        } else if (viewType == 7) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.web_layout, parent, false);
            return new WebContentViewHolder(view);
        }
        View view =
                LayoutInflater.from(context).inflate(R.layout.empty_layout, parent, false);
        return new EmptyLayoutViewHolder(view);
    }

    /**
     * Called after each checkbox click, with both aggregates recomputed over the whole list.
     */
    public interface SelectionListener {
        void onAllSelectedChanged(boolean isAllSelected);

        void onNoneSelectedChanged(boolean isNoneSelect);
    }

    /**
     * Receives clicks on contract rows with cell_style 0, along with the position captured when
     * the row was bound.
     */
    public interface ContractClickListener {
        void onContractClick(ContractBean contractBean, int position);
    }

    /**
     * Looks up the header, reward, text, container and checkbox views shared by the content
     * layouts. If a layout lacks one of these ids, that field stays null.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout contentLayout;
        TextView nameText;
        TextView releaseTimeText;
        LinearLayout rewardLayout;
        ImageView logoImage;
        TextView redEnvelopeMoneyText;
        ETextView contentText;
        ConstraintLayout itemLayout;
        CheckBox checkBox;

        public BaseViewHolder(@NonNull View view) {
            super(view);

            contentLayout = view.findViewById(R.id.cl_company_content);
            nameText = view.findViewById(R.id.tv_business_name);
            releaseTimeText = view.findViewById(R.id.tv_release_time);
            rewardLayout = view.findViewById(R.id.ll_reward);
            logoImage = view.findViewById(R.id.iv_company_logo);
            redEnvelopeMoneyText = view.findViewById(R.id.tv_red_envelopes_money);
            contentText = view.findViewById(R.id.tv_business_content);
            // itemLayout is the view that is shifted sideways in edit mode.
            itemLayout = view.findViewById(R.id.cl_content_item);
            checkBox = view.findViewById(R.id.cb_check_item);
        }
    }

    public class HomeContentOnlyTextViewHolder extends BaseViewHolder {

        public HomeContentOnlyTextViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Used for view type 1, the single-cover layout.
     */
    public class HomeContentOnlyImgViewHolder extends BaseViewHolder {

        private ImageView coverImage;

        public HomeContentOnlyImgViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.iv_cover_img);
        }
    }

    public class HomeContentViewHolder extends BaseViewHolder {

        private ImageView playIcon;
        private TextView videoDurationText;
        private ImageView coverImage;

        public HomeContentViewHolder(View view) {
            super(view);

            playIcon = view.findViewById(R.id.iv_play);
            videoDurationText = view.findViewById(R.id.tv_video_durtion);
            coverImage = view.findViewById(R.id.iv_cover_img);
        }
    }

    public class ContentThreeImageViewHolder extends BaseViewHolder {

        private CardView cardView;
        private ImageView coverImage;
        private ImageView twoCoverImage;
        private ImageView threeCoverImage;

        public ContentThreeImageViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.card_view);
            coverImage = view.findViewById(R.id.iv_cover_img);
            twoCoverImage = view.findViewById(R.id.iv_two_cover_photo);
            threeCoverImage = view.findViewById(R.id.iv_three_cover_photo);
        }
    }

    /**
     * Used for view type 4, which covers cover types 4 and 7.
     */
    public class ContentRightImageViewHolder extends BaseViewHolder {

        private CardView cardView;
        private ImageView coverImage;
        private TextView videoDurationText;

        public ContentRightImageViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.card_view);
            coverImage = view.findViewById(R.id.iv_cover_img);
            videoDurationText = view.findViewById(R.id.tv_video_durtion);
        }
    }

    public class ContentLeftImageViewHolder extends BaseViewHolder {

        private CardView cardView;
        private ImageView coverImage;

        public ContentLeftImageViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.card_view);
            coverImage = view.findViewById(R.id.iv_cover_img);
        }
    }

    /**
     * Holder for view type 6 and any unknown type. onBindViewHolder binds nothing for it.
     */
    public class EmptyLayoutViewHolder extends RecyclerView.ViewHolder {

        public EmptyLayoutViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for web rows. The WebView is configured once per holder and then reused across binds.
     */
    public class WebContentViewHolder extends BaseViewHolder {

        private MaxHeightWebView webView;

        public WebContentViewHolder(View view) {
            super(view);

            webView = view.findViewById(R.id.web_home_content);
            webView.setVerticalScrollBarEnabled(false);

            WebSettings webSettings = webView.getSettings();
            // JavaScript and DOM storage are enabled, and media may start playing without a user
            // tap.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setUseWideViewPort(true); // 适配browser屏幕
            webSettings.setLoadWithOverviewMode(true); // 适配browser屏幕
            webSettings.setDomStorageEnabled(true);
            webSettings.setBlockNetworkImage(false);
            // Cached resources are used even when stale, and the network is used only when nothing
            // is cached.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // The same 9/16-of-width cap that onBindViewHolder applies to the layout height.
            webView.setMaxHeight(screenWidth / 16 * 9);

            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to another app.
            webView.setWebViewClient(new WebViewClient());
        }
    }
}
