package app.parallax;

import android.content.res.AssetManager;

import com.badlogic.gdx.Gdx;
import app.render2.DepthmapEffect;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.utils.DefaultShaderProvider;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Config;

/**
 * Supplies a displacement shader only when the render context's features include
 * DepthmapEffect.DEPTHMAP_TEXTURE_ID. Any other context gets the base provider's shader.
 */
public final class DisplacementShaderProvider extends DefaultShaderProvider {
    @Override
    public final Renderable createShader(Renderable renderContext) {
        // Both shader sources are read again from the assets every time a depthmap shader is
        // created.
        if (renderContext.features.contains(DepthmapEffect.DEPTHMAP_TEXTURE_ID)) {
            AssetManager assets = (AssetManager) Gdx.viewManager.assets;
            String string2 = new FileHandle(assets, "shaders/displacement_pixel4_v.glsl", 2).readString();
            AssetManager assets2 = (AssetManager) Gdx.viewManager.assets;
            String string4 = new FileHandle(assets2, "shaders/displacement_pixel4_f.glsl", 2).readString();
            Config attributes2 = new Config(0);
            attributes2.mode = -1;
            attributes2.vertexSource = string2;
            attributes2.fragmentSource = string4;
            attributes2.blend = 0;
            attributes2.depthTest = 0;
            attributes2.depthMask = 0;
            attributes2.cullFace = 0;
            return new DisplacementEffect(renderContext, attributes2);
        } else {
            return super.createShader(renderContext);
        }
    }
}
