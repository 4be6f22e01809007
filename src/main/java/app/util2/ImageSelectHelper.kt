/*
 * Both entry points look up the rule on the calling thread, start a new plain thread that runs
 * prepare for each file, and post the result through a handler bound to the main looper. prepare
 * returns the original file when it already fits or when decoding or writing fails; otherwise it
 * returns a new cache file.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import app.config.DictCache
import com.evriro.juzhenmeiti.network.bean.UploadFileBean
import com.evriro.juzhenmeiti.network.bean.UploadRuleBean
import com.luck.picture.lib.entity.LocalMedia
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

/**
 * Turns picked images into files ready for upload: each image is fitted to its upload rule (the
 * rule's width and height, at most max_size KB, as JPEG in the cache folder); GIFs and images without
 * a rule go as they are. The work runs off the main thread; callbacks come back on it.
 */
object ImageSelectHelper {

    fun interface Callback {
        fun onResult(files: ArrayList<UploadFileBean>)
    }

    fun interface UploadCallback {
        fun onUploaded(bean: UploadFileBean?)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The picked images (compressed file first, else the original) prepared by the rule named type. */
    @JvmStatic
    fun uploadFiles(context: Context, list: List<LocalMedia?>?, type: String?, callback: Callback) {
        // When no rule is found (null), every file passes through unchanged.
        val rule = DictCache.getUploadRule(type)
        Thread {
            val files = ArrayList<UploadFileBean>()
            list?.filterNotNull()?.forEach { media ->
                val path = media.compressPath ?: media.realPath
                // The compressed path is preferred over the real path. Media with neither path, or
                // whose file is missing, are left out, so the result can be shorter than the list
                // or even empty.
                if (path != null) prepare(context, File(path), rule)?.let { files.add(it) }
            }
            mainHandler.post { callback.onResult(files) }
        }.start()
    }

    /** One file prepared by the upload rule named type. */
    @JvmStatic
    fun upload(context: Context, file: File?, type: String?, callback: UploadCallback) {
        upload(context, file, DictCache.getUploadRule(type), callback)
    }

    /** One file prepared by the given upload rule; null when the file is missing. */
    @JvmStatic
    fun upload(context: Context, file: File?, rule: UploadRuleBean?, callback: UploadCallback) {
        Thread {
            val bean = if (file == null) null else prepare(context, file, rule)
            mainHandler.post { callback.onUploaded(bean) }
        }.start()
    }

    private fun prepare(context: Context, file: File, rule: UploadRuleBean?): UploadFileBean? {
        if (!file.isFile) return null
        val isGif = isGif(file)
        // Re-encoding as JPEG would lose a GIF's animation, so GIFs pass through, and the bean's
        // second argument marks them.
        if (isGif || rule == null) return UploadFileBean(file, isGif)
        // Reading only the bounds gives the pixel size without allocating the bitmap, so files
        // that already fit are never fully decoded.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        // A limit of 0 or less turns that check off; max_size is in KB, so 200 means 204800 bytes.
        val overWidth = rule.width > 0 && bounds.outWidth > rule.width
        val overHeight = rule.height > 0 && bounds.outHeight > rule.height
        val overSize = rule.max_size > 0 && file.length() > rule.max_size * 1024L
        if (!overWidth && !overHeight && !overSize) return UploadFileBean(file, false)
        var bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return UploadFileBean(file, false)
        if (overWidth || overHeight) {
            var scale = 1f
            // The smaller ratio wins: 4000×3000 against a 1080×1920 limit gives 0.27 and 0.64, so
            // the result is 1080×810.
            if (overWidth) scale = rule.width / bitmap.width.toFloat()
            if (overHeight) scale = minOf(scale, rule.height / bitmap.height.toFloat())
            // Each side is at least 1 pixel, because a size of zero would be rejected.
            val scaled = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()),
                maxOf(1, (bitmap.height * scale).toInt()), true)
            // createScaledBitmap may return the source bitmap itself, which must not be recycled
            // in that case.
            if (scaled != bitmap) bitmap.recycle()
            bitmap = scaled
        }
        var quality = 90
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // Quality steps down by 10 from 90 until the bytes fit or quality reaches 10, so the
        // output can still exceed max_size.
        while (rule.max_size > 0 && out.size() > rule.max_size * 1024L && quality > 10) {
            quality -= 10
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        bitmap.recycle()
        // System.nanoTime keeps the names of files prepared one after another distinct.
        val target = File(CacheDirUtils.getCacheDir(context), "upload_" + System.nanoTime() + ".jpg")
        if (!CacheDirUtils.prepareFile(target)) return UploadFileBean(file, false)
        target.writeBytes(out.toByteArray())
        return UploadFileBean(target, false)
    }

    private fun isGif(file: File): Boolean {
        val head = ByteArray(3)
        // Files shorter than three bytes are not GIFs; otherwise the first three bytes are
        // compared with the GIF signature.
        FileInputStream(file).use { if (it.read(head) < 3) return false }
        return head[0] == 'G'.code.toByte() && head[1] == 'I'.code.toByte() && head[2] == 'F'.code.toByte()
    }
}
