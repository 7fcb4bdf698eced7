/*
 * A mutable record of one effect's name, particle file path, folder, MotionSmoother settings and
 * three flags, with one shared empty preset.
 */
package app.render2;

public final class EffectPreset {
    public static final EffectPreset NONE;
    public String name;
    public String particlePath;
    public String folder;
    public MotionSmoother settings;
    public boolean repeats;
    public boolean continuous;
    public boolean usesShader;

    static {
        // NONE sets every field, none left null, so code that reads it, such as findPreset's
        // name.equals, never meets a null.
        final EffectPreset none = new EffectPreset();
        none.name = "";
        none.particlePath = "";
        none.folder = "";
        none.settings = MotionSmoother.DEFAULT;
        none.repeats = false;
        none.continuous = false;
        none.usesShader = false;
        NONE = none;
    }
}
