/*
 * Sets BasePresenter's view type to PageView and declares no members.
 */
package ui.page;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BasePagePresenter extends BasePresenter<PageView> {
}
