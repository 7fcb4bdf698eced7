/* Stand-in for the Ktor HTTP client's Pipeline as the app's copy names it: only what its phase lists call. */
package app.pipeline;

public abstract class Pipeline {
    public final Object[] phases;

    public Pipeline(Object[] phases) {
        this.phases = phases;
    }

    public boolean isEnabled() {
        return false;
    }
}
