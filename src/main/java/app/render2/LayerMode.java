package app.render2;

/** How a SceneLayer blends its particles. */
public enum LayerMode {
    NORMAL
}
