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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** J27: the applied theme saved for the alternate service is read back and its scene built (initialize needs the GL backend). */
    @Test
    fun serviceRunsTheAppliedThemesScene() {
        val dir = theme("slides", """{"type":"slideshow","tags":["a.jpg"]}""")
        UploadDispenser.savePref(context, "wallpaper_disk_path_alternate", dir)
        val service = Robolectric.buildService(LibGdxLiveWallpaperAlternate::class.java).create().get()
        runCatching { service.startDefault() }
        assertTrue(service.scene is SlideshowWallpaper)
        assertEquals(dir, service.scene.name)
        assertEquals(2, (service.scene as SlideshowWallpaper).slides.size)
    }

    /** J28: each config.json type gets its scene. */
    @Test
    fun pickerBuildsTheSceneTheConfigNames() {
        mapOf("parallax2d" to ParallaxRenderer::class.java, "frames" to SensorParallaxWallpaper::class.java,
            "depth" to PhotoViewer::class.java, "image3dmesh" to Image3dWallpaper::class.java,
            "slideshow" to SlideshowWallpaper::class.java, "video" to VideoWallpaper::class.java,
            "camera" to CameraPreview::class.java, "3dsccene" to FishPondScreen::class.java,
            "image" to SingleImageWallpaper::class.java).forEach { (type, scene) ->
            val dir = theme(type, """{"type":"$type"}""")
            assertEquals(type, scene, ScenePicker.create(context, dir, ScenePicker.readConfig(dir)).javaClass)
        }
    }

    /** J29: a visible Unity engine with a ready bundle tells the player the wallpaper path and modes. */
    @Test
    fun unityEngineSendsWallpaperToPlayer() {
        val dir = theme("unity", """{"engine":"unity","status":"3"}""")
        MultiprocessPreferences.d(context).edit().apply {
            values.put("pref_key_unity_wallpaper_path", dir)
            values.put("pref_key_unity_wallpaper_shortname", "koi")
        }.commit()
        val service = Robolectric.buildService(UnityWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as UnityWallpaperEngine
        // What attaching by the system gives the engine (an applied, non-preview wallpaper).
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, Class.forName("android.service.wallpaper.WallpaperService\$IWallpaperEngineWrapper")))
        service.activeEngine = engine
        service.player = SurfaceUnityPlayer(context)
        UnityPlayer.sentMessages.clear()
        engine.onVisibilityChanged(true)
        assertTrue(UnityPlayer.sentMessages.toString(), UnityPlayer.sentMessages.containsAll(listOf(
            "AndroidWallpaperManager.SetWallpaperShortname(koi)",
            "AndroidWallpaperManager.SetWallpaperPath($dir)",
            "AndroidWallpaperManager.LoadWallpaperFromAssetBundle()",
            "AndroidWallpaperManager.Enable3DMode()")))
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
