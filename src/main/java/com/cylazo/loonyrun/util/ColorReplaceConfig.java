/*
 * Holds the settings of a find-and-replace color shader: the GLSL fragment source, the uniform
 * names used in it, the uniform locations and the RGBA values to upload. The constructor gives
 * each uniform name a random UUID suffix and builds a one-pair source, and setSecondaryColors
 * switches to a two-pair source for good. ColorReplaceShader reads getShaderSource once, in its
 * constructor, so any change of mode must happen before that shader is built. The value arrays, by
 * contrast, are read on every bind and can change at any time.
 */
package com.cylazo.loonyrun.util;

import java.util.UUID;

public class ColorReplaceConfig {

    // Initialised before the uniform names below, so it refers to unset names; the constructor
    // replaces it once the names are set.
    private String shaderSource = "precision lowp float;\n" +
            "uniform sampler2D u_texture_0;\n" +
            "varying mediump vec2 v_textureCoordinates;\n" +

            "uniform vec3 " + this.findColor0Name + ";\n" +
            "uniform vec3 " + this.replaceColor0Name + ";\n" +
            "uniform vec3 " + this.epsilon0Name + ";\n" +
            "void main() {\n" +
            "\tvec4 pixel = texture2D(u_texture_0, v_textureCoordinates);\n" +
            "if(all(greaterThanEqual(pixel, vec4(" + this.findColor0Name + " - " + this.epsilon0Name + ", 1.0))) && all( lessThanEqual(pixel, vec4(" + this.findColor0Name + " + " + this.epsilon0Name + ", 1.0)) ))\n" +
            "\tpixel = vec4(" + this.replaceColor0Name + ",1.0);\n\n" +
            "\tgl_FragColor = pixel;\n" +
            "}\n";

    /**
     * Name prefixes only: the constructor appends a UUID to each and turns its hyphens into
     * underscores, since GLSL identifiers may hold only letters, digits and underscores, so each
     * instance gets names of its own.
     */
    public String findColor0Name = "u_color_find_00_";
    public String findColor1Name = "u_color_find_01_";
    public String replaceColor0Name = "u_color_replace_00_";
    public String replaceColor1Name = "u_color_replace_01";
    public String epsilon0Name = "u_color_eps_00_";
    public String epsilon1Name = "u_color_eps_01_";

    /**
     * All locations start at -1 and are filled in by ColorReplaceShader; the three secondary ones
     * stay -1 unless dual mode is on at that point, and GL ignores glUniform calls made at
     * location -1.
     */
    public int mvpMatrixLocation = -1;
    public int textureLocation = -1;

    public int findColor0Location = -1;
    public int findColor1Location = -1;
    public int replaceColor0Location = -1;
    public int replaceColor1Location = -1;
    public int epsilon0Location = -1;
    public int epsilon1Location = -1;

    /**
     * Default tolerance is ±0.09 on each color channel and ±1.0 on alpha, so any alpha from 0 to 1
     * matches.
     */
    public final float defaultEpsilonRed = 0.09f;
    public final float defaultEpsilonGreen = 0.09f;
    public final float defaultEpsilonBlue = 0.09f;
    public final float defaultEpsilonAlpha = 1.0f;

    /**
     * By default the first pair turns white into black and the second turns black into white; each
     * array is RGBA and needs four entries, and the setters replace the arrays rather than writing
     * into them.
     */
    public float[] findColor0Value = {1.00f, 1.00f, 1.00f, 1.00f};
    public float[] findColor1Value = {0.00f, 0.00f, 0.00f, 1.00f};
    public float[] replaceColor0Value = {0.00f, 0.00f, 0.00f, 1.00f};
    public float[] replaceColor1Value = {1.00f, 1.00f, 1.00f, 1.00f};
    public float[] epsilon0Value = {defaultEpsilonRed, defaultEpsilonGreen, defaultEpsilonBlue, defaultEpsilonAlpha};
    public float[] epsilon1Value = {defaultEpsilonRed, defaultEpsilonGreen, defaultEpsilonBlue, defaultEpsilonAlpha};

