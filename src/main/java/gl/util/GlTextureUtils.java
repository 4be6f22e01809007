/*
 * Thin wrappers over GLES20 that create empty 2D textures, attach a texture as a framebuffer's
 * color output, and apply common sampling settings. All of them need a current GL context on the
 * calling thread.
 */
package gl.util;

import android.opengl.GLES20;

public class GlTextureUtils {
    public static void createTextures(int count, int[] textures, int offset, int format, int width, int height) {
        // Names are written into textures starting at offset. Each texture gets width by height
        // storage in format with no initial pixels, and the 2D binding is reset to 0 afterwards.
        GLES20.glGenTextures(count, textures, offset);
        for (int i = 0; i < count; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[offset + i]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, null);
            setTextureParameters();
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public static void bindFramebufferTexture(int frameBufferId, int textureId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        // Leaves frameBufferId bound, so drawing goes into textureId until unbindFramebuffer
        // restores the default framebuffer 0.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
    }

    public static void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public static void setTextureParameters() {
        // Minification uses nearest sampling and magnification uses linear. Clamping on both axes
        // stops edge texels from wrapping around.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}
