#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_texture;
uniform sampler2D u_InpaintedTexture;
uniform sampler2D u_MaskTexture;
varying vec4 v_color;
varying vec2 v_texCoords;

void main() {
    float mask = texture2D(u_MaskTexture, v_texCoords).r;
    gl_FragColor = v_color * mix(texture2D(u_texture, v_texCoords), texture2D(u_InpaintedTexture, v_texCoords), mask);
}
