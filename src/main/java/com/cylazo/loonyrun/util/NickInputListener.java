/*
 * Receives the raw text on each OK press, which may be empty or longer than 32 characters.
 */
package com.cylazo.loonyrun.util;

/**
 * Receives the text typed into NicknameDialog when the player confirms it.
 */
public interface NickInputListener {
    public void onNickEntered(String nick);
}
