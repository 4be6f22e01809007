/*
 * Binds the views of the activity_new_release layout to typed final fields, so callers can use
 * each one without their own findViewById calls. A caller either inflates the layout through one
 * of the two inflate overloads, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up every required child by resource id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that id. Only when all the
 * lookups succeed does it pass the views to the private constructor. The resulting object keeps
 * fixed references to those views, and getRoot returns the ConstraintLayout at the top of the
 * layout, as the ViewBinding interface requires.
 */
package com.evriro.juzhenmeiti.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evriro.juzhenmeiti.R;

/**
 * Holds one final reference per bound view. The constructor is private, so instances come only
 * from bind, and each field is set exactly once and never reassigned afterwards. The layout root
 * must be a ConstraintLayout because bind casts rootView to that type twice, once for container
 * and once for rootLayout.
 */
public final class ActivityNewReleaseBinding implements ViewBinding {
    /**
     * The view that getRoot returns. bind fills it with the same cast of rootView that it uses for
     * container, so both fields always refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Public alias of the root rather than a looked-up child. bind sets it from rootView with no
     * lookup and no null check of its own, so binding.container == binding.getRoot() is true for
     * every instance.
     */
    @NonNull public final ConstraintLayout container;

    /**
     * Filled from btn_save_draft and btn_submit_release, which are the first two lookups in bind.
     * If either is absent, no other view is checked before the exception.
     */
    @NonNull public final Button btnSaveDraft;
    @NonNull public final Button btnSubmitRelease;
    /**
     * bind fills this ImageView from the id rl_new_release_back, not from an id with an iv_
     * prefix. A layout change to that id has to be matched by the lookup in bind.
     */
    @NonNull public final ImageView ivNewReleaseBack;
    /**
     * Each of these image views comes from the iv_ id that matches its name, for example
     * ivDirectLinkJump from iv_direct_link_jump. Each one must exist in the layout, or bind
     * throws.
     */
    @NonNull public final ImageView ivDirectLinkJump;
    @NonNull public final ImageView ivMediaType;
    @NonNull public final ImageView ivPublishContent;
    @NonNull public final ImageView ivReleaseHelp;
    @NonNull public final ImageView ivRewardPlan;
    @NonNull public final ImageView ivSelectMedia;
    @NonNull public final ImageView ivUserAge;
    @NonNull public final ImageView ivUserArea;
    @NonNull public final ImageView ivUserSex;
    /**
     * Filled from ll_bottom, ll_new_release_one_part and ll_new_release_two, in that order. They
     * are checked just before the nested ll_no_network view.
     */
    @NonNull public final LinearLayout llBottom;
    @NonNull public final LinearLayout llNewReleaseOnePart;
    @NonNull public final LinearLayout llNewReleaseTwo;
    /**
     * A nested binding rather than a plain view. bind finds the view with id ll_no_network and
     * hands it to NoNetworkRefreshBinding.bind, so callers reach that included layout's children
     * through this field.
     */
    @NonNull public final NoNetworkRefreshBinding llNoNetwork;
    /**
     * Relative layouts found by their rl_ ids. rl_direct_link through rl_more_fun are checked
     * before the root cast, and rl_new_release_title onward are checked after the back ImageView.
     */
    @NonNull public final RelativeLayout rlDirectLink;
    @NonNull public final RelativeLayout rlDisplayTemplate;
    @NonNull public final RelativeLayout rlMediaType;
    @NonNull public final RelativeLayout rlMoreFun;
    @NonNull public final RelativeLayout rlNewReleaseTitle;
    @NonNull public final RelativeLayout rlReleaseContent;
    @NonNull public final RelativeLayout rlRewardPlan;
    @NonNull public final RelativeLayout rlSelectMedia;
    @NonNull public final RelativeLayout rlUserAge;
    @NonNull public final RelativeLayout rlUserArea;
    @NonNull public final RelativeLayout rlUserSex;
    /**
     * Only the view references are held here. This class sets no adapter and no layout manager on
     * either RecyclerView, so callers have to configure both before any items can be shown.
     */
    @NonNull public final RecyclerView rvDisplayTemplate;
    @NonNull public final RecyclerView rvSetGroup;
    /**
     * The ScrollView found under sc_release. It is checked after both RecyclerViews and before any
     * TextView.
     */
    @NonNull public final ScrollView scRelease;
    /**
     * These 22 TextView fields are looked up under their tv_ ids in exactly the order they are
     * declared. When several of them are missing, the order decides which id the error reports.
     */
    @NonNull public final TextView tvDirectLinkHint;
    @NonNull public final TextView tvDisplayTemplateHint;
    @NonNull public final TextView tvImportContent;
    @NonNull public final TextView tvLackMoney;
    @NonNull public final TextView tvLinkStyle;
    @NonNull public final TextView tvMediaType;
    @NonNull public final TextView tvMediaTypeHint;
    @NonNull public final TextView tvMoreFun;
    @NonNull public final TextView tvPublishContent;
    @NonNull public final TextView tvPublishContentHint;
    @NonNull public final TextView tvReleaseName;
    @NonNull public final TextView tvRewardPlan;
    @NonNull public final TextView tvRewardPlanHint;
    @NonNull public final TextView tvSelectMedia;
    @NonNull public final TextView tvSelectMediaType;
    @NonNull public final TextView tvSetCoverHint;
    @NonNull public final TextView tvUserAge;
    @NonNull public final TextView tvUserAgeHint;
    @NonNull public final TextView tvUserArea;
    @NonNull public final TextView tvUserAreaHint;
    @NonNull public final TextView tvUserSex;
    @NonNull public final TextView tvUserSexHint;
    /**
     * A plain View, and the last lookup in bind. Its id is the one reported only when every other
     * required view is present and this one alone is missing.
     */
    @NonNull public final View viewBottomLine;

