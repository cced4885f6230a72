/*
 * show() can be called from any thread because it only posts its work to the UI thread. It builds
 * a new dialog and text field on every call, so a retry after a refused nick starts with an empty
 * field. The label on the sprite is the one piece of state that lasts across calls.
 */
package com.cylazo.loonyrun.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.cylazo.loonyrun.GameActivity;
import com.cylazo.loonyrun.R;

/**
 * First-run nickname prompt, built as an input-text button: a sprite on the given region with a
 * label (font, text offsets) showing the last text entered. The menu never attaches it to a scene,
 * so show() does the work on its own: it opens an Android dialog with a text field on the UI
 * thread and hands the typed text to the listener on OK. The listener decides whether the nick is
 * kept (NickInputCallback refuses fewer than three letters and calls show() again).
 */
public class NicknameDialog extends org.andengine.c.g.j {

    /**
     * The same limit is passed to the label's constructor and used again to decide whether a typed
     * nick goes to the label.
     */
    private static final int MAX_LABEL_LENGTH = 32;

    private final String title;
    private final String message;
    private final GameActivity activity;
    private final NickInputListener listener;
    private final org.andengine.c.h.b_2 label;

    public NicknameDialog(int x, int y, String title, String message, org.andengine.opengl.d.d.b_2 region,
            org.andengine.opengl.b.e font, int textOffsetX, int textOffsetY, org.andengine.opengl.e.g vbo,
            GameActivity activity, NickInputListener listener) {
        super(x, y, region, vbo);
        this.title = title;
        this.message = message;
        this.activity = activity;
        this.listener = listener;
        this.label = new org.andengine.c.h.b_2(textOffsetX, textOffsetY, font, "", MAX_LABEL_LENGTH,
                new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), vbo);
        d(this.label);
    }

    /**
     * Opens the dialog. It cannot be cancelled: the only way out is OK, which passes the text as
     * typed (not trimmed) to the listener.
     */
    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Final so the click handler below can read it when OK is pressed.
                final EditText input = new EditText(activity);
                input.setSingleLine(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title)
                .setMessage(message)
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nick = input.getText().toString();
                        // A nick of 40 characters skips the label, which keeps its last text, yet
                        // it still reaches the listener on the next line.
                        if (nick.length() <= MAX_LABEL_LENGTH) {
                            label.a(nick);
                        }
                        listener.onNickEntered(nick);
                    }
                });
                builder.create().show();
            }
        });
    }
}
