package parallax;

/**
 * Event emitted on a parallax scene's subject (app.parallax.SceneAppListener.subject); the video
 * wallpaper emits one when its first frame is ready (app.task.TaskRunner case 9).
 */
public final class ParallaxEvent {
}
