package engine;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;

import app.parallax.CameraPreview;
import app.parallax.FishPondScreen;
import app.parallax.Image3dWallpaper;
import app.parallax.ParallaxRenderer;
import app.parallax.PhotoViewer;
import app.parallax.SceneAppListener;
import app.parallax.SensorParallaxWallpaper;
import app.parallax.SingleImageWallpaper;
import app.parallax.SlideshowWallpaper;
import app.parallax.VideoWallpaper;

/**
 * Builds the scene for a theme folder from the "type" of its config.json (the feed's lw_type
 * names plus the scene kinds); a folder without a known type shows its image.
 */
public final class ScenePicker {
    public static SceneAppListener create(Context context, String dir, JSONObject config) {
        String type = config.optString("type", "");
        switch (type) {
            case "parallax3d":
            case "parallax3":
            case "parallax2d":
                return new ParallaxRenderer(context, dir, config);
            case "frames":
                return new SensorParallaxWallpaper(dir, context);
            case "depth":
                return new PhotoViewer(dir, context);
            case "image3dmesh":
                return new Image3dWallpaper(dir, context);
            case "slideshow":
                return new SlideshowWallpaper(dir, context);
            case "video":
                return new VideoWallpaper(dir, context);
            case "camera":
                return new CameraPreview(dir, context);
            case "3dsccene":
                return new FishPondScreen(dir, context);
            default:
                return new SingleImageWallpaper(dir, context);
        }
    }

    /** Reads dir/config.json; a missing or broken file counts as an empty config. */
    public static JSONObject readConfig(String dir) {
        try {
            File file = new File(dir, "config.json");
            return new JSONObject(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
