/*
 * Abstract presenter base typed to CoverTitleView, adding no members of its own.
 */
package app.cover;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class CoverTitlePresenter extends BasePresenter<CoverTitleView> {
}
