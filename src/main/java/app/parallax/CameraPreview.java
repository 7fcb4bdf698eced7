/*
 * Shows the live device camera image as a full-screen textured quad in a libGDX scene, switches
 * between front and back cameras on a triple tap, and writes the drawn frame to the media store as
 * a PNG while capturePending is set. create() finds the front and back camera ids, builds the
 * external-texture shader, the SurfaceTexture and the quad, then opens a camera. startPreview()
 * sizes the quad to the preview resolution and streams the camera into the SurfaceTexture.
 * renderFrame() latches new frames into the texture under the instance lock and draws them.
 * pause() releases the camera, and resume() reopens the last one used.
 */
package app.parallax;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import callback.ClearActionCallback;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO.PNG;
import com.badlogic.gdx.graphics.VertexAttribute;
import input.TapDetector;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import app.task.TaskRunner;
import com.badlogic.gdx.utils.viewport.FillViewport;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CameraPreview extends SceneAppListener {

  /**
   * Texture coordinates pass through unchanged, and positions are transformed by camTransform,
   * which renderFrame sets to the fill viewport camera's combined matrix.
   */
  public final String vertexShaderSource =
      "attribute highp vec4 a_position; \n"
          + "attribute highp vec2 a_texCoord0;"
          + "uniform highp mat4 camTransform;"
          + "varying highp vec2 varTexCoordinate;"
          + "void main() \n"
          + "{ \n"
          + "  gl_Position = camTransform * a_position; \n"
          + "  varTexCoordinate = a_texCoord0;\n"
          + "} \n";

  /**
   * The sampler must be samplerExternalOES, because the texture is fed by a SurfaceTexture.
   * renderFrame sets alpha to 1, so the colour is unchanged.
   */
  public final String fragmentShaderSource =
      "#extension GL_OES_EGL_image_external : require\n"
      + "uniform samplerExternalOES texture;"
      + "varying highp vec2 varTexCoordinate;"
      + "uniform highp float alpha;"
      + "void main()                 \n"
      + "{                           \n"
      + "  gl_FragColor = texture2D(texture, varTexCoordinate);    \n"
      + "  gl_FragColor *= alpha;    \n"
      + "}";

  public Camera camera;

  /**
   * Holds the single GL texture name made in create. The SurfaceTexture writes into it, and
   * dispose deletes it.
   */
  public final int[] textureIds = new int[1];

  public ShaderProgram shader;

  public SurfaceTexture surfaceTexture;

  public Mesh quad;

  public com.badlogic.gdx.graphics.Camera viewport2;

  public FillViewport previewRenderer;

  public final Matrix4 transformMatrix = new Matrix4();

  /**
   * renderFrame reads and clears this under the instance lock after latching a frame.
   */
  public boolean frameAvailable = false;

  public TapDetector tapDetector;
  /**
   * A value of -1 means no camera with that facing was found.
   */
  public int frontCameraId = -1;
  public int backCameraId = -1;

  /**
   * Only a successful openCamera changes this. create and resume default it to backCameraId while
   * it is still -1.
   */
  public int currentCameraId = -1;

  public final FrameAvailableListener frameListener = new FrameAvailableListener(this);

  /**
   * onTouch casts this callback's target to CameraPreview to switch cameras, so the target has to
   * be this instance.
   */
  public final ClearActionCallback tapTarget = new ClearActionCallback(this, 1);

  public CameraPreview(String appName, Context context) {
    super(appName, context);
  }

  @Override
  public final void resize(int width, int height) {

    super.resize(width, height);

    if (previewRenderer != null) {
      // Before create has run, previewRenderer is null and only the base class sees the new size.
      previewRenderer.update(width, height, false);
    }
  }

  @Override
  public final void create() {

    super.create();

    Camera.CameraInfo info = new Camera.CameraInfo();
    // The loop stops once both facings are known; until then, a later camera with the same facing
    // overwrites the id. Example: facings back, back, front give backCameraId 1 and frontCameraId
    // 2.
    for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
      Camera.getCameraInfo(i, info);

      if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        frontCameraId = i;
      } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        backCameraId = i;
      }

      if (frontCameraId != -1 && backCameraId != -1) {
        break;
      }
    }

    tapDetector = new TapDetector();
    // The handler uses the main looper, so the delayed double-tap task posted in onTouch runs on
    // the UI thread.
    tapDetector.handler = new Handler(Looper.getMainLooper());
    tapDetector.tapCount = 0;
    tapDetector.lastTapTime = 0L;
    tapDetector.downTime = 0L;
    tapDetector.callback = tapTarget;
    shader = new ShaderProgram(vertexShaderSource, fragmentShaderSource);

    // The texture is bound as an external OES texture on unit 0 before the SurfaceTexture wraps
    // it.
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glGenTextures(1, textureIds, 0);
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);
    surfaceTexture = new SurfaceTexture(textureIds[0]);
    surfaceTexture.setOnFrameAvailableListener(frameListener);
    previewRenderer = new FillViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    viewport2 = previewRenderer.getCamera();
    // Each vertex has five floats: xyz bound to a_position, then one texture coordinate pair,
    // which gives 4 vertices and 6 indices.
    quad =
        new Mesh(
            true,
            4,
            6,
            new VertexAttribute(1, 3, GLES20.GL_FLOAT, false, "a_position", 0),
            VertexAttribute.TexCoords(0)
        );
    // All positions stay at the origin until startPreview knows the preview size.
    quad.setVertices(new float[] {
            0.0f, 0.0f, 0f, 0.0f, 1f, //
            0f, 0f, 0f, 1f, 1f, //
            0f, 0f, 0f, 1f, 0f, //
            0f, 0f, 0f, 0f, 0f //
        });
    // The two triangles 0-1-2 and 2-3-0 cover the quad.
    quad.setIndices(new short[] {0, 1, 2, 2, 3, 0});
    // This takes the same lock as renderFrame, pause and resume. If there is no back camera,
    // openCamera(-1) fails inside its catch and no preview starts.
    synchronized (this) {
      if (camera == null) {

        if (currentCameraId == -1) {
          this.currentCameraId = backCameraId;
        }

        if (openCamera(currentCameraId)) {
          startPreview();
        }
      }
    }
  }

  @Override
  public final void renderFrame() {

    synchronized (this) {

      synchronized (this) {
        if (frameAvailable) {
          // updateTexImage copies the newest camera frame into the external texture. Clearing the
          // flag means later frames skip this call until a new frame arrives.
          surfaceTexture.updateTexImage();
          frameAvailable = false;
        }
      }

      if (previewRenderer != null) {
        // Passing false applies the viewport without re-centring its camera.
        previewRenderer.apply(false);
      }

      GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0]);

      if (shader != null) {
        shader.bind();
        shader.setUniformMatrix("camTransform", viewport2.combined);
        shader.setUniformf("alpha", 1.0f);
        // Primitive type 4 is GL_TRIANGLES, so the six indices draw two triangles.
        quad.render(shader, 4);
      }

      // The capture runs after drawing, so glReadPixels sees the finished frame.
      if (capturePending) {
        saveScreenshot();
      }
    }
  }

  @Override
  public final void dispose() {
    // Any exception here is swallowed, so super.dispose always runs.
    try {
      if (camera != null) {
        camera.release();
        camera = null;
      }

      surfaceTexture.detachFromGLContext();
      surfaceTexture.release();
      GLES20.glDeleteTextures(1, textureIds, 0);
      if (shader != null) {
        shader.dispose();
      }
      if (quad != null) {
        quad.dispose();
      }
    } catch (Exception ignored) {
    }

    super.dispose();
  }

  @Override
  public final void onTouch(MotionEvent event) {

    super.onTouch(event);

    if (tapDetector != null) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          tapDetector.downTime = System.currentTimeMillis();
          break;
        case MotionEvent.ACTION_UP:
          // Each release cancels any pending delayed double-tap task, so a third tap replaces it
          // with the camera switch.
          tapDetector.handler.removeCallbacksAndMessages(null);

          // A press held longer than the tap timeout does not count as a tap and resets the
          // sequence.
          if (System.currentTimeMillis() - tapDetector.downTime > ViewConfiguration.getTapTimeout()) {
            tapDetector.tapCount = 0;
            tapDetector.lastTapTime = 0;
          } else {
            // The count only continues if the previous tap ended within the double-tap timeout.
            // Example, with a 300 ms timeout: releases at 0, 200 and 400 ms give counts 1, 2 and
            // 3.
            if (tapDetector.tapCount > 0 && System.currentTimeMillis() - tapDetector.lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
              tapDetector.tapCount++;
            } else {
              tapDetector.tapCount = 1;
            }
            tapDetector.lastTapTime = System.currentTimeMillis();

            // A triple tap switches between the front and back cameras.
            if (tapDetector.tapCount == 3) {
              if (tapDetector.callback != null) {
                CameraPreview preview = (CameraPreview) tapDetector.callback.target;
                // From the back camera this goes to the front one, and from anything else to the
                // back one. A missing camera (-1) skips the switch.
                int nextCameraId = preview.currentCameraId == preview.backCameraId ? preview.frontCameraId : preview.backCameraId;
                if (nextCameraId != -1 && preview.openCamera(nextCameraId)) {
                  preview.startPreview();
                }
              }
            } else if (tapDetector.tapCount == 2) {
              // The task is posted after the double-tap timeout, so it only survives if no third
              // tap arrives first.
              tapDetector.handler.postDelayed(new TaskRunner(tapDetector, 20), ViewConfiguration.getDoubleTapTimeout());
            }
          }
          break;
      }
    }
  }

  public final boolean openCamera(int cameraId) {

    boolean success = false;

    try {
      // The old camera is released first. If the open then fails, camera stays null and
      // currentCameraId keeps its old value.
      if (camera != null) {
        camera.release();
        camera = null;
      }

      camera = Camera.open(cameraId);

      success = camera != null;

      if (success) {
        this.currentCameraId = cameraId;
      }
    } catch (Exception ignored) {
    }

    return success;
  }

  public final void startPreview() {

    if (camera == null) {
      return;
    }

    try {
      // Stops any running preview before the parameters change. A failure here is ignored.
      camera.stopPreview();
    } catch (Exception ignored) {
    }

    Camera.Parameters parameters = camera.getParameters();

    List<String> focusModes = parameters.getSupportedFocusModes();
    if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
      parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    camera.setParameters(parameters);

    // The preview size is read back after setParameters, and it sets the quad's size in preview
    // pixels.
    Camera.Size size = camera.getParameters().getPreviewSize();
    float width = size.width;
    float height = size.height;

    float screenWidth = Gdx.graphics.getWidth();
    float screenHeight = Gdx.graphics.getHeight();

    // The quad is centred on the origin. Example: a 1280x720 preview spans x from -640 to 640 and
    // y from -360 to 360.
    float left = -width / 2.f;
    float top = -height / 2.f;
    float right = left + width;
    float bottom = top + height;

    quad.setVertices(new float[] {
            left, top, 0.0f, 0.0f, 1.0f, //
            right, top, 0.0f, 1.0f, 1.0f, //
            right, bottom, 0.0f, 1.0f, 0.0f, //
            left, bottom, 0.0f, 0.0f, 0.0f //
        });

    // Example: a 1080x1920 screen with a 1280x720 preview gives max(1080/1280, 1080/720) = 1.5.
    // After the 270 degree turn the quad is 1080 wide and 1920 tall, which fills the screen.
    float scale = Math.max(screenWidth / width, (screenHeight > screenWidth ? screenWidth : screenHeight) / height);

    transformMatrix.idt();
    transformMatrix.scale(scale, scale, 1);
    transformMatrix.rotate(Vector3.Z, 270);
    // Mesh.transform rewrites the vertex positions in place, so this runs after setVertices
    // replaces the previous ones.
    quad.transform(transformMatrix);

    if (currentCameraId == frontCameraId) {
      // Mirror the preview vertically for the front camera.
      transformMatrix.idt();
      // Only entry 5, the y scale on the diagonal, changes sign. The x and z factors of 1 leave
      // their entries as they are.
      float[] values = transformMatrix.val;
      values[0] *= 1.0f;
      values[5] *= -1.0f;
      values[10] *= 1.0f;
      quad.transform(transformMatrix);
    }

    try {
      camera.setPreviewTexture(surfaceTexture);
      camera.startPreview();
    } catch (Exception ex) {
      // If the preview fails to start, the camera is detached from the texture but stays open.
      if (camera != null) {
        try {
          camera.setPreviewTexture(null);
        } catch (IOException ignored) {
        }
      }
    }
  }

  public boolean capturePending = false;

  public final void saveScreenshot() {

    // Returns at once unless a capture was requested.
    if (!capturePending) {
      return;
    }

    // The name has one-second resolution, so two captures within the same second share a display
    // name.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

    String fileName = "PNG_" + timeStamp + ".png";
    int w = Gdx.graphics.getWidth();
    int h = Gdx.graphics.getHeight();

    // Byte alignment 1 packs the RGBA rows tightly into the pixmap buffer.
    GLES20.glPixelStorei(GLES20.GL_PACK_ALIGNMENT, 1);

    Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
    ByteBuffer pixels = pixmap.getPixels();
    GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);

    ContentResolver resolver = context.getContentResolver();
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");

    // If insert returns null, nothing is written, but the flag is still cleared below.
    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    if (imageUri != null) {
      OutputStream out = null;
      PNG writer = null;
      try {
        out = resolver.openOutputStream(imageUri);
        writer = new PNG(16 * 1024);
        writer.write(out, pixmap);
      } catch (Exception e) {
        // Removes the new media store entry if writing fails, so no empty image is left behind.
        resolver.delete(imageUri, null, null);
      } finally {
        if (writer != null) {
          writer.dispose();
        }
        if (out != null) {
          try {
            out.flush();
            out.close();
          } catch (IOException ignore) {
          }
        }
      }
    }

    pixmap.dispose();
    // Each request gets exactly one attempt, whether or not it succeeds.
    capturePending = false;
  }

  @Override
  public final void pause() {
    // The camera is released on pause, but currentCameraId is kept so resume reopens the same
    // camera.
    synchronized (this) {
      if (camera != null) {
        camera.release();
        camera = null;
      }
    }
  }

  @Override
  public final void resume() {
    super.resume();
    synchronized (this) {
      if (camera == null) {

        if (currentCameraId == -1) {
          this.currentCameraId = backCameraId;
        }

        if (openCamera(currentCameraId)) {
          startPreview();
        }
      }
    }
  }
}
