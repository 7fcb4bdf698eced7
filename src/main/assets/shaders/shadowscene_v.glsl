attribute vec3 a_position;
uniform mat4 u_projViewTrans;
uniform mat4 u_worldTrans;
uniform mat4 u_lightTrans;
varying vec4 v_position;
varying vec4 v_lightPosition;

void main()
{
	v_position = u_worldTrans * vec4(a_position, 1.0);
	v_lightPosition = u_lightTrans * v_position;
	gl_Position = u_projViewTrans * v_position;
}
