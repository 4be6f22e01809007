/*
 * All failures reach onLoadMoreFailed, whatever page was asked for, each with a message ready to
 * show.
 */
package mymessage;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.MessageData;

import java.util.ArrayList;

/**
 * The message list screen: a page of messages, or why the page could not be loaded.
 */
public interface MyMessageView extends BaseView {

    void showMessageList(ArrayList<MessageData> messageList);

    void onLoadMoreFailed(String msg);
}
