package app.parallax;

import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.CubemapAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import app.render2.DepthmapEffect;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Config;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader.LocalSetter;
import com.badlogic.gdx.graphics.g3d.utils.TextureBinder;

/**
 * Sets one uniform per call; uniformKind, fixed at construction, picks which one. Kinds 0 to 17
 * cast the attribute without checking that it is present, so it must be set on the item. Any kind
 * outside 0 to 18 sets the item's transform.
 */
public final class DisplacementUniformSetter extends LocalSetter {

  public final int uniformKind;

  public DisplacementUniformSetter(int uniformKind) {
    super(1);
    this.uniformKind = uniformKind;
  }

  @Override
  public final void set(
      Shader shaderContext,
      int location,
      Renderable ctx,
      Config attrs) {

    switch (uniformKind) {
      case 0:
        // bind returns the texture unit, and the sampler uniform takes that unit number rather
        // than the texture name.
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(DepthmapEffect.DEPTHMAP_TEXTURE_ID)).descriptor));
        return;
      case 1:
        shaderContext.setFloat(location, ((FloatAttribute) attrs.get(FloatAttribute.Shininess)).value);
        return;
      case 2:
        shaderContext.setColor(location, ((ColorAttribute) attrs.get(ColorAttribute.DIFFUSE)).color);
        return;
      case 3:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.Diffuse)).descriptor));
        return;
      case 4:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.Diffuse);
          // Packs offsetU, offsetV, scaleU and scaleV into one vec4 in that order; the same layout
          // is used for every texture below.
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 5:
        shaderContext.setColor(location, ((ColorAttribute) attrs.get(ColorAttribute.SPECULAR)).color);
        return;
      case 6:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.SPECULAR)).descriptor));
        return;
      case 7:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.SPECULAR);
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 8:
        shaderContext.setColor(location, ((ColorAttribute) attrs.get(ColorAttribute.EMISSIVE)).color);
        return;
      case 9:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.EMISSIVE)).descriptor));
        return;
      case 10:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.EMISSIVE);
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 11:
        shaderContext.setColor(location, ((ColorAttribute) attrs.get(ColorAttribute.REFLECTION)).color);
        return;
      case 12:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.REFLECTION)).descriptor));
        return;
      case 13:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.REFLECTION);
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 14:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.NORMAL)).descriptor));
        return;
      case 15:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.NORMAL);
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 16:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.AMBIENT)).descriptor));
        return;
      case 17:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.AMBIENT);
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      // Nothing is set when the item has no environment-map attribute.
      case 18:
        {
          long type = CubemapAttribute.ENVIRONMENT_MAP;
          if (attrs.has(type)) {
            TextureBinder binder = shaderContext.context.textureBinder;
            com.moloco.sdk.internal.services.r_2.y(attrs.get(type));
            throw null;
          }
          return;
        }
      default:
        shaderContext.setTransform(location, ctx.transform);
    }
  }
}
