package com.evriro.juzhenmeiti.ui.my.client.contribution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.android.arouter.facade.Postcard;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterContributionBinding;
import com.evriro.juzhenmeiti.network.bean.ContributionData;
import com.evriro.juzhenmeiti.network.bean.UserBean;

import app.api.ApiClient;
import app.config.WalletSettings;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import com.evriro.juzhenmeiti.utils.ImageLoader;

/**
 * 我的客户贡献列表适配器
 */
public final class ContributionAdapter extends RecyclerView.Adapter<ContributionAdapter.ContributionViewHolder> {
    /**
     * Adapter for the per-client contribution list; tapping a row opens that client's lower-level
     * contribution screen with the same month.
     */
    private final Context context;
    private final ArrayList<ContributionData> contributions;
    /**
     * Passed through unchanged to the lower contribution screen as its "month" extra; may be null.
     */
    private final String month;
    /**
     * Fallback logo URL read once at construction, used when a user has no logo of its own.
     */
    private final String defaultLogo;
    /**
     * Currency suffix appended to every amount, read once at construction, so a later config
     * change is not seen by this adapter.
     */
    private final String symbol;

    public final class ContributionViewHolder extends RecyclerView.ViewHolder {
        private AdapterContributionBinding binding;

        public ContributionViewHolder(AdapterContributionBinding adapterContributionBinding) {
            super(adapterContributionBinding.getRoot());
            Intrinsics.checkNotNullParameter(adapterContributionBinding, "binding");
            this.binding = adapterContributionBinding;
        }

        public final AdapterContributionBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * The list may be null; every read of it is guarded, and a null list shows zero rows and
     * ignores appends.
     */
    public ContributionAdapter(Context context, ArrayList<ContributionData> arrayList, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.contributions = arrayList;
        this.month = str;
        String logoResUrl = ApiClient.getInstance().getLogoResUrl();
        Intrinsics.checkNotNullExpressionValue(logoResUrl, "getInstance().getLogoResUrl()");
        this.defaultLogo = logoResUrl;
        String symbolCn = WalletSettings.getSymbolCn();
        Intrinsics.checkNotNullExpressionValue(symbolCn, "getSymbolCn()");
        this.symbol = symbolCn;
    }

    public final ArrayList<ContributionData> getContributions() {
        return this.contributions;
    }

    @Override
    public void onBindViewHolder(ContributionViewHolder contributionViewHolder, int i) {
        Intrinsics.checkNotNullParameter(contributionViewHolder, "holder");
        Integer epState = null;
        // A null list or a null entry leaves the recycled row showing its previous contents, since
        // nothing is reset.
        ContributionData contributionData = this.contributions != null ? this.contributions.get(i) : null;
        if (contributionData != null) {
            Context context = this.context;
            UserBean user = contributionData.getUser();
            String str = null;
            ImageLoader.loadImage(context, user != null ? user.getLogo() : null, this.defaultLogo, R.mipmap.personal_default_img, contributionViewHolder.getBinding().mediaImage);
            TextView textView = contributionViewHolder.getBinding().mediaName;
            UserBean user2 = contributionData.getUser();
            textView.setText(user2 != null ? user2.getDisp_name() : null);
            contributionViewHolder.getBinding().mediaCoin.setText(contributionData.getAmount() + this.symbol);
            contributionViewHolder.getBinding().mediaContributionNextCoin.setText("其中直属客户贡献" + contributionData.getDirect_amount() + this.symbol);
            UserBean user3 = contributionData.getUser();
            if (user3 != null) {
                epState = user3.getEp_state();
            }
            // Maps the user's ep_state to a type label: 1 gives reading and placement, 2 or 10
            // reading and media, 3 or 11 all three, anything else or a null user gives reading
            // only.
            if (epState == null || epState != 1) {
                if ((epState != null && epState == 2) || (epState != null && epState == 10)) {
                    str = "阅读、媒体";
                } else if ((epState != null && epState == 3) || (epState != null && epState == 11)) {
                    str = "阅读、投放、媒体";
                } else {
                    str = "阅读";
                }
            } else {
                str = "阅读、投放";
            }
            contributionViewHolder.getBinding().mediaType.setText(str);
            // Copied into a final local so the click lambda captures the label computed for this
            // row.
            final String type = str;
            contributionViewHolder.getBinding().layout.setOnClickListener(view -> openLowerContribution(contributionData, type, this, view));
        }
    }

    /**
     * Builds the route to the lower contribution screen; a missing user yields null id, name and
     * screen_name extras rather than skipping navigation.
     */
    private static final void openLowerContribution(ContributionData contributionData, String str, ContributionAdapter contributionAdapter, View view) {
        Intrinsics.checkNotNullParameter(contributionData, "$it");
        Intrinsics.checkNotNullParameter(str, "$type");
        Intrinsics.checkNotNullParameter(contributionAdapter, "this$0");
        Postcard postcard = ARouter.getInstance().build("/app/LowerContributionActivity");
        UserBean user = contributionData.getUser();
        Postcard withString = postcard.withString("id", user != null ? user.get_id() : null);
        UserBean user2 = contributionData.getUser();
        Postcard withType = withString.withString("name", user2 != null ? user2.getDisp_name() : null).withString("type", str);
        UserBean user3 = contributionData.getUser();
        withType.withString("screen_name", user3 != null ? user3.getScreen_name() : null).withInt("direct", contributionData.getDirect()).withString("month", contributionAdapter.month).navigation(contributionAdapter.context);
    }

    @Override
    public ContributionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AdapterContributionBinding inflate = AdapterContributionBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return new ContributionViewHolder(inflate);
    }

    /**
     * Appends a page and redraws the whole list; a null page is ignored, and with a null backing
     * list nothing is added but the list still redraws.
     */
    public final void appendContributions(ArrayList<ContributionData> arrayList) {
        if (arrayList != null) {
            ArrayList<ContributionData> arrayList2 = this.contributions;
            if (arrayList2 != null) {
                arrayList2.addAll(arrayList);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Null list counts as empty.
        ArrayList<ContributionData> arrayList = this.contributions;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }
}
