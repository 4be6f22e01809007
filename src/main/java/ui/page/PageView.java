package ui.page;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * 页面契约
 */
public interface PageView extends BaseView {

    /**
     * 显示页面加载数据
     */
    void showPage(String data);

    /**
     * Called when the page request fails.
     */
    void onRequestFailed();


}
