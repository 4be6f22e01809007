/*
 * The presenter calls showFriendList only on errcode 0, and showError otherwise with the server's,
 * the exception's or a fixed message.
 */
package s3;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.FriendListData;

import java.util.ArrayList;

/**
 * View of SecondClientAddActivity (the name is reused): today's new clients.
 */
public interface RemoteUrlConfig extends BaseView {
    void showFriendList(ArrayList<FriendListData> list);

    void showError(String message);
}
