/*
 * Builds the fixed catalogue of overlay and touch effect presets once, at class initialization,
 * and looks them up by name. The static block creates each preset and gives most of them the
 * shared default MotionSmoother. Three touch presets get their own tuned smoother instead. The
 * block then places the presets in two arrays that both start with the empty NONE preset.
 * findPreset scans the touch array and then the overlay array for an exact name match and
 * otherwise falls back to NONE, so its result is never null.
 */
package app.render2;

/**
 * The class is abstract and has only static members, so it acts as a holder; all of its state is
 * created once in the static block below.
 */
public abstract class EffectPresets
{
    /**
     * This is the same object as the second entry of touchPresets, so callers can reach the shader
     * preset without a name lookup.
     */
    public static final EffectPreset waterTouchPreset;
    /**
     * Index 0 is NONE, followed by ten overlay presets in the order listed in the static block,
     * which is not the order in which they are built.
     */
    public static final EffectPreset[] overlayPresets;
    /**
     * Index 0 is NONE and index 1 is waterTouchPreset, followed by eleven particle touch presets.
     * final fixes only the array reference, so any caller can still replace entries or change
     * preset fields, and findPreset would see the change.
     */
    public static final EffectPreset[] touchPresets;

    /**
     * Returns the first preset whose name equals the argument exactly, case included, checking
     * touchPresets before overlayPresets. A null or unknown name matches nothing and yields NONE.
     * Example: findPreset("rain_bg") misses all thirteen touch entries and returns
     * overlayPresets[4].
     */
    public static EffectPreset findPreset(final String name) {
        EffectPreset[] touch;
        // The array reference is copied into a local and its length is read once; the scan is
        // linear over at most thirteen entries.
        for (int length = (touch = EffectPresets.touchPresets).length, i = 0; i < length; ++i) {
            final EffectPreset effectPreset = touch[i];
            if (effectPreset.name.equals(name)) {
                return effectPreset;
            }
        }
        // This is reached only when no touch preset matched. The only name found in both arrays
        // belongs to NONE, which is the same object in each, so the touch-first order changes a
        // result only if an overlay name ever duplicates a touch name.
        EffectPreset[] overlay;
        for (int length2 = (overlay = EffectPresets.overlayPresets).length, j = 0; j < length2; ++j) {
            final EffectPreset effectPreset2 = overlay[j];
            if (effectPreset2.name.equals(name)) {
                return effectPreset2;
            }
        }
        // Falls back to the shared NONE instance rather than null, so callers can read its fields
        // without a null check.
        return EffectPreset.NONE;
    }
    static {
        // Every preset given defaultSettings shares this one MotionSmoother instance by reference,
        // so changing it changes all of them at once.
        final MotionSmoother defaultSettings = MotionSmoother.DEFAULT;
        // This is the same object that overlayPresets references directly as EffectPreset.NONE, so
        // both arrays share one empty preset.
        final EffectPreset none = EffectPreset.NONE;
        // The ten overlay presets are built first, each with a particle file under its own overlay
        // folder, the default settings and all three flags false.
        final EffectPreset effectPreset = new EffectPreset();
        effectPreset.name = "autumn_bg";
        effectPreset.particlePath = "vfx/overlay/autumn/autumn_bg.p";
        effectPreset.folder = "vfx/overlay/autumn";
        effectPreset.settings = defaultSettings;
        effectPreset.repeats = false;
        effectPreset.continuous = false;
        effectPreset.usesShader = false;
        final EffectPreset effectPreset2 = new EffectPreset();
        effectPreset2.name = "confetti_bg";
        effectPreset2.particlePath = "vfx/overlay/confetti/confetti_bg.p";
        effectPreset2.folder = "vfx/overlay/confetti";
        effectPreset2.settings = defaultSettings;
        effectPreset2.repeats = false;
        effectPreset2.continuous = false;
        effectPreset2.usesShader = false;
        final EffectPreset effectPreset3 = new EffectPreset();
        effectPreset3.name = "dust_bg";
        effectPreset3.particlePath = "vfx/overlay/dust/dust_bg.p";
        effectPreset3.folder = "vfx/overlay/dust";
        effectPreset3.settings = defaultSettings;
        effectPreset3.repeats = false;
        effectPreset3.continuous = false;
        effectPreset3.usesShader = false;
        final EffectPreset effectPreset4 = new EffectPreset();
        effectPreset4.name = "petals_bg";
        effectPreset4.particlePath = "vfx/overlay/petals/petals_bg.p";
        effectPreset4.folder = "vfx/overlay/petals";
        effectPreset4.settings = defaultSettings;
        effectPreset4.repeats = false;
        effectPreset4.continuous = false;
        effectPreset4.usesShader = false;
        final EffectPreset effectPreset5 = new EffectPreset();
        effectPreset5.name = "glitter_bg";
        effectPreset5.particlePath = "vfx/overlay/glitter/glitter_bg.p";
        effectPreset5.folder = "vfx/overlay/glitter";
        effectPreset5.settings = defaultSettings;
        effectPreset5.repeats = false;
        effectPreset5.continuous = false;
        effectPreset5.usesShader = false;
        final EffectPreset effectPreset6 = new EffectPreset();
        effectPreset6.name = "hearts_bg";
        effectPreset6.particlePath = "vfx/overlay/hearts/hearts_bg.p";
        effectPreset6.folder = "vfx/overlay/hearts";
        effectPreset6.settings = defaultSettings;
        effectPreset6.repeats = false;
        effectPreset6.continuous = false;
        effectPreset6.usesShader = false;
        final EffectPreset effectPreset7 = new EffectPreset();
        effectPreset7.name = "rain_bg";
        effectPreset7.particlePath = "vfx/overlay/rain/rain_bg.p";
        effectPreset7.folder = "vfx/overlay/rain";
        effectPreset7.settings = defaultSettings;
        effectPreset7.repeats = false;
        effectPreset7.continuous = false;
        effectPreset7.usesShader = false;
        final EffectPreset effectPreset8 = new EffectPreset();
        effectPreset8.name = "snow_bg";
        effectPreset8.particlePath = "vfx/overlay/snow/snow_bg.p";
        effectPreset8.folder = "vfx/overlay/snow";
        effectPreset8.settings = defaultSettings;
        effectPreset8.repeats = false;
        effectPreset8.continuous = false;
        effectPreset8.usesShader = false;
        final EffectPreset effectPreset9 = new EffectPreset();
        effectPreset9.name = "christmas_bg";
        effectPreset9.particlePath = "vfx/overlay/christmas/christmas_bg.p";
        effectPreset9.folder = "vfx/overlay/christmas";
        effectPreset9.settings = defaultSettings;
        effectPreset9.repeats = false;
        effectPreset9.continuous = false;
        effectPreset9.usesShader = false;
        final EffectPreset effectPreset10 = new EffectPreset();
        effectPreset10.name = "stars_bg";
        effectPreset10.particlePath = "vfx/overlay/stars/stars_bg.p";
        effectPreset10.folder = "vfx/overlay/stars";
        effectPreset10.settings = defaultSettings;
        effectPreset10.repeats = false;
        effectPreset10.continuous = false;
        effectPreset10.usesShader = false;
        // The touch presets follow. Most use a file named particle_touch.p in their folder, while
        // christmas_touch and stars_touch use files named after the preset.
        final EffectPreset effectPreset11 = new EffectPreset();
        effectPreset11.name = "autumn_touch";
        effectPreset11.particlePath = "vfx/touch/autumn/particle_touch.p";
        effectPreset11.folder = "vfx/touch/autumn";
        effectPreset11.settings = defaultSettings;
        effectPreset11.repeats = false;
        effectPreset11.continuous = false;
        effectPreset11.usesShader = false;
        final EffectPreset effectPreset12 = new EffectPreset();
        effectPreset12.name = "confetti_touch";
        effectPreset12.particlePath = "vfx/touch/confetti/particle_touch.p";
        effectPreset12.folder = "vfx/touch/confetti";
        effectPreset12.settings = defaultSettings;
        effectPreset12.repeats = false;
        effectPreset12.continuous = false;
        effectPreset12.usesShader = false;
        final EffectPreset effectPreset13 = new EffectPreset();
        effectPreset13.name = "explosion_touch";
        effectPreset13.particlePath = "vfx/touch/explosion/particle_touch.p";
        effectPreset13.folder = "vfx/touch/explosion";
        effectPreset13.settings = defaultSettings;
        effectPreset13.repeats = false;
        effectPreset13.continuous = false;
        effectPreset13.usesShader = false;
        // Fireworks gets its own smoother, configured with maxDistance 200 and smoothing 1.0. It
        // is also the only preset with continuous set to true.
        MotionConfig motionConfig = MotionSmoother.defaultConfig();
        motionConfig.maxDistance = 200.0f;
        motionConfig.smoothing = 1.0f;
        final MotionSmoother motionSmoother = new MotionSmoother(motionConfig);
        final EffectPreset effectPreset14 = new EffectPreset();
        effectPreset14.name = "fireworks_touch";
        effectPreset14.particlePath = "vfx/touch/fireworks/particle_touch.p";
        effectPreset14.folder = "vfx/touch/fireworks";
        effectPreset14.settings = motionSmoother;
        effectPreset14.repeats = false;
        effectPreset14.continuous = true;
        effectPreset14.usesShader = false;
        // Glass cracks gets its own smoother, with maxDistance 250 and smoothing set to
        // Float.MAX_VALUE, the largest finite float.
        motionConfig = MotionSmoother.defaultConfig();
        motionConfig.maxDistance = 250.0f;
        motionConfig.smoothing = Float.MAX_VALUE;
        final MotionSmoother motionSmoother2 = new MotionSmoother(motionConfig);
        final EffectPreset effectPreset15 = new EffectPreset();
        effectPreset15.name = "glass_cracks_touch";
        effectPreset15.particlePath = "vfx/touch/glasscracks/particle_touch.p";
        effectPreset15.folder = "vfx/touch/glasscracks";
        effectPreset15.settings = motionSmoother2;
        effectPreset15.repeats = false;
        effectPreset15.continuous = false;
        effectPreset15.usesShader = false;
        final EffectPreset effectPreset16 = new EffectPreset();
        effectPreset16.name = "hearts_touch";
        effectPreset16.particlePath = "vfx/touch/hearts/particle_touch.p";
        effectPreset16.folder = "vfx/touch/hearts";
        effectPreset16.settings = defaultSettings;
        effectPreset16.repeats = false;
        effectPreset16.continuous = false;
        effectPreset16.usesShader = false;
        final EffectPreset effectPreset17 = new EffectPreset();
        effectPreset17.name = "money_touch";
        effectPreset17.particlePath = "vfx/touch/money/particle_touch.p";
        effectPreset17.folder = "vfx/touch/money";
        effectPreset17.settings = defaultSettings;
        effectPreset17.repeats = false;
        effectPreset17.continuous = false;
        effectPreset17.usesShader = false;
        final EffectPreset effectPreset18 = new EffectPreset();
        effectPreset18.name = "petals_touch";
        effectPreset18.particlePath = "vfx/touch/petals/particle_touch.p";
        effectPreset18.folder = "vfx/touch/petals";
        effectPreset18.settings = defaultSettings;
        effectPreset18.repeats = false;
        effectPreset18.continuous = false;
        effectPreset18.usesShader = false;
        final EffectPreset effectPreset19 = new EffectPreset();
        effectPreset19.name = "smoke_touch";
        effectPreset19.particlePath = "vfx/touch/smoke/particle_touch.p";
        effectPreset19.folder = "vfx/touch/smoke";
        effectPreset19.settings = defaultSettings;
        effectPreset19.repeats = false;
        effectPreset19.continuous = false;
        effectPreset19.usesShader = false;
        // Christmas touch gets its own smoother, with smoothing 0.3 and maxDistance 150; setting
        // the two values in reverse order has no effect on the result.
        motionConfig = MotionSmoother.defaultConfig();
        motionConfig.smoothing = 0.3f;
        motionConfig.maxDistance = 150.0f;
        final MotionSmoother motionSmoother3 = new MotionSmoother(motionConfig);
        final EffectPreset effectPreset20 = new EffectPreset();
        effectPreset20.name = "christmas_touch";
        effectPreset20.particlePath = "vfx/touch/christmas/christmas_touch.p";
        effectPreset20.folder = "vfx/touch/christmas";
        effectPreset20.settings = motionSmoother3;
        effectPreset20.repeats = false;
        effectPreset20.continuous = false;
        effectPreset20.usesShader = false;
        final EffectPreset effectPreset21 = new EffectPreset();
        effectPreset21.name = "stars_touch";
        effectPreset21.particlePath = "vfx/touch/stars/stars_touch.p";
        effectPreset21.folder = "vfx/touch/stars";
        effectPreset21.settings = defaultSettings;
        effectPreset21.repeats = false;
        effectPreset21.continuous = false;
        effectPreset21.usesShader = false;
        // This is the only preset with usesShader true; every other preset in both arrays has it
        // false, and repeats is false for all of them.
        final EffectPreset effectPreset22 = new EffectPreset();
        effectPreset22.name = "water_shader_touch";
        effectPreset22.particlePath = "";
        effectPreset22.folder = "";
        effectPreset22.settings = defaultSettings;
        effectPreset22.repeats = false;
        effectPreset22.continuous = false;
        effectPreset22.usesShader = true;
        // This must be assigned before touchPresets is built. That array reads it through the
        // qualified name EffectPresets.waterTouchPreset, which would give null if read before this
        // assignment.
        waterTouchPreset = effectPreset22;
        // The order here sets each preset's index: snow_bg is 1, dust_bg is 2, and so on up to
        // christmas_bg at 10.
        overlayPresets = new EffectPreset[] { EffectPreset.NONE, effectPreset8, effectPreset3, effectPreset6, effectPreset7, effectPreset10, effectPreset5, effectPreset4, effectPreset2, effectPreset, effectPreset9 };
        // Holds all twelve touch presets plus NONE, so every preset built above appears in exactly
        // one array.
        touchPresets = new EffectPreset[] { none, EffectPresets.waterTouchPreset, effectPreset14, effectPreset15, effectPreset16, effectPreset13, effectPreset21, effectPreset17, effectPreset19, effectPreset18, effectPreset12, effectPreset11, effectPreset20 };
    }
}
