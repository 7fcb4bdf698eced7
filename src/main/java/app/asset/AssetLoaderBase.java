package app.asset;

import app.util.Renderer;

/**
 * Abstract loader base tied to Renderer, adding no members.
 */
public abstract class AssetLoaderBase implements Renderer {
}
