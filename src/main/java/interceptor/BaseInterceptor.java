/*
 * Base for the app's OkHttp interceptors that need a Context.
 */
package interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An OkHttp interceptor that holds the application context (AuthInterceptor extends it).
 */
public abstract class BaseInterceptor implements Interceptor {
    protected Context context;

    public BaseInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Declared again as abstract so that every subclass has to supply its own interception.
     */
    @Override
    public abstract Response intercept(Interceptor.Chain chain) throws IOException;
}
