/*
 * The superclass is given a duration, four x/y points and an ease function; this class adds a
 * missile id, a direction flag and four x marks. On each step, a(secondsElapsed, entity) finds the
 * segment that the entity's x lies in and passes k() a value that is zero at the segment ends and
 * largest mid-segment. When a(entity) runs while pendingSpawns still holds missileId, the tracked
 * sprite gets h(true) and e(false), the entry is removed and a pooled effect is shown at the
 * entity's position for 0.6 seconds. RacerSprite removes the same entry on a hit, which leaves
 * nothing to handle here.
 */
package com.cylazo.loonyrun.ai;

import org.andengine.c.c_2;

class TrackedSprite extends org.andengine.c.b.g {
    final RaceScene scene;
    int missileId;
    boolean rightward;
    float startX;
    float midX;
    float nextX;
    float finalX;

    TrackedSprite(RaceScene raceScene, float duration, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, org.andengine.f.l.a.ai easeFunction, int missileId, boolean rightward, float startX, float midX, float nextX, float finalX) {
        super(duration, x1, y1, x2, y2, x3, y3, x4, y4, easeFunction);
        this.scene = raceScene;
        this.missileId = missileId;
        this.rightward = rightward;
        this.startX = startX;
        this.midX = midX;
        this.nextX = nextX;
        this.finalX = finalX;
    }

    protected void a(c_2 entity) {
        super.a(entity);
        // If RacerSprite has already removed this id on a hit, this block is skipped.
        if (this.scene.pendingSpawns.containsKey(Integer.valueOf(this.missileId))) {
            org.andengine.c.g.j sprite = (org.andengine.c.g.j) this.scene.pendingSpawns.get(Integer.valueOf(this.missileId));
            sprite.h(true);
            sprite.e(false);
            this.scene.pendingSpawns.remove(Integer.valueOf(this.missileId));
            float x = entity.J();
            float y = entity.K();
            org.andengine.c.g.a_2 effect = (org.andengine.c.g.a_2) this.scene.spritePool.g();
            effect.a(x, y);
            effect.a(40L, false);
            if (!effect.E()) {
                this.scene.scene.f(6).d(effect);
            }
            // RemoveTrackedTask returns the effect to spritePool after 0.6 seconds.
            this.scene.engine.a(new org.andengine.b.b.d.b_2(0.6f, new RemoveTrackedTask(this, effect)));
        }
    }

    /**
     * Tilts the entity along the current segment of its track.
     */
    @Override
    protected void a(float secondsElapsed, c_2 entity) {
        super.a(secondsElapsed, entity);
        float x = entity.J();
        float y = entity.K();
        if (this.rightward) {
            float segmentStart;
            float segmentEnd;
            float targetY;
            // x rises through the segments: startX to midX, midX to nextX, then nextX to 125 +
            // finalX.
            if (x < this.midX) {
                segmentStart = this.startX;
                segmentEnd = this.midX;
                // targetY - y is a fixed offset for each segment: -10 here, +10 in the middle
                // segment and -15 in the last, and it sets the peak value passed to k().
                targetY = y - 10.0f;
            } else if (x < this.nextX) {
                segmentStart = this.midX;
                segmentEnd = this.nextX;
                targetY = y + 10.0f;
            } else {
                segmentStart = this.nextX;
                // Beyond segmentEnd, the progress exceeds 1 and the factor rises again; for
                // example, progress 1.5 gives 1.
                segmentEnd = 125.0f + this.finalX;
                targetY = y - 15.0f;
            }
            // The expression below is progress t = (x - segmentStart) / segmentLength, and the
            // factor ||1 - 2t| - 1| is 0 at t = 0 and t = 1 and 1 at t = 0.5. Example: startX 100,
            // midX 300, x 150 gives t = 0.25, factor 0.5, so k() gets -10 * 0.5 = -5.
            float segmentLength = segmentEnd - segmentStart;
            entity.k((targetY - y) * Math.abs(Math.abs((0.5f - (segmentLength - (segmentEnd - x)) / segmentLength) * 2.0f) - 1.0f));
        } else {
            float segmentStart;
            float segmentEnd;
            float targetY;
            // x falls through the segments: startX to midX, midX to nextX, then nextX to 125 +
            // finalX.
            if (x > this.midX) {
                segmentStart = this.startX;
                segmentEnd = this.midX;
                targetY = y - 10.0f;
            } else if (x > this.nextX) {
                segmentStart = this.midX;
                segmentEnd = this.nextX;
                targetY = y + 10.0f;
            } else {
                segmentStart = this.nextX;
                segmentEnd = 125.0f + this.finalX;
                targetY = y - 15.0f;
            }
            // segmentLength is negative here, yet t is still the progress. Example: startX 300,
            // midX 100, x 250 gives -50 / -200 = 0.25.
            float segmentLength = segmentEnd - segmentStart;
            // Same triangle factor as the rightward case, subtracted from 180. In the first segment
            // at mid-way this gives 180 - (-10) = 190.
            entity.k(180.0f - (targetY - y) * Math.abs(Math.abs((0.5f - (segmentLength - (segmentEnd - x)) / segmentLength) * 2.0f) - 1.0f));
        }
    }
}
