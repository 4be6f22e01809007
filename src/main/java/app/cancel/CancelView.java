/*
 * Callbacks the cancellation presenter uses to show fetched cancellation details and to signal a
 * successful cancellation.
 */
package app.cancel;

import com.evriro.juzhenmeiti.network.bean.CancelData;

import com.evriro.juzhenmeiti.base.BaseView;

public interface CancelView extends BaseView {

    /**
     * 注销数据返回
     *
     * @param data 注销数据
     */
    void showCancelData(CancelData data);

    void onCancelSuccess();

}
