/*
 * Extends the libGDX DefaultShader to accept only renderables whose material holds the depth-map
 * texture attribute. It binds that texture through a shared setter and keeps the locations of
 * three more uniforms.
 */
package app.parallax;

import app.render2.DepthmapEffect;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Config;

public final class DisplacementEffect extends DefaultShader {

  public final static DisplacementUniformSetter DISPLACEMENT_SETTER =
      new DisplacementUniformSetter(0);

  public final int displacementPowerX;
  public final int displacementPowerY;
  public final int texelSize;

  public DisplacementEffect(Renderable ctx, Config extra) {
    super(ctx, extra, "");
    register("_DisplacementTex", null, DISPLACEMENT_SETTER);
    // These are registered with no setters, so only their locations are kept and their values must
    // be set elsewhere.
    displacementPowerX = register("_DisplacementPowerX", null, null);
    displacementPowerY = register("_DisplacementPowerY", null, null);
    texelSize = register("_texelSize", null, null);
  }

  @Override
  public final boolean canRender(Renderable ctx) {
    return ctx.material.has(DepthmapEffect.DEPTHMAP_TEXTURE_ID);
  }
}
