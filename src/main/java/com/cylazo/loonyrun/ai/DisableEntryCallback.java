/*
 * Timer callback that, when it fires, calls setSmallGrid(false) on the entry's value. That value
 * is cast to Character, so a value of any other type throws ClassCastException at that moment.
 */
package com.cylazo.loonyrun.ai;

import com.cylazo.loonyrun.Character;

import java.util.Map;

class DisableEntryCallback implements org.andengine.b.b.d.a_2 {
    final ClickableSprite owner;
    private final Map.Entry entry;

    DisableEntryCallback(ClickableSprite clickableSprite, Map.Entry entry) {
        this.owner = clickableSprite;
        this.entry = entry;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 pTimerHandler) {
        ((Character) this.entry.getValue()).setSmallGrid(false);
    }
}
