/*
 * Moves a body back and forth inside a box measured on target's J() and K(). On each a(float)
 * call, after the base step, it can first move sprite to target's position, then records the first
 * crossing of each limit and zeroes the matching velocity component. Once bounceLimit crossings
 * have piled up, it relaunches the body at the fixed speeds and clears every flag so that a new
 * cycle can start. The hit flags and hitCount carry over from one update to the next.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.physics.box2d.Body;
import com.cylazo.loonyrun.PlatformSegment;

import org.andengine.c.c_2;

class BoundedBodyConnector extends org.andengine.d.a.a.b_2 {
    /**
     * Number of limit crossings needed before the relaunch; 0 or 1 relaunches on the first update
     * that reaches the check with that many hits.
     */
    int bounceLimit;
    boolean followTarget;
    boolean hitBottom;
    boolean hitLeft;
    int hitCount;
    boolean hitRight;
    boolean hitTop;
    int maxX;
    int maxY;
    int minX;
    int minY;
    final RaceScene owner;
    float speedX;
    float speedY;
    private final org.andengine.c.d.e sprite;
    private final PlatformSegment target;

    BoundedBodyConnector(RaceScene raceScene, c_2 pSprite, Body pBody, boolean pPositionMutable, boolean pRotationMutable, int limitLeft, int limitRight, int limitBottom, int limitTop, int bLimit, float sX, float sY, boolean pFollowTarget, org.andengine.c.d.e pEntity, PlatformSegment targetSegment) {
        super(pSprite, pBody, pPositionMutable, pRotationMutable);
        this.owner = raceScene;
        this.sprite = pEntity;
        this.target = targetSegment;
        this.minX = limitLeft;
        this.maxX = limitRight;
        this.minY = limitBottom;
        this.maxY = limitTop;
        this.bounceLimit = bLimit;
        this.speedX = sX;
        this.speedY = sY;
        this.hitLeft = false;
        this.hitRight = false;
        this.hitTop = false;
        this.hitBottom = false;
        this.followTarget = pFollowTarget;
        this.hitCount = 0;
    }

    @Override
    public void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        // When false, sprite is never moved here and only the limit checks run.
        if (this.followTarget) {
            this.sprite.a(this.target.J(), this.target.K());
        }
        // The else-if lets at most one x flag be set per update, and each flag is set only once
        // per cycle, so staying past a limit does not raise hitCount again.
        if (!this.hitLeft && this.target.J() > this.maxX) {
            this.hitLeft = true;
            this.hitCount++;
            this.p.setLinearVelocity(0.0f, this.p.getLinearVelocity().y);
        } else if (!this.hitRight && this.target.J() < this.minX) {
            this.hitRight = true;
            this.hitCount++;
            this.p.setLinearVelocity(0.0f, this.p.getLinearVelocity().y);
        }
        if (!this.hitTop && this.target.K() > this.maxY) {
            this.hitTop = true;
            this.hitCount++;
            this.p.setLinearVelocity(this.p.getLinearVelocity().x, 0.0f);
        } else if (!this.hitBottom && this.target.K() < this.minY) {
            this.hitBottom = true;
            this.hitCount++;
            this.p.setLinearVelocity(this.p.getLinearVelocity().x, 0.0f);
        }
        // Once enough limits were reached, restart moving away from them
        if (this.hitCount >= this.bounceLimit) {
            this.hitCount = 0;
            // Example: bounceLimit 2 and a body heading up and to the right. Passing maxX sets
            // hitLeft and zeroes x, passing maxY sets hitTop and zeroes y, and the count of 2 then
            // gives velocity (-speedX, -speedY). If hitLeft is unset, x comes out positive.
            this.p.setLinearVelocity(this.hitLeft ? -this.speedX : this.speedX, this.hitTop ? -this.speedY : this.speedY);
            this.hitLeft = false;
            this.hitTop = false;
            this.hitRight = false;
            this.hitBottom = false;
        }
    }
}
