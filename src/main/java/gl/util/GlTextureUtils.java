package gl.util;

import android.opengl.GLES20;

public class GlTextureUtils {
    /**
     * Textures are allocated with no pixel data; each is bound in turn before setting storage and
     * parameters.
     */
    public static void createTextures(int count, int[] textures, int offset, int format, int width, int height) {
        GLES20.glGenTextures(count, textures, offset);
        for (int i = 0; i < count; i++) {
            GLES20.glBindTexture(3553, textures[offset + i]);
            GLES20.glTexImage2D(3553, 0, format, width, height, 0, format, 5121, null);
            setTextureParameters();
        }
        // Unbinding at the end keeps later texture calls from changing the last texture by
        // accident.
        GLES20.glBindTexture(3553, 0);
    }

    public static void bindFramebufferTexture(int frameBufferId, int textureId) {
        // Leaves the framebuffer bound; callers must call unbindFramebuffer to return to the
        // default target.
        GLES20.glBindFramebuffer(36160, frameBufferId);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);
    }

    public static void unbindFramebuffer() {
        GLES20.glBindFramebuffer(36160, 0);
    }

    public static void setTextureParameters() {
        GLES20.glTexParameterf(3553, 10241, 9728.0f);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
    }
}
