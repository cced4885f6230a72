/*
 * Callback for Google Play Games real-time reliable messages that only logs the status code, token
 * id and recipient id of each sent message under the "Testing" tag.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer.ReliableMessageSentCallback;

class ReliableMessageLogger implements ReliableMessageSentCallback {
   final RaceScene game;

   ReliableMessageLogger(RaceScene game) {
      this.game = game;
   }

   public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
      org.andengine.f.e.a_2.e("Testing", "Mi nick ha sido enviado correctamente. arg0=" + statusCode + ", arg1=" + tokenId + ", arg2=" + recipientId);
   }
}
