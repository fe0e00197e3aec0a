package tofu.kungfustick.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import app.sprite.AnimatedImage;
import app.sprite.AnimationFactory;
import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.boss.Boss;
import tofu.kungfustick.boss.Boss2;
import tofu.kungfustick.boss.Boss3;
import tofu.kungfustick.boss.BossEnemy;
import tofu.kungfustick.boss.Combatant;
import tofu.kungfustick.boss.Fighter;
import tofu.kungfustick.config.Difficulty;
import tofu.kungfustick.config.GameConstants;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.HostServices;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.config.Region;
import tofu.kungfustick.enemy.Brawler;
import tofu.kungfustick.enemy.Player;
import tofu.kungfustick.enemy.ScrollingBackdrop;
import tofu.kungfustick.enemy.ScrollingFrontLayer;
import tofu.kungfustick.enemy.SkillListener;
import tofu.kungfustick.enemy.SkillMenu;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.spawner.Spawner;
import tofu.kungfustick.text.Strings;
import tofu.kungfustick.ui.AccomplishedDialog;
import tofu.kungfustick.ui.EndDialog;
import tofu.kungfustick.ui.GameOverDialog;
import tofu.kungfustick.ui.PauseCallback;
import tofu.kungfustick.ui.PausePopup;
import tofu.kungfustick.ui.TechPanel;
import tofu.kungfustick.ui.WeaponUpgradePanel;

/**
 * Game screen for one level; state takes 1 while walking, 2 or 5 when the upgrade menu opens from
 * 1 or 4, 3 while the end overlay runs, and 4 in the boss phase.
 */
public final class LevelScreen extends BaseScreen implements PauseCallback, SkillListener {
  ClickListener weaponListener = new WeaponClickListener2(this),
      spinListener = new SpinClickListener(this),
      fireListener = new FireClickListener(this);
  RegionImage weaponButton;

  Label tipLabel;

  RegionImage upgradeButton;

  Label costLabel;

  RegionImage photoBg;
  SkillMenu pauseMenu;
  RegionImage panelBg;

  public WeaponUpgradePanel menu;
  public TechPanel dialog;

  public Player hero;

  private Drawable touchBackground;
  private Drawable touchKnob;

  private Touchpad.TouchpadStyle touchpadStyle;
  /** 触摸板组件 */
  public Touchpad touchpad;

  public int state;

  public Stage stage2;
  public ArrayList pendingEffects;
  public Combatant weapon;
  ScrollingFrontLayer leftPanel;
  ScrollingBackdrop rightPanel;

  public LevelScreen() {
    addScreen(true);
    GameContext.getInstance().game.host.setAdsVisible(false);

  }

