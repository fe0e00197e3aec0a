/*
 * Previews the next level of the weapon in GameSettings.selectedSlot before it is bought, showing
 * that level's number, attack and combo from WeaponTable and looping through its attack animations
 * on one actor. Every value is looked up at tier + 1 of the stored tier, so it describes the level
 * a purchase would reach. Both buttons share one TechClickListener, which tells them apart by
 * reference.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import tofu.kungfustick.MainGame;
import tofu.kungfustick.animation.CharacterAnimationRouter;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.text.Strings;
import app.sprite.AnimatedImage;
import app.sprite.RegionImage;

public final class TechUpgradeScreen extends BaseScreen {
    RegionImage techBg;
    LabelStyle bodyStyle;
    LabelStyle titleStyle;
    Label levelLabel;
    Label attackValueLabel;
    Label comboValueLabel;
    Label nextLvLabel;
    Label attackLabel;
    Label comboLabel;
    RegionImage upgradeButton;
    RegionImage cancelButton;
    Label titleLabel;
    Label upgradeLabel;
    Label cancelLabel;
    AnimatedImage previewActor;
    /**
     * Index into the next level's attack animation list of the animation now playing; render
     * advances it and wraps it to 0.
     */
    public int selectedIndex;
    ClickListener clickListener;

    public TechUpgradeScreen() {
        this.selectedIndex = 0;
        this.clickListener = new TechClickListener(this);
        // Enabling the back key makes the platform pass it to this screen's keyUp instead of
        // handling it.
        setBackKeyEnabled(true);
        GameContext.getInstance().game.host.showBanner(true);
    }

    @Override
    public final void show() {
        super.show();
        // getUpgradeAtlas returns null until that atlas is loaded, so it must be loaded before
        // this screen is shown.
        this.techBg = new RegionImage(getUpgradeAtlas().findRegion("techbg"));
        this.stage.addActor(this.techBg);
        this.bodyStyle = new LabelStyle(MainGame.font22, Color.WHITE);
        this.titleStyle = new LabelStyle(MainGame.font24, Color.WHITE);
        this.titleLabel = new Label("Technology", this.titleStyle);
        // The text given to each Label's constructor is replaced at once by the Strings entry.
        this.titleLabel.setText(Strings.get(13));
        this.titleLabel.setWrap(true);
        this.titleLabel.setWidth(300.0f);
        this.titleLabel.setAlignment(Align.center);
        this.titleLabel.setPosition(90.0f, 280.0f);
        this.titleLabel.setTouchable(Touchable.disabled);
        this.stage.addActor(this.titleLabel);
        this.nextLvLabel = new Label("Next Lv:", this.bodyStyle);
        this.nextLvLabel.setText(Strings.get(14));
        this.nextLvLabel.setPosition(115.0f, 218.0f);
        this.stage.addActor(this.nextLvLabel);
        this.nextLvLabel.setTouchable(Touchable.disabled);
        this.levelLabel = new Label("1", this.bodyStyle);
        this.levelLabel.setPosition(182.0f, 218.0f);
        this.stage.addActor(this.levelLabel);
        this.levelLabel.setTouchable(Touchable.disabled);
        this.attackLabel = new Label("Attack:", this.bodyStyle);
        this.attackLabel.setText(Strings.get(10));
        this.attackLabel.setPosition(203.0f, 218.0f);
        this.stage.addActor(this.attackLabel);
        this.attackLabel.setTouchable(Touchable.disabled);
        this.attackValueLabel = new Label("8", this.bodyStyle);
        this.attackValueLabel.setPosition(250.0f, 218.0f);
        this.stage.addActor(this.attackValueLabel);
        this.attackValueLabel.setTouchable(Touchable.disabled);
        this.comboLabel = new Label("Combo:", this.bodyStyle);
        this.comboLabel.setText(Strings.get(11) + ":");
        this.comboLabel.setPosition(285.0f, 218.0f);
        this.stage.addActor(this.comboLabel);
        this.comboLabel.setTouchable(Touchable.disabled);
        this.comboValueLabel = new Label("4", this.bodyStyle);
        this.comboValueLabel.setPosition(345.0f, 218.0f);
        this.stage.addActor(this.comboValueLabel);
        this.comboValueLabel.setTouchable(Touchable.disabled);
        // Shows the level the upgrade would reach, for example 5 when the stored tier is 4.
        this.levelLabel.setText("" + (GamePrefs.getWeaponTier(GameSettings.selectedSlot) + 1));
        // Attack and combo come from the same next-level entry; the attack value text starts with
        // a colon, while comboLabel adds its own.
        this.attackValueLabel.setText(":" + WeaponTable.weaponLevel(GamePrefs.getWeaponTier(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).getAttack());
        this.comboValueLabel.setText("" + WeaponTable.weaponLevel(GamePrefs.getWeaponTier(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).getCombo());
        this.upgradeButton = new RegionImage(getUpgradeAtlas().findRegion("btnTech"));
        this.upgradeButton.setPosition(20.0f, 15.0f);
        this.upgradeButton.addListener(this.clickListener);
        this.stage.addActor(this.upgradeButton);
        this.upgradeLabel = new Label("Upgrade", this.titleStyle);
        this.upgradeLabel.setText(Strings.get(3));
        this.upgradeLabel.setWrap(true);
        this.upgradeLabel.setWidth(110.0f);
        this.upgradeLabel.setAlignment(Align.center);
        this.upgradeLabel.setPosition(20.0f, 25.0f);
        this.stage.addActor(this.upgradeLabel);
        // The caption sits over the upgrade button, 10 units higher at the same x, so it must not
        // take touches or a tap on the text would miss the button.
        this.upgradeLabel.setTouchable(Touchable.disabled);
        // Same region as the upgrade button; only the reference stored in cancelButton lets the
        // listener tell the two apart.
        this.cancelButton = new RegionImage(getUpgradeAtlas().findRegion("btnTech"));
        this.cancelButton.setPosition(350.0f, 15.0f);
        this.cancelButton.addListener(this.clickListener);
        this.stage.addActor(this.cancelButton);
        this.cancelLabel = new Label("Cancel", this.titleStyle);
        this.cancelLabel.setText(Strings.get(15));
        this.cancelLabel.setWrap(true);
        this.cancelLabel.setWidth(110.0f);
        this.cancelLabel.setAlignment(Align.center);
        this.cancelLabel.setPosition(350.0f, 25.0f);
        this.stage.addActor(this.cancelLabel);
        this.cancelLabel.setTouchable(Touchable.disabled);
        this.previewActor = new AnimatedImage();
        this.previewActor.setPosition(150.0f, 95.0f);
        this.stage.addActor(this.previewActor);
        // Reset so that showing the screen again starts the preview at the first animation.
        this.selectedIndex = 0;
        this.previewActor.play(CharacterAnimationRouter.getAttackFramesForCharacter(GamePrefs.getWeaponTier(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).get(this.selectedIndex).getAnimation(), false);
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
        this.stage.act();
        this.stage.draw();
        // cycle through the attack animations of the next level as a preview
        if (CharacterAnimationRouter.getAttackFramesForCharacter(GamePrefs.getWeaponTier(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).get(this.selectedIndex).getAnimation().isAnimationFinished(this.previewActor.stateTime)) {
            // Advances while a later animation remains; with four animations the order is 0, 1, 2,
            // 3 and then back to 0 through the reset below.
            if (this.selectedIndex < CharacterAnimationRouter.getAttackFramesForCharacter(GamePrefs.getWeaponTier(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).size() - 1) {
                this.selectedIndex++;
                this.previewActor.play(CharacterAnimationRouter.getAttackFramesForCharacter(GamePrefs.getWeaponTier(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).get(this.selectedIndex).getAnimation(), false);
                return;
            }
            this.selectedIndex = 0;
            this.previewActor.play(CharacterAnimationRouter.getAttackFramesForCharacter(GamePrefs.getWeaponTier(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).get(this.selectedIndex).getAnimation(), false);
        }
    }

    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
        // true recenters the camera so the 480x320 stage coordinates map onto the resized window.
        this.stage.getViewport().update(width, height, true);
    }
}
