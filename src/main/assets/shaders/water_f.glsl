#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform sampler2D u_ripples;

void main()
{
	// The ripple height is stored around 0.5; it shifts the lookup into the scene texture.
	float height = texture2D(u_ripples, v_texCoords).r - 0.5;
	gl_FragColor = v_color * texture2D(u_texture, v_texCoords + vec2(height) * 0.02);
}
