package query;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * Result of querying one cached recharge order (BillActivity's reconciliation).
 */
public interface QueryResultView extends BaseView {

    /** A query was sent. */
    void onQueryStarted();

    /** The order is paid. */
    void onQueryFinished();

    /** The order is closed or unknown: the cached entry can go. */
    void onQueryFailed();

    /** The order is not paid yet: query again with the full recharge data. */
    void onQueryRetry();

    /** The query itself failed (network or answer); the next entry is tried. */
    void onQueryError();
}
