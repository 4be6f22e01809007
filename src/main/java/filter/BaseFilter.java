/*
 * Draws a texture as a full-screen quad with an OpenGL ES 2.0 program built from two shader
 * sources. The default pair samples inputImageTexture unchanged. init builds the program and looks
 * up the attribute and uniform locations. onDraw binds the vertex and texture coordinates, runs
 * queued work and draws, and destroy deletes the program. Uniform setters don't call GL directly:
 * they queue Runnables that run at the start of the next onDraw, after glUseProgram, on the thread
 * that draws. Subclasses hook in through the protected on* methods.
 */
package filter;

import android.opengl.GLES20;

import app.gl.GlConstants;
import app.gl.GlUtils;

import com.evriro.juzhenmeiti.widget.record.video.recorder.filters.gpuFilters.utils.Rotation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * 滤镜基础类
 */
public class BaseFilter {

    /**
     * FIFO queue of GL work that may be posted from any thread, guarded by its own monitor.
     */
    private final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    protected FloatBuffer cubeBuffer;
    protected FloatBuffer textureBuffer;
    protected int program;
    protected int positionAttrib;
    protected int texCoordAttrib;
    protected int textureUniform;
    protected boolean isInitialized;
    protected int outputWidth;
    protected int outputHeight;
    protected int inputWidth;
    protected int inputHeight;
    private final String vertexShader;
    private final String fragmentShader;

    public BaseFilter() {
        this("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
    }

    public BaseFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        // Four bytes per float. The buffer is direct and uses native byte order so GL can read it
        // as a vertex array.
        cubeBuffer = ByteBuffer.allocateDirect(GlConstants.CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        cubeBuffer.put(GlConstants.CUBE).position(0);
        textureBuffer = ByteBuffer.allocateDirect(GlConstants.TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // The buffer is sized from TEXTURE_COORDS, so the array from getRotation must fit within
        // that length or put throws.
        textureBuffer.put(GlConstants.getRotation(Rotation.NORMAL, false, true)).position(0);
    }

    /**
     * Clears the flag before deleting the program, then lets subclasses free their own GL objects.
     * Being GL calls, these need the context current on the calling thread.
     */
    public final void destroy() {
        isInitialized = false;
        GLES20.glDeleteProgram(program);
        onDestroy();
    }

    public int getProgram() {
        return program;
    }

    public void init() {
        // onInitProgram already sets isInitialized, and onInitialized runs only after the flag is
        // true.
        onInitProgram();
        isInitialized = true;
        onInitialized();
    }

    public boolean isFilterInitialized() {
        return isInitialized;
    }

    protected void onDestroy() {
    }

    public void onInputSizeChanged(final int width, final int height) {
        inputWidth = width;
        inputHeight = height;
    }

    protected void onInit() {
    }

    protected void onDrawArraysPre() {
    }

    public int onDraw(final int textureId) {
        // The program is made current before the queue runs, so queued glUniform calls land on
        // this program. With no initialization the method returns -1 without drawing, and returns
        // 1 after a draw.
        GLES20.glUseProgram(program);
        runPendingOnDrawTasks();
        if (!isInitialized) {
            return -1;
        }
        cubeBuffer.position(0);
        // Two floats per vertex, tightly packed (stride 0). The strip draws four vertices.
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionAttrib);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        // With -1, no texture is bound and the sampler uniform isn't set, so whatever is bound to
        // the active unit is sampled.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(textureUniform, 0);
        }
        onDrawArraysPre();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        // onInit runs after every draw, before texture unit 0 is unbound.
        onInit();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return 1;
    }

    protected void onInitProgram() {
        // GL returns -1 for a name the linked program doesn't use, and later GL calls ignore that
        // location.
        program = GlUtils.createProgram(this.vertexShader, this.fragmentShader);
        positionAttrib = GLES20.glGetAttribLocation(program, "position");
        textureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture");
        texCoordAttrib = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        isInitialized = true;
    }

    protected void onInitialized() {
    }

    public void onOutputSizeChanged(final int width, final int height) {
        outputWidth = width;
        outputHeight = height;
    }

    protected void runOnDraw(final Runnable runnable) {
        synchronized (runOnDraw) {
            // Tasks run in the order they were added.
            runOnDraw.addLast(runnable);
        }
    }

    protected void runPendingOnDrawTasks() {
        // Drained under the same lock used when adding.
        synchronized (runOnDraw) {
            // Tasks run while the lock is held, so other threads calling runOnDraw wait. A task
            // that queues another task re-enters the same monitor, and the new task also runs in
            // this loop.
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
    }

    protected void setFloat(final int location, final float floatValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(location, floatValue);
            }
        });
    }

    protected void setFloatVec2(final int location, final float[] arrayValue) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // FloatBuffer.wrap reads the array when the task runs, so changes made to it
                // before the next draw affect the value sent.
                GLES20.glUniform2fv(location, 1, FloatBuffer.wrap(arrayValue));
            }
        });
    }

}
