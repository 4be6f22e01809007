package friend.list;

import com.evriro.juzhenmeiti.network.bean.FriendListData;
import com.evriro.juzhenmeiti.network.bean.FriendTotalData;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.ArrayList;

/**
 * Callbacks the friend presenter drives: the decoded friend list, the friend total, or an error
 * message to display.
 */
public interface FriendView extends BaseView {
    void showFriendList(ArrayList<FriendListData> list);
    void showError(String msg);
    void showFriendTotal(FriendTotalData data);
}
