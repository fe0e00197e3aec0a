package tofu.kungfustick.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.AnimatedImage;
import app.sprite.AnimationFactory;
import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.animation.Animations;
import tofu.kungfustick.animation.CharacterAnimations;
import tofu.kungfustick.animation.CharacterAnimations2;
import tofu.kungfustick.animation.FighterAnimationsThree;
import tofu.kungfustick.animation.GunAnimations;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.text.Strings;
import tofu.kungfustick.ui.MapButton;
import tofu.kungfustick.ui.MapSelectListener;

/**
 * Main menu with four labelled buttons, one map marker per unlocked level, and a preview of the
 * selected mission.
 */
public final class MenuScreen extends BaseScreen implements MapSelectListener {
    
    RegionImage backgroundImage;

    ClickListener labelListener = new MenuLabelListener(this);
    ClickListener buttonListener = new MenuImageListener(this);

    Label helpLabel;
    Label optionsLabel;
    Label upgradeLabel;
    Label startLabel;
    RegionImage helpButton;
    RegionImage optionsButton;
    RegionImage upgradeButton;
    RegionImage startButton;
    RegionImage helpBackground;
    RegionImage missionImage;
    Label missionLabel;
    LabelStyle labelStyle;
    LabelStyle missionLabelStyle;

    Animation mapAnimation;

    AnimatedImage mapAnimationActor;
    public MenuScreen() {
        setBackKeyEnabled(true);
        GameContext.getInstance().game.host.setBackKeyCaught(true);
        labelStyle = new LabelStyle(MainGame.font26, Color.b);
        missionLabelStyle = new LabelStyle(MainGame.font22, Color.b);
        // Makes sure level 1 never keeps a stored score of 0.
        if (GamePrefs.getLevelScore(1) == 0) {
            GamePrefs.setLevelScore(1, 1);
        }
        // Selection starts at the saved level.
        Layout.progress = GamePrefs.getLevel();
    }

    @Override
    public void show() {
        super.show();
        backgroundImage = new RegionImage(getMenuAtlas().a("menuScreen"));
        stage.a(backgroundImage);

        // A transparent region behind each label serves as a larger touch area. Both the area and
        // the label share the same pressed and released handling.
        helpButton = new RegionImage(getMenuAtlas().a("bgtransparent"));
        helpButton.c(90,50);
        helpButton.s().s = 0.0f;
        helpButton.a(2, 270);
        stage.a(helpButton);
        helpButton.a(buttonListener);
        helpLabel = new Label("Help", labelStyle);
        helpLabel.a(Strings.get(2));
        helpLabel.a(20, 285);
        stage.a(helpLabel);
        helpLabel.a(labelListener);
        upgradeButton = new RegionImage(getMenuAtlas().a("bgtransparent"));
        upgradeButton.c(100,50);
        upgradeButton.s().s = 0.0f;
        upgradeButton.a(110, 270);
        stage.a(upgradeButton);
        upgradeButton.a(buttonListener);
        upgradeLabel = new Label("Upgrade", labelStyle);
        upgradeLabel.a(Strings.get(3));
        upgradeLabel.a(130, 285);
        stage.a(upgradeLabel);
        upgradeLabel.a(labelListener);
        optionsButton = new RegionImage(getMenuAtlas().a("bgtransparent"));
        optionsButton.c(100,50);
        optionsButton.s().s = 0.0f;
        optionsButton.a(260, 270);

        stage.a(optionsButton);
        optionsButton.a(buttonListener);
        optionsLabel = new Label("Options" , labelStyle);
        optionsLabel.a(Strings.get(4));
        optionsLabel.a(270, 285);
        stage.a(optionsLabel);
        optionsLabel.a(labelListener);

        startButton = new RegionImage(getMenuAtlas().a("btnStart"));
        startButton.a(2, 45);

        stage.a(startButton);
        startButton.a(buttonListener);
        startLabel = new Label("Start", labelStyle);
        startLabel.a(Strings.get(1));
        startLabel.a(15, 50);
        stage.a(startLabel);
        startLabel.a(labelListener);
        // The help overlay is built but not added here. A Help tap adds it, and a tap on the
        // overlay is handled by the image listener.
        helpBackground = new RegionImage(getMenuAtlas().a("helpbg"));
        helpBackground.a(buttonListener);
        // Language 1 uses the English help art.
        if (Strings.language == 1)
            helpBackground.setRegion(getMenuAtlas().a("helpbg_EN"));
        // Two-frame looping marker at 0.1 s per frame, placed on the saved level's spawn point.
        mapAnimation = AnimationFactory.createFlippedAnimation(getMenuAtlas(), "selectMap", 2, 0.1f);
        mapAnimationActor = new AnimatedImage();
        mapAnimationActor.play(mapAnimation, true);
        mapAnimationActor.a(Layout.spawnPointFor(GamePrefs.getLevel()).x,Layout.spawnPointFor(GamePrefs.getLevel()).y);
        stage.a(mapAnimationActor);
        missionImage = new RegionImage();
        missionImage.setRegion(getMenuAtlas().a("mission", GamePrefs.getLevel()));
        missionImage.a(380, 10);
        stage.a(missionImage);
        missionLabel = new Label("Mission " + GamePrefs.getLevel(), missionLabelStyle);
        missionLabel.a(Strings.get(5) + " " + GamePrefs.getLevel());
        missionLabel.a(377, 90);
        stage.a(missionLabel);
        // Adds one map button per level from 1 up to the saved level. A saved level of 3 gives
        // buttons 1, 2 and 3; level 0 gives none.
        for (int i = 0; i < GamePrefs.getLevel(); i++) {
            MapButton root = new MapButton(getMenuAtlas(), i + 1);
            root.a(Layout.spawnPointFor(i+1).x, Layout.spawnPointFor(i+1).y);
            root.setListener(this);
            stage.a(root);
        }
        // Player animations are built from the player atlases queued during the splash.
        CharacterAnimations2.loadAnimations(getPlayerAtlas("quan"));
        Animations.loadAnimations(getPlayerAtlas("dao"));
        FighterAnimationsThree.loadAnimations(getPlayerAtlas("shuang"));
        CharacterAnimations.loadAnimations(getPlayerAtlas("jian"));
        GunAnimations.loadAnimations(getPlayerAtlas("gun"));
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        stage.b();
        stage.a();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        stage.a(480, 320, false);
    }

    @Override
    public void onBack() {
        super.onBack();
        Gdx.a.c();
    }

    @Override
    public void onSelect(int level) {
        Layout.progress = level;
        System.err.println("Level.level" + Layout.progress);
        mapAnimationActor.a(Layout.spawnPointFor(level).x,Layout.spawnPointFor(level).y);
        missionImage.setRegion(getMenuAtlas().a("mission", level));
        missionLabel.a("Mission " + level);
    }
}