  /**
   * 游戏初始化
   */
  @Override
  @SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
  public final void show() {
    super.show();

    GameContext.getInstance().game.host
        .trackScreen(HostServices.playScreen);

    defaultStyle =
        new Label.LabelStyle(MainGame.defaultFont, Color.b);
    numberStyle =
        new Label.LabelStyle(MainGame.numberFont, Color.b);
    textStyle =
        new Label.LabelStyle(MainGame.textFont, Color.b);

    // The upgrade panel and tech panel are built here but added to stage2 only when the upgrade
    // menu is opened.
    menu = new WeaponUpgradePanel(
        getUpgradeAtlas());
    dialog = new TechPanel(getUpgradeAtlas());

    leftPanel = new ScrollingFrontLayer(
        getBackgroundAtlas(Layout.progress), this);
    rightPanel = new ScrollingBackdrop(getBackgroundAtlas(Layout.progress),
        this);

    // Backdrop is added before the front layer so the front layer draws over it.
    StageHelper.a(rightPanel);
    StageHelper.a(leftPanel);
    // stage2 holds the HUD and is drawn after the world stage, so controls stay on top; it must
    // join the input multiplexer to receive touches.
    stage2 = new Stage(480.0F, 320.0F, true);

    inputMultiplexer.a(stage2);

    panelBg = new RegionImage(
        getUiAtlas().a("controllpanel_bg"));
    panelBg.a(0.0F, 0.0F);

    photoBg = new RegionImage(
        getUiAtlas().a("xxphotobg"));
    photoBg.a(240.0F - photoBg.i()
        / 2, 320.0F - photoBg.j());

    weaponButton = new RegionImage();

    System.err.println("Setting.typeWeaponSetting.typeWeaponSetting.typeWeaponSetting.typeWeapon "
        + GameSettings.weaponType);
    // Weapon types 1 to 5 each map to an atlas icon; any other value leaves the button without a
    // region.
    if (GameSettings.weaponType == 1) {
        weaponButton.a(getUiAtlas().a("quan"));
    } else if (GameSettings.weaponType == 2) {
        weaponButton.a(getUiAtlas().a("dao"));
      } else if (GameSettings.weaponType == 5) {
          weaponButton.a(getUiAtlas().a("gun"));
        }
      else if (GameSettings.weaponType == 4) {
        weaponButton.a(getUiAtlas().a("jian"));
      }

      else if (GameSettings.weaponType == 3) {
        weaponButton.a(getUiAtlas().a("shuang"));
      }

    weaponButton.c(45.0F, 45.0F);
    // Centred on the control panel, shifted 32 left of its midpoint and 28 up.
    weaponButton.a(panelBg.g() + panelBg.i() / 2 - 32,
        panelBg.h() + 28);
    weaponButton.a(weaponListener);

    tipLabel = new Label(Strings.get(16), numberStyle);
    tipLabel.x();
    tipLabel.d(200.0F);
    tipLabel.a(1);

    tipLabel.a(130.0F, 3.0F);
    tipLabel.a(Touchable.disabled);

    spinAnimation = AnimationFactory
        .createAnimation(getUiAtlas(), "spbtn", 4, 0.1F);
    spinButton = new AnimatedImage();
    spinButton.a(spinAnimation, true);

    spinButton.a(
        panelBg.g() + panelBg.i() / 2 + 60, panelBg.h() + 9);
    spinButton.a(spinListener);
    spinButton.a(false);

    fireButton = new RegionImage(
        getUiAtlas().a("firebtn"));

    fireButton.a(spinButton.g() + spinButton.i() + 10, panelBg.h());

    fireButton.a(fireListener);

    upgradeButton = new RegionImage(
        getUiAtlas().a("btnUpgrade"));

    upgradeButton.a(photoBg.g() + 191, photoBg.h() + 9);
    upgradeButton.a(weaponListener);

    upgradeButton.s().s = 1.0F;

    costLabel = new Label(Strings.get(3), textStyle);
    costLabel.x();
    costLabel.d(200.0F);
    costLabel.a(1);

    costLabel.a(138.0F, 293.0F);
    costLabel.a(Touchable.disabled);

    if (GamePrefs.isMusicEnabled()) {
      // Progress 6 is the endless boss chain, so it starts the boss track and skips it if it is
      // already playing.
      if (Layout.progress != 6) {
        AudioManager.levelMusic.a();
        AudioManager.levelMusic.e();
      } else if (Layout.progress == 6 && !AudioManager.bossMusic.c()) {
        AudioManager.bossMusic.a();
        AudioManager.bossMusic.e();
      }
    }

    pauseMenu = new SkillMenu(getUiAtlas());

    pauseMenu.setListener(this);

    stage2.a(photoBg);
    stage2.a(upgradeButton);
    stage2.a(costLabel);
    stage2.a(panelBg);
    stage2.a(spinButton);
    stage2.a(fireButton);
    stage2.a(weaponButton);

    stage2.a(tipLabel);
    stage2.a(pauseMenu);
    lifeCountLabel = new Label("" + lives, numberStyle);
    lifeCountLabel.a(40.0F, 245.0F);
    lifeCountLabel.a(Color.d);
    stage2.a(lifeCountLabel);

    heartIcon = new RegionImage(
        getUiAtlas().a("icHeart"));

    heartIcon.a(10.0F, 243.0F);
    stage2.a(heartIcon);

    stageLabel = new Label("", numberStyle);

    stageLabel.a(Region.getName(Layout.progress));
    stageLabel.d(200.0F);
    stageLabel.x();
    stageLabel.a(1);
    stageLabel.a(135.0F, 265.0F);
    stageLabel.y();
    stage2.a(stageLabel);

    powerUp = new PausePopup(getTopUpAtlas());
    powerUp.setCallback(this);

    // Health and rage maxima are stored as 100, but setHealth and setRage scale by 500 and 1000.
    maxHealth = 100;
    maxRage = 100;
    healthBarBg = new RegionImage(
        getUiAtlas().a("bgtransparent"));

    healthBarBg.a(Color.c);
    // Background bars are 2 wider and 2 taller than the fills and offset by 1, giving a one pixel
    // border.
    healthBarBg.d(105.0F + 17);
    healthBarBg.e(12.0F);

    healthBarBg.a(38.0F + 17, 290.0F);
    stage2.a(healthBarBg);
    rageBarBg = new RegionImage(
        getUiAtlas().a("bgtransparent"));

    rageBarBg.a(Color.c);
    rageBarBg.d(105.0F + 17);
    rageBarBg.e(12.0F);

    rageBarBg.a(38.0F + 17, 270.0F);
    stage2.a(rageBarBg);

    healthBar = new RegionImage(
        getUiAtlas().a("bgtransparent"));
    healthBar.a(Color.d);
    healthBar.d(103.0F + 17);
    healthBar.e(10.0F);
    healthBar.a(39.0F + 17, 291.0F);
    stage2.a(healthBar);
    healthLabel = new Label("Health", textStyle);
    healthLabel.a(39.0F + 27, 291.0F);
    stage2.a(healthLabel);
    rageBar = new RegionImage(
        getUiAtlas().a("bgtransparent"));

    rageBar.a(Color.e);
    rageBar.d(103.0F + 17);
    rageBar.e(10.0F);
    rageBar.a(39.0F + 17, 271.0F);
    stage2.a(rageBar);
    rageLabel = new Label("Rage", textStyle);
    rageLabel.a(39.0F + 27, 271.0F);
    stage2.a(rageLabel);

    // Loads the player atlas before the Player is built, which reads from it.
    getPlayerAtlas("quan");

    hero = new Player(this);

    // Centres the hero horizontally on the world camera at a fixed ground height of 88.
    hero.a(StageHelper.j().a.x
        - hero.i() / 2, 88.0F);

    lastHeroX = hero.getWorldX();

    StageHelper.a(hero);

    touchpadStyle = new Touchpad.TouchpadStyle();
    TextureAtlas.AtlasRegion trb = getUiAtlas().a("touchBackground");
    touchBackground = new TextureRegionDrawable(trb);
    trb = getUiAtlas().a("touchKnob");
    touchKnob = new TextureRegionDrawable(trb);
    touchpadStyle.a = touchBackground;
    touchpadStyle.b = touchKnob;
    touchpad = new Touchpad(touchpadStyle);
    // Sets the touchpad bounds, then moves it down 25 so part of the pad sits below the screen
    // edge.
    touchpad.a(15, 15, 132, 132);
    touchpad.a(10, -25);
    stage2.a(touchpad);
    startMillis = System.currentTimeMillis();
    state = 1;

    coinLabel = new Label("" + GamePrefs.getCoins(),
        numberStyle);
    coinLabel.d(100.0F);
    coinLabel.x();
    coinLabel.a(1);
    coinLabel.a(203.0F, 275.0F);
    coinLabel.a(Touchable.disabled);
    stage2.a(coinLabel);
    coinCounter = new GameOverDialog(
        getUiAtlas());

    pendingEffects = new ArrayList();
    // Normal levels start with a wave; progress 6 skips straight to boss state 4 with the boss for
    // stageIndex and its bar.
    if (Layout.progress != 6) {
      Spawner.spawnEnemies(this, Layout.progress);
    } else {
      state = 4;

      createWeapon(stageIndex);

      createUltBars();
    }

    scoreBoard = new AccomplishedDialog(
        getUiAtlas());
    fadeOverlay = new EndDialog(
        getUiAtlas());
  }

