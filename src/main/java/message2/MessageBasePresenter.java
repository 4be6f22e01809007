/*
 * Abstract base that fixes the presenter's view type to MessageView and passes the context and
 * view straight to BasePresenter.
 */
package message2;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

/**
 * 消息Presenter基类，该抽象类的父类已经有入口presenter context和mvp view
 */
public abstract class MessageBasePresenter extends BasePresenter<MessageView> {

    public MessageBasePresenter(Context context, MessageView view) {

        super(context, view);

    }

}
