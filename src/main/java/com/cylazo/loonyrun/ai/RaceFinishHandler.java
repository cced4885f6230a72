/*
 * Runs when the finish timer fires. It sorts the finished racers to find the local player's
 * 1-based place, picks the podium point and medal, works out the ELO change, then clamps and saves
 * it. It adds a coin bonus, builds a results panel that slides in from the right with an exit
 * button, and sends two analytics events. It ends by starting PlacementStep, which moves the
 * player sprite to the podium x and, for places 1 to 3, leads on to JumpStep and VictoryStep. All
 * race state is read and written through owner.race.
 */
package com.cylazo.loonyrun.ai;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.games.Games;
import com.cylazo.loonyrun.Aplicacion;
import com.cylazo.loonyrun.GameMath;
import com.cylazo.loonyrun.R;
import com.cylazo.loonyrun.resources.GameSettings;

import java.util.Collections;

class RaceFinishHandler implements org.andengine.b.b.d.a_2 {
    final FinishLineSprite2 owner;

    RaceFinishHandler(FinishLineSprite2 finishLineSprite) {
        this.owner = finishLineSprite;
    }

    @Override
    public void a(org.andengine.b.b.d.b_2 pTimerHandler) {
        Vector2 vPosition;
        org.andengine.c.g.j medal;
        int bonus;
        // Collections.sort reorders race.finishedRacers in place, and the index read next depends on that
        // order, so the sort must come first.
        Collections.sort(this.owner.race.finishedRacers, this.owner.race.racerPositionComparator);
        // If localPlayer is not in the list, indexOf gives -1 and place becomes 0. That falls into
        // the default podium4 and cardboard medal case here and gets the 15 bonus later.
        int place = this.owner.race.finishedRacers.indexOf(this.owner.race.localPlayer) + 1;
        org.andengine.f.e.a_2.e("Testing", "Posición final = " + place);
        switch (place) {
            case 1:
                vPosition = this.owner.race.podium1;
                medal = new org.andengine.c.g.j(93.0f, 200.0f, this.owner.race.resourcesManager.goldMedal1Region, this.owner.race.vertexBufferObjectManager);
                // Only a win increments the three win achievements, each by 1; other places touch
                // no achievement here.
                Games.Achievements.increment(this.owner.race.googlePlayManager.getClient(), this.owner.race.activity.getString(R.string.achievement_win_10_games), 1);
                Games.Achievements.increment(this.owner.race.googlePlayManager.getClient(), this.owner.race.activity.getString(R.string.achievement_win_100_games), 1);
                Games.Achievements.increment(this.owner.race.googlePlayManager.getClient(), this.owner.race.activity.getString(R.string.achievement_win_500_games), 1);
                break;
            case 2:
                vPosition = this.owner.race.podium2;
                medal = new org.andengine.c.g.j(93.0f, 200.0f, this.owner.race.resourcesManager.silverMedal1Region, this.owner.race.vertexBufferObjectManager);
                break;
            case 3:
                vPosition = this.owner.race.podium3;
                medal = new org.andengine.c.g.j(93.0f, 200.0f, this.owner.race.resourcesManager.bronzeMedal1Region, this.owner.race.vertexBufferObjectManager);
                break;
            default:
                // default also covers every place past 3, so with more than four racers, everyone
                // from fourth on shares podium4.
                vPosition = this.owner.race.podium4;
                medal = new org.andengine.c.g.j(93.0f, 200.0f, this.owner.race.resourcesManager.cardboardMedalRegion, this.owner.race.vertexBufferObjectManager);
                break;
        }
        // The third argument counts the racers behind the player: with 4 racers, second place
        // passes 2. Subtracting playerElo turns the result into a change rather than a rating.
        int eloChange = GameMath.eloNewRating(this.owner.race.playerElo, this.owner.race.expectedResult, this.owner.race.mapLoadedCount - place) - this.owner.race.playerElo;
        // Podium places always gain ELO and the last places always lose some
        if (this.owner.race.mapLoadedCount > 2) {
            // Example with 4 racers: a winner whose formula gives -3 gets +2, and a fourth place
            // that gives +1 gets -2. Values already on the right side are kept, places above 4 are
            // never adjusted, and with 2 or fewer racers this switch is skipped.
            switch (place) {
                case 1:
                    if (eloChange <= 0) {
                        eloChange = 2;
                        break;
                    }
                    break;
                case 2:
                    if (eloChange <= 0) {
                        eloChange = 1;
                        break;
                    }
                    break;
                case 3:
                    if (eloChange >= 0) {
                        eloChange = - 1;
                        break;
                    }
                    break;
                case 4:
                    if (eloChange >= 0) {
                        eloChange = - 2;
                        break;
                    }
                    break;
            }
        }
        if (this.owner.race.practiceMode) {
            // Example: a change of -5 becomes (int) -3.75 = -3, then -3 / 2 = -1, since integer
            // division rounds toward zero; for place 4 the check below then pushes it to -2.
            eloChange = (int) (0.75 * eloChange);
            if (eloChange < 0) {
                eloChange /= 2;
            }
            // After this, place 1 gains at least 2 and place 2 at least 1; larger gains are kept.
            if (eloChange < 2 && place < 3) {
                eloChange = 1;
                if (place == 1) {
                    eloChange = 2;
                }
            }
            // After this, place 3 loses at least 1 and places past 3 lose at least 2; larger
            // losses are kept.
            if (eloChange > - 2 && place > 2) {
                eloChange = - 2;
                if (place == 3) {
                    eloChange = - 1;
                }
            }
        }
        int newElo = this.owner.race.playerElo + eloChange;
        org.andengine.f.e.a_2.e("Testing", "Nuestra nueva ELO teórica es " + newElo);
        // The rating never drops below 0. The panel shows newElo - playerElo, so with
        // playerElo 1 and a change of -2 it shows -1, not -2.
        if (newElo < 0) {
            newElo = 0;
        }
        // The rating is saved before any panel is built. playerElo is left unchanged here, so
        // every later newElo - playerElo gives the change actually applied.
        GameSettings.getInstance().getRankSave().setElo(newElo);
        // The panel starts 490 to the right of the podium point and measures 186 by 225. Children
        // use x 93, about half the width, and y values from 0 to 225.
        org.andengine.c.d.e resultsPanel = new org.andengine.c.d.e(vPosition.x + 490.0f, vPosition.y, 186.0f, 225.0f, this.owner.race.vertexBufferObjectManager);
        resultsPanel.a(org.andengine.f.a.f.a_2.r);
        resultsPanel.b(0.4f);
        // Four strips 6 thick frame the panel: left and right at x 0 and 187, bottom and top at y
        // 0 and 225.
        org.andengine.c.d.e leftBorder = new org.andengine.c.d.e(0.0f, 113.0f, 6.0f, 230.0f, this.owner.race.vertexBufferObjectManager);
        leftBorder.a(org.andengine.f.a.f.a_2.r);
        org.andengine.c.d.e rightBorder = new org.andengine.c.d.e(187.0f, 112.0f, 6.0f, 230.0f, this.owner.race.vertexBufferObjectManager);
        rightBorder.a(org.andengine.f.a.f.a_2.r);
        org.andengine.c.d.e topBorder = new org.andengine.c.d.e(94.0f, 225.0f, 191.0f, 6.0f, this.owner.race.vertexBufferObjectManager);
        topBorder.a(org.andengine.f.a.f.a_2.r);
        org.andengine.c.d.e bottomBorder = new org.andengine.c.d.e(94.0f, 0.0f, 191.0f, 6.0f, this.owner.race.vertexBufferObjectManager);
        bottomBorder.a(org.andengine.f.a.f.a_2.r);
        resultsPanel.d(leftBorder);
        resultsPanel.d(rightBorder);
        resultsPanel.d(topBorder);
        resultsPanel.d(bottomBorder);
        medal.p(1.3f);
        resultsPanel.d(medal);
        org.andengine.c.h.b_2 eloChangeText = new org.andengine.c.h.b_2(93.0f, 165.0f, this.owner.race.resourcesManager.bnMachineFont, (newElo - this.owner.race.playerElo) + " ELO", 9, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.owner.race.vertexBufferObjectManager);
        eloChangeText.p(0.8f);
        resultsPanel.d(eloChangeText);
        // The arrow's x is the text's J() plus half its L() plus 5, so it follows the text length.
        org.andengine.c.g.j eloArrow = new org.andengine.c.g.j(eloChangeText.J() + (eloChangeText.L() / 2.0f) + 5.0f, eloChangeText.K(), this.owner.race.resourcesManager.arrowUpRegion, this.owner.race.vertexBufferObjectManager);
        eloArrow.a(org.andengine.f.a.f.a_2.u);
        // Only a strictly negative change gets the s constant and k(180); a change of 0 keeps the
        // arrow as first set up.
        if (newElo - this.owner.race.playerElo < 0) {
            eloArrow.a(org.andengine.f.a.f.a_2.s);
            eloArrow.k(180.0f);
        }
        resultsPanel.d(eloArrow);
        // Built before addScore(bonus), so this line shows the score without this race's bonus.
        org.andengine.c.h.b_2 collectedText = new org.andengine.c.h.b_2(93.0f, 135.0f, this.owner.race.resourcesManager.bnMachineFont, new StringBuilder() + this.owner.race.activity.getString(R.string.collected) + " " + GameSettings.getInstance().getScore(), 20, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.owner.race.vertexBufferObjectManager);
        collectedText.p(0.8f);
        resultsPanel.d(collectedText);
        org.andengine.c.g.j collectedCoin = new org.andengine.c.g.j(collectedText.J() + (collectedText.L() / 2.0f), collectedText.K(), this.owner.race.resourcesManager.coinMenuRegion, this.owner.race.vertexBufferObjectManager);
        resultsPanel.d(collectedCoin);
        switch (place) {
            case 1:
                bonus = 120;
                break;
            case 2:
                bonus = 75;
                break;
            case 3:
                bonus = 30;
                break;
            default:
                bonus = 15;
                break;
        }
        org.andengine.c.h.b_2 bonusText = new org.andengine.c.h.b_2(93.0f, 105.0f, this.owner.race.resourcesManager.bnMachineFont, new StringBuilder() + this.owner.race.activity.getString(R.string.bonus) + " " + bonus, 20, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.owner.race.vertexBufferObjectManager);
        bonusText.p(0.8f);
        resultsPanel.d(bonusText);
        org.andengine.c.g.j bonusCoin = new org.andengine.c.g.j(bonusText.J() + (bonusText.L() / 2.0f), bonusText.K(), this.owner.race.resourcesManager.coinMenuRegion, this.owner.race.vertexBufferObjectManager);
        resultsPanel.d(bonusCoin);
        // This sits between the collected and total lines. With a stored score of 200 and second
        // place, the panel reads 200 collected and then, once 75 is added, 275 total.
        GameSettings.getInstance().addScore(bonus);
        org.andengine.c.d.e dividerLine = new org.andengine.c.d.e(93.0f, 85.0f, 170.0f, 2.0f, this.owner.race.vertexBufferObjectManager);
        resultsPanel.d(dividerLine);
        org.andengine.c.h.b_2 totalText = new org.andengine.c.h.b_2(93.0f, 65.0f, this.owner.race.resourcesManager.bnMachineFont, new StringBuilder() + this.owner.race.activity.getString(R.string.total) + " " + GameSettings.getInstance().getScore(), 12, new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.owner.race.vertexBufferObjectManager);
        totalText.p(0.8f);
        resultsPanel.d(totalText);
        org.andengine.c.g.j totalCoin = new org.andengine.c.g.j(totalText.J() + (totalText.L() / 2.0f), totalText.K(), this.owner.race.resourcesManager.coinMenuRegion, this.owner.race.vertexBufferObjectManager);
        resultsPanel.d(totalCoin);
        // The button reaches the race through this handler's owner when touched.
        org.andengine.c.g.j exitButton = new ExitButton(this, 93.0f, 27.0f, this.owner.race.resourcesManager.silverButtonRegion, this.owner.race.vertexBufferObjectManager);
        // The button goes to scene.a as well as being attached under the panel.
        this.owner.race.scene.a(exitButton);
        resultsPanel.d(exitButton);
        org.andengine.c.h.b_2 exitText = new org.andengine.c.h.b_2(exitButton.L() / 2.0f, exitButton.O() / 2.0f, this.owner.race.resourcesManager.bnMachineFont, this.owner.race.activity.getString(R.string.exit), this.owner.race.activity.getString(R.string.exit).length(), new org.andengine.c.h.c(org.andengine.f.a.a.a_2.CENTER), this.owner.race.vertexBufferObjectManager);
        // The scale is 26 divided by the label's own O(); for example, an O() of 52 gives 0.5, so
        // the label fits the same size whatever the font gives.
        exitText.p(26.0f / exitText.O());
        exitButton.d(exitText);
        this.owner.race.scene.f(6).d(resultsPanel);
        // Slide the results panel in from the right
        resultsPanel.a(new org.andengine.c.b.w(2.0f, vPosition.x + 490.0f, vPosition.y, vPosition.x + 190.0f, vPosition.y));
        ((Aplicacion) this.owner.race.activity.getApplication()).getTracker().send(new HitBuilders.EventBuilder().setCategory("Bonus_Carrera").setAction("Monedas_Ganadas").setValue(GameSettings.getInstance().getScore()).build());
        ((Aplicacion) this.owner.race.activity.getApplication()).getTracker().send(new HitBuilders.EventBuilder().setCategory("Bonus_Carrera").setAction("ELO_Ganada").setValue(newElo - this.owner.race.playerElo).build());
        // DerechaAndando holds during the 1 s move to the podium x at unchanged height, until
        // PlacementStep replaces it.
        this.owner.race.idleState = PlayerState.DerechaAndando;
        this.owner.race.playerSprite.a(new PlacementStep(this, 1.0f, this.owner.race.playerSprite.J(), this.owner.race.playerSprite.K(), vPosition.x, this.owner.race.playerSprite.K(), place, vPosition));
        // With a mission active, a finished race only sets the retry flag; nothing here clears it.
        if (GameSettings.getInstance().isMissionActive()) {
            GameSettings.getInstance().setRetryPending(true);
        }
    }
}
