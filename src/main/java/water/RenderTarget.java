package water;

/**
 * Holder of the water ripple state. A resize that arrives before the state exists is kept in
 * newWidth/newHeight with resizePending set; app.task.TaskRunner case 15 applies it on build.
 */
public final class RenderTarget {
    public CountdownState state;
    public boolean resizePending;
    public int newWidth;
    public int newHeight;
    public boolean ready;
}
