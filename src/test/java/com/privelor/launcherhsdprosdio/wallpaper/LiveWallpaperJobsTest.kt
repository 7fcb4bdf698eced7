package com.privelor.launcherhsdprosdio.wallpaper

import ads.util.UploadDispenser
import app.parallax.*
import app.render2.TextureEncoderController
import app.wallpaper.UnityWallpaperEngine
import com.privelor.launcherhsdprosdio.AppTest
import com.unity3d.player.SurfaceUnityPlayer
import com.unity3d.player.UnityPlayer
import com.wave.helper.MultiprocessPreferences
import com.wave.livewallpaper.unity.UnityWallpaperService
import com.welnetia.test.LibGdxLiveWallpaperAlternate
import engine.ScenePicker
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.hardware.Sensor
import android.view.MotionEvent
import com.badlogic.gdx.Application
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Graphics
import com.badlogic.gdx.Input
import com.badlogic.gdx.backends.android.DefaultAndroidFiles
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.math.Vector3
import com.app.pelbevan.DetailsActivity
import com.google.gson.Gson
import com.badlogic.gdx.utils.GdxNativesLoader
import org.mockito.Mockito
import org.mockito.Mockito.RETURNS_DEFAULTS
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowSensor
import java.nio.IntBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File

class LiveWallpaperJobsTest : AppTest() {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun theme(name: String, config: String): String {
        val dir = File(context.filesDir, "downloadedThemes/$name").apply { mkdirs() }
        File(dir, "config.json").writeText(config)
        return dir.absolutePath
    }

    /** J27: the engine's first surface starts the service, which reads the applied theme back and builds its scene (the GL backend then needs EGL, which Robolectric lacks). */
    @Test
    fun serviceRunsTheAppliedThemesScene() {
        val dir = theme("slides", """{"type":"slideshow","tags":["a.jpg"]}""")
        UploadDispenser.savePref(context, "wallpaper_disk_path_alternate", dir)
        val service = Robolectric.buildService(LibGdxLiveWallpaperAlternate::class.java).create().get()
        val holder = Mockito.mock(android.view.SurfaceHolder::class.java)
        val engine = service.onCreateEngine().apply { onCreate(holder) }
        runCatching { engine.onSurfaceCreated(holder) }
        assertTrue(service.scene is SlideshowWallpaper)
        assertEquals(dir, service.scene.name)
        assertEquals(2, (service.scene as SlideshowWallpaper).slides.size)
    }

