package tofu.kungfustick;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;

import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.GameContext;
import tofu.kungfustick.screens.LevelScreen;
import tofu.kungfustick.screens.WeaponUpgradeScreen;

/**
 * Holds MainActivity's in-app billing helper. A finished purchase of "ikungfu.item3" credits the
 * 10000 exp that the get10000Exp button sells and shows the screen's result popup; the weapon
 * upgrade screen or the fight's upgrade panel is then refreshed on the game's thread.
 */
final class BillingHelper {
    final Activity activity;
    IabHelper iabHelper;
    final IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(final IabResult result, final Purchase purchase) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    WeaponUpgradeScreen screen = GameContext.getInstance().options;
                    if (result.isSuccess() && purchase.getSku().equals("ikungfu.item3")) {
                        GamePrefs.setExp(GamePrefs.getExp() + 10000);
                        if (screen != null) {
                            // The result popup holds the screen until its OK calls onResume.
                            screen.locked = true;
                            screen.stage.addActor(screen.weaponList);
                        }
                    }
                    // Paid or not, the screen shows the exp and offers the purchase again.
                    if (screen != null) {
                        screen.refresh();
                    }
                    // So does the fight's upgrade panel, for a purchase started there.
                    LevelScreen fight = GameContext.getInstance().gameScreen;
                    if (fight != null) {
                        fight.menu.refreshLevels();
                        fight.refreshCoins();
                    }
                }
            });
        }
    };

    BillingHelper(MainActivity activity) {
        this.activity = activity;
        this.iabHelper = new IabHelper(activity);
    }
}
