/*
 * Receives a parsed page of media entries, or onLoadFailed after a network error, a non-zero
 * errcode or an unparsable answer.
 */
package mvp;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;

import java.util.ArrayList;

/**
 * View of the paged media list of one type (BaseHomeMediaFragment).
 */
public interface BaseHomeMediaView extends BaseView {

    void showData(ArrayList<MediaDetailViewData> list);

    void onLoadFailed();
}
