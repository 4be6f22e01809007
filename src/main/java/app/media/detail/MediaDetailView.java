/*
 * Callbacks a media detail screen implements: one receives the parsed media list and the other an
 * error text.
 */
package app.media.detail;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.MediaData;

import java.util.ArrayList;

public interface MediaDetailView extends BaseView {
    void showMediaList(ArrayList<MediaData> records);

    void showError(String msg);
}
