/*
 * Static helpers for 4x4 OpenGL matrices stored as 16-float arrays: mirroring, identity, and a
 * projection that scales content to fill a view of another aspect ratio, cropping the overflow.
 */
package gl.util;

import android.opengl.Matrix;

public class GlMatrixUtils {
    public static float[] flipMatrix(float[] mtx, boolean flipx, boolean flipy) {
        // With neither flag set the array is returned untouched. Otherwise it is scaled in place
        // by -1 on each flipped axis, and the same array is returned.
        if (flipx || flipy) {
            Matrix.scaleM(mtx, 0, flipx ? -1 : 1, flipy ? -1 : 1, 1);
        }
        return mtx;
    }

    public static float[] identityMatrix() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f};
    }

    public static void computeFitMatrix(float[] matrix, int visibleWidth, int visibleHeight, int viewWidth, int viewHeight) {
        // Any zero or negative size leaves matrix unchanged.
        if (visibleHeight <= 0 || visibleWidth <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float surfaceRatio = (float) viewWidth / (float) viewHeight;
        float videoRatio = (float) visibleWidth / (float) visibleHeight;
        float[] tmp = new float[16];
        float[] persMatrix = new float[16];
        // The axis where the content is relatively longer gets a narrower ortho span. Example:
        // 1920x1080 content (ratio about 1.78) in a 1080x1080 view (ratio 1) gives x bounds of
        // ±0.5625. A quad edge at x=±1 then lands near ±1.78, so the sides are cut off while the
        // height fills the view.
        if (videoRatio > surfaceRatio) {
            Matrix.orthoM(persMatrix, 0,
                    -surfaceRatio / videoRatio, surfaceRatio / videoRatio,
                    -1.0f, 1.0f, 1.0f, 3.0f);
        } else {
            Matrix.orthoM(persMatrix, 0,
                    -1.0f, 1.0f,
                    -videoRatio / surfaceRatio, videoRatio / surfaceRatio,
                    1.0f, 3.0f);
        }

        // 第一个参数是存储矩阵作为长度为 16 的浮点数组。 第二个参数是结果矩阵的偏移量。
        // 接下来的三个浮点数（0.0f, 0.0f, 1.0f）是摄像机的位置。
        // 接下来的三个浮点数（0.0f, 0.0f, 0.0f）是目标点的位置，即摄像机看向的点。
        // 最后三个浮点数（0.0f, 1.0f, 0.0f）是指定向上的方向。
        Matrix.setLookAtM(tmp, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        // Projection times view. The look-at camera sits at z=1 facing the origin, so geometry at
        // z=0 is at distance 1, the near plane of the 1 to 3 depth range.
        Matrix.multiplyMM(matrix, 0, persMatrix, 0, tmp, 0);
    }
}
