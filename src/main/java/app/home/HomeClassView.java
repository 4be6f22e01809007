/*
 * View contract for home categories: it receives the parsed category list, and onSuccess after an
 * accepted submission.
 */
package app.home;

import com.evriro.juzhenmeiti.network.bean.HomeClassBean;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.List;

/**
 * 首页分类视图
 */
public interface HomeClassView extends BaseView {
    void showHomeClasses(List<HomeClassBean.HomeClassData> dataBeans);

    void onSuccess();
}
