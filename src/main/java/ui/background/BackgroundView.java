/*
 * Screen callbacks for background content: the loaded list, errors, and the outcome of favorite,
 * delete and theme-update requests. Loading and toast methods come from BaseView.
 */
package ui.background;

import com.evriro.juzhenmeiti.network.bean.PreviewBackgroundContentData;
import com.evriro.juzhenmeiti.network.bean.ThemeUpData;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.ArrayList;

public interface BackgroundView extends BaseView {

    void showBackgrounds(ArrayList<PreviewBackgroundContentData> list);

    void showError(String message);

    /**
     * True when a favorite was removed, false when one was added.
     */
    void onFavoriteChanged(boolean isUnfavorite);

    void onDeleteSuccess();

    void onThemeUpdated(ThemeUpData data);
}
