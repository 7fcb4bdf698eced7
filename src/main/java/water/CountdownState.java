package water;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import java.nio.ByteBuffer;

/**
 * GL state of the water ripple effect, built once by app.task.TaskRunner case 15: the 48x48
 * GL_LUMINANCE height texture, its three int fields and upload buffer, the "water" shader with
 * its batch, a y-flipped region and a camera centred on the view.
 */
public final class CountdownState {
    public int width;
    public int height;
    public int[] pixelsA;
    public int[] pixelsB;
    public int[] pixelsC;
    public ByteBuffer buffer;
    public int textureId;
    public boolean ready;
    public float texelSize;
    public ShaderProgram shader;
    public SpriteBatch batch;
    public TextureRegion viewport;
    public OrthographicCamera camera;
}
