/*
 * Plugs Luban image compression into the picture selector's compression step. The given URIs are
 * compressed with compressThreshold as Luban's ignoreBy size, and outputs are renamed with a CMP_
 * prefix. A predicate filters out some GIFs. Each result is reported to the callback as the source
 * paired with the output path, or paired with null when compression fails.
 */
package app.media2;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

import top.zibin.luban.Luban;

public class LubanCompressEngine implements CompressFileEngine {

    /**
     * Handed to Luban's ignoreBy; the constructor always replaces the 0 default.
     */
    private int compressThreshold = 0;

    /**
     * 压缩引擎构造方法
     *
     * @param compressThreshold 压缩阈值
     */
    public LubanCompressEngine(int compressThreshold) {
        this.compressThreshold = compressThreshold;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source,
                                OnKeyValueResultCallbackListener callback) {
        Luban.with(context)
                .load(source)
                .ignoreBy(compressThreshold)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Keeps the source extension: /a/b.png gets a name built from "CMP_" by
                        // DateUtils.getCreateFileName followed by ".png", while a path without any
                        // dot gets ".jpg".
                        int dotIndex = filePath.lastIndexOf(".");
                        String postfix = dotIndex != -1 ? filePath.substring(dotIndex) : ".jpg";
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                }).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Accepts any non-GIF path; a GIF passes only when it is recognised as an image
                // and is not an http URL.
                return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
                        || !PictureMimeType.isUrlHasGif(path);
            }
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String source, File compressFile) {
                if (callback != null) {
                    // The callback is optional; with null, results are simply dropped.
                    callback.onCallback(source, compressFile.getAbsolutePath());
                }
            }

            @Override
            public void onError(String source, Throwable e) {
                if (callback != null) {
                    // On failure the source is still reported, with a null output path.
                    callback.onCallback(source, null);
                }
            }
        }).launch();

    }
}
