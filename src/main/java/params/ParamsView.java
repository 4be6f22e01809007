/*
 * View contract receiving either an error message or raw, unparsed JSON text.
 */
package params;

public interface ParamsView extends com.evriro.juzhenmeiti.base.BaseView {
    void showError(String error);

    void showData(String json);
}
