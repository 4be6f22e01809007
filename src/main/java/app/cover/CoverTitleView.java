/*
 * View contract for a screen that receives a list of cover titles.
 */
package app.cover;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean;

import java.util.ArrayList;

public interface CoverTitleView extends BaseView {
    void showCoverTitles(ArrayList<CoverTitleBean> records);
    /**
     * Defaults to the inherited dismissLoading, so implementers need not override it.
     */
    default void hideProgress() {
        dismissLoading();
    }
}
