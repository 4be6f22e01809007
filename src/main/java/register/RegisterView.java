package register;

import com.evriro.juzhenmeiti.network.bean.EldeTraData;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;

import com.evriro.juzhenmeiti.base.BaseView;

public interface RegisterView extends BaseView {
    void onCollectionLoaded(TableCollectionData tableCollectionData, String str);

    void showErrorMessage(String str);

    /**
     * Gets the parsed data plus the string and table passed through submitTable.
     */
    void onRegisterDataSubmitted(EldeTraData eldeTraData, String str, TableCollectionData tableCollectionData);

    void onRegisterSuccess(EldeTraData eldeTraData);

    /**
     * Called when a submit response has errcode 1.
     */
    void onRegisterConfirmRequired(String str, TableCollectionData tableCollectionData);
}
