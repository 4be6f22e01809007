/*
 * Callbacks the message presenter drives: a message list on success, or an error text on failure.
 */
package message2;

import com.evriro.juzhenmeiti.network.bean.MessageData;

import java.util.ArrayList;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * 消息MvpView
 */
public interface MessageView extends BaseView {

    void showMessages(ArrayList<MessageData> msgList);

    void showLoadError(String errMsg);

}
