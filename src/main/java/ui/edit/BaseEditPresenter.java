/*
 * Sets BasePresenter's view type to EditView and declares no members.
 */
package ui.edit;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseEditPresenter extends BasePresenter<EditView> {
}
