/*
 * View contract that receives the shareType, contentId and operate of a completed submission.
 */
package action2;

import com.evriro.juzhenmeiti.base.BaseView;

public interface OperateView extends BaseView {

    void onOperateResult(String shareType, String contentId, String operate);


}
