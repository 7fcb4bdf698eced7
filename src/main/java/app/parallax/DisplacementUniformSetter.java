package app.parallax;

import attributes.ColorAttr;
import attributes.CubemapAttr;
import attributes.FloatAttr;
import attributes.TextureAttr;
import app.render2.DepthmapEffect;
import render.RenderAttributes;
import render.RenderItem;
import shading.ShaderContext;
import shading.UniformSetter;
import textures.TextureBindings;

/**
 * Sets one uniform per call; uniformKind, fixed at construction, picks which one. Kinds 0 to 17
 * cast the attribute without checking that it is present, so it must be set on the item. Any kind
 * outside 0 to 18 sets the item's transform.
 */
public final class DisplacementUniformSetter extends UniformSetter {

  public final int uniformKind;

  public DisplacementUniformSetter(int uniformKind) {
    super(1);
    this.uniformKind = uniformKind;
  }

  @Override
  public final void set(
      ShaderContext shaderContext,
      int location,
      RenderItem ctx,
      RenderAttributes attrs) {

    switch (uniformKind) {
      case 0:
        // bind returns the texture unit, and the sampler uniform takes that unit number rather
        // than the texture name.
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttr) attrs.get(DepthmapEffect.DEPTHMAP_TEXTURE_ID)).descriptor));
        return;
      case 1:
        shaderContext.setFloat(location, ((FloatAttr) attrs.get(FloatAttr.SHININESS)).value);
        return;
      case 2:
        shaderContext.setColor(location, ((ColorAttr) attrs.get(ColorAttr.DIFFUSE)).color);
        return;
      case 3:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttr) attrs.get(TextureAttr.DIFFUSE)).descriptor));
        return;
      case 4:
        {
          TextureAttr texture = (TextureAttr) attrs.get(TextureAttr.DIFFUSE);
          // Packs offsetU, offsetV, scaleU and scaleV into one vec4 in that order; the same layout
          // is used for every texture below.
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 5:
        shaderContext.setColor(location, ((ColorAttr) attrs.get(ColorAttr.SPECULAR)).color);
        return;
      case 6:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttr) attrs.get(TextureAttr.SPECULAR)).descriptor));
        return;
      case 7:
        {
          TextureAttr texture = (TextureAttr) attrs.get(TextureAttr.SPECULAR);
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 8:
        shaderContext.setColor(location, ((ColorAttr) attrs.get(ColorAttr.EMISSIVE)).color);
        return;
      case 9:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttr) attrs.get(TextureAttr.EMISSIVE)).descriptor));
        return;
      case 10:
        {
          TextureAttr texture = (TextureAttr) attrs.get(TextureAttr.EMISSIVE);
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 11:
        shaderContext.setColor(location, ((ColorAttr) attrs.get(ColorAttr.REFLECTION)).color);
        return;
      case 12:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttr) attrs.get(TextureAttr.REFLECTION)).descriptor));
        return;
      case 13:
        {
          TextureAttr texture = (TextureAttr) attrs.get(TextureAttr.REFLECTION);
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 14:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttr) attrs.get(TextureAttr.NORMAL)).descriptor));
        return;
      case 15:
        {
          TextureAttr texture = (TextureAttr) attrs.get(TextureAttr.NORMAL);
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 16:
        shaderContext.setInt(location, shaderContext.context.textureBinder.bind(((TextureAttr) attrs.get(TextureAttr.AMBIENT)).descriptor));
        return;
      case 17:
        {
          TextureAttr texture = (TextureAttr) attrs.get(TextureAttr.AMBIENT);
          shaderContext.setFloat4(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      // Nothing is set when the item has no environment-map attribute.
      case 18:
        {
          long type = CubemapAttr.ENVIRONMENT_MAP;
          if (attrs.has(type)) {
            TextureBindings binder = shaderContext.context.textureBinder;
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
