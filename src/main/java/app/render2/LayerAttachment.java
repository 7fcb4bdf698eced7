package app.render2;

/** Ties a layer to its owner; the layer keeps the attachment. */
public final class LayerAttachment {
    public final SceneLayer layer;

    public LayerAttachment(SceneLayer layer) {
        this.layer = layer;
        layer.attachment = this;
    }
}
