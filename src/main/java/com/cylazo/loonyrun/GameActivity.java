/*
 * Hosts the game on an 800x480 landscape engine and connects it to billing, Play services sign-in,
 * ads and analytics. The Android lifecycle callbacks load settings, connect and disconnect
 * GooglePlayManager, and pause or restart music. The engine-facing a(...) overrides build the
 * engine options and start billing setup, load resources through ResourcesManager, start the
 * splash scene through SceneManager and register GameSceneCallback, each passing control back
 * through the callback it receives. Purchases go from startPurchase through billingHelper to the
 * listener fields, and activity results reach billingHelper first. verifyPurchase rebuilds the
 * payload that startPurchase sent and compares the two. Interstitial ads are skipped for premium
 * players.
 */
package com.cylazo.loonyrun;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.analytics.HitBuilders;

import java.util.regex.Pattern;

import org.andengine.f.e.a_2;
import org.andengine.f.e.b_2;

public class GameActivity extends org.andengine.e.a.c {
  /**
   * The logical screen size used for the camera. The camera centre 400,240 in the engine options
   * is WIDTH/2 and HEIGHT/2.
   */
  public static final int WIDTH = 800;
  public static final int HEIGHT = 480;
  GameActivity instance;
  com.cylazo.loonyrun.util.GameCamera camera;
  com.cylazo.loonyrun.resources.GooglePlayManager googlePlayManager;
  int lastAdPlayCount = 0;
  /**
   * The same value is passed as a literal request code in every startPurchase branch.
   */
  static final int RC_REQUEST = 13370;
  boolean adOwed = false;
  private static final String SKU_DIAMONDS_100 = "diamonds_100";
  private static final String SKU_COINS_2500 = "coins_2500";
  private static final String SKU_DIAMONDS_230 = "diamonds_230";
  private static final String SKU_COINS_5750 = "coins_5750";
  private static final String SKU_DIAMONDS_440 = "diamonds_440";
  private static final String SKU_COINS_11000 = "coins_11000";
  private static final String SKU_DIAMONDS_1000 = "diamonds_1000";
  private static final String SKU_COINS_25000 = "coins_25000";
  int signInFailures = 0;
  /**
   * Holds the panel from the most recent startPurchase call. A later call overwrites it, so only
   * one purchase target is held at a time.
   */
  org.andengine.f.d.c pendingTarget;
  private final String TAG = "Testing";
  IabHelper billingHelper;
  /**
   * The listeners are built in field initialisers, each holding this activity, so they exist
   * before onCreate and before billing setup starts.
   */
  IabHelper.QueryInventoryFinishedListener inventoryListener = new InventoryQueryListener(this);
  IabHelper.OnIabPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);
  IabHelper.OnConsumeFinishedListener consumeListener = new ConsumeFinishedListener(this);

  @Override
  protected void onCreate(Bundle pSavedInstanceState) {
    super.onCreate(pSavedInstanceState);
    this.instance = this;
    // Preferences are loaded before GooglePlayManager is created and before any scene reads
    // GameSettings.
    com.cylazo.loonyrun.resources.GameSettings.getInstance().loadPreferences(this);
    this.googlePlayManager = com.cylazo.loonyrun.resources.GooglePlayManager.getInstance(this, new LoginListener(this));

    Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", 3);
    com.sdk.SdkInitializer.initialize(this, 5278);
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (this.googlePlayManager != null) {
      // Connects on every start. The matching disconnect happens only in onDestroy, not in onStop.
      this.googlePlayManager.connect();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    com.cylazo.loonyrun.resources.SceneManager.getInstance().stopGame();
  }

  @Override
  public org.andengine.b.a_2 a(org.andengine.b.c.c pEngineOptions) {
    return new org.andengine.b.f(pEngineOptions, 30);
  }

  @Override
  public org.andengine.b.c.c a() {
    a_2.a(b_2.NONE);
    // billingHelper is first assigned here. onActivityResult dereferences it without a null check,
    // so this must run before any activity result arrives.
    initBilling();
    this.camera = new com.cylazo.loonyrun.util.GameCamera(0.0F, 0.0F, WIDTH, HEIGHT, 999.0F, 100.0F, 2.0F);
    this.camera.b(400.0F, 240.0F);
    // Locks the engine to sensor-driven landscape, using the camera sized above.
    org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(true, org.andengine.b.c.f.LANDSCAPE_SENSOR, new org.andengine.b.c.a.b_2(), this.camera);
    engineOptions.c().a(true);
    engineOptions.d().b(true).a(true);
    engineOptions.c().a(40L);
    return engineOptions;
  }

  @Override
  public void a(org.andengine.e.b_2 pOnCreateResourcesCallback) {
    // The callback is signalled only after ResourcesManager is initialised, so later scene code
    // can rely on the resources existing.
    com.cylazo.loonyrun.resources.ResourcesManager.initialize(this, this.camera, this.h, n());
    pOnCreateResourcesCallback.a();
    a_2.c("Testing", "onCreateResources terminado");
  }

  @Override
  public void a(org.andengine.e.c pOnCreateSceneCallback) {
    com.cylazo.loonyrun.resources.SceneManager.getInstance().startSplash(pOnCreateSceneCallback);
  }

  @Override
  public void a(org.andengine.c.e.f pScene, org.andengine.e.d pOnPopulateSceneCallback) {
    a_2.c("Testing", "@@@ onPopulateScene @@@");
    this.h.a(new org.andengine.b.b.d.b_2(0.1F, new GameSceneCallback(this)));
    pOnPopulateSceneCallback.a();
  }

  @Override
  public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
    // Only the back key is handled. Every key returns false, so this method never reports an event
    // as consumed.
    switch (pKeyCode) {
      case KeyEvent.KEYCODE_BACK:
        try {
          // The NullPointerException covers the case where SceneManager has no current scene yet.
          com.cylazo.loonyrun.resources.SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
    }
    return false;
  }

  @Override
  protected void onDestroy() {
    if (this.googlePlayManager != null) {
      // Disconnects before super.onDestroy.
      this.googlePlayManager.disconnect();
    }
    super.onDestroy();
    if (m()) {
      System.exit(0);
    }
  }

  @Override
  protected void onResume() {
    try {
      a_2.c("Testing", "onResume");
      // Music restarts only when the music setting is on and the settings are marked dirty. The
      // catch-all stops a missing gameMusic or scene from skipping super.onResume below.
      if ((com.cylazo.loonyrun.resources.GameSettings.getInstance().isMusic()) && (com.cylazo.loonyrun.resources.GameSettings.getInstance().isDirty())) {
        a_2.c("Testing", "onResume : volvemos a hacer sonar la música");
        com.cylazo.loonyrun.resources.ResourcesManager.getInstance().gameMusic.j();
      }
      com.cylazo.loonyrun.resources.SceneManager.getInstance().resumeMenu();
    } catch (Exception e) {
      a_2.e("Testing", e);
    }
    super.onResume();
  }

  @Override
  protected void onPause() {
    try {
      a_2.c("Testing", "onPause : pausamos la música");
      // Any failure here is logged, and super.onPause still runs.
      com.cylazo.loonyrun.resources.ResourcesManager.getInstance().gameMusic.k();
    } catch (Exception e) {
      a_2.e("Testing", e);
    }
    super.onPause();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    a_2.c("Testing", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
    // IabHelper gets the first look at every result. Only results it does not handle reach super
    // and the select-players switch.
    if (!this.billingHelper.a(requestCode, resultCode, data)) {
      super.onActivityResult(requestCode, resultCode, data);
      switch (requestCode) {
        // 23456 is the request code handled as the select-players result, as the log line shows.
        case 23456:
          a_2.c("Testing", "result: SELECT_PLAYERS");
          handleSelectPlayersResult(resultCode, data);
      }
    }
  }

  private void handleSelectPlayersResult(int response, Intent data) {
    // Any result other than RESULT_OK, including cancellation, is only logged.
    if (response != RESULT_OK) {
      a_2.c("Testing", "*** select players UI cancelled, " + response);
    } else {
      a_2.c("Testing", "Players selected OK!");
      // The returned intent is stored in GameSettings, and then the loading scene is switched in.
      // After that the Game_Scene screen name is set and a view hit is sent.
      com.cylazo.loonyrun.resources.GameSettings.getInstance().setPendingIntent(data);
      com.cylazo.loonyrun.resources.SceneManager.getInstance().switchToLoading(this.h);
      ((Aplicacion)getApplication()).getTracker().setScreenName("Game_Scene");
      ((Aplicacion)getApplication()).getTracker().send(new HitBuilders.AppViewBuilder().build());
    }
  }

  private void initBilling() {
    String keyStart = "MIIBIj&NBgkqhkiG9w0BAQEFAAOCAQ8".replace("&", "A");

    // The billing public key is assembled from altered fragments
    String base64EncodedPublicKey = new StringBuilder(String.valueOf(keyStart)).append("AMIIBCgKC+QEAqyS".replace("+", "A")).append("cos4fT9T5xltnepKsFlWuKfPjN4VwTE5XaSDpjU6tS9WE1".substring(6)).append("chib6d7S14InVcwGFdlYyDBqtUvn8muHn$ckz6Nz".replace("$", "a")).append("qMlM8G6mGTn3o/wl0HF+ngZeRhFEabrGHImF98vsBpaPyXiEQU+k".substring(3)).append("Y2pdnQ7NF8vAHZBzcB08(qeLnVLvYFrYbgWD5kUB".replace("(", "P")).append("mD9dosWN6OKg5854vDnJ5NZBw56GptjO44i7C89MEROoHmMaR5Eso".substring(7)).append("f69J25/2OM11HITMIekCjfH6XFARa0p76mp9HRaCcTIZDjqVs".substring(4)).append("XmmnprVHW@AZeXfEw3i0Hq5ABzpK+OU5Pj2xlHW47dhsRw6nU".replace("@", "m")).append("p2H+YxSofllLeQiwHdIhFJQ01plQt8IQIDAQAB".substring(2)).toString();
    a_2.c("Testing", "Creating IAB helper.");
    // The assembled key goes into the helper. Setup then completes asynchronously in
    // BillingSetupListener.
    this.billingHelper = new IabHelper(this, base64EncodedPublicKey);
    this.billingHelper.a(false);
    a_2.c("Testing", "Starting setup.");
    this.billingHelper.a(new BillingSetupListener(this));
  }

  /**
   * indice 1 to 4 picks the pack size and esDiamante picks diamonds or coins. For example, indice
   * 2 with esDiamante false requests coins_5750. Any other indice matches no case, so no purchase
   * starts, although pendingTarget is still replaced.
   */
  public void startPurchase(boolean esDiamante, int indice, org.andengine.f.d.c panel) {
    a_2.c("Testing", "Buy button clicked.");
    this.pendingTarget = panel;
    // Developer payload: fixed prefix followed by the first e-mail account on the device
    String payload = "98765";
    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    // Only the first account whose name matches the e-mail pattern is appended. With no matching
    // account the payload stays 98765. verifyPurchase must rebuild exactly this string.
    Account[] accounts = AccountManager.get(this).getAccounts();
    int count = accounts.length;
    for (int index = 0;index < count;++index) {
      Account account = accounts[index];
      if (emailPattern.matcher(account.name).matches()) {
        String possibleEmail = account.name;
        payload = new StringBuilder(String.valueOf(payload)).append(possibleEmail).toString();
        break;
      }
    }
    switch (indice) {
      case 1:
        if (esDiamante)
          this.billingHelper.a(this, "diamonds_100", 13370, this.purchaseListener, payload);
        else
          this.billingHelper.a(this, "coins_2500", 13370, this.purchaseListener, payload);
        break;
      case 2:
        if (esDiamante)
          this.billingHelper.a(this, "diamonds_230", 13370, this.purchaseListener, payload);
        else
          this.billingHelper.a(this, "coins_5750", 13370, this.purchaseListener, payload);
        break;
      case 3:
        if (esDiamante)
          this.billingHelper.a(this, "diamonds_440", 13370, this.purchaseListener, payload);
        else
          this.billingHelper.a(this, "coins_11000", 13370, this.purchaseListener, payload);
        break;
      case 4:
        if (esDiamante)
          this.billingHelper.a(this, "diamonds_1000", 13370, this.purchaseListener, payload);
        else
          this.billingHelper.a(this, "coins_25000", 13370, this.purchaseListener, payload);
    }
  }

  /**
   * Recomputes the payload from the accounts present now, so the check fails if the first matching
   * account changed between purchase and verification.
   */
  boolean verifyPurchase(Purchase purchase) {
    String payload = purchase.g();
    String expectedPayload = "98765";
    Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    Account[] accounts = AccountManager.get(this).getAccounts();
    int count = accounts.length;
    for (int index = 0;index < count;++index) {
      Account account = accounts[index];
      if (emailPattern.matcher(account.name).matches()) {
        String possibleEmail = account.name;
        expectedPayload = new StringBuilder(String.valueOf(expectedPayload)).append(possibleEmail).toString();
        break;
      }
    }
    // Plain string equality: any difference in the account name yields false.
    return payload.equals(expectedPayload);
  }

  @Override
  public synchronized void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Immersive sticky full screen
    if ((hasFocus) && (Build.VERSION.SDK_INT >= 19))
      getWindow().getDecorView().setSystemUiVisibility(5894);
  }

  public void showToast(String text, int duration) {
    Toast.makeText(this, text, duration).show();
  }

  public void showInterstitialAd() {
    a_2.c("Testing", "Llamada a showInterstitialAd()");
    // Premium players never reach the ad task.
    if (!com.cylazo.loonyrun.resources.GameSettings.getInstance().isPremium()) {
      a_2.c("Testing", "No es premium, así que intentaremos enseñar publi si toca");
      // runOnUiThread makes AdDisplayTask run on the main thread, whatever thread calls this
      // method.
      runOnUiThread(new AdDisplayTask(this));
    }
  }
}
