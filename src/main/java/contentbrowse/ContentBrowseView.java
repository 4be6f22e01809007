package contentbrowse;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.EldeTraData;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;

/**
 * View of the content preview screens: the registration table loaded for a previewed content.
 */
public interface ContentBrowseView extends BaseView {
    void showRegisterDialog(TableCollectionData tableCollectionData, String collectionId);

    void onRegisterResult(EldeTraData eldeTraData, String collectionId, TableCollectionData tableCollectionData);

    void onRegisterFinish(EldeTraData eldeTraData);

    void onTableSelected(String tid, TableCollectionData tableCollectionData);

    void onError(String message);

    /**
     * Custom register data; the previews that show none leave it unhandled.
     */
    default void onEldeTraData(EldeTraData eldeTraData) {
    }
}
