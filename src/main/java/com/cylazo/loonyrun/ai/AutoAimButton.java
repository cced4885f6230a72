/*
 * A tappable item button that, when its aE() tag is "clickable", the player is not dead and the
 * touch's f() holds, plays turtleSound, clears scene.itemPending, calls a(855, 165) and a(""), and
 * then picks the leading racer still in the race. In practice mode that racer is one of the three
 * aiPlayers. If the local player's J() is not greater and the racer is neither touched nor locked,
 * the racer gets an overhead sprite and speedOffset -2, and a 4-second RacerStatusTask resets the
 * offset. Otherwise it picks an entry of scene.players and sends that participant's key a 14-byte
 * reliable message through Games.RealTimeMultiplayer.
 */
package com.cylazo.loonyrun.ai;

import com.google.android.gms.games.Games;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

class AutoAimButton extends org.andengine.c.g.j {
    final RaceScene scene;

    AutoAimButton(RaceScene raceScene, float pX, float pY, org.andengine.opengl.d.d.b_2 textureRegion, org.andengine.opengl.e.g vertexBufferObjectManager) {
        super(pX, pY, textureRegion, vertexBufferObjectManager);
        this.scene = raceScene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 touchEvent, float localX, float localY) {
        // aE() is tested first, so once a("") below has emptied the tag, later touches are ignored
        // while it stays empty.
        if (aE().equals("clickable") && !this.scene.playerDead && touchEvent.f()) {
            this.scene.resourcesManager.turtleSound.j();
            this.scene.itemPending = false;
            a(855.0f, 165.0f);
            a("");
            if (this.scene.practiceMode) {
                // Pick the leading AI racer that is still in the race
                AiPlayer target = this.scene.aiPlayers[0];
                // The first racer still in is the start. When all three are out, the whole
                // practice branch is skipped.
                int next = 1;
                // Example: with aiPlayers[0] and [1] finished, the loop ends with target =
                // aiPlayers[2] and next = 3.
                while (this.scene.finishedRacers.contains(target) && next < 3) {
                    target = this.scene.aiPlayers[next];
                    next++;
                }
                if (!this.scene.finishedRacers.contains(target)) {
                    for (int i = 1; i < 3; i++) {
                        // The comparison is a strict >, so on equal J() the earlier racer is kept.
                        // aiPlayers[0] is only ever the starting candidate, because i begins at 1.
                        if (!this.scene.finishedRacers.contains(this.scene.aiPlayers[i]) && this.scene.aiPlayers[i].getSprite().J() > target.getSprite().J()) {
                            target = this.scene.aiPlayers[i];
                        }
                    }
                    boolean playerAhead = this.scene.playerSprite.J() > target.getSprite().J();
                    // When this test fails, nothing is applied, yet the touch is still consumed
                    // and itemPending has already been cleared.
                    if (!(playerAhead || target.isTouched() || target.isLocked())) {
                        this.scene.attachOverheadSprite(target.getSprite());
                        // The -2 lasts until RacerStatusTask fires 4 seconds later and sets 5, 3
                        // or 0 from the racer's state at that moment.
                        target.speedOffset = -2;
                        this.scene.engine.a(new org.andengine.b.b.d.b_2(4.0f, new RacerStatusTask(this, target)));
                    }
                    return true;
                }
            } else if (this.scene.players != null && this.scene.players.size() > 0) {
                // Pick the leading remote player that is still in the race
                Iterator it = this.scene.players.entrySet().iterator();
                // The size() > 0 check above guarantees that this first next() has an element.
                Map.Entry target = (Map.Entry) it.next();
                boolean found;
                if (this.scene.finishedRacers.contains(target.getValue())) {
                    found = false;
                    // found becomes true only when the walk reaches an entry that is not in
                    // finishedRacers. If every entry is finished, it stays false and nothing is
                    // sent.
                    while (this.scene.finishedRacers.contains(target.getValue()) && it.hasNext()) {
                        target = (Map.Entry) it.next();
                        if (!this.scene.finishedRacers.contains(target.getValue())) {
                            found = true;
                        }
                    }
                } else {
                    found = true;
                }
                if (found) {
                    for (Map.Entry candidate : (Set<Map.Entry>) this.scene.players.entrySet()) {
                        // Any unfinished entry whose sprite J() is strictly greater replaces the
                        // target, so after the loop the target is the leading unfinished player.
                        // The casts assume every value is a Character.
                        if (!(this.scene.finishedRacers.contains(candidate.getValue()) || ((com.cylazo.loonyrun.Character) candidate.getValue()).getSprite().J() <= ((com.cylazo.loonyrun.Character) target.getValue()).getSprite().J())) {
                            org.andengine.f.e.a_2.c("Testing", "Tortuga: Encontrado posible objetivo.");
                            target = candidate;
                        }
                    }
                    // Layout of the 14 bytes: char 's' at 0–1, int 0 at 2–5, float 0 at 6–9 and
                    // float 0 at 10–13. The indexed puts write at absolute offsets and do not move
                    // the position.
                    ByteBuffer buffer = ByteBuffer.allocate(14);
                    buffer.putChar('s');
                    buffer.putInt(2, 0);
                    buffer.putFloat(6, 0.0f);
                    buffer.putFloat(10, 0.0f);
                    boolean playerAhead = this.scene.playerSprite.J() > ((com.cylazo.loonyrun.Character) target.getValue()).getSprite().J();
                    if (!playerAhead) {
                        // The message goes only to the target's key, with a null sent-callback,
                        // and only when the local player's J() is not greater.
                        Games.RealTimeMultiplayer.sendReliableMessage(this.scene.googlePlayManager.getClient(), null, buffer.array(), this.scene.roomId, (String) target.getKey());
                    }
                }
            }
        }
        return true;
    }
}
