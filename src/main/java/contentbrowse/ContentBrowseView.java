/*
 * Callback contract that the content preview screens implement. ContentBrowsePresenter calls
 * showRegisterDialog and onError. The other methods report a register result, its finish and a
 * chosen table id.
 */
package contentbrowse;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.CustomRegisterData;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;

/**
 * View of the content preview screens: the registration table loaded for a previewed content.
 */
public interface ContentBrowseView extends BaseView {
    /**
     * collectionId is the link passed to loadTable, handed back unchanged.
     */
    void showRegisterDialog(TableCollectionData tableCollectionData, String collectionId);

    void onRegisterResult(CustomRegisterData customRegisterData, String collectionId, TableCollectionData tableCollectionData);

    void onRegisterFinish(CustomRegisterData customRegisterData);

    void onTableSelected(String tid, TableCollectionData tableCollectionData);

    void onError(String message);

    /**
     * Custom register data; the previews that show none leave it unhandled.
     */
    default void onCustomRegisterData(CustomRegisterData customRegisterData) {
    }
}
