package com.cylazo.loonyrun;

import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.cylazo.loonyrun.resources.GameSettings;

class AdDisplayTask implements Runnable {
	final GameActivity activity;
	
	AdDisplayTask(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// No ad is shown when adOwed is false and the play count equals lastAdPlayCount or is
		// even. With a non-zero count, only the toast appears. For example, count 3 with
		// lastAdPlayCount 1 shows an ad.
		if (!activity.adOwed && ( GameSettings.getInstance().getPlayCount() == activity.lastAdPlayCount || GameSettings.getInstance().getPlayCount() % 2 == 0)) {
			if ( GameSettings.getInstance().getPlayCount() > 0 ) {
				activity.instance.showToast(activity.instance.getString(R.string.remove_ads_toast), Toast.LENGTH_LONG);
			}
		} else {
			org.andengine.f.e.a_2.c("Testing", "SÍ TOCA");
			if ( Appodeal.isLoaded(255) ) {
				org.andengine.f.e.a_2.c("Testing", "Enseñando publicidad intersticial");
				Appodeal.show(activity.instance, 3);
				// Recording the count makes a later call with the same count skip the ad.
				activity.lastAdPlayCount = GameSettings.getInstance().getPlayCount();
				activity.adOwed = false;
			} else {
				// With no ad loaded, adOwed is set, so the next call tries again whatever the
				// count.
				activity.adOwed = true;
				org.andengine.f.e.a_2.c("Testing", "No había ningún anuncio en caché, así que no se muestra publicidad");
				activity.instance.showToast(activity.instance.getString(R.string.remove_ads_toast), Toast.LENGTH_LONG);
			}
		}
	}
}
