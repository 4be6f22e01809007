/*
 * The presenter calls exitPage once the server answers with errcode 0.
 */
package tipoff;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * Tip-off (report) screen: closed once the report has been accepted.
 */
public interface TipOffView extends BaseView {
    void exitPage();
}
