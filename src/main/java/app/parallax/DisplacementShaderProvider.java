package app.parallax;

import android.content.res.AssetManager;

import ads.util.AppContext;
import app.render2.DepthmapEffect;
import app.files.FileHandle;
import app.graphics.RenderContext;
import app.scene.ShaderProvider;
import app.shader.RenderAttributes;
import app.shader.Renderable;

/**
 * Supplies a displacement shader only when the render context's features include
 * DepthmapEffect.DEPTHMAP_TEXTURE_ID. Any other context gets the base provider's shader.
 */
public final class DisplacementShaderProvider extends ShaderProvider {
    @Override
    public final Renderable createShader(RenderContext renderContext) {
        // Both shader sources are read again from the assets every time a depthmap shader is
        // created.
        if (renderContext.features.contains(DepthmapEffect.DEPTHMAP_TEXTURE_ID)) {
            AssetManager assets = (AssetManager) AppContext.viewManager.assets;
            String string2 = new FileHandle(assets, "shaders/displacement_pixel4_v.glsl", 2).readString();
            AssetManager assets2 = (AssetManager) AppContext.viewManager.assets;
            String string4 = new FileHandle(assets2, "shaders/displacement_pixel4_f.glsl", 2).readString();
            RenderAttributes attributes2 = new RenderAttributes(0);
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
