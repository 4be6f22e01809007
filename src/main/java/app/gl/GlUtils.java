/*
 * Builds OpenGL ES 2.0 shader programs from source text and loads that text from raw resources.
 * readRawResource returns a resource as a String that can serve as shader source. createProgram
 * compiles both shaders through compileShader, links them and returns the program handle, using 0
 * for any compile or link failure. The GL calls need a thread with a current GL context.
 */
package app.gl;

import android.opengl.GLES20;

import com.evriro.juzhenmeiti.application.AppContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/*OpenGL相关工具类*/
public class GlUtils {
  /*创建GL程序*/
  public static int createProgram(String vertex_shader, String fragment_shader) {
    // A one-element array, because glGetProgramiv writes its result into an array at a given
    // offset.
    int shaderStatus[] = new int[1];

    int vertexShader = compileShader(vertex_shader, GLES20.GL_VERTEX_SHADER);
    if (vertexShader == 0) {
      return 0;
    }

    int fragmentShader = compileShader(fragment_shader, GLES20.GL_FRAGMENT_SHADER);
    if (fragmentShader == 0) {
      return 0;
    }

    // 创建OpenGL程序对象
    int program = GLES20.glCreateProgram();

    // 下面这2个方法是贴上shader,相当于给程序嵌入shader
    GLES20.glAttachShader(program, vertexShader);
    GLES20.glAttachShader(program, fragmentShader);

    // 连接程序，并且检查错误
    GLES20.glLinkProgram(program);
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, shaderStatus, 0);

    // GL_LINK_STATUS is GL_FALSE (0) on failure, and then the handle becomes 0. After a successful
    // link, deleting the attached shaders only flags them, and GL frees them when they are no
    // longer attached.
    if (shaderStatus[0] <= 0) {
      program = 0;
    } else {
      // 删除一开始创建的shader
      GLES20.glDeleteShader(vertexShader);
      GLES20.glDeleteShader(fragmentShader);
    }
    return program;
  }

  /*编译着色器*/
  private static int compileShader(String shaderCode, int type) {
    int[] status = new int[1];
    // 创建指定类型的着色器
    int shader = GLES20.glCreateShader(type);
    GLES20.glShaderSource(shader, shaderCode);
    // glCompileShader()方法编译现在上传的shader
    GLES20.glCompileShader(shader);
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
    // A compile status of 0 means failure, and returning 0 lets createProgram stop before it
    // creates a program.
    if (status[0] == 0) {
      return 0;
    }
    return shader;
  }

  /*读取raw资源文件*/
  public static String readRawResource(int rawId) {
    InputStream inputStream = AppContext.getInstance().getResources().openRawResource(rawId);
    InputStreamReader ir = new InputStreamReader(inputStream);
    BufferedReader bf = new BufferedReader(ir);
    String line;
    StringBuilder sb = new StringBuilder();
    try {
      // readLine strips each line terminator and '\n' is added back, so "a\r\nb" becomes "a\nb\n",
      // with a newline after the last line too.
      while ((line = bf.readLine()) != null) {
        sb.append(line);
        sb.append('\n');
      }
    } catch (IOException e) {
      // A read error discards any text read so far and returns null, so callers must check for
      // null before compiling.
      return null;
    }
    return sb.toString();
  }
}
