/*
 * Main menu screen built on a stage: invisible touch areas with captions on top, a Start button, a
 * help overlay, a looping map marker, a mission preview and one map button per reached level. Two
 * shared listeners read this screen's package-private fields to decide what a touch means, and map
 * selections come back through onSelect. The saved level seeds Layout.progress, the marker and the
 * preview, and a map selection later overwrites all three. Player animations for five weapon
 * atlases are loaded on every show().
 */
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
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.animation.DaoAnimations;
import tofu.kungfustick.animation.JianAnimations;
import tofu.kungfustick.animation.QuanAnimations;
import tofu.kungfustick.animation.ShuangAnimations;
import tofu.kungfustick.animation.GunAnimations;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.text.Strings;
import tofu.kungfustick.ui.MapButton;
import tofu.kungfustick.ui.MapSelectListener;

public final class MenuScreen extends BaseScreen implements MapSelectListener {
    
    RegionImage backgroundImage;

    /**
     * Both listeners keep a reference to this screen and compare event targets with the fields
     * below, so those fields must be assigned in show() before input arrives.
     */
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
    /**
     * Built in show() but put on the stage only when Help is released; touching it removes it
     * again.
     */
    RegionImage helpBackground;
    RegionImage missionImage;
    Label missionLabel;
    LabelStyle labelStyle;
    LabelStyle missionLabelStyle;

    Animation mapAnimation;

    AnimatedImage mapAnimationActor;
    public MenuScreen() {
        setBackKeyEnabled(true);
        labelStyle = new LabelStyle(MainGame.font26, Color.WHITE);
        missionLabelStyle = new LabelStyle(MainGame.font22, Color.WHITE);
        // A stored tier of 0 for weapon 1 is raised to 1; any other stored value is left as it is.
        if (GamePrefs.getWeaponTier(1) == 0) {
            GamePrefs.setWeaponTier(1, 1);
        }
        // The selected level starts as the saved level; onSelect changes it later.
        Layout.progress = GamePrefs.getLevel();
    }

