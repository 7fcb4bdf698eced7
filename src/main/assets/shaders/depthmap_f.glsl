#ifdef GL_ES
precision mediump float;
#endif
uniform float u_cameraFar;
uniform vec3 u_lightPosition;
varying vec4 v_position;

void main()
{
	// Distance from the light, scaled to 0..1 by the light camera's far plane.
	float depth = length(v_position.xyz - u_lightPosition) / u_cameraFar;
	gl_FragColor = vec4(depth, depth, depth, 1.0);
}
