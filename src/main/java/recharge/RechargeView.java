package recharge;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * Recharge result page (QueryResultActivity): the polling steps of the order and pay-password
 * queries.
 */
public interface RechargeView extends BaseView {

    /** The in-pay query is not ready yet: poll it again. */
    void onStatusPolling();

    /** The order is not paid yet: query again (with the whole data after a minute). */
    void onResumeQuery();

    /** The order is paid. */
    void onRechargeSuccess();

    /** The paid order lets the pay password be set from it. */
    void markPasswordSet();

    /** The query with the whole data found no payment yet: try it again. */
    void onRetryPolling();
}
