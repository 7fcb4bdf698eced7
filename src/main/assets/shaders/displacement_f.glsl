#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_texture;
uniform sampler2D _DisplacementTex;
uniform float _DisplacementPowerX;
uniform float _DisplacementPowerY;
uniform vec2 _textureSize;
uniform vec2 _texelSize;
varying vec4 v_color;
varying vec2 v_texCoords;

void main() {
    float depth = texture2D(_DisplacementTex, v_texCoords).r - 0.5;
    vec2 offset = depth * vec2(_DisplacementPowerX, _DisplacementPowerY) * _texelSize;
    gl_FragColor = v_color * texture2D(u_texture, v_texCoords + offset);
}
