// Stand-in for the vendored image editor IMGEditActivity (not served on Maven Central): only what
// this app's callers use. Started by Intent with IMAGE_URI (Uri of the picture), IMAGE_SAVE_PATH
// (file to write), IS_RESIZABLE and RESIZABLE_WIDTH / RESIZABLE_HEIGHT (float aspect ratio). It shows
// the picture with the crop frame; "OK" writes the framed part (the whole picture when not
// resizable) as JPEG to IMAGE_SAVE_PATH and returns RESULT_OK, "Cancel" returns RESULT_CANCELED.
package com.evriro.juzhenmeiti.widget.image_crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class IMGEditActivity extends Activity {
    private Bitmap bitmap;
    private boolean resizable;
    private float ratioWidth;
    private float ratioHeight;
    private String savePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        savePath = getIntent().getStringExtra("IMAGE_SAVE_PATH");
        resizable = getIntent().getBooleanExtra("IS_RESIZABLE", false);
        ratioWidth = getIntent().getFloatExtra("RESIZABLE_WIDTH", 1f);
        ratioHeight = getIntent().getFloatExtra("RESIZABLE_HEIGHT", 1f);
        if (uri != null) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null || savePath == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        root.addView(new FrameOverlay(), new FrameLayout.LayoutParams(-1, -1));
        LinearLayout bar = new LinearLayout(this);
        bar.addView(button(android.R.string.cancel, v -> {
            setResult(RESULT_CANCELED);
            finish();
        }), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(button(android.R.string.ok, v -> save()), new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
    }

    private TextView button(int text, View.OnClickListener listener) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 40, 0, 40);
        tv.setOnClickListener(listener);
        return tv;
    }

    /** The part of the picture (in its own pixels) that is kept: the largest centred area of the ratio. */
    private RectF cropRect() {
        // The frame always sits at this centred spot and the user cannot drag or scale it, unlike
        // IMGEditActivity, whose clip frame the user moves and resizes.
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (!resizable || ratioWidth <= 0 || ratioHeight <= 0) return new RectF(0, 0, w, h);
        float ratio = ratioWidth / ratioHeight;
        float cw = Math.min(w, h * ratio), ch = cw / ratio;
        return new RectF((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
    }

    private void save() {
        RectF r = cropRect();
        Bitmap out = Bitmap.createBitmap(bitmap, (int) r.left, (int) r.top,
                Math.max(1, (int) r.width()), Math.max(1, (int) r.height()));
        try (OutputStream os = new FileOutputStream(savePath)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            setResult(RESULT_OK);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Dims the picture outside the crop area. */
    private class FrameOverlay extends View {
        private final Paint paint = new Paint();

        FrameOverlay() {
            super(IMGEditActivity.this);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            float left = (getWidth() - bitmap.getWidth() * scale) / 2, top = (getHeight() - bitmap.getHeight() * scale) / 2;
            RectF r = cropRect();
            RectF shown = new RectF(left + r.left * scale, top + r.top * scale, left + r.right * scale, top + r.bottom * scale);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawRect(0, 0, getWidth(), shown.top, paint);
            canvas.drawRect(0, shown.bottom, getWidth(), getHeight(), paint);
            canvas.drawRect(0, shown.top, shown.left, shown.bottom, paint);
            canvas.drawRect(shown.right, shown.top, getWidth(), shown.bottom, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.WHITE);
            canvas.drawRect(shown, paint);
        }
    }
}
