/*
 * View contract for the link screen, with separate error callbacks for list loading
 * (showErrorMessage) and item actions (showError).
 */
package app.putlink;

import com.evriro.juzhenmeiti.network.bean.PutLinkListData;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.ArrayList;

public interface PutLinkView extends BaseView {
    void showLinkList(ArrayList<PutLinkListData> data);
    /**
     * Receives the list position passed to submitAction.
     */
    void showSuccess(int position);
    void showError(String message);
    void showErrorMessage(String message);
}
