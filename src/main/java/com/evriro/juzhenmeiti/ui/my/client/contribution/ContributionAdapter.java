/*
 * Shows a paged list of client contributions, one row per ContributionData, with the user's logo,
 * display name, total and direct amounts followed by the wallet currency symbol, and a role label
 * derived from the user's ep_state. The default logo URL and the symbol are read once in the
 * constructor and reused for every row. Tapping a row opens the lower-contribution screen through
 * ARouter, passing the user's identity, the row's label, its direct flag and the month given at
 * construction. appendContributions adds later pages into the same list the caller passed in, so
 * caller and adapter share one list.
 */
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
     * Used to inflate rows, to load images and as the context for navigation.
     */
    private final Context context;
    /**
     * May be null, in which case getItemCount reports 0 and appended pages are dropped;
     * getContributions returns this same instance rather than a copy.
     */
    private final ArrayList<ContributionData> contributions;
    /**
     * Not shown on the row; it is only forwarded unchanged as the "month" extra when a row is
     * tapped.
     */
    private final String month;
    private final String defaultLogo;
    private final String symbol;

    /**
     * Holds the generated binding for one row so onBindViewHolder reaches its views without
     * lookups.
     */
    public final class ContributionViewHolder extends RecyclerView.ViewHolder {
        private AdapterContributionBinding binding;

        public ContributionViewHolder(AdapterContributionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterContributionBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Throws if context is null because of the not-null check, while contributions and month may
     * be null.
     */
    public ContributionAdapter(Context context, ArrayList<ContributionData> contributions, String month) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.contributions = contributions;
        this.month = month;
        // Read once here, so every row uses the URL that ApiClient returned at construction time.
        String logoResUrl = ApiClient.getInstance().getLogoResUrl();
        Intrinsics.checkNotNullExpressionValue(logoResUrl, "getInstance().getLogoResUrl()");
        this.defaultLogo = logoResUrl;
        // The currency symbol is appended to both amounts on every row.
        String symbolCn = WalletSettings.getSymbolCn();
        Intrinsics.checkNotNullExpressionValue(symbolCn, "getSymbolCn()");
        this.symbol = symbolCn;
    }

    public final ArrayList<ContributionData> getContributions() {
        return this.contributions;
    }

    @Override
    public void onBindViewHolder(ContributionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Integer epState = null;
        // With a null list the row stays unbound, so a recycled view keeps whatever it showed
        // before.
        ContributionData contributionData = this.contributions != null ? this.contributions.get(position) : null;
        if (contributionData != null) {
            UserBean user = contributionData.getUser();
            String typeLabel = null;
            // Passes the user's logo, or null when there is no user, together with the default
            // logo URL and the personal_default_img placeholder.
            ImageLoader.loadImage(this.context, user != null ? user.getLogo() : null, this.defaultLogo, R.mipmap.personal_default_img, holder.getBinding().mediaImage);
            TextView textView = holder.getBinding().mediaName;
            textView.setText(user != null ? user.getDisp_name() : null);
            holder.getBinding().mediaCoin.setText(contributionData.getAmount() + this.symbol);
            holder.getBinding().mediaContributionNextCoin.setText("其中直属客户贡献" + contributionData.getDirect_amount() + this.symbol);
            if (user != null) {
                epState = user.getEp_state();
            }
            // Mapping: 1 gives "阅读、投放"; 2 or 10 gives "阅读、媒体"; 3 or 11 gives "阅读、投放、媒体"; null or
            // any other value gives "阅读". For example, ep_state 10 skips this first test and
            // matches the 10 case.
            if (epState == null || epState != 1) {
                if ((epState != null && epState == 2) || (epState != null && epState == 10)) {
                    typeLabel = "阅读、媒体";
                } else if ((epState != null && epState == 3) || (epState != null && epState == 11)) {
                    typeLabel = "阅读、投放、媒体";
                } else {
                    typeLabel = "阅读";
                }
            } else {
                typeLabel = "阅读、投放";
            }
            holder.getBinding().mediaType.setText(typeLabel);
            // An effectively final copy is needed so the click lambda can capture the label.
            final String type = typeLabel;
            // The listener is set again on each bind so a recycled view always opens the row it
            // currently shows.
            holder.getBinding().layout.setOnClickListener(view -> openLowerContribution(contributionData, type, this, view));
        }
    }

    /**
     * Builds the /app/LowerContributionActivity route with extras id, name, type, screen_name,
     * direct and month, then navigates with the adapter's context. When the row has no user, id,
     * name and screen_name are sent as null.
     */
    private static final void openLowerContribution(ContributionData contributionData, String type, ContributionAdapter adapter, View view) {
        Intrinsics.checkNotNullParameter(contributionData, "$it");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Postcard postcard = ARouter.getInstance().build("/app/LowerContributionActivity");
        UserBean user = contributionData.getUser();
        Postcard withString = postcard.withString("id", user != null ? user.get_id() : null);
        Postcard withType = withString.withString("name", user != null ? user.getDisp_name() : null).withString("type", type);
        withType.withString("screen_name", user != null ? user.getScreen_name() : null).withInt("direct", contributionData.getDirect()).withString("month", adapter.month).navigation(adapter.context);
    }

    @Override
    public ContributionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        AdapterContributionBinding binding = AdapterContributionBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return new ContributionViewHolder(binding);
    }

    /**
     * A null page is ignored and nothing is refreshed; otherwise the page is appended and every
     * row is redrawn.
     */
    public final void appendContributions(ArrayList<ContributionData> page) {
        if (page != null) {
            ArrayList<ContributionData> contributions = this.contributions;
            if (contributions != null) {
                contributions.addAll(page);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        ArrayList<ContributionData> contributions = this.contributions;
        if (contributions != null) {
            return contributions.size();
        }
        return 0;
    }
}
