/*
 * Lists five weapon slots with the player's exp and routes their upgrade requests. When exp covers
 * the next level's cost it records the slot in GameSettings.selectedSlot and opens
 * TechUpgradeScreen; otherwise it starts the buy-exp purchase. Close and back lead to the menu
 * unless locked is set. After a purchase, refresh and onResume read exp again and redraw every
 * slot, and refresh also lets the buy flow start again.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import tofu.kungfustick.MainGame;
import tofu.kungfustick.config.BuyExpNames;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.Screens;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.text.Strings;
import tofu.kungfustick.ui.ResultCallback;
import tofu.kungfustick.ui.ResultPopup;
import tofu.kungfustick.ui.UpgradeListener;
import tofu.kungfustick.ui.WeaponUpgradeItem;
import app.sprite.RegionImage;

public final class WeaponUpgradeScreen extends BaseScreen implements UpgradeListener, ResultCallback {
    RegionImage background;
    RegionImage expButton;
    RegionImage closeButton;
    WeaponUpgradeItem slot1;
    WeaponUpgradeItem slot2;
    WeaponUpgradeItem slot3;
    WeaponUpgradeItem slot4;
    WeaponUpgradeItem slot5;
    LabelStyle bodyStyle;
    LabelStyle titleStyle;
    Label titleLabel;
    Label expLabel;
    public ResultPopup weaponList;
    /**
     * While true, close and back do nothing; onResume clears it.
     */
    public boolean locked = false;
    /**
     * Shared with WeaponUpgradeClickListener: set when the buy-exp purchase starts from either
     * place, so it starts at most once until refresh clears it.
     */
    public boolean warningShown = false;
    ClickListener clickListener = new WeaponUpgradeClickListener(this);

    public WeaponUpgradeScreen() {
        setBackKeyEnabled(true);
        GameContext.getInstance().game.host.showBanner(false);
    }

    @Override
    public final void show() {
        super.show();
        GameContext.getInstance().game.host.trackScreen(Screens.upgradeScreen);
        this.background = new RegionImage(getUpgradeAtlas().findRegion("weaponbg"));
        this.stage.addActor(this.background);
        this.expButton = new RegionImage(getUpgradeAtlas().findRegion("get10000Exp"));
        this.expButton.setPosition(80.0f, 240.0f);
        // Centering the origin makes the pulse below scale the button around its middle instead of
        // its lower-left corner.
        this.expButton.setOrigin(this.expButton.getWidth() / 2.0f, this.expButton.getHeight() / 2.0f);
        this.stage.addActor(this.expButton);
        this.expButton.addListener(this.clickListener);

        // endless pulse to draw attention to the buy button
        this.expButton.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.05f, 1.1f, 0.5f), Actions.scaleTo(1.0f, 1.0f, 0.3f))));

        this.titleStyle = new LabelStyle(MainGame.font26, Color.WHITE);
        this.titleLabel = new Label("Weapon Upgrade", this.titleStyle);
        this.titleLabel.setText(Strings.get(8));
        this.titleLabel.setWrap(true);
        this.titleLabel.setWidth(300.0f);
        this.titleLabel.setAlignment(Align.center);
        this.titleLabel.setPosition(90.0f, 290.0f);
        this.stage.addActor(this.titleLabel);
        this.closeButton = new RegionImage(getUpgradeAtlas().findRegion("btnClose"));
        this.closeButton.setPosition(435.0f, 280.0f);
        this.closeButton.addListener(this.clickListener);
        this.stage.addActor(this.closeButton);
        // Slots are placed from slot 5 at the bottom up to slot 1 at the top, about 45 units
        // apart; setCallback(this) lets each slot call back into this screen.
        this.slot5 = new WeaponUpgradeItem(getUpgradeAtlas(), 5);
        this.slot5.setPosition(40.0f, 13.0f);
        this.slot5.setCallback(this);
        this.stage.addActor(this.slot5);
        this.slot4 = new WeaponUpgradeItem(getUpgradeAtlas(), 4);
        this.slot4.setPosition(40.0f, 57.0f);
        this.slot4.setCallback(this);
        this.stage.addActor(this.slot4);
        this.slot3 = new WeaponUpgradeItem(getUpgradeAtlas(), 3);
        this.slot3.setPosition(40.0f, 102.0f);
        this.slot3.setCallback(this);
        this.stage.addActor(this.slot3);
        this.slot2 = new WeaponUpgradeItem(getUpgradeAtlas(), 2);
        this.slot2.setPosition(40.0f, 147.0f);
        this.slot2.setCallback(this);
        this.stage.addActor(this.slot2);
        this.slot1 = new WeaponUpgradeItem(getUpgradeAtlas(), 1);
        this.slot1.setPosition(40.0f, 192.0f);
        this.slot1.setCallback(this);
        this.stage.addActor(this.slot1);
        this.bodyStyle = new LabelStyle(MainGame.font22, Color.WHITE);
        this.expLabel = new Label("Exp:" + GamePrefs.getExp(), this.bodyStyle);
        this.expLabel.setPosition(362.0f, 240.0f);
        this.stage.addActor(this.expLabel);
        this.expLabel.setTouchable(Touchable.disabled);
        // The popup is created and given its callback here; BillingHelper adds it once paid.
        this.weaponList = new ResultPopup(getTopUpAtlas());
        this.weaponList.setCallback(this);
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
        this.stage.act();
        this.stage.draw();
    }

    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
        this.stage.getViewport().update(width, height, true);
    }

    @Override
    public final void onBack() {
        super.onBack();
        // Same exit as the close button's task: clear GameContext.options, then show the menu
        // screen.
        if (!this.locked) {
            GameContext.getInstance().options = null;
            GameContext.getInstance().game.setScreen(GameContext.getInstance().getMenuScreen());
        }
    }

    @Override
    public final void onUpgrade(int weaponSlot) {
        // Compares exp with the cost of the level above the slot's stored tier, for example level
        // 3 when the tier is 2.
        if (GamePrefs.getExp() >= WeaponTable.weaponLevel(GamePrefs.getWeaponTier(weaponSlot) + 1, weaponSlot).getCost()) {
            // Upgrades open only below tier 54; at tier 54 or above, an affordable request returns
            // without effect.
            if (GamePrefs.getWeaponTier(weaponSlot) < 54) {
                // TechUpgradeScreen and TechClickListener read this slot, so it must be set before
                // the screen is shown.
                GameSettings.selectedSlot = weaponSlot;
                GameContext.getInstance().options = null;
                MainGame game = GameContext.getInstance().game;
                GameContext context = GameContext.getInstance();
                // Creates the tech screen only when none is cached; TechClickListener clears the
                // cache on either button, so each visit normally gets a new one.
                if (context.techUpgradeScreen == null) {
                    context.techUpgradeScreen = new TechUpgradeScreen();
                }
                game.setScreen(context.techUpgradeScreen);
                return;
            }
            return;
        }
        // not enough exp: offer to buy some
        if (!this.warningShown) {
            this.warningShown = true;
            GameSettings.showBuyExp = false;
            GameContext.getInstance().game.host.purchaseItem();
            GameContext.getInstance().game.host.trackEvent(BuyExpNames.buyExpScreen, BuyExpNames.buyExpName, BuyExpNames.buyExpTitle);
        }
    }

    /**
     * Redraws all five slots from the saved state, then the exp label.
     */
    private void refreshSlots() {
        this.slot1.updateIcon();
        this.slot1.refresh();
        this.slot2.updateIcon();
        this.slot2.refresh();
        this.slot3.updateIcon();
        this.slot3.refresh();
        this.slot4.updateIcon();
        this.slot4.refresh();
        this.slot5.updateIcon();
        this.slot5.refresh();
        this.expLabel.setText("Exp:" + GamePrefs.getExp());
    }

    public final void refresh() {
        this.expLabel.setText("Exp:" + GamePrefs.getExp());
        refreshSlots();
        this.expButton.setVisible(true);
        // Reset so that the buy-exp purchase can start again from the exp button or from an
        // unaffordable upgrade.
        this.warningShown = false;
    }

    @Override
    public final void onResume() {
        // Unlike refresh, this leaves warningShown as it is, so a purchase already started is not
        // offered again.
        this.locked = false;
        this.expButton.setVisible(true);
        this.expLabel.setText("Exp:" + GamePrefs.getExp());
        refreshSlots();
    }
}
