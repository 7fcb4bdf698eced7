#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_texture;
uniform sampler2D u_MaskTexture;
uniform vec2 u_resolution;
varying vec4 v_color;
varying vec2 v_texCoords;

void main() {
    vec2 texel = 1.0 / u_resolution;
    vec4 center = texture2D(u_texture, v_texCoords);
    vec4 blurred = (texture2D(u_texture, v_texCoords + vec2(texel.x, 0.0))
        + texture2D(u_texture, v_texCoords - vec2(texel.x, 0.0))
        + texture2D(u_texture, v_texCoords + vec2(0.0, texel.y))
        + texture2D(u_texture, v_texCoords - vec2(0.0, texel.y))) * 0.25;
    float mask = texture2D(u_MaskTexture, v_texCoords).r;
    gl_FragColor = v_color * mix(center, blurred, mask);
}
