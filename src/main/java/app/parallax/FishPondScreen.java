/*
 * Animates a fish pond made of a background model and five fish, each fish paired with its own
 * shadow model, plus a 48x48 integer ripple height field. create sets up the cameras, batches and
 * water shader and queues eleven model loads. renderFrame polls the asset manager until loadFish
 * builds the fish, then runs updateSimulation, renderShadowMap while shadowTimer is positive,
 * renderScene and the ripple render each frame. shadowTimer is shared state: it drops on each
 * frame below 30 fps and is reset to 100 only while still positive, so once it reaches zero the
 * shadow pass and shadow transform updates stop for good.
 */
package app.parallax;

import com.badlogic.gdx.Gdx;
import ads.util.FileUtils;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.Environment;

import android.content.Context;
import android.opengl.GLES20;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;

public final class FishPondScreen extends SceneAppListener
{
	public Environment environment;
	public PerspectiveCamera lightCamera;
	public PerspectiveCamera camera;
	public OrthographicCamera orthoCamera;
	public ShaderProgram waterShader;
	/**
	 * Holds ShaderProgram objects: renderScene binds the shadow-map uniforms on each one, and
	 * dispose disposes each one.
	 */
	public Array shadowReceivers;
	/**
	 * idleFish and activeFish split the TiltBody fish between them: updateSimulation moves one
	 * random idle fish into activeFish per frame and returns fish once they are offscreen; only
	 * active fish are rendered or react to touch.
	 */
	public Array idleFish;
	public Array activeFish;
	public FrameBuffer shadowMap;
	public FrameBuffer sceneBuffer;
	public ModelBatch sceneRenderer;
	public ModelBatch shadowRenderer;
	public ModelBatch depthRenderer;
	public SpriteBatch waterSurface;
	public ModelInstance backgroundInstance;
	public CountdownState ripples;
	/**
	 * Holds ShaderProgram objects that renderShadowMap gives the light far plane and position
	 * before the depth pass; dispose disposes each one.
	 */
	public Array depthModels;
	public int shadowTimer;
	public boolean loading;
	/**
	 * Set in resize from the camera viewport, so they hold valid values only after resize has run.
	 */
	public float waterWidth, waterDepth, baseDepth;
	public float maxSwimWidth, minSwimWidth;

	/**
	 * Reads shaders/<filename>_v.glsl and _f.glsl and puts header in front of each; a compile
	 * failure is only logged, so the program is returned either way and callers get it even when
	 * uncompiled.
	 */
	public static ShaderProgram loadShader(String filename, String header)
	{
		// With pedantic off, libGDX does not throw when a uniform set later is missing from the
		// compiled shader.
		ShaderProgram.pedantic = false;

		String vertexShader = Gdx.files.internal("shaders/" + filename + "_v.glsl").readString(),
			fragmentShader = Gdx.files.internal("shaders/" + filename + "_f.glsl").readString();

		ShaderProgram shaderProgram = new ShaderProgram(header + vertexShader, header + fragmentShader);

		if (!shaderProgram.isCompiled()) Gdx.app.error("FishPondScreen", shaderProgram.getLog());
		else shaderProgram.getLog();

		return shaderProgram;
	}

	public FishPondScreen(String base, Context context)
	{
		super(base, context);
	}

	@Override public void onPointerMoved(float x, float y, float distX, float distY, int button, int pointer) {}

	@Override
	public void pause() {}