  /**
   * 游戏状态更新刷新
   */
  @Override
  public final void render(float delta) {
    super.render(delta);
    Gdx.g.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);

    Gdx.g.glClear(
        16384);

    // 是否按下方向键
    if (hero.getVelocity() != 0
        && !hero.isActive
        && !hero.isAttacking) {
      StageHelper.j().a.x += hero.getVelocity() * 100 * delta;
    }
    StageHelper.b();
    StageHelper.a();

    stage2.a(delta);

    stage2.a();
    // Once the hero passes requiredLevel screens of 480 (offset 199) in walking state, switch to
    // the boss phase exactly once.
    if (hero.getWorldX() - 199
        > Region.requiredLevel(Layout.progress) * 480
        && state == 1) {
      state = 4;
      if (GamePrefs.isMusicEnabled()) {
        AudioManager.levelMusic.b();
        AudioManager.stopAll();
        if (AudioManager.bossMusic.c()) {
        } else {
          AudioManager.bossMusic.a();
          AudioManager.bossMusic.e();
        }
      }
      if (GamePrefs.isSoundEnabled()) {
        AudioManager.bossAlert.a();
      }
      // Removing at i while i also increments skips every second entry, so some effects can
      // survive this loop.
      for (int i = 0; i < pendingEffects.size(); ++i) {
        ((Brawler) pendingEffects.get(i)).a();
        pendingEffects.remove(i);
      }
      System.err.println("AAAAAAAAAAAAAAAAAAAAAAAAAA 12345678");
      createWeapon(
          Layout.progress);

      createUltBars();
    }
    if (state == 4) {
      for (int i = 0; i < pendingEffects.size(); ++i) {
        ((Brawler) pendingEffects.get(i)).a();
        pendingEffects.remove(i);
      }

      // After a boss dies in the chain, waits 3000 ms, then removes the old boss and spawns the
      // one for the new stageIndex with a full bar.
      if (transitioning
          && System.currentTimeMillis() - transitionStart >= 3000L) {
        transitioning = false;
        weapon.a();
        createWeapon(stageIndex);
        weapon.setLevel(stageIndex);
        updateBar(
            Difficulty
                .forIndex(stageIndex).spawnDelay,
            stageIndex);
      }
    }