    private boolean dualColor = false;

    public String getShaderSource() { return shaderSource; }
    public boolean isDualColor() { return dualColor; }

    public ColorReplaceConfig() {
        findColor0Name += UUID.randomUUID().toString();
        findColor1Name += UUID.randomUUID().toString();
        replaceColor0Name += UUID.randomUUID().toString();
        replaceColor1Name += UUID.randomUUID().toString();
        epsilon0Name += UUID.randomUUID().toString();
        epsilon1Name += UUID.randomUUID().toString();

        findColor0Name = findColor0Name.replace("-", "_");
        findColor1Name = findColor1Name.replace("-", "_");
        replaceColor0Name = replaceColor0Name.replace("-", "_");
        replaceColor1Name = replaceColor1Name.replace("-", "_");
        epsilon0Name = epsilon0Name.replace("-", "_");
        epsilon1Name = epsilon1Name.replace("-", "_");
        // Starts in single-pair mode, built only once the names are final.
        buildSingleColorSource();
    }

    /**
     * Stores new arrays for the first pair and rebuilds the source for whatever mode is current,
     * so calling this after setSecondaryColors keeps both pairs in the source.
     */
    public void setPrimaryColors(float findRed, float findGreen, float findBlue, float findAlpha,
                                 float replaceRed, float replaceGreen, float replaceBlue, float replaceAlpha,
                                 float epsilonRed, float epsilonGreen, float epsilonBlue, float epsilonAlpha) {
        findColor0Value = new float[] {findRed, findGreen, findBlue, findAlpha};
        replaceColor0Value = new float[] {replaceRed, replaceGreen, replaceBlue, replaceAlpha};

        // -2.0 in any epsilon channel means use the defaults, and then all four channels revert,
        // not just that one: (0.2, -2.0, 0.2, 1.0) gives (0.09, 0.09, 0.09, 1.0).
        if ((epsilonRed != -2.0f)
                && (epsilonGreen != -2.0f)
                && (epsilonBlue != -2.0f)
                && (epsilonAlpha != -2.0f)) {
            epsilon0Value = new float[]{epsilonRed, epsilonGreen, epsilonBlue, epsilonAlpha};
        } else {
            epsilon0Value = new float[]{defaultEpsilonRed, defaultEpsilonGreen, defaultEpsilonBlue, defaultEpsilonAlpha};
        }

        if(dualColor) {
            buildDualColorSource();
        } else {
            buildSingleColorSource();
        }
    }

    /**
     * find and replace need at least four entries each, read as RGBA; a null epsilon falls back to
     * the default tolerance.
     */
    public void setPrimaryColors(float[] find, float[] replace, float[] epsilon) {
        if (epsilon != null) {
            setPrimaryColors(find[0], find[1], find[2], find[3], replace[0], replace[1], replace[2], replace[3],
                    epsilon[0], epsilon[1], epsilon[2], epsilon[3]);

        } else {
            setPrimaryColors(find[0], find[1], find[2], find[3], replace[0], replace[1], replace[2], replace[3],
                    defaultEpsilonRed, defaultEpsilonGreen, defaultEpsilonBlue, defaultEpsilonAlpha);
        }
    }

    /**
     * Sets the second pair and turns dual mode on; nothing in this class turns it off again.
     */
    public void setSecondaryColors(float secondaryFindRed, float secondaryFindGreen, float secondaryFindBlue, float secondaryFindAlpha,
                                   float secondaryReplaceRed, float secondaryReplaceGreen, float secondaryReplaceBlue, float secondaryReplaceAlpha,
                                   float secondaryEpsilonRed, float secondaryEpsilonGreen, float secondaryEpsilonBlue, float secondaryEpsilonAlpha) {

        findColor1Value = new float[] {secondaryFindRed, secondaryFindGreen, secondaryFindBlue, secondaryFindAlpha};
        replaceColor1Value = new float[] {secondaryReplaceRed, secondaryReplaceGreen, secondaryReplaceBlue, secondaryReplaceAlpha};

        // Same -2.0 rule as for the first pair, applied to the second tolerance.
        if((secondaryEpsilonRed != -2.0f)
                && (secondaryEpsilonGreen != -2.0f)
                && (secondaryEpsilonBlue != -2.0f)
                && (secondaryEpsilonAlpha != -2.0f)) {
            epsilon1Value = new float[] {secondaryEpsilonRed, secondaryEpsilonGreen, secondaryEpsilonBlue, secondaryEpsilonAlpha};
        } else {
            epsilon1Value = new float[] {defaultEpsilonRed, defaultEpsilonGreen, defaultEpsilonBlue, defaultEpsilonAlpha};
        }

        dualColor = true;
        buildDualColorSource();
    }

