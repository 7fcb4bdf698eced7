package app.asset;

import com.badlogic.gdx.utils.Disposable;

/**
 * Abstract loader base tied to Disposable, adding no members.
 */
public abstract class AssetLoaderBase implements Disposable {
}
