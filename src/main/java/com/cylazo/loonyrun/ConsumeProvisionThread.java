/*
 * Grants the contents of a consumed purchase once the menu is showing. The thread polls the
 * SceneManager once per second until the current scene is the menu. It then marks the player
 * premium in both GameSettings and its player config, unlocks the achievement_become_vip
 * achievement, and adds the amount matching the purchase.d() string to coins or gems.
 * ConsumeFinishedListener starts one of these after a successful consumption, and the granted
 * amount is finally reported to the activity's pendingTarget.
 */
package com.cylazo.loonyrun;

import com.android.vending.billing.util.Purchase;
import com.google.android.gms.games.Games;
import com.cylazo.loonyrun.resources.GameSettings;
import com.cylazo.loonyrun.resources.SceneManager;
import com.cylazo.loonyrun.resources.SceneType;

class ConsumeProvisionThread extends Thread {
	/**
	 * The purchase is read only after the wait, when its string picks the amount.
	 */
	private final Purchase purchase;
    final ConsumeFinishedListener consumeListener;
    
    ConsumeProvisionThread(ConsumeFinishedListener consumeListener, Purchase purchase) {
    	super();
    	this.consumeListener = consumeListener;
    	this.purchase = purchase;
    }
    
    @Override
    public void run() {
    	try {
    		// The wait has no timeout; if the menu is never reached, the thread keeps sleeping and
    		// nothing is granted.
    		while ( SceneManager.getInstance().getCurrentSceneType() != SceneType.SCENE_MENU ) {
    	    	sleep(1000);
    		}

        	// Premium and the achievement are applied for every consumed purchase, before and
        	// regardless of which product string matches below.
        	GameSettings.getInstance().setPremium(true);
        	GameSettings.getInstance().getPlayerConfig().setPremium(true);

			Games.Achievements.unlock(consumeListener.activity.googlePlayManager.getClient(), consumeListener.activity.instance.getString(R.string.achievement_become_vip));
        	
        	// coins holds the granted amount for both currencies. It stays 0 when no name matches,
        	// so an unknown string changes neither balance.
        	int coins = 0;
        	// Each branch adds to the current balance: owning 100 coins and matching coins_5750
        	// leaves 5850 coins. The diamonds_ names add to gems instead.
        	if ( purchase.d().equals("coins_2500") ) {
        		org.andengine.f.e.a_2.c("Testing", "Consumption successful. Provisioning.");
        		coins = 2500;
        		GameSettings.getInstance().getPlayerConfig().setCoins(GameSettings.getInstance().getPlayerConfig().getCoins() + coins);
        		org.andengine.f.e.a_2.c("Testing", "You bought " + coins + " coins.");
        	} else if ( purchase.d().equals("coins_5750") ) {
        		org.andengine.f.e.a_2.c("Testing", "Consumption successful. Provisioning.");
        		coins = 5750;
        		GameSettings.getInstance().getPlayerConfig().setCoins(GameSettings.getInstance().getPlayerConfig().getCoins() + coins);
        		org.andengine.f.e.a_2.c("Testing", "You bought " + coins + " coins.");
        	} else if ( purchase.d().equals("coins_11000") ) {
        		org.andengine.f.e.a_2.c("Testing", "Consumption successful. Provisioning.");
        		coins = 11000;
        		GameSettings.getInstance().getPlayerConfig().setCoins(GameSettings.getInstance().getPlayerConfig().getCoins() + coins);
        		org.andengine.f.e.a_2.c("Testing", "You bought " + coins + " coins.");
        	} else if ( purchase.d().equals("coins_25000") ) {
        		org.andengine.f.e.a_2.c("Testing", "Consumption successful. Provisioning.");
        		coins = 25000;
        		GameSettings.getInstance().getPlayerConfig().setCoins(GameSettings.getInstance().getPlayerConfig().getCoins() + coins);
        		org.andengine.f.e.a_2.c("Testing", "You bought " + coins + " coins.");
        	} else if ( purchase.d().equals("diamonds_100") ) {
        		org.andengine.f.e.a_2.c("Testing", "Consumption successful. Provisioning.");
        		coins = 100;
        		GameSettings.getInstance().getPlayerConfig().setGems(GameSettings.getInstance().getPlayerConfig().getGems() + coins);
        		org.andengine.f.e.a_2.c("Testing", "You bought " + coins + " diamonds.");
        	} else if ( purchase.d().equals("diamonds_230") ) {
        		org.andengine.f.e.a_2.c("Testing", "Consumption successful. Provisioning.");
        		coins = 230;
        		GameSettings.getInstance().getPlayerConfig().setGems(GameSettings.getInstance().getPlayerConfig().getGems() + coins);
        		org.andengine.f.e.a_2.c("Testing", "You bought " + coins + " diamonds.");
        	} else if ( purchase.d().equals("diamonds_440") ) {
        		org.andengine.f.e.a_2.c("Testing", "Consumption successful. Provisioning.");
        		coins = 440;
        		GameSettings.getInstance().getPlayerConfig().setGems(GameSettings.getInstance().getPlayerConfig().getGems() + coins);
        		org.andengine.f.e.a_2.c("Testing", "You bought " + coins + " diamonds.");
        	} else if ( purchase.d().equals("diamonds_1000") ) {
        		org.andengine.f.e.a_2.c("Testing", "Consumption successful. Provisioning.");
        		coins = 1000;
        		GameSettings.getInstance().getPlayerConfig().setGems(GameSettings.getInstance().getPlayerConfig().getGems() + coins);
        		org.andengine.f.e.a_2.c("Testing", "You bought " + coins + " diamonds.");
        	}
        	
        	// The callback a() gets the granted amount, possibly 0, and only when pendingTarget is
        	// set.
        	if ( consumeListener.activity.pendingTarget != null ) {
	        	consumeListener.activity.pendingTarget.a(coins);
        	}
        } catch(InterruptedException e) {
        	// An interrupt during the wait ends the thread with a stack trace and skips all
        	// granting, the premium flag included.
        	e.printStackTrace();
        }
    }
}