	@Override
	public void create()
	{
		super.create();

		int appWidth = Gdx.graphics.getWidth(), appHeight = Gdx.graphics.getHeight();

		environment = new Environment();
		environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 1, 1, 1, 1));
		lightCamera = new PerspectiveCamera();
		// The light sits about 2020 units from the origin it looks at, inside the far plane of
		// 3000.
		lightCamera.position.set(-200, 2000, -200);
		lightCamera.lookAt(0, 0, 0);
		lightCamera.near = 1;
		lightCamera.far = 3000;
		lightCamera.update();

		camera = new PerspectiveCamera();
		camera.position.set(0, 1000, 0);
		camera.lookAt(0, 0, 0);
		// Tilts the top-down view by 15 degrees about the X axis, so the pond is seen slightly at
		// an angle.
		camera.rotateAround(Vector3.Zero, new Vector3(1, 0, 0), -15);
		camera.near = 1;
		camera.far = 2000;
		camera.update();

		// Placing the position at half the viewport puts world (0,0) at the bottom-left corner,
		// which matches pixel coordinates with y pointing up.
		orthoCamera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		float cx = orthoCamera.viewportWidth / 2, cy = orthoCamera.viewportHeight / 2;
		orthoCamera.position.set(cx, cy, 0);
		orthoCamera.update();

		shadowReceivers = new Array();
		depthModels = new Array();

		sceneRenderer = new ModelBatch();
		// shadowRenderer draws the visible scene while shadows are on; depthRenderer draws the
		// fish shadow models into the shadow map.
		shadowRenderer = new ModelBatch(new DepthShaderProvider(this, 0));
		depthRenderer = new ModelBatch(new DepthShaderProvider(this, 1));

		waterShader = FishPondScreen.loadShader("water", "");
		waterSurface = new SpriteBatch(1000, waterShader);
		ripples = new CountdownState(this);
		idleFish = new Array();
		activeFish = new Array();

		assetManager.load("BG.g3db", Model.class);
		assetManager.load("goldfish1.g3db", Model.class);
		assetManager.load("goldfish2.g3db", Model.class);
		assetManager.load("blueyellow.g3db", Model.class);
		assetManager.load("tigerfish.g3db", Model.class);
		assetManager.load("oikawa.g3db", Model.class);
		assetManager.load("goldfish1_shadow.g3db", Model.class);
		assetManager.load("goldfish2_shadow.g3db", Model.class);
		assetManager.load("blueyellow_shadow.g3db", Model.class);
		assetManager.load("tigerfish_shadow.g3db", Model.class);
		assetManager.load("oikawa_shadow.g3db", Model.class);

		// 100 is the value the frame loop resets to while the frame rate holds at 30 or more.
		shadowTimer = 100;
		loading = true;
		setTransitionMesh(orthoCamera);
	}

	@Override
	public synchronized void renderFrame()
	{
		if (loading)
		{
			// assetManager.update() returns true once every queued model has loaded; loadFish then
			// clears loading, so the simulation starts in the same frame.
			FileUtils.clearScreen();

			if (assetManager.update())
			{
				loadFish();
			}
		}

		if (!loading)
		{
			updateSimulation();

			if (shadowTimer > 0) renderShadowMap();
			renderScene();

			ripples.render();

			// Each slow frame counts down, and a fast frame restores 100 only if the timer has not
			// yet hit zero.
			if (Gdx.graphics.getFramesPerSecond() < 30) shadowTimer--;
			else if (shadowTimer > 0) shadowTimer = 100;
		}
	}

	@Override
	public void dispose()
	{
		if (sceneRenderer != null) sceneRenderer.dispose();
		if (shadowRenderer != null) shadowRenderer.dispose();
		if (depthRenderer != null) depthRenderer.dispose();
		if (waterSurface != null) waterSurface.dispose();
		if (assetManager != null) assetManager.dispose();
		if (shadowMap != null) shadowMap.dispose();
		if (sceneBuffer != null) sceneBuffer.dispose();
		// The fish lists are only cleared, because their models belong to assetManager, which was
		// disposed above.
		if (idleFish != null) idleFish.clear();
		if (activeFish != null) activeFish.clear();
	
		if (shadowReceivers != null)
		{		
			for (Object receiver : shadowReceivers)
			{
				((ShaderProgram) receiver).dispose();
			}

			shadowReceivers.clear();
		}

		if (depthModels != null)
		{		
			for (Object receiver : depthModels)
			{
				((ShaderProgram) receiver).dispose();
			}

			depthModels.clear();
		}

		if (waterShader != null) waterShader.dispose();

		super.dispose();
	}

	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);

		// Landscape converts a 30 degree horizontal angle to the vertical field of view, e.g.
		// 1920x1080 gives aspect 1.778, atan(tan 15 deg / 1.778) = 8.57 deg, so fov 17.1 and b
		// 562.5; portrait 1080x1920 keeps fov 30, a = 562.5, b = 1000.
		float aspect = (float) width/ (float) height;
		float fov = 30, a = 1000, b = 1000;

		if (width >= height)
		{
			fov = (float) Math.toDegrees(2 * Math.atan(Math.tan(Math.toRadians(fov)/2) / aspect));
			b = a/ aspect;
		}
		else
		{
			a = b * aspect;
		}

		camera.fieldOfView = fov;
		camera.viewportWidth = a;
		camera.viewportHeight = b;
		camera.update();

		// The water area is half the camera viewport, e.g. 500 x 281.25 for the landscape case.
		waterWidth = 500 * camera.viewportWidth/1000;
		waterDepth = 500 * camera.viewportHeight/1000;
		baseDepth = 15;
		maxSwimWidth = 155;
		minSwimWidth = 75;

		orthoCamera.viewportWidth = width;
		orthoCamera.viewportHeight = height;
		orthoCamera.position.set(orthoCamera.viewportWidth/2, orthoCamera.viewportHeight/2, 0);
		orthoCamera.update();
	}

	/**
	 * Must run only after assetManager has finished all eleven loads, since get throws for a model
	 * that is not yet loaded.
	 */
	public void loadFish()
	{
		Model background = (Model) assetManager.get("BG.g3db", Model.class);

		// Places the background 500 units below the origin and 100 along z, turned 90 degrees
		// about the Y axis.
		backgroundInstance = new ModelInstance(background);
		((Matrix4) backgroundInstance.transform).translate(0, -500, 100);
		((Matrix4) backgroundInstance.transform).rotate(0, 1, 0, 90);
		
		ArrayList<Model> fishList = new ArrayList<Model>();

		fishList.add((Model) assetManager.get("goldfish1.g3db", Model.class));
		fishList.add((Model) assetManager.get("goldfish2.g3db", Model.class));
		fishList.add((Model) assetManager.get("blueyellow.g3db", Model.class));
		fishList.add((Model) assetManager.get("tigerfish.g3db", Model.class));
		fishList.add((Model) assetManager.get("oikawa.g3db", Model.class));

		ArrayList<Model> shadowList = new ArrayList<Model>();

		shadowList.add((Model) assetManager.get("goldfish1_shadow.g3db", Model.class));
		shadowList.add((Model) assetManager.get("goldfish2_shadow.g3db", Model.class));
		shadowList.add((Model) assetManager.get("blueyellow_shadow.g3db", Model.class));
		shadowList.add((Model) assetManager.get("tigerfish_shadow.g3db", Model.class));	
		shadowList.add((Model) assetManager.get("oikawa_shadow.g3db", Model.class));

		// Fish and shadow models are paired by index, so both lists must stay in the same order.
		idleFish.add(new TiltBody(this, fishList.get(0), shadowList.get(0), -150.0f));
		idleFish.add(new TiltBody(this, fishList.get(1), shadowList.get(1), -75.0f));
		idleFish.add(new TiltBody(this, fishList.get(2), shadowList.get(2), 0));
		idleFish.add(new TiltBody(this, fishList.get(3), shadowList.get(3), 75));
		idleFish.add(new TiltBody(this, fishList.get(4), shadowList.get(4), 150.0f));
		loading = false;
	}

	public void updateSimulation()
	{
		float delta = Gdx.graphics.getDeltaTime();

		// While any fish is idle, one random idle fish is launched on each frame.
		if (idleFish.size > 0)
		{
			int randIndex = (int) (Math.random() * idleFish.size);
			TiltBody fish = (TiltBody) idleFish.get(randIndex);

			fish.horizontal = Math.random() > 0.5 ? true : false;
			fish.direction = Math.random() > 0.5 ? 1 : -1;
			// turnRate lies in [-0.02, 0.02) radians per second and speed in [50, 80) units per
			// second.
			fish.turnRate = ((float) (2 * Math.random()) - 1) * 0.02f;
			fish.speed = (50 + (float) Math.random() * 30);

			FishPondScreen screen = fish.screen;
			// Scales the swim area by the fish's y, e.g. start.y = -150 gives depthMod -1,
			// swimDivider 1.2, baseDepthMod 65 and widthMod -25, while start.y = 0 leaves the base
			// values unchanged.
			float depthMod = fish.start.y/ 150;
			float swimDivider = 1 - 0.2f * depthMod;
			float swimWidthMod = screen.waterWidth * swimDivider;
			float swimDepthMod = screen.waterDepth * swimDivider;
			float baseDepthMod = screen.baseDepth - 50 * depthMod;
			float widthMod = 25 * depthMod;
			float maxWidthMod = screen.maxSwimWidth + widthMod;
			float minWidthMod = screen.minSwimWidth + widthMod;

			if (fish.horizontal)
			{
				// Starts beyond one x edge and ends beyond the other, e.g. waterWidth 500, start.y
				// 0 and direction 1 give rightEdge 405, start.x -480 and target.x 330; z is drawn
				// at random within half the swim depth of baseDepthMod.
				float rightEdge = maxWidthMod + swimWidthMod/2.0f;
				fish.start.x = -rightEdge * fish.direction - minWidthMod;
				fish.start.z = baseDepthMod + ((float) (2 * Math.random()) - 1) * swimDepthMod/2.0f;
				fish.target.x = rightEdge * fish.direction - minWidthMod;
				fish.target.z = baseDepthMod + ((float) (2 * Math.random()) - 1) * swimDepthMod/ 2.0f;
			}
			else
			{
				// Vertical swims pick random x values inside the swim width and cross in z between
				// -frontEdge and +frontEdge, with the direction choosing which side to start from.
				fish.start.x =((float) (2 * Math.random()) - 1) * swimWidthMod/ 2.0f; 
				float frontEdge = maxWidthMod + swimDepthMod/2.0f;
				fish.start.z = -frontEdge * fish.direction + baseDepthMod + minWidthMod;
				fish.target.x = ((float) (2 * Math.random()) - 1) * swimWidthMod/ 2.0f;
				fish.target.z = frontEdge * fish.direction + baseDepthMod + minWidthMod;
			}

			// Negating dz makes a heading of 0 point along +x and pi/2 along -z, which matches the
			// cos/-sin offset used in the movement loop.
			fish.heading = (float) Math.atan2(
				(fish.target.z - fish.start.z) * -1.0f,
				fish.target.x - fish.start.x
			);

			if (fish.instance != null)
			{
				Matrix4 transform = (Matrix4) fish.instance.transform;

				// Reset and place the translation column at the start point
				transform.idt();
				transform.val[12] = fish.start.x;
				transform.val[13] = fish.start.y;
				transform.val[14] = fish.start.z;
				// fish.position is what onTouch projects to the screen.
				transform.getTranslation(fish.position);
				// The extra pi/2 must match the angle undone in the movement loop, or the undo
				// would leave a leftover rotation.
				transform.rotate(new Vector3(0, 1, 0), (float) Math.toDegrees(fish.heading + 1.5707963267948966));
			}

			// Once shadowTimer is zero, shadow instances are no longer placed, so their transforms
			// stay as they last were.
			if (screen.shadowTimer > 0)
			{
				if (fish.shadowInstance != null)
				{
					Matrix4 transform = (Matrix4) fish.shadowInstance.transform;

					transform.idt();
					transform.val[12] = fish.start.x;
					transform.val[13] = fish.start.y;
					transform.val[14] = fish.start.z;
					transform.getTranslation(fish.position);
					transform.rotate(new Vector3(0, 1, 0), (float) Math.toDegrees(fish.heading + 1.5707963267948966));
				}
			}

			activeFish.add(fish);
			idleFish.removeIndex(randIndex);
		}

		// Goes backwards because fish are removed from activeFish inside the loop, which keeps the
		// indices still to visit valid.
		for (int i = activeFish.size - 1; i >= 0; i--)
		{
			Object fishObject = activeFish.get(i);
			TiltBody fish = (TiltBody) fishObject;

			if (fish.animation != null)
			{
				// While boost is above speed, the swim animation plays faster, e.g. boost 350 and
				// speed 70 play it at 5x.
				float v = 1.0f;

				if (fish.boost > fish.speed) v = fish.boost / fish.speed;
				fish.animation.update(v * delta);
			}

			if (fish.shadowAnimation != null)
			{
				float v = 1.0f;

				if (fish.boost > fish.speed) v = fish.boost / fish.speed;
				fish.shadowAnimation.update(v * delta);
			}

			if (!fish.isOffscreen())
			{
				float prevRadians = fish.heading;
				Vector3 offset = new Vector3();
				float maxVelocity = fish.speed;

				if (fish.boost > fish.speed)
				{
					maxVelocity = fish.boost;
				}

				// Boost decays by a factor of (1 - delta) each frame, e.g. 350 at delta 0.0167
				// becomes about 344.2.
				fish.boost = fish.boost - fish.boost * delta;
				fish.heading = fish.heading + fish.turnRate * delta;
				offset.x = (float) Math.cos(fish.heading) * maxVelocity * delta;
				offset.z = -(float) Math.sin(fish.heading) * maxVelocity * delta;

				if (fish.instance != null)
				{
					Vector3 origin = new Vector3(0, 1, 0);
					Matrix4 transform = (Matrix4) fish.instance.transform;

					// Undo the previous heading, move, then apply the new heading
					transform.rotate(origin, -(float) Math.toDegrees(prevRadians + 1.5707963267948966));
					transform.translate(offset.x, offset.y, offset.z);
					transform.getTranslation(fish.position);
					transform.rotate(new Vector3(0, 1, 0), (float) Math.toDegrees(fish.heading + 1.5707963267948966));
				}

				if (fish.screen.shadowTimer > 0)
				{
					if (fish.shadowInstance != null)
					{
						Vector3 origin = new Vector3(0, 1, 0);
						Matrix4 transform = (Matrix4) fish.shadowInstance.transform;

						transform.rotate(origin, -(float) Math.toDegrees(prevRadians + 1.5707963267948966));
						transform.translate(offset.x, offset.y, offset.z);
						transform.getTranslation(fish.position);
						transform.rotate(new Vector3(0, 1, 0), (float) Math.toDegrees(fish.heading + 1.5707963267948966));
					}
				}
			}

			// Checked again after the move, so a fish that has just left is recycled in this same
			// frame.
			if (fish.isOffscreen())
			{
				activeFish.removeValue(fish, false);
				idleFish.add(fish);
			}
		}

		// Every two seconds drop a ripple somewhere on the screen border
		long currentTimeMillis = System.currentTimeMillis();

		// On each drop, a coin flip picks either the left/right edges at a random height or the
		// top/bottom edges at a random x.
		if (currentTimeMillis - ripples.lastDropTime > 2000.0f)
		{
			if (Math.random() > 0.5)
			{
				ripples.splash((float) Math.random() > 0.5 ? Gdx.graphics.getWidth() : 0, (float) Math.random() * Gdx.graphics.getHeight());
			}
			else
			{
				ripples.splash((float) Math.random() * Gdx.graphics.getWidth(), (float) Math.random() > 0.5 ? Gdx.graphics.getHeight() : 0);
			}

			ripples.lastDropTime = currentTimeMillis;
		}

		// Propagate the 48x48 ripple height field, damped by the frame delta
		for (int row = 1; row < 47; row++)
		{
			for (int col = 1; col < 47; col++)
			{
				int index = row * 48 + col;
				int[] current = ripples.current;
				// Addition binds tighter than the shift, so the sum of all four neighbours is
				// halved; subtracting this cell's older value gives the usual two-buffer wave
				// step.
				int neighbours = current[index - 1] + current[index + 1] + current[index - 48] + current[index + 48] >> 1;
				int[] previous = ripples.previous;
				int old = previous[index];
				float diff = neighbours - old;
				// Damping scales by (1 - delta), e.g. diff 100 at delta 0.0167 gives 98; rows and
				// columns 0 and 47 are never written.
				int height = (int) (diff - diff * delta);

				if (height <= -3046) height = -3046;
				else if (height > 3113) height = 3113;

				// dirty marks that at least one cell changed this step.
				if (old != height) ripples.dirty = true;
				previous[index] = height;
			}
		}

		// The swap makes the new heights current for the ripple render and the next step.
		int[] swap = ripples.current;
		ripples.current = ripples.previous;
		ripples.previous = swap;
	}

	public void renderShadowMap()
	{
		// The 1024x1024 shadow target with a depth buffer is created on first use and reused
		// afterwards.
		if (shadowMap == null) shadowMap = new FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, 1024, 1024, true);
		shadowMap.begin();
		GLES20.glClearColor(0, 0, 0, 1);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);	
		
		for (Object model: depthModels)
		{
			ShaderProgram shader = (ShaderProgram) model;

			shader.bind();
			shader.setUniformf("u_cameraFar", lightCamera.far);
			shader.setUniformf("u_lightPosition", lightCamera.position);
		}

		// Only the shadow models of active fish are drawn from the light camera.
		depthRenderer.begin(lightCamera);	

		for (Object fishObject: activeFish)
		{
			TiltBody fish = (TiltBody) fishObject;
			depthRenderer.render(fish.shadowInstance);
		}

		depthRenderer.end();
		shadowMap.end();
	}

	public void renderScene()
	{
		// The scene target is created once, at the screen size of that first call.
		if (sceneBuffer == null) sceneBuffer = new FrameBuffer(com.badlogic.gdx.graphics.Pixmap.Format.RGBA8888, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		sceneBuffer.begin();
		GLES20.glClearColor(0, 0, 0, 1);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);	
		ModelBatch batch = sceneRenderer;

		if (shadowTimer > 0)
		{
			for (Object model: shadowReceivers)
			{
				ShaderProgram shader = (ShaderProgram) model;

				shader.bind();
				((Texture) shadowMap.getColorBufferTexture()).bind(2);
				shader.setUniformi("u_depthMap", 2);
				shader.setUniformMatrix("u_lightTrans", lightCamera.combined);
				shader.setUniformf("u_cameraFar", lightCamera.far);
				shader.setUniformf("u_lightPosition", lightCamera.position);
			}

			// With shadows on, the scene is drawn with shadowRenderer instead of the plain batch.
			batch = shadowRenderer;
		}

		batch.begin(camera);

		if (backgroundInstance != null) batch.render(backgroundInstance);
		for (Object fishObject: activeFish)
		{
			TiltBody fish = (TiltBody) fishObject;

			// Only the fish get the environment's white ambient light; the background is drawn
			// without an environment.
			batch.render(fish.instance, environment);
		}

		batch.end();
		sceneBuffer.end();
	}

	@Override
	public void onTouch(MotionEvent event)
	{
		if (activeFish == null) return;

		int appWidth = Gdx.graphics.getWidth(), appHeight = Gdx.graphics.getHeight();
		// The touch radius is a fifth of the longer screen side, e.g. 384 pixels on 1920x1080.
		int wh = appWidth > appHeight ? appWidth : appHeight;
		float radius = wh/5.0f;
		
		for (Object fishObject: activeFish)
		{
			TiltBody fish = (TiltBody) fishObject;
			Vector3 projected = new Vector3(fish.position);

			// prj leaves the position in normalized device coordinates from -1 to 1, which the
			// next lines map to pixels with y measured from the bottom.
			projected.prj(camera.combined);
			float viewportWidth = Gdx.graphics.getWidth(), viewportHeight = Gdx.graphics.getHeight();

			// Map normalized device coordinates to screen pixels
			projected.x = (projected.x + 1) * viewportWidth / 2 + 0;
			projected.y = (projected.y + 1) * viewportHeight / 2 + 0;
			projected.z = (projected.z + 1) / 2;

			// event y counts from the top, so it is flipped to match the bottom-up projected y.
			double distance = Math.pow(projected.x - event.getX(), 2) + Math.pow(projected.y - (viewportHeight - event.getY()), 2);
			distance = Math.sqrt(distance);

			if (distance < radius)
			{
				// A boost above the fish's speed makes both its movement and its animation faster
				// until the boost decays.
				fish.boost = 350;
			}
		}

		// Blend the touch point with the previous ripple position
		float x = event.getX();
		float y = Gdx.graphics.getHeight() - event.getY();
		// Weights the last position by 0.2 and the touch by 0.6, e.g. lastX 100 and x 500 give
		// 320.
		ripples.splash(ripples.lastX * 0.39999998f / 2.0f + x * 0.6f, ripples.lastY * 0.39999998f / 2.0f + y * 0.6f);
		super.onTouch(event);
	}

}
