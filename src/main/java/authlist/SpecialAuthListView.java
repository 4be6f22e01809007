/*
 * Callbacks from SpecialAuthListPresenter: one success hook per list, and onError with a server
 * errmsg, an exception message or a fixed fallback text.
 */
package authlist;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.SelectSpecialListData;
import com.evriro.juzhenmeiti.network.bean.SpecialAuthListData;

import java.util.ArrayList;

/**
 * View of the special-qualification list: the user's qualifications and the categories to pick from.
 */
public interface SpecialAuthListView extends BaseView {
    void onSpecialAuthListSuccess(ArrayList<SpecialAuthListData> list);

    void onSelectSpecialListSuccess(ArrayList<SelectSpecialListData> list);

    void onError(String msg);
}
