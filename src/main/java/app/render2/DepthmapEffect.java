/*
 * Registers a "depthmapTexture" attribute type when the class loads and adds its bit to
 * TextureAttribute.Mask, so TextureAttribute's type check recognises it.
 */
package app.render2;

import com.badlogic.gdx.graphics.g3d.Attribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;

public abstract class DepthmapEffect extends TextureAttribute
{
	public static final long DEPTHMAP_TEXTURE_ID = Attribute.register("depthmapTexture");

	static
	{
		TextureAttribute.Mask |= DEPTHMAP_TEXTURE_ID;
	}

	protected DepthmapEffect()
	{
		super(0L);
	}
}
