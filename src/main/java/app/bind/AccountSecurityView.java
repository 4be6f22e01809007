package app.bind;

import com.evriro.juzhenmeiti.network.bean.BindInfoBean;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * Bind and auth-URL results arrive as raw response text, while bind info arrives already parsed.
 */
public interface AccountSecurityView extends BaseView {
    void showBindInfo(BindInfoBean data);

    void showBindResult(String response);

    void showAuthUrl(String response);
}
