package tofu.kungfustick.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import tofu.kungfustick.MainGame;
import tofu.kungfustick.animation.CharacterAnimations3;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.text.Strings;
import app.sprite.AnimatedImage;
import app.sprite.RegionImage;

/**
 * Previews the selected weapon slot at its next level and lets the player confirm or cancel the
 * upgrade.
 */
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
    public int selectedIndex;
    ClickListener clickListener;

    public TechUpgradeScreen() {
        // The constructor runs before show(), so the click listener exists before any button is
        // wired to it.
        this.selectedIndex = 0;
        this.clickListener = new TechClickListener(this);
        setBackKeyEnabled(true);
        // The banner is turned on here. WeaponUpgradeScreen turns it off.
        GameContext.getInstance().game.host.setBannerVisible(true);
    }

    @Override
    public final void show() {
        super.show();
        // The upgrade atlas must already be loaded, or getUpgradeAtlas returns null and this line
        // fails.
        this.techBg = new RegionImage(getUpgradeAtlas().a("techbg"));
        this.stage.a(this.techBg);
        this.bodyStyle = new LabelStyle(MainGame.font22, Color.b);
        this.titleStyle = new LabelStyle(MainGame.font24, Color.b);
        this.titleLabel = new Label("Technology", this.titleStyle);
        this.titleLabel.a(Strings.get(13));
        this.titleLabel.x();
        this.titleLabel.d(300.0f);
        this.titleLabel.a(1);
        this.titleLabel.a(90.0f, 280.0f);
        this.titleLabel.setTouchable(Touchable.disabled);
        this.stage.a(this.titleLabel);
        this.nextLvLabel = new Label("Next Lv:", this.bodyStyle);
        this.nextLvLabel.a(Strings.get(14));
        this.nextLvLabel.a(115.0f, 218.0f);
        this.stage.a(this.nextLvLabel);
        this.nextLvLabel.setTouchable(Touchable.disabled);
        // The text "1", "8" and "4" is only a placeholder; the real values are written in after
        // the labels are built.
        this.levelLabel = new Label("1", this.bodyStyle);
        this.levelLabel.a(182.0f, 218.0f);
        this.stage.a(this.levelLabel);
        this.levelLabel.setTouchable(Touchable.disabled);
        this.attackLabel = new Label("Attack:", this.bodyStyle);
        this.attackLabel.a(Strings.get(10));
        this.attackLabel.a(203.0f, 218.0f);
        this.stage.a(this.attackLabel);
        this.attackLabel.setTouchable(Touchable.disabled);
        this.attackValueLabel = new Label("8", this.bodyStyle);
        this.attackValueLabel.a(250.0f, 218.0f);
        this.stage.a(this.attackValueLabel);
        this.attackValueLabel.setTouchable(Touchable.disabled);
        this.comboLabel = new Label("Combo:", this.bodyStyle);
        this.comboLabel.a(Strings.get(11) + ":");
        this.comboLabel.a(285.0f, 218.0f);
        this.stage.a(this.comboLabel);
        this.comboLabel.setTouchable(Touchable.disabled);
        this.comboValueLabel = new Label("4", this.bodyStyle);
        this.comboValueLabel.a(345.0f, 218.0f);
        this.stage.a(this.comboValueLabel);
        this.comboValueLabel.setTouchable(Touchable.disabled);
        // All values show the next level, saved level + 1. For example, a saved level of 3 shows
        // 4, with attack and combo from WeaponTable level 4.
        this.levelLabel.a("" + (GamePrefs.getLevelScore(GameSettings.selectedSlot) + 1));
        // The leading ":" is added here because the attack caption from Strings has no colon,
        // unlike the combo caption, which gets one appended.
        this.attackValueLabel.a(":" + WeaponTable.weaponLevel(GamePrefs.getLevelScore(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).getAttack());
        this.comboValueLabel.a("" + WeaponTable.weaponLevel(GamePrefs.getLevelScore(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).getCombo());
        this.upgradeButton = new RegionImage(getUpgradeAtlas().a("btnTech"));
        this.upgradeButton.a(20.0f, 15.0f);
        this.upgradeButton.a(this.clickListener);
        this.stage.a(this.upgradeButton);
        this.upgradeLabel = new Label("Upgrade", this.titleStyle);
        this.upgradeLabel.a(Strings.get(3));
        this.upgradeLabel.x();
        this.upgradeLabel.d(110.0f);
        this.upgradeLabel.a(1);
        this.upgradeLabel.a(20.0f, 25.0f);
        this.stage.a(this.upgradeLabel);
        this.upgradeLabel.setTouchable(Touchable.disabled);
        this.cancelButton = new RegionImage(getUpgradeAtlas().a("btnTech"));
        this.cancelButton.a(350.0f, 15.0f);
        this.cancelButton.a(this.clickListener);
        this.stage.a(this.cancelButton);
        this.cancelLabel = new Label("Cancel", this.titleStyle);
        this.cancelLabel.a(Strings.get(15));
        this.cancelLabel.x();
        this.cancelLabel.d(110.0f);
        this.cancelLabel.a(1);
        this.cancelLabel.a(350.0f, 25.0f);
        this.stage.a(this.cancelLabel);
        this.cancelLabel.setTouchable(Touchable.disabled);
        this.previewActor = new AnimatedImage();
        this.previewActor.a(150.0f, 95.0f);
        this.stage.a(this.previewActor);
        // Reset on every show so a return visit starts the preview from the first attack.
        this.selectedIndex = 0;
        // The false flag plays the animation once, so render can see it finish and move to the
        // next attack.
        this.previewActor.play(CharacterAnimations3.getAttackFramesForCharacter(GamePrefs.getLevelScore(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).get(this.selectedIndex).getAnimation(), false);
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
        this.stage.b();
        this.stage.a();
        // cycle through the attack animations of the next level as a preview
        if (CharacterAnimations3.getAttackFramesForCharacter(GamePrefs.getLevelScore(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).get(this.selectedIndex).getAnimation().isAnimationFinished(this.previewActor.stateTime)) {
            if (this.selectedIndex < CharacterAnimations3.getAttackFramesForCharacter(GamePrefs.getLevelScore(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).size() - 1) {
                this.selectedIndex++;
                this.previewActor.play(CharacterAnimations3.getAttackFramesForCharacter(GamePrefs.getLevelScore(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).get(this.selectedIndex).getAnimation(), false);
                return;
            }
            this.selectedIndex = 0;
            this.previewActor.play(CharacterAnimations3.getAttackFramesForCharacter(GamePrefs.getLevelScore(GameSettings.selectedSlot) + 1, GameSettings.selectedSlot).get(this.selectedIndex).getAnimation(), false);
        }
    }

    @Override
    public final void resize(int width, int height) {
        super.resize(width, height);
        // Keeps the 480x320 coordinate space whatever the window size.
        this.stage.setViewport(480.0f, 320.0f, false);
    }
}
