/*
 * Callbacks the background-class presenter uses to deliver the loaded class list or an error text.
 */
package ui.background;

import com.evriro.juzhenmeiti.network.bean.BackgroundClassData;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.List;

public interface BackgroundClassView extends BaseView {
    void showBackgroundClasses(List<BackgroundClassData> list);

    void showError(String message);
}
