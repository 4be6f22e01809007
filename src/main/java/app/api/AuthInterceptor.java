/*
 * OkHttp interceptor that passes each request on unchanged and only inspects the status of the
 * reply. A 401 opens the login screen and wipes app data, but the response is still returned to
 * the caller. redirectToLogin first checks whether the login activity is already running, so
 * repeated 401s act only once while that screen is up.
 */
package app.api;

import android.content.Context;

import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;

import java.io.IOException;

import app.util2.AppCleaner;
import app.util2.AppHolder;
import interceptor.BaseInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor extends BaseInterceptor {
    /**
     * Kept for the running-activity check and for clearing app data.
     */
    private Context context;

    public AuthInterceptor(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int responseCode = response.code();
        // an unauthorized response sends the user back to the login screen
        if (responseCode == 401) {
            redirectToLogin();
        }
        return response;
    }

    /**
     * Public so code outside the interceptor can force the same logout path.
     */
    public void redirectToLogin() {
        boolean isLoginShown = AppHolder.getInstance().isActivityRunning(context, LoginActivity.class);
        if (!isLoginShown) {
            ARouter.getInstance().build("/app/LoginActivity").navigation();
            new AppCleaner().clearAppData(context);
        }
    }
}
