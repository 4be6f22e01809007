/*
 * Base presenter for the data screens, tying BasePresenter to DataView with a context and a view.
 */
package data;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

/**
 * 数据页面的P层基类
 */
public abstract class BaseDataPresenter extends BasePresenter<DataView> {

    public BaseDataPresenter(Context context, DataView v) {
        super(context, v);
    }
}