    @Override
    public void show() {
        super.show();
        backgroundImage = new RegionImage(getMenuAtlas().findRegion("menuScreen"));
        stage.addActor(backgroundImage);

        // Each touch area is a transparent region with alpha 0, so it is invisible but still
        // receives touches. Its caption is added after it, so the caption draws on top and is hit
        // first.
        helpButton = new RegionImage(getMenuAtlas().findRegion("bgtransparent"));
        helpButton.setSize(90,50);
        helpButton.getColor().a = 0.0f;
        helpButton.setPosition(2, 270);
        stage.addActor(helpButton);
        helpButton.addListener(buttonListener);
        helpLabel = new Label("Help", labelStyle);
        helpLabel.setText(Strings.get(2));
        helpLabel.setPosition(20, 285);
        stage.addActor(helpLabel);
        helpLabel.addListener(labelListener);
        upgradeButton = new RegionImage(getMenuAtlas().findRegion("bgtransparent"));
        upgradeButton.setSize(100,50);
        upgradeButton.getColor().a = 0.0f;
        upgradeButton.setPosition(110, 270);
        stage.addActor(upgradeButton);
        upgradeButton.addListener(buttonListener);
        upgradeLabel = new Label("Upgrade", labelStyle);
        upgradeLabel.setText(Strings.get(3));
        upgradeLabel.setPosition(130, 285);
        stage.addActor(upgradeLabel);
        upgradeLabel.addListener(labelListener);
        optionsButton = new RegionImage(getMenuAtlas().findRegion("bgtransparent"));
        optionsButton.setSize(100,50);
        optionsButton.getColor().a = 0.0f;
        optionsButton.setPosition(260, 270);

        stage.addActor(optionsButton);
        optionsButton.addListener(buttonListener);
        optionsLabel = new Label("Options" , labelStyle);
        optionsLabel.setText(Strings.get(4));
        optionsLabel.setPosition(270, 285);
        stage.addActor(optionsLabel);
        optionsLabel.addListener(labelListener);

        // Unlike the other three touch areas, the Start button is a visible region and keeps its
        // own size.
        startButton = new RegionImage(getMenuAtlas().findRegion("btnStart"));
        startButton.setPosition(2, 45);

        stage.addActor(startButton);
        startButton.addListener(buttonListener);
        startLabel = new Label("Start", labelStyle);
        startLabel.setText(Strings.get(1));
        startLabel.setPosition(15, 50);
        stage.addActor(startLabel);
        startLabel.addListener(labelListener);
        helpBackground = new RegionImage(getMenuAtlas().findRegion("helpbg"));
        helpBackground.addListener(buttonListener);
        // A language value of 1 swaps the overlay to the region named helpbg_EN; other values keep
        // helpbg.
        if (GameSettings.language == 1)
            helpBackground.setRegion(getMenuAtlas().findRegion("helpbg_EN"));
        // Two-frame looping marker at 0.1 s per frame, placed on the saved level's map position.
        mapAnimation = AnimationFactory.createFlippedAnimation(getMenuAtlas(), "selectMap", 2, 0.1f);
        mapAnimationActor = new AnimatedImage();
        mapAnimationActor.play(mapAnimation, true);
        // The marker and the preview both follow the saved level. For example, a saved level of 3
        // puts the marker at Layout.mapPositionFor(3) and loads the mission region with index 3.
        mapAnimationActor.setPosition(Layout.mapPositionFor(GamePrefs.getLevel()).x,Layout.mapPositionFor(GamePrefs.getLevel()).y);
        stage.addActor(mapAnimationActor);
        missionImage = new RegionImage();
        missionImage.setRegion(getMenuAtlas().findRegion("mission", GamePrefs.getLevel()));
        missionImage.setPosition(380, 10);
        stage.addActor(missionImage);
        missionLabel = new Label("Mission " + GamePrefs.getLevel(), missionLabelStyle);
        missionLabel.setText(Strings.get(5) + " " + GamePrefs.getLevel());
        missionLabel.setPosition(377, 90);
        stage.addActor(missionLabel);
        // Creates map buttons numbered 1 through the saved level: level 4 gives buttons 1, 2, 3
        // and 4, and level 0 creates none. Each button reports back through onSelect.
        for (int i = 0; i < GamePrefs.getLevel(); i++) {
            MapButton mapButton = new MapButton(getMenuAtlas(), i + 1);
            mapButton.setPosition(Layout.mapPositionFor(i+1).x, Layout.mapPositionFor(i+1).y);
            mapButton.setListener(this);
            stage.addActor(mapButton);
        }
        QuanAnimations.loadAnimations(getPlayerAtlas("quan"));
        DaoAnimations.loadAnimations(getPlayerAtlas("dao"));
        ShuangAnimations.loadAnimations(getPlayerAtlas("shuang"));
        JianAnimations.loadAnimations(getPlayerAtlas("jian"));
        GunAnimations.loadAnimations(getPlayerAtlas("gun"));
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // Stage.act() with no argument uses the frame time from Gdx.graphics, so delta here
        // reaches only the base class.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Passing true re-centres the camera on the viewport after each size change.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void onBack() {
        super.onBack();
        // Back on the main menu closes the whole application.
        Gdx.app.exit();
    }

    @Override
    public void onSelect(int level) {
        // Records the chosen level in Layout.progress and moves the marker, preview image and
        // mission caption to it; the saved level in GamePrefs is not changed here.
        Layout.progress = level;
        System.err.println("Level.level" + Layout.progress);
        mapAnimationActor.setPosition(Layout.mapPositionFor(level).x,Layout.mapPositionFor(level).y);
        missionImage.setRegion(getMenuAtlas().findRegion("mission", level));
        missionLabel.setText(Strings.get(5) + " " + level);
    }
}
