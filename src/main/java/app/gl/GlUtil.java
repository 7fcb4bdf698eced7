/*
 * Static helpers for OpenGL ES 2.0: a shared identity matrix, error and location checks that throw
 * RuntimeException, shader compiling and program linking around a fixed vertex shader, and direct
 * float buffers for vertex data.
 */
package app.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import unnamed.InterpolationUtils;

public abstract class GlUtil {

    /**
     * The static block fills it as an identity matrix; it is one shared mutable array, so callers
     * must not write into it.
     */
    public static final float[] identityMatrix = new float[4 * 4];

    static {
        Matrix.setIdentityM(identityMatrix, 0);
    }

    public static void checkGlError(String op) {
        // glGetError returns one error flag per call, so each check reports at most one error.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(androidx.camera.core.impl.a_2.m(error, InterpolationUtils.builderOf(op, ": glError 0x")));
        }
    }


    public static int createProgram(String fragmentSource) {
        // The fixed vertex shader centres texture coordinates on 0.5 before applying uTexMatrix,
        // so the matrix flips or rotates about the texture centre; for example, an x scale of -1
        // maps s = 0.2 to -(0.2 - 0.5) + 0.5 = 0.8. fragmentSource receives the coordinate as
        // varying vTextureCoord.
        String vertexSource = "uniform mat4 uMVPMatrix;\n" +
                "uniform mat4 uTexMatrix;\n" +
                "attribute vec4 aPosition;\n" +
                "attribute vec4 aTextureCoord;\n" +
                "varying vec2 vTextureCoord;\n" +
                "void main() {\n" +
                "    gl_Position = uMVPMatrix * aPosition;\n" +
                "    vTextureCoord = (uTexMatrix * (aTextureCoord - 0.5) + 0.5).xy;\n" +
                "}\n";

        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        // 0 is never a valid GL object, so it stands for a failed compile or link; callers test
        // for it.
        if (vertexShader == 0) {
            return 0;
        }

        int pixelShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (pixelShader == 0) {
            return 0;
        }

        int program = GLES20.glCreateProgram();
        checkGlError("glCreateProgram");
        GLES20.glAttachShader(program, vertexShader);
        checkGlError("glAttachShader");
        GLES20.glAttachShader(program, pixelShader);
        checkGlError("glAttachShader");
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // When the link fails, the program is deleted and 0 is returned.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        return program;
    }

    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // On a compile failure the shader is deleted and 0 is returned, the same signal
        // createProgram checks.
        if (compiled[0] == 0) {
            GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }


    public static void checkLocation(int location, String label) {
        // GL reports a missing or unused attribute or uniform as a negative location.
        if (location < 0) {
            throw new RuntimeException(InterpolationUtils.concat("Unable to locate '", label, "' in program"));
        }
    }


    public static FloatBuffer createFloatBuffer(float[] coords) {
        // Four bytes per float in native order, the layout GL reads from direct buffers; for
        // example, 8 coordinates take 32 bytes.
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        // put leaves the position at the end of the buffer, so it is rewound to 0 and GL reads
        // from the first value.
        fb.put(coords);
        ((Buffer) fb).position(0);
        return fb;
    }
}
