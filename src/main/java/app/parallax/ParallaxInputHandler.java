/*
 * Turns touch gestures into edits of the scene's selected parallax layer. A pan scales the layer
 * when scaleActive is set, rotates it when rotateActive is set, and moves it otherwise. A pinch
 * changes its scale within limits taken from its texture size. Edits run only while selectedIndex
 * is above 0 and layersDirty is false; pan edits also run while synchronized on the scene. panStop
 * and pause clear both mode flags, and pinchStop resets the pinch tracking fields.
 */
package app.parallax;

import com.badlogic.gdx.math.Matrix4;

import ads.util.AppContext;
import ads.util.AppUtils2;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.graphics.g3d.ModelInstance;

public final class ParallaxInputHandler extends GestureAdapter {
    /**
     * Last recorded position of the current second pointer during a pinch; Vector2.Zero means no
     * pinch has started.
     */
    public final Vector2 anchor;
    /**
     * Scratch vector for the first pointer minus the second pointer.
     */
    public final Vector2 endDelta;
    /**
     * Pointer distance at the previous pinch step; 0 means the next step seeds it from the initial
     * distance.
     */
    public float lastPinch;
    public final ParallaxRenderer scene;
    /**
     * Scratch vector for the first pointer minus the anchor.
     */
    public final Vector2 startDelta;

    public ParallaxInputHandler(ParallaxRenderer scene) {
        this.scene = scene;
        this.lastPinch = 0.0f;
        this.anchor = new Vector2();
        this.startDelta = new Vector2();
        this.endDelta = new Vector2();
    }

