/*
 * Callbacks for the register presenter, with an error-message channel separate from BaseView's
 * showMessage.
 */
package register;

import com.evriro.juzhenmeiti.network.bean.CustomRegisterData;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;

import com.evriro.juzhenmeiti.base.BaseView;

public interface RegisterView extends BaseView {
    void onCollectionLoaded(TableCollectionData tableCollectionData, String tableLink);

    void showErrorMessage(String message);

    /**
     * Gets the parsed data plus the table link and table passed through submitTable.
     */
    void onRegisterDataSubmitted(CustomRegisterData customRegisterData, String tableLink, TableCollectionData tableCollectionData);

    void onRegisterSuccess(CustomRegisterData customRegisterData);

    /**
     * Called when the server answers errcode 1; it receives only what was passed to submitTable,
     * and no parsed data.
     */
    void onRegisterConfirmRequired(String tableLink, TableCollectionData tableCollectionData);
}
