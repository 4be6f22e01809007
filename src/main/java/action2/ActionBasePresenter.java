/*
 * Abstract base that fixes BasePresenter's view type to OperateView.
 */
package action2;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class ActionBasePresenter  extends BasePresenter<OperateView> {
}
