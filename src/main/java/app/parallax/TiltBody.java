package app.parallax;

import app.render.RenderSession;
import attributes.AlphaAttribute;
import graphics.GpuModel;
import graphics.MaterialGroup;
import math.Vector3;
import models.ModelInstance;

/**
 * A body model with an optional shadow model placed in the scene
 */
public final class TiltBody {

    // scene
    public final FishPondScreen scene;

    // model components
    public RenderSession body;
    public RenderSession shadowBody;
    public ModelInstance bodyModel;
    public ModelInstance shadowModel;

    public float offsetX;
    public float offsetY;

    public float maxOffsetX;
    public float maxOffsetY;

    public float damping;

    public final Vector3 velocity;
    public boolean active;

    public final Vector3 basePosition;
    public final Vector3 targetPosition;

    /**
     * Either model may be null. The matching session and instance fields then stay null.
     */
    public TiltBody(FishPondScreen scene, GpuModel bodyModel, GpuModel shadowModel, float baseDepth) {
        this.scene = scene;

        // body and shadow models are both optional
        if (bodyModel != null) {
            this.body = new RenderSession(bodyModel);
            this.body.transform.p(0f, 0f, 0f);
            for (MaterialGroup material : this.body.renderables) {
                // Every material of the body gets an alpha attribute. The shadow model gets none.
                material.add(new AlphaAttribute(null));
            }
            // set render layers
            this.bodyModel = new ModelInstance(this.body);
            if (this.body.overlays.size > 0) {
                // Only the first overlay sets the layer. Without overlays, the instance keeps its
                // default layer.
                this.bodyModel.setLayer(this.body.overlays.get(0).layer);
            }
        }
        if (shadowModel != null) {
            this.shadowBody = new RenderSession(shadowModel);
            this.shadowBody.transform.p(0f, 0f, 0f);
            // set render layers
            this.shadowModel = new ModelInstance(this.shadowBody);
            if (this.shadowBody.overlays.size > 0) {
                this.shadowModel.setLayer(this.shadowBody.overlays.get(0).layer);
            }
        }

        // init vectors
        this.basePosition = new Vector3(0, baseDepth, 0);
        this.targetPosition = new Vector3(0, baseDepth, 0);
        this.velocity = new Vector3();
    }

    public final boolean isOffscreen() {
        // visibility bounds adjusted for depth
        float depthProgress = this.basePosition.z / 150f;
        float scaleXZ = 1.0f - (depthProgress * 0.2f);

        float adjustedWidth = this.scene.waterWidth * scaleXZ;
        float adjustedDepth = this.scene.waterDepth * scaleXZ;
        float adjustedY = this.scene.baseDepth - (depthProgress * 50f);

        float baseXRange = this.scene.maxSwimWidth + depthProgress * 25f;
        float baseZRange = this.scene.minSwimWidth + depthProgress * 25f;

        // Returns true when either axis falls outside its widened half-extent.
        return !(Math.abs(this.velocity.x + baseZRange) <= adjustedWidth / 2 + baseXRange * 2f &&
            Math.abs(this.velocity.y - adjustedY - baseZRange) <= adjustedDepth / 2 + baseXRange * 2f);
    }
}
