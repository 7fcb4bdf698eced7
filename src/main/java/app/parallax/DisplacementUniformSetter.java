/*
 * Sets one shader uniform from a renderable's attributes, with uniformKind choosing the source.
 * Kind 0 binds the depth-map texture. Kinds 1 to 18 cover shininess, the diffuse, specular,
 * emissive and reflection colours, and the textures with their UV offset and scale, ending with
 * the environment cubemap. Any other kind sends the renderable's world transform. Textures are
 * bound through the shader context's texture binder, and the unit it returns becomes the sampler's
 * value.
 */
package app.parallax;

import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.CubemapAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.FloatAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import app.render2.DepthmapEffect;
import com.badlogic.gdx.graphics.g3d.Attributes;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader;
import com.badlogic.gdx.graphics.g3d.shaders.BaseShader.LocalSetter;
import com.badlogic.gdx.graphics.g3d.utils.TextureBinder;

public final class DisplacementUniformSetter extends LocalSetter {

  /**
   * Fixed at construction. DisplacementEffect uses kind 0 through its shared static instance.
   */
  public final int uniformKind;

  public DisplacementUniformSetter(int uniformKind) {
    super();
    this.uniformKind = uniformKind;
  }

  @Override
  public final void set(
      BaseShader shaderContext,
      int location,
      Renderable ctx,
      Attributes attrs) {

    // Kinds 0 to 17 dereference the attribute without checking, so the material must hold it or
    // the call fails with a NullPointerException.
    switch (uniformKind) {
      case 0:
        // bind returns the texture unit the depth map was placed on, and that unit number is what
        // the sampler uniform receives.
        shaderContext.set(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(DepthmapEffect.DEPTHMAP_TEXTURE_ID)).textureDescription));
        return;
      case 1:
        shaderContext.set(location, ((FloatAttribute) attrs.get(FloatAttribute.Shininess)).value);
        return;
      case 2:
        shaderContext.set(location, ((ColorAttribute) attrs.get(ColorAttribute.Diffuse)).color);
        return;
      case 3:
        shaderContext.set(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.Diffuse)).textureDescription));
        return;
      case 4:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.Diffuse);
          // These four values go into one vec4 in the order offsetU, offsetV, scaleU, scaleV.
          // Kinds 7, 10, 13, 15 and 17 follow the same layout.
          shaderContext.set(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 5:
        shaderContext.set(location, ((ColorAttribute) attrs.get(ColorAttribute.Specular)).color);
        return;
      case 6:
        shaderContext.set(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.Specular)).textureDescription));
        return;
      case 7:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.Specular);
          shaderContext.set(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 8:
        shaderContext.set(location, ((ColorAttribute) attrs.get(ColorAttribute.Emissive)).color);
        return;
      case 9:
        shaderContext.set(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.Emissive)).textureDescription));
        return;
      case 10:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.Emissive);
          shaderContext.set(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 11:
        shaderContext.set(location, ((ColorAttribute) attrs.get(ColorAttribute.Reflection)).color);
        return;
      case 12:
        shaderContext.set(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.Reflection)).textureDescription));
        return;
      case 13:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.Reflection);
          shaderContext.set(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 14:
        shaderContext.set(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.Normal)).textureDescription));
        return;
      case 15:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.Normal);
          shaderContext.set(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 16:
        shaderContext.set(location, shaderContext.context.textureBinder.bind(((TextureAttribute) attrs.get(TextureAttribute.Ambient)).textureDescription));
        return;
      case 17:
        {
          TextureAttribute texture = (TextureAttribute) attrs.get(TextureAttribute.Ambient);
          shaderContext.set(location, texture.offsetU, texture.offsetV, texture.scaleU, texture.scaleV);
          return;
        }
      case 18:
        {
          long type = CubemapAttribute.EnvironmentMap;
          // This is the only kind that checks for its attribute; without an environment map the
          // uniform is left unchanged.
          if (attrs.has(type)) {
            TextureBinder binder = shaderContext.context.textureBinder;
            shaderContext.set(location, binder.bind(((CubemapAttribute) attrs.get(type)).textureDescription));
          }
          return;
        }
      default:
        // Any kind not listed, for example 19 or -1, sends the renderable's world transform
        // matrix.
        shaderContext.set(location, ctx.worldTransform);
    }
  }
}