    /**
     * Only stores references: it checks nothing, so callers must pass views that have already been
     * verified non-null. The parameter order does not follow the field order, since container
     * comes after rlMoreFun and ivNewReleaseBack after container. Many neighbouring parameters
     * share a type, so two swapped TextViews would still compile while wiring the fields to the
     * wrong views. The single call in bind lists its arguments in exactly this order.
     */
    private ActivityNewReleaseBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull Button btnSaveDraft,
                                     @NonNull Button btnSubmitRelease,
                                     @NonNull ImageView ivDirectLinkJump,
                                     @NonNull ImageView ivMediaType,
                                     @NonNull ImageView ivPublishContent,
                                     @NonNull ImageView ivReleaseHelp,
                                     @NonNull ImageView ivRewardPlan,
                                     @NonNull ImageView ivSelectMedia,
                                     @NonNull ImageView ivUserAge,
                                     @NonNull ImageView ivUserArea,
                                     @NonNull ImageView ivUserSex,
                                     @NonNull LinearLayout llBottom,
                                     @NonNull LinearLayout llNewReleaseOnePart,
                                     @NonNull LinearLayout llNewReleaseTwo,
                                     @NonNull NoNetworkRefreshBinding llNoNetwork,
                                     @NonNull RelativeLayout rlDirectLink,
                                     @NonNull RelativeLayout rlDisplayTemplate,
                                     @NonNull RelativeLayout rlMediaType,
                                     @NonNull RelativeLayout rlMoreFun,
                                     @NonNull ConstraintLayout container,
                                     @NonNull ImageView ivNewReleaseBack,
                                     @NonNull RelativeLayout rlNewReleaseTitle,
                                     @NonNull RelativeLayout rlReleaseContent,
                                     @NonNull RelativeLayout rlRewardPlan,
                                     @NonNull RelativeLayout rlSelectMedia,
                                     @NonNull RelativeLayout rlUserAge,
                                     @NonNull RelativeLayout rlUserArea,
                                     @NonNull RelativeLayout rlUserSex,
                                     @NonNull RecyclerView rvDisplayTemplate,
                                     @NonNull RecyclerView rvSetGroup,
                                     @NonNull ScrollView scRelease,
                                     @NonNull TextView tvDirectLinkHint,
                                     @NonNull TextView tvDisplayTemplateHint,
                                     @NonNull TextView tvImportContent,
                                     @NonNull TextView tvLackMoney,
                                     @NonNull TextView tvLinkStyle,
                                     @NonNull TextView tvMediaType,
                                     @NonNull TextView tvMediaTypeHint,
                                     @NonNull TextView tvMoreFun,
                                     @NonNull TextView tvPublishContent,
                                     @NonNull TextView tvPublishContentHint,
                                     @NonNull TextView tvReleaseName,
                                     @NonNull TextView tvRewardPlan,
                                     @NonNull TextView tvRewardPlanHint,
                                     @NonNull TextView tvSelectMedia,
                                     @NonNull TextView tvSelectMediaType,
                                     @NonNull TextView tvSetCoverHint,
                                     @NonNull TextView tvUserAge,
                                     @NonNull TextView tvUserAgeHint,
                                     @NonNull TextView tvUserArea,
                                     @NonNull TextView tvUserAreaHint,
                                     @NonNull TextView tvUserSex,
                                     @NonNull TextView tvUserSexHint,
                                     @NonNull View viewBottomLine) {
        // Each line assigns the parameter of the same name to its field. Because the fields are
        // final, this is the only place any of them is set.
        this.rootLayout = rootLayout;
        this.btnSaveDraft = btnSaveDraft;
        this.btnSubmitRelease = btnSubmitRelease;
        this.ivDirectLinkJump = ivDirectLinkJump;
        this.ivMediaType = ivMediaType;
        this.ivPublishContent = ivPublishContent;
        this.ivReleaseHelp = ivReleaseHelp;
        this.ivRewardPlan = ivRewardPlan;
        this.ivSelectMedia = ivSelectMedia;
        this.ivUserAge = ivUserAge;
        this.ivUserArea = ivUserArea;
        this.ivUserSex = ivUserSex;
        this.llBottom = llBottom;
        this.llNewReleaseOnePart = llNewReleaseOnePart;
        this.llNewReleaseTwo = llNewReleaseTwo;
        this.llNoNetwork = llNoNetwork;
        this.rlDirectLink = rlDirectLink;
        this.rlDisplayTemplate = rlDisplayTemplate;
        this.rlMediaType = rlMediaType;
        this.rlMoreFun = rlMoreFun;
        // Receives the same object as rootLayout, because bind passes (ConstraintLayout) rootView
        // for both of these parameters.
        this.container = container;
        // Holds the view bind found under rl_new_release_back. It appears here, after container,
        // because that is where it sits in the parameter list.
        this.ivNewReleaseBack = ivNewReleaseBack;
        this.rlNewReleaseTitle = rlNewReleaseTitle;
        this.rlReleaseContent = rlReleaseContent;
        this.rlRewardPlan = rlRewardPlan;
        this.rlSelectMedia = rlSelectMedia;
        this.rlUserAge = rlUserAge;
        this.rlUserArea = rlUserArea;
        this.rlUserSex = rlUserSex;
        this.rvDisplayTemplate = rvDisplayTemplate;
        this.rvSetGroup = rvSetGroup;
        this.scRelease = scRelease;
        this.tvDirectLinkHint = tvDirectLinkHint;
        this.tvDisplayTemplateHint = tvDisplayTemplateHint;
        this.tvImportContent = tvImportContent;
        this.tvLackMoney = tvLackMoney;
        this.tvLinkStyle = tvLinkStyle;
        this.tvMediaType = tvMediaType;
        this.tvMediaTypeHint = tvMediaTypeHint;
        this.tvMoreFun = tvMoreFun;
        this.tvPublishContent = tvPublishContent;
        this.tvPublishContentHint = tvPublishContentHint;
        this.tvReleaseName = tvReleaseName;
        this.tvRewardPlan = tvRewardPlan;
        this.tvRewardPlanHint = tvRewardPlanHint;
        this.tvSelectMedia = tvSelectMedia;
        this.tvSelectMediaType = tvSelectMediaType;
        this.tvSetCoverHint = tvSetCoverHint;
        this.tvUserAge = tvUserAge;
        this.tvUserAgeHint = tvUserAgeHint;
        this.tvUserArea = tvUserArea;
        this.tvUserAreaHint = tvUserAreaHint;
        this.tvUserSex = tvUserSex;
        this.tvUserSexHint = tvUserSexHint;
        this.viewBottomLine = viewBottomLine;
    }

    /**
     * Returns the top-level view of the layout. This is the very object that was given to bind, so
     * adding it to a window or parent shows every view this binding refers to.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Convenience form that delegates with parent null and attachToParent false. The layout root
     * gets no LayoutParams from a parent and is not attached anywhere, so the caller has to place
     * the returned root itself.
     */
    @NonNull
    public static ActivityNewReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_new_release, using parent only to build the root's LayoutParams,
     * and then adds the view to parent itself when attachToParent is true. If attachToParent is
     * true, parent must be non-null, or the addView call throws NullPointerException.
     */
    @NonNull
    public static ActivityNewReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed because LayoutInflater.inflate returns the parent, not the inflated
        // root, when asked to attach. bind needs the layout's own root, so attaching is done
        // separately on the next lines.
        View view = inflater.inflate(R.layout.activity_new_release, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs. If bind then throws for a missing view, the
            // inflated view stays added to parent even though no binding is returned.
            parent.addView(view);
        }
        // Both inflate overloads end here, so every check in bind applies to an inflated layout in
        // the same way it applies to a root passed in directly.
        return bind(view);
    }

    /**
     * Checks every required child of rootView in a fixed order, nesting each lookup inside the
     * previous non-null test so that the first absent view ends the chain. On success it builds
     * the binding, and on any miss control falls out of the nested blocks to the throw at the end.
     * A non-ConstraintLayout root fails with ClassCastException, but only once the first 19
     * lookups have succeeded, so for such a root a missing early view is reported first.
     */
    @NonNull
    public static ActivityNewReleaseBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, because each step writes it before
        // searching. When a search returns null, the error message can therefore name that exact
        // view, and a root lacking the very first child reports btn_save_draft.
        int id = R.id.btn_save_draft;
        // The generic result is cast to the declared type at this assignment. A view of another
        // type that carries the same id therefore throws ClassCastException here instead of
        // producing the missing-view error.
        Button btnSaveDraft = ViewBindings.findChildViewById(rootView, R.id.btn_save_draft);
        if (btnSaveDraft != null) {
            // Worked case: if btn_save_draft is found but btn_submit_release is not, id now holds
            // R.id.btn_submit_release. The next test fails, every enclosing block is skipped, and
            // the exception text names btn_submit_release.
            id = R.id.btn_submit_release;
            Button btnSubmitRelease = ViewBindings.findChildViewById(rootView, R.id.btn_submit_release);
            if (btnSubmitRelease != null) {
                // First of nine ImageView lookups in a row, running from iv_direct_link_jump to
                // iv_user_sex. The back ImageView is searched much later, after the container
                // cast.
                id = R.id.iv_direct_link_jump;
                ImageView ivDirectLinkJump = ViewBindings.findChildViewById(rootView, R.id.iv_direct_link_jump);
                if (ivDirectLinkJump != null) {
                    id = R.id.iv_media_type;
                    ImageView ivMediaType = ViewBindings.findChildViewById(rootView, R.id.iv_media_type);
                    if (ivMediaType != null) {
                        id = R.id.iv_publish_content;
                        ImageView ivPublishContent = ViewBindings.findChildViewById(rootView, R.id.iv_publish_content);
                        if (ivPublishContent != null) {
                            id = R.id.iv_release_help;
                            ImageView ivReleaseHelp = ViewBindings.findChildViewById(rootView, R.id.iv_release_help);
                            if (ivReleaseHelp != null) {
                                id = R.id.iv_reward_plan;
                                ImageView ivRewardPlan = ViewBindings.findChildViewById(rootView, R.id.iv_reward_plan);
                                if (ivRewardPlan != null) {
                                    id = R.id.iv_select_media;
                                    ImageView ivSelectMedia = ViewBindings.findChildViewById(rootView, R.id.iv_select_media);
                                    if (ivSelectMedia != null) {
                                        id = R.id.iv_user_age;
                                        ImageView ivUserAge = ViewBindings.findChildViewById(rootView, R.id.iv_user_age);
                                        if (ivUserAge != null) {
                                            id = R.id.iv_user_area;
                                            ImageView ivUserArea = ViewBindings.findChildViewById(rootView, R.id.iv_user_area);
                                            if (ivUserArea != null) {
                                                id = R.id.iv_user_sex;
                                                ImageView ivUserSex = ViewBindings.findChildViewById(rootView, R.id.iv_user_sex);
                                                if (ivUserSex != null) {
                                                    // The three LinearLayouts follow the image views and
                                                    // precede the ll_no_network view, so a missing
                                                    // ll_bottom is reported ahead of any problem with
                                                    // the nested layout.
                                                    id = R.id.ll_bottom;
                                                    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
                                                    if (llBottom != null) {
                                                        id = R.id.ll_new_release_one_part;
                                                        LinearLayout llNewReleaseOnePart = ViewBindings.findChildViewById(rootView, R.id.ll_new_release_one_part);
                                                        if (llNewReleaseOnePart != null) {
                                                            id = R.id.ll_new_release_two;
                                                            LinearLayout llNewReleaseTwo = ViewBindings.findChildViewById(rootView, R.id.ll_new_release_two);
                                                            if (llNewReleaseTwo != null) {
                                                                id = R.id.ll_no_network;
                                                                // Kept as a plain View at first so that the null
                                                                // check runs before wrapping. Only a view that was
                                                                // actually found is passed on to
                                                                // NoNetworkRefreshBinding.bind.
                                                                View bindingLLNoNetwork = ViewBindings.findChildViewById(rootView, R.id.ll_no_network);
                                                                if (bindingLLNoNetwork != null) {
                                                                    // The wrap happens before id moves on to
                                                                    // rl_direct_link. Any exception raised inside
                                                                    // NoNetworkRefreshBinding.bind propagates from this
                                                                    // line, not through the missing-view message at the
                                                                    // end of this method.
                                                                    NoNetworkRefreshBinding llNoNetwork = NoNetworkRefreshBinding.bind(bindingLLNoNetwork);
                                                                    // Start of the first run of RelativeLayout lookups,
                                                                    // rl_direct_link through rl_more_fun. All four must
                                                                    // succeed before the root is cast.
                                                                    id = R.id.rl_direct_link;
                                                                    RelativeLayout rlDirectLink = ViewBindings.findChildViewById(rootView, R.id.rl_direct_link);
                                                                    if (rlDirectLink != null) {
                                                                        id = R.id.rl_display_template;
                                                                        RelativeLayout rlDisplayTemplate = ViewBindings.findChildViewById(rootView, R.id.rl_display_template);
                                                                        if (rlDisplayTemplate != null) {
                                                                            id = R.id.rl_media_type;
                                                                            RelativeLayout rlMediaType = ViewBindings.findChildViewById(rootView, R.id.rl_media_type);
                                                                            if (rlMediaType != null) {
                                                                                id = R.id.rl_more_fun;
                                                                                RelativeLayout rlMoreFun = ViewBindings.findChildViewById(rootView, R.id.rl_more_fun);
                                                                                if (rlMoreFun != null) {
                                                                                    // This step has no lookup and does not update id,
                                                                                    // because container is rootView itself cast to
                                                                                    // ConstraintLayout. If rootView is another type,
                                                                                    // this throws ClassCastException, and no view id is
                                                                                    // reported in that case.
                                                                                    ConstraintLayout container = (ConstraintLayout) rootView;
                                                                                    id = R.id.rl_new_release_back;
                                                                                    // Searches for an ImageView under
                                                                                    // rl_new_release_back. If that id is missing, the
                                                                                    // message names rl_new_release_back, which is the
                                                                                    // name to look for in the layout.
                                                                                    ImageView ivNewReleaseBack = ViewBindings.findChildViewById(rootView, R.id.rl_new_release_back);
                                                                                    if (ivNewReleaseBack != null) {
                                                                                        id = R.id.rl_new_release_title;
                                                                                        // Second run of RelativeLayout lookups,
                                                                                        // rl_new_release_title through rl_user_sex,
                                                                                        // following the back ImageView.
                                                                                        RelativeLayout rlNewReleaseTitle = ViewBindings.findChildViewById(rootView, R.id.rl_new_release_title);
                                                                                        if (rlNewReleaseTitle != null) {
                                                                                            id = R.id.rl_release_content;
                                                                                            RelativeLayout rlReleaseContent = ViewBindings.findChildViewById(rootView, R.id.rl_release_content);
                                                                                            if (rlReleaseContent != null) {
                                                                                                id = R.id.rl_reward_plan;
                                                                                                RelativeLayout rlRewardPlan = ViewBindings.findChildViewById(rootView, R.id.rl_reward_plan);
                                                                                                if (rlRewardPlan != null) {
                                                                                                id = R.id.rl_select_media;
                                                                                                RelativeLayout rlSelectMedia = ViewBindings.findChildViewById(rootView, R.id.rl_select_media);
                                                                                                if (rlSelectMedia != null) {
                                                                                                // Example of how order sets the report: a layout
                                                                                                // missing both rl_user_age and tv_user_age reports
                                                                                                // rl_user_age, since it is checked first and its
                                                                                                // failure skips every later lookup.
                                                                                                id = R.id.rl_user_age;
                                                                                                RelativeLayout rlUserAge = ViewBindings.findChildViewById(rootView, R.id.rl_user_age);
                                                                                                if (rlUserAge != null) {
                                                                                                id = R.id.rl_user_area;
                                                                                                RelativeLayout rlUserArea = ViewBindings.findChildViewById(rootView, R.id.rl_user_area);
                                                                                                if (rlUserArea != null) {
                                                                                                id = R.id.rl_user_sex;
                                                                                                RelativeLayout rlUserSex = ViewBindings.findChildViewById(rootView, R.id.rl_user_sex);
                                                                                                if (rlUserSex != null) {
                                                                                                id = R.id.rv_display_template;
                                                                                                // Both RecyclerViews are checked after all the
                                                                                                // RelativeLayouts, rv_display_template before
                                                                                                // rv_set_group.
                                                                                                RecyclerView rvDisplayTemplate = ViewBindings.findChildViewById(rootView, R.id.rv_display_template);
                                                                                                if (rvDisplayTemplate != null) {
                                                                                                id = R.id.rv_set_group;
                                                                                                RecyclerView rvSetGroup = ViewBindings.findChildViewById(rootView, R.id.rv_set_group);
                                                                                                if (rvSetGroup != null) {
                                                                                                id = R.id.sc_release;
                                                                                                // The ScrollView lookup separates the RecyclerViews
                                                                                                // from the run of TextView lookups that follows.
                                                                                                ScrollView scRelease = ViewBindings.findChildViewById(rootView, R.id.sc_release);
                                                                                                if (scRelease != null) {
                                                                                                id = R.id.tv_direct_link_hint;
                                                                                                // First of the TextView lookups. They run from
                                                                                                // tv_direct_link_hint to tv_user_sex_hint in the
                                                                                                // same order as the constructor's TextView
                                                                                                // parameters.
                                                                                                TextView tvDirectLinkHint = ViewBindings.findChildViewById(rootView, R.id.tv_direct_link_hint);
                                                                                                if (tvDirectLinkHint != null) {
                                                                                                id = R.id.tv_display_template_hint;
                                                                                                TextView tvDisplayTemplateHint = ViewBindings.findChildViewById(rootView, R.id.tv_display_template_hint);
                                                                                                if (tvDisplayTemplateHint != null) {
                                                                                                id = R.id.tv_import_content;
                                                                                                TextView tvImportContent = ViewBindings.findChildViewById(rootView, R.id.tv_import_content);
                                                                                                if (tvImportContent != null) {
                                                                                                id = R.id.tv_lack_money;
                                                                                                TextView tvLackMoney = ViewBindings.findChildViewById(rootView, R.id.tv_lack_money);
                                                                                                if (tvLackMoney != null) {
                                                                                                id = R.id.tv_link_style;
                                                                                                TextView tvLinkStyle = ViewBindings.findChildViewById(rootView, R.id.tv_link_style);
                                                                                                if (tvLinkStyle != null) {
                                                                                                id = R.id.tv_media_type;
                                                                                                TextView tvMediaType = ViewBindings.findChildViewById(rootView, R.id.tv_media_type);
                                                                                                if (tvMediaType != null) {
                                                                                                id = R.id.tv_media_type_hint;
                                                                                                TextView tvMediaTypeHint = ViewBindings.findChildViewById(rootView, R.id.tv_media_type_hint);
                                                                                                if (tvMediaTypeHint != null) {
                                                                                                id = R.id.tv_more_fun;
                                                                                                TextView tvMoreFun = ViewBindings.findChildViewById(rootView, R.id.tv_more_fun);
                                                                                                if (tvMoreFun != null) {
                                                                                                id = R.id.tv_publish_content;
                                                                                                TextView tvPublishContent = ViewBindings.findChildViewById(rootView, R.id.tv_publish_content);
                                                                                                if (tvPublishContent != null) {
                                                                                                id = R.id.tv_publish_content_hint;
                                                                                                TextView tvPublishContentHint = ViewBindings.findChildViewById(rootView, R.id.tv_publish_content_hint);
                                                                                                if (tvPublishContentHint != null) {
                                                                                                id = R.id.tv_release_name;
                                                                                                // tv_release_name sits in the middle of the TextView
                                                                                                // run. If it is missing, only the TextViews checked
                                                                                                // before it have been verified when the exception is
                                                                                                // thrown.
                                                                                                TextView tvReleaseName = ViewBindings.findChildViewById(rootView, R.id.tv_release_name);
                                                                                                if (tvReleaseName != null) {
                                                                                                id = R.id.tv_reward_plan;
                                                                                                TextView tvRewardPlan = ViewBindings.findChildViewById(rootView, R.id.tv_reward_plan);
                                                                                                if (tvRewardPlan != null) {
                                                                                                id = R.id.tv_reward_plan_hint;
                                                                                                TextView tvRewardPlanHint = ViewBindings.findChildViewById(rootView, R.id.tv_reward_plan_hint);
                                                                                                if (tvRewardPlanHint != null) {
                                                                                                id = R.id.tv_select_media;
                                                                                                TextView tvSelectMedia = ViewBindings.findChildViewById(rootView, R.id.tv_select_media);
                                                                                                if (tvSelectMedia != null) {
                                                                                                id = R.id.tv_select_media_type;
                                                                                                TextView tvSelectMediaType = ViewBindings.findChildViewById(rootView, R.id.tv_select_media_type);
                                                                                                if (tvSelectMediaType != null) {
                                                                                                id = R.id.tv_set_cover_hint;
                                                                                                TextView tvSetCoverHint = ViewBindings.findChildViewById(rootView, R.id.tv_set_cover_hint);
                                                                                                if (tvSetCoverHint != null) {
                                                                                                id = R.id.tv_user_age;
                                                                                                TextView tvUserAge = ViewBindings.findChildViewById(rootView, R.id.tv_user_age);
                                                                                                if (tvUserAge != null) {
                                                                                                id = R.id.tv_user_age_hint;
                                                                                                TextView tvUserAgeHint = ViewBindings.findChildViewById(rootView, R.id.tv_user_age_hint);
                                                                                                if (tvUserAgeHint != null) {
                                                                                                id = R.id.tv_user_area;
                                                                                                TextView tvUserArea = ViewBindings.findChildViewById(rootView, R.id.tv_user_area);
                                                                                                if (tvUserArea != null) {
                                                                                                id = R.id.tv_user_area_hint;
                                                                                                TextView tvUserAreaHint = ViewBindings.findChildViewById(rootView, R.id.tv_user_area_hint);
                                                                                                if (tvUserAreaHint != null) {
                                                                                                id = R.id.tv_user_sex;
                                                                                                TextView tvUserSex = ViewBindings.findChildViewById(rootView, R.id.tv_user_sex);
                                                                                                if (tvUserSex != null) {
                                                                                                id = R.id.tv_user_sex_hint;
                                                                                                // Last TextView lookup. Only view_bottom_line is
                                                                                                // checked after it.
                                                                                                TextView tvUserSexHint = ViewBindings.findChildViewById(rootView, R.id.tv_user_sex_hint);
                                                                                                if (tvUserSexHint != null) {
                                                                                                id = R.id.view_bottom_line;
                                                                                                // Final lookup. Reaching the next line means all
                                                                                                // required views were found and no exception path
                                                                                                // remains.
                                                                                                View viewBottomLine = ViewBindings.findChildViewById(rootView, R.id.view_bottom_line);
                                                                                                if (viewBottomLine != null) {
                                                                                                    // Reached only when every lookup above returned
                                                                                                    // non-null. The root is cast a second time for
                                                                                                    // rootLayout, so rootLayout and container end up as
                                                                                                    // the same instance, and the arguments follow the
                                                                                                    // constructor's parameter order rather than the
                                                                                                    // field order.
                                                                                                    return new ActivityNewReleaseBinding((ConstraintLayout) rootView,
                                                                                                            btnSaveDraft, btnSubmitRelease, ivDirectLinkJump, ivMediaType, ivPublishContent, ivReleaseHelp,
                                                                                                            ivRewardPlan, ivSelectMedia, ivUserAge, ivUserArea, ivUserSex, llBottom,
                                                                                                            llNewReleaseOnePart, llNewReleaseTwo, llNoNetwork, rlDirectLink, rlDisplayTemplate, rlMediaType,
                                                                                                            rlMoreFun, container, ivNewReleaseBack, rlNewReleaseTitle, rlReleaseContent,
                                                                                                            rlRewardPlan, rlSelectMedia, rlUserAge, rlUserArea, rlUserSex,
                                                                                                            rvDisplayTemplate, rvSetGroup, scRelease, tvDirectLinkHint,
                                                                                                            tvDisplayTemplateHint, tvImportContent, tvLackMoney, tvLinkStyle,
                                                                                                            tvMediaType, tvMediaTypeHint, tvMoreFun, tvPublishContent,
                                                                                                            tvPublishContentHint, tvReleaseName, tvRewardPlan, tvRewardPlanHint,
                                                                                                            tvSelectMedia, tvSelectMediaType, tvSetCoverHint, tvUserAge,
                                                                                                            tvUserAgeHint, tvUserArea, tvUserAreaHint, tvUserSex,
                                                                                                            tvUserSexHint, viewBottomLine);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested blocks, which happens exactly when some lookup
        // returned null, so id holds that lookup's id. getResourceName turns it into a full name
        // of the form package:id/entry, for example with entry tv_user_sex_hint when that view is
        // the first missing one.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true. The caller sees
        // the text "Missing required view with ID: " followed by the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
