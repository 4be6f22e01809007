// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): its
// BitmapCallback, which decodes the response body as an image.
package app.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

public abstract class ImageCodeCallback extends ResultCallback<Bitmap> {
    @Override
    public Bitmap parseNetworkResponse(Response response, int id) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
