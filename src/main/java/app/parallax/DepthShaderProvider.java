/*
 * Builds libGDX shaders for a scene's two render passes: a type of 0 gives the shadow-receiving
 * scene shader, and any other type gives the depth-map shader. Both compile a program through
 * FishPondScreen.loadShader, using a prefix from DefaultShader.createPrefix so the defines match
 * the renderable's attributes. Both also set light-camera uniforms once, when the shader is
 * created. Each custom program is added to a scene list, depthModels or shadowReceivers. The
 * shadow branch reads the scene's shadowMap framebuffer, so that buffer must exist before a type-0
 * provider creates its first shader.
 */
package app.parallax;

import android.opengl.GLES20;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.g3d.Renderable;
import com.badlogic.gdx.graphics.g3d.utils.DefaultShaderProvider;
import com.badlogic.gdx.graphics.g3d.Shader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader;
import com.badlogic.gdx.graphics.g3d.shaders.DefaultShader.Config;

public final class DepthShaderProvider extends DefaultShaderProvider {

    public final FishPondScreen scene;
    /**
     * Selects the pass: 0 means shadow receiver, every other value means depth map.
     */
    public final int type;

    /** Creates a provider of the given type for the scene */
    public DepthShaderProvider(FishPondScreen scene, int type) {
        super();
        this.type = type;
        this.scene = scene;
    }


    @Override
    public final Shader createShader(Renderable renderContext) {
        // The default block is written first, yet only values other than 0 reach it; each block
        // returns, so nothing falls through.
        switch (this.type){
            // depth map function
            default:{
                Config renderAttributes = new Config();
                // Back faces are culled and depth tests pass on less-or-equal in both passes.
                renderAttributes.defaultCullFace = GLES20.GL_BACK;
                renderAttributes.defaultDepthFunc = GLES20.GL_LEQUAL;

                String key = DefaultShader.createPrefix(renderContext, renderAttributes);
                ShaderProgram shaderProgram = FishPondScreen.loadShader("depthmap", key);
                // The program must be bound before the setUniform calls, because they write to the
                // currently bound program.
                shaderProgram.bind();
                shaderProgram.setUniformf("u_cameraFar", scene.lightCamera.far);
                shaderProgram.setUniformf("u_lightPosition", scene.lightCamera.position);

                scene.depthModels.add(shaderProgram);

                return new DefaultShader(renderContext, renderAttributes, shaderProgram);
            }

            // shadow function
            case 0:{
                Config renderAttributes = new Config();
                renderAttributes.defaultCullFace = GLES20.GL_BACK;
                renderAttributes.defaultDepthFunc = GLES20.GL_LEQUAL;

                // A renderable that already carries a shader gets a stock DefaultShader with no
                // depth map, and it is not added to shadowReceivers.
                if (renderContext.shader == null) {
                    String key = DefaultShader.createPrefix(renderContext, renderAttributes);
                    ShaderProgram shaderProgram = FishPondScreen.loadShader("shadowscene", key);
                    shaderProgram.bind();
                    // The shadow map goes on texture unit 2, and the next line points the sampler
                    // at the same unit; changing one without the other breaks the lookup.
                    this.scene.shadowMap.getColorBufferTexture().bind(2);
                    shaderProgram.setUniformi("u_depthMap", 2);
                    shaderProgram.setUniformMatrix("u_lightTrans", scene.lightCamera.combined);
                    shaderProgram.setUniformf("u_cameraFar", scene.lightCamera.far);
                    shaderProgram.setUniformf("u_lightPosition", scene.lightCamera.position);
                    scene.shadowReceivers.add(shaderProgram);
                    return new DefaultShader(renderContext, renderAttributes, shaderProgram);
                }
                return new DefaultShader(renderContext, renderAttributes);
            }
        }
    }
}
