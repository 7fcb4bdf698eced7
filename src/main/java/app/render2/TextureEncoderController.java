/*
 * Drives an encoder thread from the render loop through a status value stepped by onFrame. While
 * recording, status 0 starts the thread if needed, hands it the current EGL context and moves to
 * 1. Status 1 sends timestamped frames at a fixed rate until three seconds have passed. Status 2
 * sends the current context again and returns to 1. With recording off, status 1 or 2 sends two
 * closing messages and drops back to 0. Any other status throws.
 */
package app.render2;

import android.opengl.EGL14;
import android.opengl.EGLContext;

import app.gl.EglContextWrapper;
import app.gl.EncoderThread;
import com.smaato.sdk.core.remoteconfig.publisher.d_2;

public final class TextureEncoderController
{
	public final d_2 frameCallback;
	public final EncoderThread encoderThread;
	public boolean recording;
	public int status;
	public long startNanos;
	public float frameAccum;
	public int frameCount;

	public TextureEncoderController()
	{
		EncoderThread thread = new EncoderThread();
		thread.lock = new Object();
		this.encoderThread = thread;
		this.frameCallback = new d_2(this, 12);
	}

	public void onFrame( float timeDeltaNanos, float[] transformMatrix)
	{
		EncoderThread thread;
		if (recording)
		{
			switch (this.status)
			{
				case 0:
					this.startNanos = 0L;
					this.frameAccum = 0f;
					this.frameCount = 0;
					thread = this.encoderThread;
					thread.config = this.frameCallback;

					EglContextWrapper eglContext = new EglContextWrapper(EGL14.eglGetCurrentContext());

					synchronized (thread.lock)
					{

						// running prevents a second thread when recording restarts; a thread
						// already running receives no new context here.
						if (!thread.running)
						{
							thread.running = true;
							(new Thread(thread, "TextureMovieEncoder")).start();

							// wait releases the lock while blocking. Interrupts are swallowed, so
							// the loop exits only once ready is true.
							while (!thread.ready)
							{
								try
								{
									thread.lock.wait();
								}
								catch (InterruptedException ignored)
								{
									// ignore
								}
							}

							thread.handler.sendMessage(thread.handler.obtainMessage(5, null));
							thread.handler.sendMessage(thread.handler.obtainMessage(0, eglContext));
						}
					}

					this.status = 1;

					thread = this.encoderThread;
					synchronized (thread.lock)
					{
						if (thread.ready)
						{
							thread.handler.sendMessage(thread.handler.obtainMessage(3, 0, 0, null));
						}
					}
					return;
				case 1:
					// Deltas are summed and compared with 1/24. One frame is sent per crossing,
					// and the surplus is dropped because the sum resets to 0 instead of being
					// reduced.
					this.frameAccum += timeDeltaNanos;
					// One frame every 1/24 s
					if (this.frameAccum >= 0.041666668F)
					{
						this.frameAccum = 0f;
						this.startNanos += 41666666L;
						this.frameCount += 1;
						thread = this.encoderThread;
						synchronized (thread.lock)
						{
							if (thread.ready && this.startNanos != 0L)
							{
								// The 64-bit timestamp is split into high and low 32-bit halves to
								// fit the message's two int arguments.
								thread.handler.sendMessage(thread.handler.obtainMessage(2, (int) (this.startNanos >> 32),
										(int) this.startNanos, transformMatrix));
							}
						}

						// Stop after three seconds of frames.
						if (this.startNanos > 3000000000L)
						{
							this.recording = false;
						}
					}

					return;
				case 2:
					thread = this.encoderThread;
					EGLContext currentContext = EGL14.eglGetCurrentContext();
					thread.handler.sendMessage(thread.handler.obtainMessage(4, currentContext));

					this.status = 1;
					return;
				default:
					throw new RuntimeException("unknown status " + this.status);
			}
		}

		switch (this.status)
		{
			case 0:
				return;
			case 1:
			case 2:
				thread = this.encoderThread;
				thread.handler.sendMessage(thread.handler.obtainMessage(1));
				thread.handler.sendMessage(thread.handler.obtainMessage(6));

				this.status = 0;
				return;
			default:
				throw new RuntimeException("unknown status " + this.status);
		}
	}
}
