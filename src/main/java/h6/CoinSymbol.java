/*
 * The hyperlink editor implements this view, so the presenter never touches the activity itself.
 */
package h6;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.PkgBean;

import java.util.List;

/**
 * View of ContentEditHtmlActivity for ContentEditHtmlPresenter: the app packages (their web hosts
 * say which links may be used), or a failed load (an empty list also counts as failed).
 */
public interface CoinSymbol extends BaseView {

    void onPkgsLoaded(List<PkgBean.PkgData> list);

    void onLoadFailed();
}
