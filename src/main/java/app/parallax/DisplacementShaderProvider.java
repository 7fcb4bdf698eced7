/*
 * Chooses a shader for each renderable. Materials carrying the depth-map texture attribute get a
 * DisplacementEffect, built from displacement vertex and fragment sources stored as internal
 * files. All other materials fall back to the default provider's shader.
 */
package app.parallax;

import com.badlogic.gdx.Gdx;
import app.render2.DepthmapEffect;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.utils.DefaultShaderProvider;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Config;

public final class DisplacementShaderProvider extends DefaultShaderProvider {
    @Override
    public final Shader createShader(Renderable renderContext) {
        if (renderContext.material.has(DepthmapEffect.DEPTHMAP_TEXTURE_ID)) {
            // Both shader sources are read from internal storage each time this method runs for a
            // depth-mapped renderable.
            String string2 = Gdx.files.internal("shaders/displacement_pixel4_v.glsl").readString();
            String string4 = Gdx.files.internal("shaders/displacement_pixel4_f.glsl").readString();
            Config attributes2 = new Config();
            attributes2.vertexShader = string2;
            attributes2.fragmentShader = string4;
            // Depth function and cull face are both set to 0 in the config passed to the effect.
            attributes2.defaultDepthFunc = 0;
            attributes2.defaultCullFace = 0;
            return new DisplacementEffect(renderContext, attributes2);
        } else {
            return super.createShader(renderContext);
        }
    }
}
