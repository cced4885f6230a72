// Stands in for the engine's Text (obfuscated org.andengine.c.h.b_2): holds its string; its size is
// estimated from the font size (0.6 x size per character, size per line), wrapping words at the
// auto-wrap width. Like the engine, a text with more characters than its maximum throws.
package org.andengine.c.h;

public class b_2 extends org.andengine.c.f.a_2 {
    private final org.andengine.opengl.b.e font;
    private final int maxLength;
    private final c options;
    private CharSequence text;

    public b_2(float x, float y, org.andengine.opengl.b.e font, CharSequence text, int maxLength, c options, org.andengine.opengl.e.g vbom) {
        super(x, y, 0, 0);
        this.font = font;
        this.maxLength = maxLength;
        this.options = options;
        a(text);
    }
    public b_2(float x, float y, org.andengine.opengl.b.e font, CharSequence text, org.andengine.opengl.e.g vbom) {
        this(x, y, font, text, text.length(), new c(org.andengine.f.a.a.a_2.LEFT), vbom);
    }

    public void a(CharSequence text) {
        // Throws IllegalStateException here, not the engine's OutOfCharactersException, so code
        // catching that type will not see it.
        if (text.toString().replaceAll("\\s", "").length() > maxLength)    // the engine counts drawn (non-blank) characters
            throw new IllegalStateException("OutOfCharactersException: text '" + text + "' has more than " + maxLength + " characters");
        this.text = text;
        float charWidth = font.getSize() * 0.6f;
        int perLine = options.autoWrap == null ? Integer.MAX_VALUE : Math.max(1, (int) (options.autoWrapWidth / charWidth));
        int lines = 0, longest = 0;
        for (String para : text.toString().split("\n", -1)) {
            int len = 0;
            for (String word : para.split(" ")) {
                if (len > 0 && len + 1 + word.length() > perLine) { lines++; longest = Math.max(longest, len); len = 0; }
                len += (len > 0 ? 1 : 0) + word.length();
            }
            lines++;
            longest = Math.max(longest, len);
        }
        g(options.autoWrap == null ? longest * charWidth : options.autoWrapWidth, lines * font.getSize());
    }

    @Override protected String describeDetail() { return " \"" + text + "\""; }
}
