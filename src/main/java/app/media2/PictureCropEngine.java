/*
 * Runs the picture selector's crop step by starting a uCrop screen with the options given at
 * construction. uCrop gets a Glide-backed image engine that serves two purposes. Bitmaps are
 * decoded within uCrop's requested maximum size and passed to its callback. Thumbnails are loaded
 * into ImageViews at 180 by 180, but only while the context's activity is alive. The crop result
 * comes back to the fragment under requestCode.
 */
package app.media2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class PictureCropEngine implements CropFileEngine {

    private UCrop.Options cropOptions;

    /**
     * 裁剪引擎构造方法
     *
     * @param options 裁剪参数设置
     */
    public PictureCropEngine(UCrop.Options options) {
        cropOptions = options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(cropOptions);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                // override caps the decoded bitmap at the bounds uCrop asks for.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // A cleared load hands null to uCrop's callback instead of leaving it
                        // without an answer.
                        if (call != null) {
                            call.onCall(null);
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }
                });
            }

            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Glide.with rejects a destroyed activity, so loading is skipped when the context
                // is no longer alive.
                if (!ActivityAliveUtils.isContextAlive(context)) {
                    return;
                }
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }
        });
        // Starting from the fragment sends the result to the fragment; requireActivity throws if
        // the fragment is not attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