    @Override
    public final boolean pan(float f, float f2, float f3, float f4) {
        float f5 = f;
        float f6 = f2;
        float f7 = f3;
        float f8 = f4;
        ParallaxRenderer parallaxRenderer = this.scene;
        int i = parallaxRenderer.selectedIndex;
        // A selectedIndex of 0 or below means nothing editable is selected, and the pan is
        // reported unhandled.
        if (i <= 0) {
            return false;
        }
        if (parallaxRenderer.scaleActive) {
            ParallaxRenderer parallaxRenderer2 = this.scene;
            synchronized (parallaxRenderer2) {
                if (!parallaxRenderer2.layersDirty) {
                    ParallaxLayer parallaxLayer = (ParallaxLayer) parallaxRenderer2.layers.get(parallaxRenderer2.selectedIndex);
                    // The pick plane is moved to the layer's depth, so the touch ray is
                    // intersected where the layer lies.
                    parallaxRenderer2.rotationPivot.d = parallaxLayer.depth * parallaxRenderer2.depthUnit;
                    Intersector.intersectRayPlane(parallaxRenderer2.renderer.getPickRay(f5, f6), parallaxRenderer2.rotationPivot, parallaxRenderer2.scratchVector2);
                    BoundingBox baseBounds = parallaxRenderer2.getBaseBounds();
                    // z is set to the base's minimum z, so the containment test depends only on x
                    // and y.
                    parallaxRenderer2.scratchVector2.z = baseBounds.min.z;
                    if (baseBounds.contains(parallaxRenderer2.scratchVector2)) {
                        BoundingBox boundingBox = parallaxRenderer2.selectionBounds;
                        boundingBox.clr();
                        boundingBox.ext(parallaxRenderer2.getLayerBounds(parallaxRenderer2.selectedIndex));
                        boundingBox.mul((Matrix4) parallaxLayer.model.transform);
                        float f9 = parallaxLayer.scale;
                        // The scale factor is twice the touch's distance from the layer's max
                        // corner divided by its current size, taken per axis, and the larger axis
                        // wins. A touch at the centre gives 1 and leaves the size unchanged; for
                        // width 4, a touch 3 from max.x gives 1.5.
                        float abs = (Math.abs(parallaxRenderer2.scratchVector2.x - boundingBox.max.x) * 2.0f) / parallaxRenderer2.selectionBounds.getDimensions(new Vector3()).x;
                        BoundingBox boundingBox2 = parallaxRenderer2.selectionBounds;
                        // 0.03 is the smallest scale this gesture can produce.
                        parallaxLayer.scale = Math.max(0.03f, f9 * Math.max(abs, (Math.abs(parallaxRenderer2.scratchVector2.y - boundingBox2.max.y) * 2.0f) / boundingBox2.getDimensions(new Vector3()).y));
                        parallaxRenderer2.centerLayer();
                        parallaxRenderer2.updateLayerTransform(parallaxLayer);
                        parallaxRenderer2.updateSelectionTransform(parallaxRenderer2.selectedIndex);
                    }
                }
            }
        } else if (parallaxRenderer.rotateActive) {
            // The previous touch point is the current point minus this step's delta.
            float f10 = f5 - f7;
            float f11 = f6 - f8;
            ParallaxRenderer parallaxRenderer3 = this.scene;
            synchronized (parallaxRenderer3) {
                if (!parallaxRenderer3.layersDirty) {
                    ParallaxLayer parallaxLayer2 = (ParallaxLayer) parallaxRenderer3.layers.get(parallaxRenderer3.selectedIndex);
                    parallaxRenderer3.rotationPivot.d = parallaxLayer2.depth * parallaxRenderer3.depthUnit;
                    Intersector.intersectRayPlane(parallaxRenderer3.renderer.getPickRay(f10, f11), parallaxRenderer3.rotationPivot, parallaxRenderer3.scratchVector2);
                    Intersector.intersectRayPlane(parallaxRenderer3.renderer.getPickRay(f5, f6), parallaxRenderer3.rotationPivot, parallaxRenderer3.scratchVector3);
                    ((Matrix4) parallaxLayer2.model.transform).getTranslation(parallaxRenderer3.scratchVector1);
                    // The change is the difference between the bearings from the layer's
                    // translation to the current and previous touch points, in degrees, added to
                    // the stored angle.
                    float degrees = ((float) Math.toDegrees(Math.atan2(parallaxRenderer3.scratchVector3.y - parallaxRenderer3.scratchVector1.y, parallaxRenderer3.scratchVector3.x - parallaxRenderer3.scratchVector1.x) - Math.atan2(parallaxRenderer3.scratchVector2.y - parallaxRenderer3.scratchVector1.y, parallaxRenderer3.scratchVector2.x - parallaxRenderer3.scratchVector1.x))) + parallaxLayer2.angle;
                    parallaxLayer2.angle = degrees;
                    // The remainder keeps the sign of the sum, so negatives are lifted by 360; for
                    // example, -30 becomes 330, keeping angle in [0, 360).
                    parallaxLayer2.angle = degrees % 360.0f;
                    float f12 = parallaxLayer2.angle;
                    if (f12 < 0.0f) {
                        parallaxLayer2.angle = f12 + 360.0f;
                    }
                    // The snap is to the nearest 5 degrees and wraps at 360; for example, 357.6
                    // rounds to 360 and becomes 0.
                    parallaxLayer2.snappedAngle = (((float) Math.round(parallaxLayer2.angle / 5.0f)) * 5.0f) % 360.0f;
                    parallaxRenderer3.updateLayerTransform(parallaxLayer2);
                    parallaxRenderer3.updateSelectionTransform(parallaxRenderer3.selectedIndex);
                }
            }
        } else {
            // Screen y grows downward, so the y delta is negated before moving the layer.
            float f13 = -f8;
            ParallaxRenderer parallaxRenderer4 = this.scene;
            synchronized (parallaxRenderer4) {
                if (!parallaxRenderer4.layersDirty) {
                    try {
                        ParallaxLayer parallaxLayer3 = (ParallaxLayer) parallaxRenderer4.layers.get(i);
                        ModelInstance renderSession = parallaxLayer3.model;
                        if (renderSession == null) {
                            AppUtils2.logDebug("SceneParallax", "layer.filename " + parallaxLayer3.filename + " texture loaded " + (parallaxLayer3.texture != null));
                            AppUtils2.logStackTrace(new Exception("Layer model not initialized"));
                        } else {
                            // A trial transform, built from the moved position, tests where the
                            // layer would land before the move is committed.
                            Matrix4 matrix4 = new Matrix4((Matrix4) renderSession.transform);
                            matrix4.idt();
                            matrix4.translate(parallaxLayer3.position.x + f7, parallaxLayer3.position.y + f13, 0.0f);
                            float f14 = parallaxLayer3.scale;
                            matrix4.scale(f14, f14, 1.0f);
                            matrix4.mul(parallaxLayer3.transform);
                            BoundingBox boundingBox3 = new BoundingBox(parallaxRenderer4.getLayerBounds(i));
                            boundingBox3.mul(matrix4);
                            Matrix4 matrix42 = new Matrix4();
                            // Enlarging the trial bounds by 1.2 in x and y lets a layer keep
                            // moving until these enlarged bounds no longer overlap the base.
                            matrix42.scale(1.2f, 1.2f, 1.0f);
                            boundingBox3.mul(matrix42);
                            BoundingBox baseBounds2 = parallaxRenderer4.getBaseBounds();
                            // While the trial overlaps the base, the pixel delta becomes scene
                            // units as a fraction of screen size times base size. For example, 100
                            // px on a 1000 px wide screen over a base 8 units wide adds 0.8 to x.
                            // Otherwise the layer is recentred.
                            if (baseBounds2.intersects(boundingBox3)) {
                                Vector2 vector2 = parallaxLayer3.position;
                                float f15 = vector2.x;
                                float f16 = f7 / parallaxRenderer4.screenWidth;
                                Vector3 vector3 = baseBounds2.getDimensions(new com.badlogic.gdx.math.Vector3());
                                vector2.x = f16 * vector3.x + f15;
                                vector2.y = f13 / parallaxRenderer4.screenHeight * vector3.y + vector2.y;
                            } else {
                                parallaxRenderer4.centerLayer();
                            }
                            parallaxRenderer4.updateLayerTransform(parallaxLayer3);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        // the selected layer is gone; ignore this pan event
                    }
                }
            }
        }
        // A pan is always reported unhandled, whichever branch ran.
        return false;
    }

    @Override
    public final boolean panStop(float x, float y, int pointer, int button) {
        this.scene.scaleActive = false;
        this.scene.rotateActive = false;
        return false;
    }

    @Override
    public final boolean pinch(Vector2 vector2, Vector2 vector22, Vector2 vector23, Vector2 vector24) {
        if (!this.scene.layersDirty && this.scene.selectedIndex > 0) {
            // A zero anchor marks the start of a pinch, and it is seeded with the current second
            // pointer.
            if (this.anchor.equals(Vector2.Zero)) {
                this.anchor.set(vector24);
            }
            // A step counts only once the second pointer has moved more than 2 pixels since the
            // anchor, and the anchor then advances to it.
            if (vector24.dst(this.anchor) > 2.0f) {
                this.startDelta.set(vector23);
                this.startDelta.sub(this.anchor);
                this.endDelta.set(vector23);
                this.endDelta.sub(vector24);
                // The dot product of first-pointer-minus-anchor and
                // first-pointer-minus-second-pointer decides the step. When its absolute value is
                // 0.5 or less, the scale is left unchanged.
                float dot = this.endDelta.dot(this.startDelta);
                this.anchor.set(vector24);
                if (Math.abs(dot) > 0.5f) {
                    ParallaxRenderer parallaxRenderer2 = this.scene;
                    ParallaxLayer parallaxLayer2 = (ParallaxLayer) parallaxRenderer2.layers.get(parallaxRenderer2.selectedIndex);
                    float dst = vector2.dst(vector22);
                    float dst2 = vector23.dst(vector24);
                    // On the first counted step, lastPinch is seeded with the initial pointer
                    // distance, so the first change is measured from the start of the pinch.
                    if (this.lastPinch == 0.0f) {
                        this.lastPinch = dst;
                    }
                    float f = dst2 - this.lastPinch;
                    this.lastPinch = dst2;
                    // The scale changes by 0.02 per pixel of distance change times
                    // zoomSensitivity; fingers spreading 50 px at sensitivity 1 add 1.0.
                    parallaxLayer2.scale += (0.02f * f) * AppContext.settings.zoomSensitivity;
                    // The clamp keeps scale times the texture's shorter side between 5 and 200;
                    // for a 500 px short side, scale stays within [0.01, 0.4].
                    float min = Math.min(parallaxLayer2.texture.getTextureData().getWidth(), parallaxLayer2.texture.getTextureData().getHeight());
                    parallaxLayer2.scale = Math.max(parallaxLayer2.scale, 5.0f / min);
                    parallaxLayer2.scale = Math.min(parallaxLayer2.scale, 200.0f / min);
                    parallaxRenderer2.centerLayer();
                    parallaxRenderer2.updateLayerTransform(parallaxLayer2);
                    parallaxRenderer2.updateSelectionTransform(parallaxRenderer2.selectedIndex);
                    return true;
                }
            }
            // Steps that change nothing still recentre the layer and refresh its transforms, and
            // the pinch is reported handled.
            ParallaxRenderer parallaxRenderer = this.scene;
            ParallaxLayer parallaxLayer = (ParallaxLayer) parallaxRenderer.layers.get(parallaxRenderer.selectedIndex);
            parallaxRenderer.centerLayer();
            parallaxRenderer.updateLayerTransform(parallaxLayer);
            parallaxRenderer.updateSelectionTransform(parallaxRenderer.selectedIndex);
            return true;
        }
        return false;
    }

    @Override
    public final void pinchStop() {
        // Clearing both fields lets the next pinch seed anchor and lastPinch afresh.
        this.lastPinch = 0.0f;
        this.anchor.set(Vector2.Zero);
    }

    /**
     * Drops any active scale or rotate mode, just as panStop does.
     */
    public final void pause() {
        this.scene.scaleActive = false;
        this.scene.rotateActive = false;
    }

    public final void dispose() {
        this.scene.getClass();
    }
}
