/*
 * A textured shader whose fragment stage is the find-and-replace source from a ColorReplaceConfig.
 * Its fixed vertex stage passes texture coordinates through and multiplies positions by
 * u_modelViewProjectionMatrix. One override stores uniform handles in the config by name, and
 * another uploads the config's current colors on every call, so changed values show up without
 * recompiling. The source, and with it single or dual mode, is fixed when the constructor runs.
 */
package com.cylazo.loonyrun.util;

import android.opengl.GLES20;

public class ColorReplaceShader extends org.andengine.opengl.c.g {

    public ColorReplaceConfig config;
	
	/**
	 * The config is read here once for its source; later setter calls change its text but not this
	 * shader. The same object is kept so that its location fields can be written and its value
	 * arrays read later.
	 */
	public ColorReplaceShader(ColorReplaceConfig config)
	{		
		super(
				"uniform mat4 u_modelViewProjectionMatrix;\n" +
				"attribute vec4 a_position;\n" +
				"attribute vec2 a_textureCoordinates;\n" +
				"varying vec2 v_textureCoordinates;\n" +
				"void main() {\n" +
					"\tv_textureCoordinates = a_textureCoordinates;\n" +
					"\tgl_Position = u_modelViewProjectionMatrix * a_position;\n" +
				"}", config.getShaderSource());
		
        this.config = config;
	}

	@Override
	protected void a(
			final org.andengine.opengl.util.e pShaderProgramLinkError) {
        // Binds attributes by name, position to index 0 and texture coordinates to index 3,
        // leaving index 1 for the attribute that the bind method turns off; GL applies such
        // bindings only at a later link, so they come first here.
        GLES20.glBindAttribLocation(j, 0, "a_position");
        GLES20.glBindAttribLocation(j, 3, "a_textureCoordinates");
		super.a(pShaderProgramLinkError);
		
		this.config.mvpMatrixLocation = this
				.c("u_modelViewProjectionMatrix");

        this.config.textureLocation = this.c("u_texture_0");

        this.config.findColor0Location = this.c(this.config.findColor0Name);
        this.config.replaceColor0Location = this.c(this.config.replaceColor0Name);
        this.config.epsilon0Location = this.c(this.config.epsilon0Name);

        // Secondary handles are fetched only if dual mode is on now; if it is turned on later,
        // they stay at -1 and their uploads do nothing.
        if (this.config.isDualColor()) {
            this.config.findColor1Location = this.c(this.config.findColor1Name);
            this.config.replaceColor1Location = this.c(this.config.replaceColor1Name);
            this.config.epsilon1Location = this.c(this.config.epsilon1Name);
        }
    }

    @Override
    public void a(final org.andengine.opengl.util.e pGLState,
    final org.andengine.opengl.e.a.c pVertexBufferObjectAttributes) {

        // The color attribute is not used by this shader.
        GLES20.glDisableVertexAttribArray(1);
        super.a(pGLState, pVertexBufferObjectAttributes);

        GLES20.glUniformMatrix4fv(this.config.mvpMatrixLocation, 1, false, pGLState.M(), 0);

        // The sampler u_texture_0 reads from texture unit 0.
        GLES20.glUniform1i(this.config.textureLocation, 0);
        GLES20.glUniform1i(this.config.textureLocation, 0);

        // Values are read from the config on each call, so arrays set through its setters apply
        // from the next bind.
        GLES20.glUniform4f(this.config.findColor0Location, this.config.findColor0Value[0],
                this.config.findColor0Value[1],
                this.config.findColor0Value[2],
                this.config.findColor0Value[3]);

        GLES20.glUniform4f(this.config.replaceColor0Location, this.config.replaceColor0Value[0],
                this.config.replaceColor0Value[1],
                this.config.replaceColor0Value[2],
                this.config.replaceColor0Value[3]);

        GLES20.glUniform4f(this.config.epsilon0Location, this.config.epsilon0Value[0],
                this.config.epsilon0Value[1],
                this.config.epsilon0Value[2],
                this.config.epsilon0Value[3]);

        if (this.config.isDualColor()) {
            GLES20.glUniform4f(this.config.findColor1Location, this.config.findColor1Value[0],
                    this.config.findColor1Value[1],
                    this.config.findColor1Value[2],
                    this.config.findColor1Value[3]);

            GLES20.glUniform4f(this.config.replaceColor1Location, this.config.replaceColor1Value[0],
                    this.config.replaceColor1Value[1],
                    this.config.replaceColor1Value[2],
                    this.config.replaceColor1Value[3]);

            GLES20.glUniform4f(this.config.epsilon1Location, this.config.epsilon1Value[0],
                    this.config.epsilon1Value[1],
                    this.config.epsilon1Value[2],
                    this.config.epsilon1Value[3]);
        }
    }

    @Override
	public void b(
			final org.andengine.opengl.util.e pGLState) {
        // Turns attribute array 1 back on after the bind method disabled it.
        GLES20.glEnableVertexAttribArray(1);
        super.b(pGLState);
    }
}
