/*
 * Holds one optionally animated body instance and an optional shadow instance for FishPondScreen,
 * along with its position, offset and swim fields. The constructor builds each instance only when
 * its model is given and loops that model's first animation. The scene, both instances, both
 * controllers and three vectors are each exposed again under a second final field name, so both
 * names point to the same objects. isOffscreen tests the body against the scene's water bounds,
 * which shrink and shift with the body's depth.
 */
package app.parallax;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;

/**
 * A body model with an optional shadow model placed in the scene
 */
public final class TiltBody {

    // scene
    public final FishPondScreen scene;

    // model components
    public ModelInstance body;
    /**
     * This is null when no shadow model is given, and so is shadowModel.
     */
    public ModelInstance shadowBody;
    /**
     * Animation controller for the body instance; it is null when no body model is given.
     */
    public AnimationController bodyModel;
    public AnimationController shadowModel;

    public float offsetX;
    public float offsetY;

    public float maxOffsetX;
    public float maxOffsetY;

    public float damping;

    /**
     * The same object is exposed as position, and isOffscreen reads it.
     */
    public final Vector3 velocity;
    public boolean active;

    public final Vector3 basePosition;
    public final Vector3 targetPosition;

    // swim state read by FishPondScreen
    public boolean horizontal;
    public int direction;
    public float turnRate, speed, heading, boost;

    // the names FishPondScreen reads for the fields above
    public final FishPondScreen screen;
    /**
     * These aliases are copied once in the constructor, so assigning a new object to body or the
     * other source fields later does not update them.
     */
    public final ModelInstance instance, shadowInstance;
    public final AnimationController animation, shadowAnimation;
    public final Vector3 start, target, position;

    public TiltBody(FishPondScreen scene, Model bodyModel, Model shadowModel, float baseDepth) {
        this.scene = scene;

        // body and shadow models are both optional
        if (bodyModel != null) {
            this.body = new ModelInstance(bodyModel);
            this.body.transform.translate(0f, 0f, 0f);
            for (Material material : this.body.materials) {
                // Every material of the body gets a blending attribute; the shadow instance's
                // materials are left as they are.
                material.set(new BlendingAttribute(null));
            }
            // set render layers
            this.bodyModel = new AnimationController(this.body);
            if (this.body.animations.size > 0) {
                // A loop count of -1 repeats the first animation continuously.
                this.bodyModel.setAnimation(this.body.animations.get(0).id, -1);
            }
        }
        if (shadowModel != null) {
            this.shadowBody = new ModelInstance(shadowModel);
            this.shadowBody.transform.translate(0f, 0f, 0f);
            // set render layers
            this.shadowModel = new AnimationController(this.shadowBody);
            if (this.shadowBody.animations.size > 0) {
                this.shadowModel.setAnimation(this.shadowBody.animations.get(0).id, -1);
            }
        }

        // init vectors
        this.basePosition = new Vector3(0, baseDepth, 0);
        this.targetPosition = new Vector3(0, baseDepth, 0);
        this.velocity = new Vector3();
        this.screen = scene;
        this.instance = this.body;
        this.shadowInstance = this.shadowBody;
        this.animation = this.bodyModel;
        this.shadowAnimation = this.shadowModel;
        this.start = this.basePosition;
        this.target = this.targetPosition;
        // position and velocity are one Vector3, so a change through either name shows in both.
        this.position = this.velocity;
    }

    public final boolean isOffscreen() {
        // visibility bounds adjusted for depth
        float depthProgress = this.basePosition.y / 150f;
        float scaleXZ = 1.0f - (depthProgress * 0.2f);

        float adjustedWidth = this.scene.waterWidth * scaleXZ;
        float adjustedDepth = this.scene.waterDepth * scaleXZ;
        float adjustedY = this.scene.baseDepth - (depthProgress * 50f);

        float baseXRange = this.scene.maxSwimWidth + depthProgress * 25f;
        float baseZRange = this.scene.minSwimWidth + depthProgress * 25f;

        // Returns true when either the x test or the z test fails.
        return !(Math.abs(this.velocity.x + baseZRange) <= adjustedWidth / 2 + baseXRange * 2f &&
            Math.abs(this.velocity.z - adjustedY - baseZRange) <= adjustedDepth / 2 + baseXRange * 2f);
    }
}
