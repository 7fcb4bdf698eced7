/*
 * Plays a video through an Android MediaPlayer into an OpenGL external texture, using a
 * SurfaceTexture and a Surface, and draws it on a four-vertex quad mesh with a dedicated shader.
 * loadVideo opens the file from assets or from disk and prepares the player. startPlayback then
 * sizes the quad to the video and computes a screen-filling scale. Pan offsets and zoom pass
 * through clampPosition, which keeps the quad covering the visible bounds, and updateTransform,
 * which bakes the transform into the mesh vertices. The constructor issues GL calls, so it must
 * run where a GL context is current.
 */
package app.video;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.view.Surface;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.backends.android.AndroidDaydream;
import app.parallax.VideoErrorListener;
import app.media2.AdCallback;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.VertexAttribute;
import app.task.TaskRunner;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.math.Matrix4;
import com.welnetia.test.LibGdxLiveWallpaper;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.math.collision.BoundingBox;

import com.badlogic.gdx.utils.Disposable;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.utils.viewport.FillViewport;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

public final class VideoRenderer implements Disposable, SurfaceTexture.OnFrameAvailableListener {
    public AdCallback callback;
    public final Viewport config;
    public final Camera camera;
    /**
     * Visible area centered on the origin, built on the first clampPosition call and reused after
     * that; null until then.
     */
    public BoundingBox bounds;
    public MediaPlayer.OnErrorListener errorListener;
    public MediaPlayer mediaPlayer;
    public final Mesh mesh;
    public final ShaderProgram shader;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;
    /**
     * A single GL texture name, bound for external images so the fragment shader's
     * samplerExternalOES can read the decoded frames.
     */
    public final int[] textureIds;
    /**
     * Pixel size of the last started video; it stays 0 until startPlayback runs, and updateScale
     * returns early while it does.
     */
    public float videoWidth;
    public float videoHeight;
    public final boolean initialized;
    /**
     * Set to true under this object's lock when the SurfaceTexture reports a new frame.
     */
    public boolean frameAvailable;
    public boolean ready;
    /**
     * Holds the transform currently baked into the mesh vertices; updateTransform inverts it to
     * undo that transform before applying a new one.
     */
    public final Matrix4 viewMatrix;
    public final Matrix4 transform;
    /**
     * Factors that make the video fill the screen, set by updateScale and multiplied by zoom
     * wherever a transform is built.
     */
    public float scaleX;
    public float scaleY;
    /**
     * Pan translation applied after scaling, so it is measured in unscaled quad units; the
     * on-screen shift is offset times scale times zoom.
     */
    public float offsetX;
    public float offsetY;
    public final Vector3 position;
    public final float[] matrixValues;
    public boolean meshBuilt;
    public final int maxVertices;
    /**
     * Pinch zoom factor, starting at 1; the gesture handler clamps it to the range 1 to 3.
     */
    public float zoom;

    public VideoRenderer() {
        // The viewport matches the current screen size, and its camera supplies the visible extent
        // that clampPosition uses.
        Viewport cameraControl = new FillViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.textureIds = new int[1];
        this.frameAvailable = false;
        this.viewMatrix = new Matrix4();
        this.transform = new Matrix4();
        this.position = new Vector3();
        this.matrixValues = new float[16];
        this.meshBuilt = false;
        this.maxVertices = 4;
        this.zoom = 1.0f;
        new VideoGestureHandler(this);
        // The vertex shader flips texture y and applies the SurfaceTexture's texture matrix
        // through uTexMatrix. The fragment shader samples the external video texture and
        // multiplies the result by alpha.
        ShaderProgram shaderProgram = new ShaderProgram(
                "attribute highp vec4 a_position; \nattribute highp vec2 a_texCoord0;uniform highp mat4 camTransform;uniform highp mat4 uTexMatrix; varying highp vec2 varTexCoordinate;void main() \n{ \n  gl_Position = camTransform * a_position; \n  varTexCoordinate = (uTexMatrix * vec4(a_texCoord0.x, 1.0 - a_texCoord0.y, 0.0, 1.0)).xy; \n} \n",
                "#extension GL_OES_EGL_image_external : require\nuniform samplerExternalOES texture;varying highp vec2 varTexCoordinate;uniform highp float alpha;void main()                 \n{                           \n  gl_FragColor = texture2D(texture, varTexCoordinate);    \n  gl_FragColor *= alpha;    \n}");
        this.shader = shaderProgram;
        // A failed compile is only logged, and construction goes on.
        if (!shaderProgram.isCompiled()) {
            Gdx.app.error("VideoRenderer", shaderProgram.getLog());
        }
        // Texture unit 0 is made active and a new texture is bound as an external image, which the
        // SurfaceTexture then streams decoded frames into.
        GLES20.glActiveTexture(33984);
        GLES20.glGenTextures(1, this.textureIds, 0);
        GLES20.glBindTexture(36197, this.textureIds[0]);
        SurfaceTexture surfaceTexture = new SurfaceTexture(this.textureIds[0]);
        this.surfaceTexture = surfaceTexture;
        // Frame callbacks come back to onFrameAvailable.
        surfaceTexture.setOnFrameAvailableListener(this);
        // The Surface wraps the SurfaceTexture so the MediaPlayer can render into it.
        this.surface = new Surface(surfaceTexture);
        this.config = cameraControl;
        this.camera = cameraControl.getCamera();
        // Room for four vertices and six indices; each vertex has a 3-float position followed by a
        // 2-float texture coordinate, five floats in all.
        this.mesh = new Mesh(true, 4, 6, new VertexAttribute(1, 3, 5126, false, "a_position", 0), VertexAttribute.TexCoords(0));
        // Twenty floats, five per vertex; startPlayback overwrites them with the video-sized quad.
        this.mesh.setVertices(new float[]{0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f});
        // Two triangles, 0-1-2 and 2-3-0, cover the quad.
        this.mesh.setIndices(new short[]{0, 1, 2, 2, 3, 0});
        this.initialized = true;
    }

