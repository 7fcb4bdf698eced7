#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_diffuseTexture;
uniform sampler2D _DisplacementTex;
uniform float _DisplacementPowerX;
uniform float _DisplacementPowerY;
uniform vec2 _texelSize;
varying vec2 v_texCoords0;

void main() {
    float depth = texture2D(_DisplacementTex, v_texCoords0).r - 0.5;
    vec2 offset = depth * vec2(_DisplacementPowerX, _DisplacementPowerY) * _texelSize;
    gl_FragColor = texture2D(u_diffuseTexture, v_texCoords0 + offset);
}
