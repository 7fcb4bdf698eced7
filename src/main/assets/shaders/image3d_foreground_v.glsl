attribute vec3 a_v3Position;
attribute vec2 a_v2UV;
uniform mat4 u_projTrans;
uniform mat4 u_modelMatrix;
uniform sampler2D u_DepthTexture;
varying vec2 v_uv;

void main() {
    v_uv = a_v2UV;
    float depth = texture2D(u_DepthTexture, a_v2UV).r;
    gl_Position = u_projTrans * u_modelMatrix * vec4(a_v3Position.xy, depth, 1.0);
}
