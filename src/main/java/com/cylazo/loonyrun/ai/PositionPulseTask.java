package com.cylazo.loonyrun.ai;

/**
 * Sends the player's position several times in a row, re-arming its timer until the counter runs out.
 */
class PositionPulseTask implements org.andengine.b.b.d.a_2 {
    final ClickableSprite3 sprite;
    int pulsesLeft;

    PositionPulseTask(ClickableSprite3 clickableSprite) {
        this.sprite = clickableSprite;
        this.pulsesLeft = 6;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 timerHandler) {
        // The local event and the remote copy carry the same code and position, so both sides see
        // the same pulse.
        this.sprite.scene.broadcast('p', 0, this.sprite.scene.playerBody.getPosition().x, this.sprite.scene.playerBody.getPosition().y);
        this.sprite.scene.scheduleSpawn(true, 'p', 0, this.sprite.scene.playerBody.getPosition().x, this.sprite.scene.playerBody.getPosition().y);
        // The check uses the value after decrementing, so the sixth pulse is never sent.
        int remaining = this.pulsesLeft - 1;
        this.pulsesLeft = remaining;
        if (remaining > 1) {
            timerHandler.M();
        }
    }
}
