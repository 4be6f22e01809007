/*
 * Abstract presenter base whose view type is fixed to PaymentView.
 */
package app.payment;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BasePaymentPresenter
        extends BasePresenter<PaymentView> {
}