    public void setSecondaryColors(float[] find, float[] replace, float[] epsilon) {
        if (epsilon != null) {
            setSecondaryColors(find[0], find[1], find[2], find[3], replace[0], replace[1], replace[2], replace[3],
                    epsilon[0], epsilon[1], epsilon[2], epsilon[3]);

        } else {
            setSecondaryColors(find[0], find[1], find[2], find[3], replace[0], replace[1], replace[2], replace[3],
                    defaultEpsilonRed, defaultEpsilonGreen, defaultEpsilonBlue, defaultEpsilonAlpha);
        }
    }

    /**
     * A pixel is replaced when every RGBA channel lies within find ± epsilon, bounds included.
     * With a white find and the default tolerance, (0.95, 0.93, 0.99, 0.5) lies within (0.91,
     * 0.91, 0.91, 0.0)..(1.09, 1.09, 1.09, 2.0), so it becomes the replace color, alpha included.
     */
    private void buildSingleColorSource() {
        this.shaderSource= "precision lowp float;\n" +
                "uniform sampler2D u_texture_0;\n" +
                "varying mediump vec2 v_textureCoordinates;\n" +

                "uniform vec4 " + findColor0Name + ";\n" +
                "uniform vec4 " + replaceColor0Name + ";\n" +
                "uniform vec4 " + epsilon0Name + ";\n" +
                "void main() {\n" +
                "\tvec4 pixel = texture2D(u_texture_0, v_textureCoordinates);\n" +
                "if(all(greaterThanEqual(pixel, " + findColor0Name + " - " + epsilon0Name + ")) && all( lessThanEqual(pixel, " + findColor0Name + " + " + epsilon0Name + ")))\n" +
                "\tpixel = " + replaceColor0Name + ";\n\n" +
                "\tgl_FragColor = pixel;\n" +
                "}\n";
    }

    /**
     * The second test runs on the pixel that the first test may already have replaced, so a pixel
     * can change twice: with the default pairs, a white pixel turns black in the first test and
     * white again in the second.
     */
    private void buildDualColorSource() {
        this.shaderSource = "precision lowp float;\n" +
                "uniform sampler2D u_texture_0;\n" +
                "varying mediump vec2 v_textureCoordinates;\n" +

                "uniform vec4 " + findColor0Name + ";\n" +
                "uniform vec4 " + replaceColor0Name + ";\n" +
                "uniform vec4 " + epsilon0Name + ";\n" +
                "uniform vec4 " + findColor1Name + ";\n" +
                "uniform vec4 " + replaceColor1Name + ";\n" +
                "uniform vec4 " + epsilon1Name + ";\n" +
                "void main() {\n" +
                "\tvec4 pixel = texture2D(u_texture_0, v_textureCoordinates);\n" +
                "if(all(greaterThanEqual(pixel, " + findColor0Name + " - " + epsilon0Name + ")) && all( lessThanEqual(pixel, " + findColor0Name + " + " + epsilon0Name + ")))\n" +
                "\tpixel = " + replaceColor0Name + ";\n\n" +
                "if(all(greaterThanEqual(pixel, " + findColor1Name + " - " + epsilon1Name + ")) && all( lessThanEqual(pixel, " + findColor1Name + " + " + epsilon1Name + ")))\n" +
                "\tpixel = " + replaceColor1Name + ";\n\n" +
                "\tgl_FragColor = pixel;\n" +
                "}\n";
    }
}