    /** J28: each config.json type gets its scene, which runs create, resize, frames, a touch, pause, resume and dispose on a no-op GL. */
    @Test
    fun eachThemeTypeRunsItsScene() {
        noOpGl()
        mapOf("parallax2d" to ParallaxRenderer::class.java, "frames" to SensorParallaxWallpaper::class.java,
            "depth" to PhotoViewer::class.java, "image3dmesh" to Image3dWallpaper::class.java,
            "slideshow" to SlideshowWallpaper::class.java, "video" to VideoWallpaper::class.java,
            "camera" to CameraPreview::class.java, "3dsccene" to FishPondScreen::class.java,
            "image" to SingleImageWallpaper::class.java).forEach { (type, kind) ->
            val scene = scene(type)
            assertEquals(type, kind, scene.javaClass)
            scene.create(); scene.resize(1080, 1920)
            loaded(scene) { scene.assetManager.isFinished }
            frames(scene, 5)
            scene.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 900f, 0))
            frames(scene, 2); scene.pause(); scene.resume(); frames(scene, 2); scene.dispose()
        }
    }

    /** J28: the slideshow shows its first slide for 7 s, then fades to the next in 1 s. */
    @Test
    fun slideshowAdvances() {
        noOpGl()
        val show = scene("slideshow") as SlideshowWallpaper
        show.create(); show.resize(1080, 1920)
        loaded(show) { show.currentIndex == 0 }
        frames(show, 520) // 8.3 s at 16 ms a frame
        assertEquals(1, show.currentIndex)
    }

    /** J28: a slideshow whose config lists no slides keeps running its frames, showing none. */
    @Test
    fun emptySlideshowKeepsRunning() {
        noOpGl()
        val dir = theme("emptyshow", """{"type":"slideshow","tags":[]}""")
        val show = ScenePicker.create(context, dir, ScenePicker.readConfig(dir)) as SlideshowWallpaper
        show.create(); show.resize(1080, 1920)
        frames(show, 5)
        assertEquals(-1, show.currentIndex)
    }

    /** J28: the camera scene's preview quad faces the viewer, spanning the screen. */
    @Test
    fun cameraPreviewFacesTheViewer() {
        noOpGl()
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val camera = scene("camera") as CameraPreview
        camera.create()
        val vertices = FloatArray(20).also { camera.quad.getVertices(it) }
        for (axis in 0..1) assertTrue(vertices.slice(axis until 20 step 5).let { it.max() - it.min() } > 100f)
    }

    /** J28: the tilt scene starts on its middle frame and the gyroscope's turn picks the frame at the end of the range. */
    @Test
    fun tiltScenePicksFramesFromTheGyroscope() {
        noOpGl()
        val tilt = scene("frames") as SensorParallaxWallpaper
        tilt.create(); tilt.resize(1080, 1920)
        loaded(tilt) { !tilt.needsReload }
        assertEquals(2, tilt.frameIndex)
        val gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        for (i in 0..5) tilt.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyro)
            .setTimestamp(i * 100_000_000L).setValues(floatArrayOf(0f, 1f, 0f)).build())
        frames(tilt, 10)
        assertEquals(4, tilt.frameIndex)
    }

    /** J28: a served theme's vfx (its feed item's presets) gives the scene a snowfall that its frames run, and a touch adds a burst of hearts. */
    @Test
    fun themeEffectsRunWithTheScene() {
        val scene = servedScene("parallax2d-nature-10", "parallax2d")
        frames(scene, 30)
        assertTrue(scene.scene.background.emitters.first().activeCount > 0)
        scene.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 900f, 0))
        assertEquals(2, scene.scene.nodes.effects.size)
    }

    /** The scenes' GL on Robolectric: calls do nothing, shaders compile, framebuffers are complete; Gdx.app queues its runnables. */
    private fun noOpGl() {
        GdxNativesLoader.load()
        val gl = Mockito.mock(GL20::class.java) { call ->
            when (call.method.name) {
                "glCreateShader", "glCreateProgram", "glGenTexture", "glGenBuffer", "glGenFramebuffer", "glGenRenderbuffer" -> 1
                "glGetShaderiv", "glGetProgramiv" -> call.getArgument<IntBuffer>(2).put(0, if (call.getArgument<Int>(1) == GL20.GL_COMPILE_STATUS || call.getArgument<Int>(1) == GL20.GL_LINK_STATUS) 1 else 0).let { null }
                "glGetIntegerv" -> call.getArgument<IntBuffer>(1).put(0, 16).let { null }
                "glCheckFramebufferStatus" -> GL20.GL_FRAMEBUFFER_COMPLETE
                "glGetString", "glGetShaderInfoLog", "glGetProgramInfoLog" -> ""
                else -> RETURNS_DEFAULTS.answer(call)
            }
        }
        Gdx.graphics = Mockito.mock(Graphics::class.java) { call ->
            when (call.method.name) {
                "getWidth", "getBackBufferWidth" -> 1080
                "getHeight", "getBackBufferHeight" -> 1920
                "getDeltaTime" -> 0.016f
                "getGL20" -> gl
                else -> RETURNS_DEFAULTS.answer(call)
            }
        }
        Gdx.app = Mockito.mock(Application::class.java) { call ->
            if (call.method.name == "postRunnable") posted += call.getArgument<Runnable>(0)
            if (call.method.name == "getType") Application.ApplicationType.Android else RETURNS_DEFAULTS.answer(call)
        }
        Gdx.gl = gl; Gdx.gl20 = gl
        Gdx.files = object : DefaultAndroidFiles(context.assets, context, false) {
            // Robolectric can't close an asset's file descriptor, so the APK's assets are read from their folder.
            override fun internal(path: String) = absolute(File("../src/main/assets", path).absolutePath)
        }
        Gdx.input = Mockito.mock(Input::class.java)
    }

    private val posted = ArrayList<Runnable>()

    /** A frame as the backend runs it: the posted runnables, then render. */
    private fun frames(scene: SceneAppListener, count: Int) = repeat(count) {
        ArrayList(posted).also { posted.clear() }.forEach { it.run() }
        scene.render()
    }

    /** Runs frames while the asset manager's loader thread works, until [done]. */
    private fun loaded(scene: SceneAppListener, done: () -> Boolean) = assertTrue(waitFor { done() || frames(scene, 1).let { false } })

    /** A theme folder of the type, with the files the theme server's zip gives it and five frames/slides as tags. */
    private fun scene(type: String): SceneAppListener {
        val tags = (1..5).map { "frame_$it.jpg" }
        val dir = theme(type, """{"type":"$type","tags":${tags.joinToString(",", "[", "]") { "\"$it\"" }}}""")
        val images = tags + listOf("previewLW.jpg", "wallpaper.jpg", "depth.jpg", "depth.png", "salience.png", "depthbg.png", "albedobg.png", "borderbg.png")
        for (name in images) File(dir, name).outputStream().use {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return ScenePicker.create(context, dir, ScenePicker.readConfig(dir))
    }

    /** J29: a served Unity theme applied from the details screen opens the Unity picker; once picked, the visible engine tells the player the theme's path, and its bundle is ready. */
    @Test
    fun unityEngineSendsWallpaperToPlayer() {
        val (details, dir) = applied("unity-landscape-03", "unity")
        val picker = shadowOf(details).nextStartedActivityForResult
        assertEquals(UnityWallpaperService::class.java.name, picker.intent
            .getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)!!.className)
        shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK, null)
        val service = Robolectric.buildService(UnityWallpaperService::class.java).create().get()
        val engine = attached(service.onCreateEngine() as UnityWallpaperEngine)
        service.activeEngine = engine
        service.player = SurfaceUnityPlayer(context)
        UnityPlayer.sentMessages.clear()
        engine.onVisibilityChanged(true)
        assertTrue(UnityPlayer.sentMessages.toString(), UnityPlayer.sentMessages.containsAll(listOf(
            "AndroidWallpaperManager.SetWallpaperShortname(unity-landscape-03)",
            "AndroidWallpaperManager.SetWallpaperPath($dir)",
            "AndroidWallpaperManager.LoadWallpaperFromAssetBundle()",
            "AndroidWallpaperManager.Enable3DMode()")))
        assertTrue(File(dir, "wallpaperbundle").isFile)
    }

    /** What attaching by the system gives the engine (an applied, non-preview wallpaper). */
    private fun attached(engine: UnityWallpaperEngine) = engine.also {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")))
    }

    /** J29: once the last surface is gone, the next surface gets a new Unity player. */
    @Test
    fun unityPlayerIsRemadeForANewSurface() {
        val service = Robolectric.buildService(UnityWallpaperService::class.java).create().get()
        val engine = attached(service.onCreateEngine() as UnityWallpaperEngine)
        val holder = Mockito.mock(android.view.SurfaceHolder::class.java)
        engine.onSurfaceCreated(holder)
        val first = service.player
        engine.onSurfaceDestroyed(holder)
        engine.onSurfaceCreated(holder)
        assertNotNull(service.player)
        assertTrue(first !== service.player)
    }

    /** The details screen downloads and applies a served theme as the user does; the details screen and the theme's folder. */
    private fun applied(resource: String, type: String): Pair<DetailsActivity, String> {
        val data = Gson().toJson(mapOf("uuid" to resource, "lw_type" to type, "resource" to resource))
        val details = Robolectric.buildActivity(DetailsActivity::class.java, Intent(context, DetailsActivity::class.java).putExtra("data", data)).setup().get()
        details.binding.btnApply.performClick()
        assertTrue(waitFor { shadowOf(details).peekNextStartedActivity() != null })
        return details to File(context.filesDir, "downloadedThemes/$resource").absolutePath
    }

    /** A served theme's scene after its assets loaded and a few frames. */
    private fun servedScene(resource: String, type: String): SceneAppListener {
        noOpGl()
        val dir = applied(resource, type).second
        val scene = ScenePicker.create(context, dir, ScenePicker.readConfig(dir))
        scene.create(); scene.resize(1080, 1920)
        loaded(scene) { scene.assetManager.isFinished }
        frames(scene, 3)
        return scene
    }

    /** J28: a served parallax theme's layers have depth maps, drawn through the displacement shader. */
    @Test
    fun servedParallaxThemeDrawsItsDepthLayers() {
        val scene = servedScene("parallax3-landscape-07", "parallax3") as ParallaxRenderer
        val layer = scene.layers.first() as ParallaxLayer
        assertNotNull(layer.maskTexture)
        assertTrue(scene.batch.shaderProvider.getShader(layer.renderContext) is DisplacementEffect)
        // In a frame, each layer is drawn before the next layer's uniforms go to the shader's program, not all at the end.
        Mockito.clearInvocations(Gdx.gl)
        frames(scene, 1)
        val calls = Mockito.mockingDetails(Gdx.gl).invocations.map { it.method.name }.filter { it == "glUseProgram" || it == "glDrawElements" }
        assertEquals(scene.layers.size, calls.count { it == "glDrawElements" })
        assertFalse(calls.zipWithNext().contains("glDrawElements" to "glDrawElements"))
    }

    /** J28: a served video theme's scene plays its movie. */
    @Test
    fun servedVideoThemePlaysItsMovie() {
        val movie = File(context.filesDir, "downloadedThemes/video-landscape-11/movie.mp4").absolutePath
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(movie), ShadowMediaPlayer.MediaInfo(3000, 0))
        val video = servedScene("video-landscape-11", "video") as VideoWallpaper
        assertTrue(waitFor { frames(video, 1); video.renderer?.mediaPlayer != null })
        assertEquals(DataSource.toDataSource(movie), shadowOf(video.renderer.mediaPlayer).dataSource)
    }

    /** J28: a served 3D photo keeps its portrait image's aspect on the planes. */
    @Test
    fun image3dKeepsTheImageAspect() {
        val image = servedScene("image3dmesh-nature-02", "image3dmesh") as Image3dWallpaper
        assertEquals(360f / 640f, image.modelWidth / image.modelHeight, 0.001f)
    }

    /** J28: touching a koi where it shows on screen boosts it. */
    @Test
    fun touchedKoiIsBoosted() {
        val pond = servedScene("3dsccene-pokemon-05", "3dsccene") as FishPondScreen
        assertTrue(waitFor { frames(pond, 1); pond.activeFish.size > 0 })
        val fish = pond.activeFish.first() as TiltBody
        // The fish placed where the screen shows it 300 px from the top.
        fish.position.set(pond.camera.unproject(Vector3(540f, 300f, 0.5f)))
        pond.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540f, 300f, 0))
        assertEquals(350f, fish.boost, 0f)
    }

    /** J28: in the wallpaper picker's preview the slideshow runs its quick preview timing, and the phone frame is laid over it. */
    @Test
    fun previewShowsThePhoneFrame() {
        noOpGl()
        val show = scene("slideshow") as SlideshowWallpaper
        show.create(); show.resize(1080, 1920)
        show.previewStateChange(true)
        loaded(show) { show.currentIndex == 0 }
        frames(show, 130) // 2.1 s: a preview slide shows for 1.5 s and fades in 0.5 s
        assertEquals(1, show.currentIndex)
        assertTrue(waitFor { frames(show, 1); show.phoneFrame != null && show.overlayMesh != null })
    }

    /** J30: 3 s of frames at 24 fps go through the encoder thread into an H.264 MediaCodec (shadow), then it stops. */
    @Test
    fun recorderEncodesThreeSecondsOfFrames() {
        val recorder = TextureEncoderController().apply { recording = true }
        val matrix = FloatArray(16)
        recorder.onFrame(0f, matrix)
        repeat(73) { recorder.onFrame(0.05f, matrix) }
        assertFalse(recorder.recording)
        val thread = recorder.encoderThread
        recorder.onFrame(0f, matrix)
        val end = System.currentTimeMillis() + 10_000
        while (thread.running && System.currentTimeMillis() < end) Thread.sleep(10)
        assertFalse(thread.running)
        assertEquals(73, thread.frameCount)
        assertEquals(null, thread.codec)
    }
}
