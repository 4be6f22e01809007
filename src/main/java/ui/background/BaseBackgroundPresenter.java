/*
 * Fixes BasePresenter's view type to BackgroundView and adds nothing else.
 */
package ui.background;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseBackgroundPresenter extends BasePresenter<BackgroundView> {

}
