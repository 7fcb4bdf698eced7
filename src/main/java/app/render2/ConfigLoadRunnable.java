package app.render2;

import com.smaato.sdk.core.remoteconfig.publisher.d_2;

public final class ConfigLoadRunnable implements Runnable
{
	public final d_2 owner;
	public final int kind;

	public ConfigLoadRunnable( d_2 owner)
	{
		this.kind = 0;
		this.owner = owner;
	}

	/**
	 * The error is not stored; kind only records which constructor ran.
	 */
	public ConfigLoadRunnable( d_2 owner, Exception error)
	{
		this.kind = 1;
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// Both kinds only require the owner's target to be an encoder controller.
		TextureEncoderController controller = (TextureEncoderController) this.owner.target;
	}
}
