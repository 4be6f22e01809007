/*
 * Draws an external OES texture with shaders read from raw resources and applies a 4x4 texture
 * transform matrix. On top of the base uniforms it looks up textureTransform, singleStepOffset and
 * params. singleStepOffset is queued from each output size, and params from the level passed to
 * setIntensity. onDraw repeats the base draw sequence but binds GL_TEXTURE_EXTERNAL_OES and
 * uploads the matrix on every draw. releaseFrameBuffers frees the framebuffer and texture names if
 * they are set and resets the cached size, and it also runs on destroy.
 */
package filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.gl.GlUtils;

import com.evriro.juzhenmeiti.R;

public class TextureTransformFilter extends BaseFilter {

    /**
     * Uploaded with transpose false, so GL reads it in column-major order.
     */
    private float[] transformMatrix = {
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
    };
    private int transformLocation;
    private int singleStepOffsetLocation;
    private int paramsLocation;

    private int[] frameBuffers = null;
    private int[] frameBufferTextures = null;
    /**
     * -1 in both cached sizes means no framebuffer size is recorded.
     */
    private int cachedWidth = -1;
    private int cachedHeight = -1;

    public TextureTransformFilter() {
        super(GlUtils.readRawResource(R.raw.default_vertex),
                GlUtils.readRawResource(R.raw.default_fragment));
    }

    private void updateTexelSize(float w, float h) {
        // The offset is 2/size per axis. For a 720x1280 output that gives about 0.00278 and
        // 0.00156. The value is queued and reaches GL on the next draw.
        final float texelWidth = 2f / w;
        final float texelHeight = 2f / h;
        setFloatVec2(singleStepOffsetLocation, new float[]{texelWidth, texelHeight});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseFrameBuffers();
    }

    @Override
    public int onDraw(int textureId) {
        // Same steps as BaseFilter.onDraw, but the onDrawArraysPre and onInit hooks are not called
        // and the texture goes to the external OES target.
        GLES20.glUseProgram(program);
        runPendingOnDrawTasks();
        if (!isFilterInitialized()) {
            return -1;
        }
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionAttrib);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        // transformMatrix defaults to the identity matrix.
        GLES20.glUniformMatrix4fv(transformLocation, 1, false, transformMatrix, 0);
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glUniform1i(textureUniform, 0);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        // Unbinds the OES target, since that is the one bound above rather than TEXTURE_2D.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return 1;
    }

    @Override
    protected void onInitProgram() {
        // The super call creates the program and the base locations first; the lookups below need
        // that program.
        super.onInitProgram();
        transformLocation = GLES20.glGetUniformLocation(program, "textureTransform");
        singleStepOffsetLocation = GLES20.glGetUniformLocation(getProgram(), "singleStepOffset");
        paramsLocation = GLES20.glGetUniformLocation(getProgram(), "params");

        // Must follow the paramsLocation lookup, because setFloat captures the location at queue
        // time. This queues params = 0.6, which takes effect on the first draw.
        setIntensity(3);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Every output size change queues a fresh singleStepOffset.
        updateTexelSize(width, height);
    }

    public void releaseFrameBuffers() {
        if (frameBufferTextures != null) {
            // Deletes one name from each array, then nulls the field so a repeated call does
            // nothing.
            GLES20.glDeleteTextures(1, frameBufferTextures, 0);
            frameBufferTextures = null;
        }

        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(1, frameBuffers, 0);
            frameBuffers = null;
        }

        cachedWidth = -1;
        cachedHeight = -1;
    }

    public void setIntensity(int what) {
        // Levels 0 to 5 map to 0.0, 1.0, 0.8, 0.6, 0.4 and 0.33. Any other value queues nothing,
        // and params keeps its last value.
        switch (what) {
            case 0:
                setFloat(paramsLocation, 0.0f);
                break;
            case 1:
                setFloat(paramsLocation, 1.0f);
                break;
            case 2:
                setFloat(paramsLocation, 0.8f);
                break;
            case 3:
                setFloat(paramsLocation, 0.6f);
                break;
            case 4:
                setFloat(paramsLocation, 0.4f);
                break;
            case 5:
                setFloat(paramsLocation, 0.33f);
                break;
        }
    }

}
