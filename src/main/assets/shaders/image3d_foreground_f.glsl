#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_AlbedoTexture;
uniform sampler2D u_DepthTexture;
uniform sampler2D u_MaskTexture;
uniform float u_DepthMapOnly;
varying vec2 v_uv;

void main() {
    vec4 albedo = texture2D(u_AlbedoTexture, v_uv);
    vec4 depth = vec4(texture2D(u_DepthTexture, v_uv).rrr, 1.0);
    gl_FragColor = mix(albedo, depth, u_DepthMapOnly);
}
