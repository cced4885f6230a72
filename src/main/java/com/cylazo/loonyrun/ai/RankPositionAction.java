/*
 * When its timer fires, it sorts the finished racers, chooses this racer's podium target from its
 * rank, sets the racer running, and starts a one-second JumpAction from the sprite's current point
 * to the target's x at the sprite's current K().
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;

import java.util.Collections;

class RankPositionAction
        implements org.andengine.b.b.d.a_2 {
    final AiPlayer parent;

    RankPositionAction(AiPlayer aiPlayer) {
        this.parent = aiPlayer;
    }

    public void a(org.andengine.b.b.d.b_2 timer) {
        // The sort is in place, so finishedRacers stays in comparator order for any later reader.
        Collections.sort(this.parent.game.finishedRacers, this.parent.game.racerPositionComparator);
        // Rank is 1-based. A racer not in the list gets 0, which falls to podium4 like any rank
        // past 3.
        int rank = this.parent.game.finishedRacers.indexOf(this.parent.self) + 1;
        Vector2 target;
        switch (rank) {
            case 1:
                target = this.parent.game.podium1;
                break;
            case 2:
                target = this.parent.game.podium2;
                break;
            case 3:
                target = this.parent.game.podium3;
                break;
            default:
                target = this.parent.game.podium4;
                break;
        }
        // Setting state to running first lets AiUpdateHandler switch the sprite to the running
        // animation during the move.
        this.parent.state = PlayerState.DerechaAndando;
        // JumpAction also receives the rank and the chosen target.
        this.parent.self.getSprite().a(new JumpAction(this, 1.0f, this.parent.self.getSprite().J(), this.parent.self.getSprite().K(), target.x, this.parent.self.getSprite().K(), rank, target));
    }
}
