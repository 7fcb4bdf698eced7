/*
 * Turns each Integer emitted to this RxJava Consumer into a render-thread task for the owning
 * VideoWallpaper. accept casts the item and posts a VideoTaskRunnable through
 * Gdx.app.postRunnable, so the work runs on a later libGDX frame rather than on the emitting
 * thread.
 */
package app.parallax;

import com.badlogic.gdx.Gdx;
import io.reactivex.functions.Consumer;

public final class IntegerConsumer implements Consumer {
    public final int kind;
    public final VideoWallpaper owner;

    public IntegerConsumer(VideoWallpaper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object item) {
        // kind picks the runnable code: 0 posts 3, 1 posts 1, 2 posts 0, and any other kind posts
        // 2. The Integer cast comes first, so a non-Integer item throws ClassCastException and
        // nothing is posted.
        switch (kind) {
            case 0: {
                Integer width = (Integer) item;
                VideoWallpaper target = owner;
                Gdx.app.postRunnable(new VideoTaskRunnable(target, 3));
                return;
            }
            case 1: {
                Integer height = (Integer) item;
                VideoWallpaper target = owner;
                Gdx.app.postRunnable(new VideoTaskRunnable(target, 1));
                return;
            }
            case 2: {
                Integer index = (Integer) item;
                VideoWallpaper target = owner;
                Gdx.app.postRunnable(new VideoTaskRunnable(target, 0));
                return;
            }
            default: {
                Integer value = (Integer) item;
                VideoWallpaper target = owner;
                Gdx.app.postRunnable(new VideoTaskRunnable(target, 2));
            }
        }
    }
}
