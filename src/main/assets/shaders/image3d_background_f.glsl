#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_AlbedoTexture;
uniform sampler2D u_DepthTexture;
uniform sampler2D u_InpaintedTexture;
uniform sampler2D u_MaskTexture;
varying vec2 v_uv;

void main() {
    gl_FragColor = texture2D(u_AlbedoTexture, v_uv);
}
