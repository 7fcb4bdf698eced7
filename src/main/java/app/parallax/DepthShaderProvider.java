package app.parallax;

import android.opengl.GLES20;

import glutils.ShaderProgram;
import graphics.RenderContext;
import models.ShaderProvider;
import shading.RenderAttributes;
import shading.Renderable;

/**
 * Type 0 builds shadow-receiving renderables. Any other type builds depth-map renderables.
 */
public final class DepthShaderProvider extends ShaderProvider {

    public final FishPondScreen scene;
    public final int type;

    /** Creates a provider of the given type for the scene */
    public DepthShaderProvider(FishPondScreen scene, int type) {
        super();
        this.type = type;
        this.scene = scene;
    }


    @Override
    public final Renderable createRenderable(RenderContext renderContext) {
        // Each branch returns, so putting default before case 0 does not change which branch is
        // taken.
        switch (this.type){
            // depth map function
            default:{
                RenderAttributes renderAttributes = new RenderAttributes();
                renderAttributes.cullFace = GLES20.GL_BACK;
                renderAttributes.depthFunc = GLES20.GL_LEQUAL;

                String key = Renderable.createKey(renderContext, renderAttributes);
                // Every call loads and binds a fresh program and adds it to the scene list.
                // Nothing here removes it.
                ShaderProgram shaderProgram = FishPondScreen.loadShader("depthmap", key);
                shaderProgram.bind();
                shaderProgram.setFloat("u_cameraFar", scene.lightCamera.far);
                shaderProgram.setCameraPosition(scene.lightCamera.position);

                scene.depthModels.add(shaderProgram);

                return new Renderable(renderContext, renderAttributes, shaderProgram);
            }

            // shadow function
            case 0:{
                RenderAttributes renderAttributes = new RenderAttributes();
                renderAttributes.cullFace = GLES20.GL_BACK;
                renderAttributes.depthFunc = GLES20.GL_LEQUAL;

                // When the context already carries a shader, no program is loaded or registered.
                if (renderContext.shader == null) {
                    String key = Renderable.createKey(renderContext, renderAttributes);
                    ShaderProgram shaderProgram = FishPondScreen.loadShader("shadowscene", key);
                    shaderProgram.bind();
                    // The shadow map goes on unit 2 to match the index passed for u_depthMap.
                    this.scene.shadowMap.get().bind(2);
                    shaderProgram.setTexture(2,"u_depthMap");
                    shaderProgram.setMatrix("u_lightTrans", scene.lightCamera.combined);
                    shaderProgram.setFloat("u_cameraFar", scene.lightCamera.far);
                    shaderProgram.setCameraPosition(scene.lightCamera.position);
                    scene.shadowReceivers.add(shaderProgram);
                    return new Renderable(renderContext, renderAttributes, shaderProgram);
                }
                return new Renderable(renderContext, renderAttributes);
            }
        }
    }
}
