package register;

import com.evriro.juzhenmeiti.network.bean.CustomRegisterData;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;

import com.evriro.juzhenmeiti.base.BaseView;

public interface RegisterView extends BaseView {
    void onCollectionLoaded(TableCollectionData tableCollectionData, String str);

    void showErrorMessage(String str);

    /**
     * Gets the parsed data plus the string and table passed through submitTable.
     */
    void onRegisterDataSubmitted(CustomRegisterData customRegisterData, String str, TableCollectionData tableCollectionData);

    void onRegisterSuccess(CustomRegisterData customRegisterData);

    /**
     * Called when a submit response has errcode 1.
     */
    void onRegisterConfirmRequired(String str, TableCollectionData tableCollectionData);
}
