#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoord;
uniform sampler2D u_texture;
uniform vec2 dir;
uniform vec2 resolution;
uniform float radius;

// Five taps along dir, radius texels apart.
void main() {
    vec2 step = dir * radius / resolution;
    vec4 sum = texture2D(u_texture, v_texCoord) * 0.4;
    sum += texture2D(u_texture, v_texCoord - step) * 0.2;
    sum += texture2D(u_texture, v_texCoord + step) * 0.2;
    sum += texture2D(u_texture, v_texCoord - 2.0 * step) * 0.1;
    sum += texture2D(u_texture, v_texCoord + 2.0 * step) * 0.1;
    gl_FragColor = v_color * sum;
}
