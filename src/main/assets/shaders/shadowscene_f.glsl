#ifdef GL_ES
precision mediump float;
#endif
uniform sampler2D u_depthMap;
uniform float u_cameraFar;
uniform vec3 u_lightPosition;
#ifdef diffuseColorFlag
uniform vec4 u_diffuseColor;
#endif
varying vec4 v_position;
varying vec4 v_lightPosition;

void main()
{
	vec4 color = vec4(1.0);
#ifdef diffuseColorFlag
	color = u_diffuseColor;
#endif
	// Shadowed where the depth map holds something nearer the light than this point.
	vec2 mapPosition = (v_lightPosition.xy / v_lightPosition.w) * 0.5 + 0.5;
	float depth = length(v_position.xyz - u_lightPosition) / u_cameraFar;
	float shade = texture2D(u_depthMap, mapPosition).r + 0.005 < depth ? 0.5 : 1.0;
	gl_FragColor = vec4(color.rgb * shade, color.a);
}
