package app.scene;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.utils.Array;

/** The particle effects a SceneLayer draws. */
public final class NodeGroup {
    public final Array<ParticleEffect> effects = new Array<>();
}
