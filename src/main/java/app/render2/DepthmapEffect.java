package app.render2;

import model.ModelModifier;
import attributes.TextureAttribute;

public abstract class DepthmapEffect extends TextureAttribute
{
	public static final long DEPTHMAP_TEXTURE_ID = ModelModifier.register("depthmapTexture");

	/**
	 * Adds the id to the shared mask once, when this class first loads.
	 */
	static
	{
		TextureAttribute.mask |= DEPTHMAP_TEXTURE_ID;
	}

	protected DepthmapEffect()
	{
		super(0L);
	}
}