    // A new wave spawns each time the hero crosses nextWaveX, which then moves one screen (480)
    // ahead.
    if (hero.getWorldX() - 199 > nextWaveX && state == 1) {
      Spawner.spawnEnemies(this, Layout.progress);
      nextWaveX = hero.getWorldX() + 480;
      lastHeroX = hero.getWorldX();
    }

    // The spin button is enabled only when coins reach exactly maxCoins.
    if (hero.getCoins() == GameConstants.maxCoins) {
      spinButton.a(true);
    }
  }

  @Override
  public final void selectSkill(String skillEffect, int skillIcon, boolean direction) {
    if (direction) {
      weaponButton.a(getUiAtlas().a(skillEffect));
      GameSettings.weaponType = skillIcon;
      pauseMenu.hide();
      hero.refreshState();
    } else {
      if (state == 1) {
        state = 2;
      } else if (state == 4) {
        state = 5;
      }
      pendingState = skillIcon;
      pauseMenu.hide();
      stage2.a(menu);
      menu.refreshLevels();
    }
  }

  @Override
  public final void resize(int width, int height) {
    // Both stages keep the fixed 480 by 320 virtual size regardless of the window size.
    StageHelper.a(480.0F, 320.0F, false);
    stage2.a(480.0F, 320.0F, false);
  }

  public final Player getHero() {
    return hero;
  }

  Label.LabelStyle defaultStyle;
  Label healthLabel;
  Label rageLabel;
  RegionImage healthBarBg;
  RegionImage rageBarBg;
  RegionImage healthBar;
  RegionImage rageBar;
  int maxHealth;
  int maxRage;
  RegionImage ultBarBg;
  RegionImage ultBar;
  Label.LabelStyle textStyle;
  Label.LabelStyle numberStyle;
  Label coinLabel;
  Label stageLabel;
  GameOverDialog coinCounter;
  AccomplishedDialog scoreBoard;
  EndDialog fadeOverlay;
  Label lifeCountLabel;
  RegionImage heartIcon;
  PausePopup powerUp;
  public boolean paused;
  public boolean ended;

  public long startMillis;

  public boolean finished;

  public float nextWaveX;

  public float lastHeroX;

  long startTime;
  /**
   * Timeout in milliseconds, about 16 days.
   */
  public long gameTimeout = 1400000000L;

  public int stageIndex;

  boolean transitioning;

  long transitionStart;
  int pendingState;

  int lives;

  Animation spinAnimation;
  AnimatedImage spinButton;

  RegionImage fireButton;

  int savedState;

  boolean ready;

  {
    // The first wave trigger sits one screen ahead of the start.
    nextWaveX = 480.0F;

    lastHeroX = 0.0F;

    paused = false;

    ended = false;
    startMillis = 0L;

    finished = false;
    // Boss chain starts at stage 1 and ends when onNextStage raises it to 6.
    stageIndex = 1;

    transitioning = false;
    transitionStart = 0L;
    pendingState = 0;
    lives = 0;
    savedState = 0;
    ready = false;

  }

  /**
   * Ends the ultimate: resets hero score and rage, disables the spin button and shakes both
   * stages.
   */
  public final void endGame() {
    finished = true;
    hero.startSkill();
    hero.resetScore();
    setRage(0.0F);
    spinButton.a(false);

    shakeScreen();
  }

  /**
   * Both shakes run after a 0.6 second delay; the world stage runs ResetFlagTask only when its
   * shake finishes.
   */
  public final void shakeScreen() {
    stage2
        .k()
        .a(
            Actions
                .a(Actions.c(1.0F, 0.6F),
                    Actions.a(0.0F, 2.5F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -2.5F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 2.5F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -2.05F, 0.1F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 2.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -2.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 2.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -2.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 1.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -1.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 1.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -1.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 0.5F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -0.5F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 0.5F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -0.5F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F)));

    StageHelper
        .k()
        .a(
            Actions
                .a(Actions.c(1.0F, 0.6F),
                    Actions.a(0.0F, -4.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 4.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -4.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 4.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -3.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 3.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -3.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 3.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -2.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 2.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -2.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 2.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -1.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 1.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, -1.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(0.0F, 1.0F, 0.03F),
                    Actions.a(0.0F, 0.0F, 0.03F),
                    Actions.a(new ResetFlagTask(this))));
  }

  @Override
  public final void onBack() {
    super.onBack();
    // Back leaves to the profile screen only from walking or boss state, not while a menu or
    // overlay is up.
    if (state == 1
        || state == 4) {
      GameContext.getInstance().gameScreen = null;

      GameContext.getInstance().game
          .a(GameContext.getInstance()
              .getProfile());
    }
  }

  /**
   * Spawns boss number 1 to 5, 720 units right of the hero at height 88; any other value reuses
   * the previous boss.
   */
  private void createWeapon(int weapon) {
    if (weapon == 1) {
      this.weapon = new Boss2(
          getBossAtlas(1));
      this.weapon.setLevel(1);
    } else if (weapon == 2) {
      this.weapon = new Boss3(
          getBossAtlas(2));
      this.weapon.setLevel(2);
    } else if (weapon == 3) {
      this.weapon = new Fighter(
          getBossAtlas(3));
      this.weapon.setLevel(3);
    } else if (weapon == 4) {
      this.weapon = new Boss(
          getBossAtlas(4));
      this.weapon.setLevel(4);
    } else if (weapon == 5) {
      this.weapon = new BossEnemy(
          getBossAtlas(5));
      this.weapon.setLevel(5);
    }

    this.weapon.c(88.0F);
    this.weapon.b(hero.g() + 720.0F);
    StageHelper.a(this.weapon);
  }

  public final void onRetry() {
    // With no lives left, saves state and shows the defeat overlay, running FallbackTask after 5
    // seconds; otherwise spends one life and refills health.
    if (lives == 0) {
      GameContext.getInstance().game.host
          .setAdsVisible(true);
      GameContext.getInstance().game.host
          .showInterstitial();
      if (GamePrefs.isMusicEnabled()) {
        AudioManager.stopAll();
        AudioManager.levelMusic.b();
        AudioManager.bossMusic.b();
        AudioManager.loseSound.a();
      }
      savedState = state;
      state = 3;
      stage2.a(fadeOverlay);
      fadeOverlay.setVictory(false);
      fadeOverlay.a(Actions.a(Actions.c(1.0F, 5.0F),
          Actions.a(new FallbackTask(this))));
    } else {
      --lives;
      refreshLives();
      hero.restoreHealth();
    }
  }

  public final void onNextStage() {
    // Normal levels end on the first boss kill; in progress 6 each kill advances stageIndex until
    // stage 6 ends the chain.
    if (Layout.progress != 6) {
      GameContext.getInstance().game.host
          .setAdsVisible(true);
      GameContext.getInstance().game.host
          .showInterstitial();
      if (GamePrefs.isMusicEnabled()
           ) {
        AudioManager.levelMusic.b();
        AudioManager.bossMusic.b();
        AudioManager.stopAll();
        AudioManager.winSound.a();
      }
      hero.stopActions();
      state = 3;
      stage2.a(fadeOverlay);
      fadeOverlay.setVictory(true);
      fadeOverlay.a(Actions.a(Actions.c(1.0F, 5.0F),
          Actions.a(new ChangeSceneTask(this))));
    } else {
      stageIndex++;
      if (stageIndex == 6) {
        if (GamePrefs.isMusicEnabled()) {
          AudioManager.stopAll();
          AudioManager.winSound.a();
        }

        state = 3;
        stage2.a(fadeOverlay);
        fadeOverlay.setVictory(true);
        fadeOverlay.a(Actions.a(Actions.c(1.0F,
            5.0F),
            Actions.a(new ShowNextTask(this))));
      } else {
        transitioning = true;
        transitionStart = System.currentTimeMillis();
      }
    }
  }

  public final void setBossHealth(float health) {
    if (Layout.progress != 6) {
      // Bar width is 120 at full health; example: health 50 with spawnDelay 100 gives 60 wide, and
      // x = 425 - 60 = 365, so it shrinks toward the right.
      ultBar.d(120.0F * health
          / (Difficulty.forIndex(
              Layout.progress).spawnDelay));
      ultBar.b(425.0F - 120.0F * health
          / (Difficulty.forIndex(
          Layout.progress).spawnDelay));
    } else {
      updateBar(health, stageIndex);
    }
  }

  private void updateBar(float health, int stage) {
    ultBar.d(120.0F * health / Difficulty
        .forIndex(stage).spawnDelay);
    ultBar.b(425.0F - 120.0F * health / Difficulty
        .forIndex(stage).spawnDelay);
  }

  public final void setHealth(float health) {
    // Health 500 fills the 120 wide bar; 250 gives 60.
    healthBar.d(120.0F * health / 500.0F);
  }

  public final void setRage(float rage) {
    // Rage 1000 fills the bar; 500 gives 60.
    rageBar.d(120.0F * rage / 1000.0F);
  }

  public final void refreshCoins() {
    coinLabel.a(GamePrefs.getCoins() + "");
  }

  private void createUltBars() {
    ultBarBg = new RegionImage(
        getUiAtlas().a("bgtransparent"));

    ultBarBg.a(Color.c);
    ultBarBg.d(105.0F + 17);
    ultBarBg.e(12.0F);

    ultBarBg.a(270.0F + 35, 290.0F);
    stage2.a(ultBarBg);

    ultBar = new RegionImage(
        getUiAtlas().a("bgtransparent"));
    ultBar.a(Color.d);
    ultBar.d(103.0F + 17);
    ultBar.e(10.0F);
    ultBar.a(271.0F + 35, 291.0F);
    stage2.a(ultBar);
  }

  private void refreshLives() {
    lifeCountLabel.a(lives + "");
  }

  @Override
  public final void onConfirm() {
    GameContext.getInstance().game.host
        .setAdsVisible(false);

    // Reviving costs 10000 coins and restores the saved state; without enough coins the upgrade
    // menu opens instead.
    if (GamePrefs.getCoins() >= 10000) {
      fadeOverlay.dismiss();

      GamePrefs.setCoins(GamePrefs.getCoins() - 10000);
      ++lives;
      refreshLives();
      hero.restoreHealth();

      state = savedState;
      powerUp.a();

      refreshCoins();
    } else {
      if (state == 1) {
        state = 2;
      } else if (state == 4) {
        state = 5;
      }

      fadeOverlay.dismiss();
      stage2.a(menu);
      menu.refreshLevels();
    }
  }

  @Override
  public final void onCancel() {
    GameContext.getInstance().game.host
        .setAdsVisible(false);
    fadeOverlay.dismiss();

    // Cancelling with no lives quits to the profile screen; otherwise returns to the saved state.
    if (lives == 0) {
      GameContext.getInstance().gameScreen = null;

      GameContext.getInstance().game
          .a(GameContext.getInstance()
              .getProfile());
    } else {
      state = savedState;
      savedState = 0;
      hero.stopActions();
    }
  }
}