    @Override // com.badlogic.gdx.utils.Disposable
    public final void dispose() {
        // A failing player or detach step is skipped silently, and the remaining resources are
        // still released.
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            try {
                // isPlaying can throw IllegalStateException when the player is in an error state,
                // so the check has its own try.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
            } catch (Exception unused) {
            }
            MediaPlayer playerToRelease = this.mediaPlayer;
            if (playerToRelease != null) {
                try {
                    playerToRelease.reset();
                } catch (Exception unused) {
                }
                // release runs even when reset failed, and the field is cleared so later code
                // finds no player.
                playerToRelease.release();
                this.mediaPlayer = null;
            }
            try {
                // Detaching can throw if the texture is not attached to the current context; the
                // releases and the texture deletion still follow.
                this.surfaceTexture.detachFromGLContext();
            } catch (Exception unused) {
            }
            this.surfaceTexture.release();
            GLES20.glDeleteTextures(1, this.textureIds, 0);
            this.surface.release();
            ShaderProgram shaderProgram = this.shader;
            if (shaderProgram != null) {
                shaderProgram.dispose();
            }
            Mesh mesh = this.mesh;
            if (mesh != null) {
                mesh.dispose();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Builds the inverse of the current zoomed scale and then applies a translation, so the
     * matrix's translation equals the given point divided by scale times zoom. clampPosition uses
     * this to turn a target screen position back into offset units; for example, scale 2, zoom 1.5
     * and x 300 give 100.
     */
    public final void setViewMatrix(Matrix4 matrix, float x, float y) {
        matrix.idt();
        matrix.scale(1.0f / (this.scaleX * this.zoom), 1.0f / (this.scaleY * this.zoom), 1.0f);
        matrix.translate(x, y, 0.0f);
    }

    /**
     * Needs a prepared mediaPlayer. It sizes the quad from the video, recomputes the scale, starts
     * playback, and posts a TaskRunner carrying the size to run on the render thread.
     */
    public final void startPlayback() {
        float videoWidth = this.mediaPlayer.getVideoWidth();
        float videoHeight = this.mediaPlayer.getVideoHeight();
        // Lower-left corner of a quad centered on the origin; a 1920x1080 video gives (-960,
        // -540).
        float left = videoWidth / -2.0f;
        float bottom = videoHeight / -2.0f;
        // The quad is sized by the first video and again whenever a later video's dimensions differ.
        if (!this.meshBuilt || videoWidth != this.videoWidth || videoHeight != this.videoHeight) {
            // The new vertices carry no transform yet, so the stored one is reset to identity,
            // which makes the next inverse in updateTransform have no effect.
            this.viewMatrix.idt();
            // quad centered on the origin with the video's pixel size
            float[] vertices = {left, bottom, 0.0f, 0.0f, 1.0f, left + videoWidth, bottom, 0.0f, 1.0f, 1.0f, left + videoWidth, videoHeight + bottom, 0.0f, 1.0f, 0.0f, left, videoHeight + bottom, 0.0f, 0.0f, 0.0f};
            // Each vertex is x, y, z, u, v, with v running from 1 at the bottom to 0 at the top;
            // the vertex shader's 1.0 - y flips it back.
            Mesh mesh = this.mesh;
            mesh.setVertices(vertices);
            this.meshBuilt = true;
        }
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        // updateScale needs the new size to be stored first, and it ends by applying the transform
        // to the fresh vertices.
        updateScale();
        this.mediaPlayer.start();
        Gdx.app.postRunnable(new TaskRunner(this, videoWidth, videoHeight));
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        synchronized (this) {
            this.frameAvailable = true;
        }
    }

    /**
     * Keeps the scaled, zoomed quad covering the visible bounds. If an edge of the video would
     * leave a gap inside the bounds, the offset on that axis is moved so that edge sits exactly on
     * the bound.
     */
    public final void clampPosition() {
        // The bounds are computed only once, so later camera or viewport changes do not update
        // them.
        if (this.bounds == null) {
            Camera camera = this.camera;
            double height;
            double width;
            if (camera instanceof PerspectiveCamera) {
                // visible area derived from the field of view and the camera distance
                Vector3 translation = new Vector3();
                this.viewMatrix.getTranslation(translation);
                Vector3 cameraPosition = camera.position;
                Vector3 planePoint = new Vector3();
                planePoint.set(translation);
                planePoint.sub(0.0f, 0.0f, translation.z);
                // Distance from the camera to the view matrix's translation projected onto z = 0,
                // doubled.
                double doubledDistance = cameraPosition.dst(planePoint) * 2.0f;
                // The visible height at that distance is 2·d·tan(fov/2), where 0.017453292
                // converts degrees to radians; a fov of 90 at distance 5 gives 10.
                height = Math.tan(((PerspectiveCamera) camera).fieldOfView * 0.5f * 0.017453292f) * doubledDistance;
                width = camera.viewportWidth / camera.viewportHeight * height;
            } else {
                // For a non-perspective camera, the viewport size is used directly as the visible
                // area.
                width = camera.viewportWidth;
                height = camera.viewportHeight;
            }
            float boundsWidth = (float) width;
            float boundsHeight = (float) height;
            // The box is centered on the origin; a 1080x1920 viewport gives x from -540 to 540 and
            // y from -960 to 960.
            this.bounds = new BoundingBox(new Vector3(-boundsWidth / 2.0f, -boundsHeight / 2.0f, 0.0f), new Vector3(boundsWidth / 2.0f, boundsHeight / 2.0f, 0.0f));
        }
        BoundingBox boundingBox = this.bounds;
        // Half the on-screen size of the quad; a video 1920 wide at scale 0.5 and zoom 2 gives
        // 960.
        float halfWidth = (this.videoWidth * this.scaleX * this.zoom) / 2.0f;
        float halfHeight = (this.videoHeight * this.scaleY * this.zoom) / 2.0f;
        Matrix4 transform = this.transform;
        transform.idt();
        transform.scale(this.scaleX * this.zoom, this.scaleY * this.zoom, 1.0f);
        // Uses the same scale-then-translate order as updateTransform, so the translation read
        // back is offset times scale times zoom.
        transform.translate(this.offsetX, this.offsetY, 0.0f);
        Vector3 position = this.position;
        transform.getTranslation(position);
        float right = position.x + halfWidth;
        float bottom = position.y - halfHeight;
        float top = position.y + halfHeight;
        float minX = boundingBox.min.x;
        // A left edge inside the bounds leaves a gap, so the center moves to minX + halfWidth and
        // is converted back to offset units. With minX -540, halfWidth 960 and scale·zoom 1,
        // offsetX becomes 420.
        if (position.x - halfWidth > minX) {
            setViewMatrix(transform, minX + halfWidth, 0.0f);
            transform.getTranslation(position);
            this.offsetX = position.x;
        }
        float maxX = boundingBox.max.x;
        // right was computed before the left adjustment; when both edges leave a gap, as with a
        // quad narrower than the bounds, this later assignment wins.
        if (right < maxX) {
            setViewMatrix(transform, maxX - halfWidth, 0.0f);
            transform.getTranslation(position);
            this.offsetX = position.x;
        }
        float minY = boundingBox.min.y;
        // The vertical checks mirror the horizontal ones, and the top check wins when both apply.
        if (bottom > minY) {
            setViewMatrix(transform, 0.0f, minY + halfHeight);
            transform.getTranslation(position);
            this.offsetY = position.y;
        }
        float maxY = boundingBox.max.y;
        if (top < maxY) {
            setViewMatrix(transform, 0.0f, maxY - halfHeight);
            transform.getTranslation(position);
            this.offsetY = position.y;
        }
    }

    /**
     * Replaces any current player with a new muted, looping one drawing to the shared Surface,
     * prepares it synchronously and starts playback. A missing file throws FileNotFoundException;
     * I/O errors after the player exists are printed, and the new player is left unstarted.
     */
    public final void loadVideo(FileHandle fileHandle) throws FileNotFoundException {
        Objects.toString(Thread.currentThread());
        if (!fileHandle.exists()) {
            throw new FileNotFoundException("Could not find file: " + fileHandle.path());
        }
        if (this.mediaPlayer != null) {
            // The old player is released, and the field is overwritten right after, so nothing
            // touches the old player again.
            this.mediaPlayer.release();
        }
        this.mediaPlayer = new MediaPlayer();
        this.mediaPlayer.setVolume(0.0f, 0.0f);
        this.mediaPlayer.setOnErrorListener(new VideoErrorListener(this, 1));
        this.mediaPlayer.setOnCompletionListener(new VideoLoopListener(this, fileHandle));
        this.mediaPlayer.setLooping(true);
        Surface surface = this.surface;
        // Handles with ordinal 1, or ordinal 2 with no file on disk, are opened through the
        // Android asset manager; all others are opened by absolute path.
        int type = fileHandle.type().ordinal();
        if (type == 1 || (type == 2 && !fileHandle.file().exists())) {
            Application application = Gdx.app;
            AssetManager assets = application instanceof AndroidApplication ? ((AndroidApplication) application).getAssets() : application instanceof AndroidDaydream ? ((AndroidDaydream) application).getAssets() : application instanceof AndroidLiveWallpaper ? ((AndroidLiveWallpaper) application).getService().getAssets() : null;
            try {
                // Only the file name is passed, so the asset is looked up at the asset root.
                AssetFileDescriptor descriptor = assets.openFd(fileHandle.file().getName());
                try {
                    // The descriptor supplies the asset's offset and length inside the package,
                    // and the finally block closes it even if setDataSource throws.
                    this.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                } finally {
                    descriptor.close();
                }
                this.mediaPlayer.setSurface(surface);
                // prepare blocks until the player can report the video size that startPlayback
                // reads.
                this.mediaPlayer.prepare();
                startPlayback();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        fileHandle.file().getAbsolutePath();
        try {
            this.mediaPlayer.setDataSource(fileHandle.file().getAbsolutePath());
            this.mediaPlayer.setSurface(surface);
            this.mediaPlayer.prepare();
            startPlayback();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The mesh vertices are changed in place. The previous transform held in viewMatrix is first
     * undone through its inverse; then the new scale·zoom and offset transform is built in the
     * same matrix and applied, so viewMatrix keeps matching what the vertices carry.
     */
    public final void updateTransform() {
        Matrix4 matrix = this.viewMatrix;
        matrix.inv();
        Mesh mesh = this.mesh;
        mesh.transform(matrix);
        float x = this.offsetX;
        float y = this.offsetY;
        matrix.idt();
        matrix.scale(this.scaleX * this.zoom, this.scaleY * this.zoom, 1.0f);
        matrix.translate(x, y, 0.0f);
        mesh.transform(matrix);
    }

    /**
     * Takes the larger of the width and height ratios so the video covers the whole screen and the
     * other axis is cropped. A 1080x1920 screen and a 1920x1080 video give ratios 0.5625 and about
     * 1.778, so 1.778 is used.
     */
    public final void updateScale() {
        // Before any video has started, both sizes are 0, and the divisions below are skipped.
        if (this.videoWidth == 0.0f || this.videoHeight == 0.0f) {
            return;
        }
        com.badlogic.gdx.Graphics graphics = Gdx.graphics;
        float max = Math.max(graphics.getWidth() / this.videoWidth, graphics.getHeight() / this.videoHeight);
        int width = (int) (max * this.videoWidth);
        int height = (int) (max * this.videoHeight);
        // keep the scaled size an even number of pixels
        float horizontalScale;
        // Continuing the example, 1920 × 1.778 truncates to 3413, which is odd, so the width
        // becomes 3412 and scaleX becomes 3412/1920 ≈ 1.7771.
        if (width % 2 != 0) {
            width--;
            horizontalScale = width / this.videoWidth;
        } else {
            horizontalScale = max;
        }
        if (height % 2 != 0) {
            height--;
            // An odd height likewise drops one pixel, and the vertical scale is recomputed from
            // the even height.
            max = height / this.videoHeight;
        }
        this.scaleX = horizontalScale;
        this.scaleY = max;
        int screenWidth = Gdx.graphics.getWidth();
        int overflow = (width - screenWidth) / screenWidth;
        // Reapplies the mesh transform with the new scale factors.
        updateTransform();
    }
}
