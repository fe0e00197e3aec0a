/*
 * Runs one level of the fight on two stages: the world stage, whose camera follows the hero, and a
 * HUD stage with buttons, bars, labels and a touchpad. show builds both stages and picks either
 * enemy waves or a boss. Each frame, render moves the camera, draws both stages and drives mode
 * changes through the integer state field. Callbacks from other classes (onRetry, onNextStage,
 * setBossHealth, selectSkill and the revive popup's onConfirm and onCancel) switch state, show
 * dialogs and resize the bars. When Layout.progress is 6, the level is a chain of bosses 1 to 5
 * counted by stageIndex.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import app.sprite.AnimatedImage;
import app.sprite.AnimationFactory;
import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.boss.Boss1;
import tofu.kungfustick.boss.Boss2;
import tofu.kungfustick.boss.Boss3;
import tofu.kungfustick.boss.Boss4;
import tofu.kungfustick.boss.Boss5;
import tofu.kungfustick.boss.Combatant;
import tofu.kungfustick.config.Difficulty;
import tofu.kungfustick.config.GameConstants;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.Screens;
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
 * Acts as the revive popup's PauseCallback, through revivePopup.setCallback(this), and as the
 * skill menu's SkillListener, through skillMenu.setListener(this).
 */
public final class LevelScreen extends BaseScreen implements PauseCallback, SkillListener {
  /**
   * These listeners are built when the screen is constructed, so each one holds this screen before
   * show runs. hudButtonListener is attached to both the weapon button and the upgrade button.
   */
  ClickListener hudButtonListener = new HudButtonListener(this),
      spinListener = new SpinClickListener(this),
      fireListener = new FireClickListener(this);
  RegionImage weaponButton;

  Label tipLabel;

  RegionImage upgradeButton;

  Label upgradeLabel;

  RegionImage photoBg;
  SkillMenu skillMenu;
  RegionImage panelBg;

  public WeaponUpgradePanel menu;
  public TechPanel techPanel;

  public Player hero;

  private Drawable touchBackground;
  private Drawable touchKnob;

  private Touchpad.TouchpadStyle touchpadStyle;
  /** 触摸板组件 */
  public Touchpad touchpad;

  /**
   * Mode read by render, onBack and the listeners. 1 is walking with waves, 4 is the boss fight, 2
   * and 5 mean the upgrade panel was opened from 1 and 4, and 3 is the end overlay.
   */
  public int state;

  /**
   * HUD stage with its own 480 by 320 viewport, so it does not scroll with the world camera. It is
   * rebuilt on every show and disposed in hide.
   */
  public Stage stage2;
  /**
   * Raw list whose entries render casts to Brawler.
   */
  public ArrayList enemies;
  public Combatant boss;
  ScrollingFrontLayer frontLayer;
  ScrollingBackdrop backdrop;

  /**
   * Hides the banner and picks the next level track, which show then plays.
   */
  public LevelScreen() {
    setBackKeyEnabled(true);
    GameContext.getInstance().game.host.showBanner(false);
    AudioManager.levelMusic = AudioManager.nextMusic();
  }

  /**
   * 游戏初始化
   */
  @Override
  @SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
  public final void show() {
    super.show();

    GameContext.getInstance().game.host
        .trackScreen(Screens.playScreen);

    defaultStyle =
        new Label.LabelStyle(MainGame.defaultFont, Color.WHITE);
    numberStyle =
        new Label.LabelStyle(MainGame.numberFont, Color.WHITE);
    textStyle =
        new Label.LabelStyle(MainGame.textFont, Color.WHITE);

    menu = new WeaponUpgradePanel(
        getUpgradeAtlas());
    techPanel = new TechPanel(getUpgradeAtlas());

    // The backdrop is added before the front layer, so the front layer draws over it.
    frontLayer = new ScrollingFrontLayer(
        getBackgroundAtlas(Layout.progress), this);
    backdrop = new ScrollingBackdrop(getBackgroundAtlas(Layout.progress),
        this);

    stage.addActor(backdrop);
    stage.addActor(frontLayer);
    // All HUD coordinates below use this 480 by 320 space, whatever the window size.
    stage2 = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480.0F, 320.0F));

    // Registering the HUD stage lets its buttons and touchpad get input; hide removes it again.
    inputMultiplexer.addProcessor(stage2);

    panelBg = new RegionImage(
        getUiAtlas().findRegion("controllpanel_bg"));
    panelBg.setPosition(0.0F, 0.0F);

    photoBg = new RegionImage(
        getUiAtlas().findRegion("xxphotobg"));
    // Centres the photo background horizontally (x = 240 - width / 2) with its top edge at 320.
    photoBg.setPosition(240.0F - photoBg.getWidth()
        / 2, 320.0F - photoBg.getHeight());

    weaponButton = new RegionImage();

    System.err.println("Setting.typeWeaponSetting.typeWeaponSetting.typeWeaponSetting.typeWeapon "
        + GameSettings.selectedCharacter);
    // Character values 1 to 5 each choose a weapon icon; for any other value, no region is set
    // here.
    if (GameSettings.selectedCharacter == 1) {
        weaponButton.setRegion(getUiAtlas().findRegion("quan"));
    } else if (GameSettings.selectedCharacter == 2) {
        weaponButton.setRegion(getUiAtlas().findRegion("dao"));
      } else if (GameSettings.selectedCharacter == 5) {
          weaponButton.setRegion(getUiAtlas().findRegion("gun"));
        }
      else if (GameSettings.selectedCharacter == 4) {
        weaponButton.setRegion(getUiAtlas().findRegion("jian"));
      }

      else if (GameSettings.selectedCharacter == 3) {
        weaponButton.setRegion(getUiAtlas().findRegion("shuang"));
      }

    // Forces a 45 by 45 size whatever the region's own size.
    weaponButton.setSize(45.0F, 45.0F);
    // Places the button 32 left of the panel's centre and 28 above its bottom.
    weaponButton.setPosition(panelBg.getX() + panelBg.getWidth() / 2 - 32,
        panelBg.getY() + 28);
    weaponButton.addListener(hudButtonListener);

    tipLabel = new Label(Strings.get(16), numberStyle);
    tipLabel.setWrap(true);
    tipLabel.setWidth(200.0F);
    tipLabel.setAlignment(Align.center);

    tipLabel.setPosition(130.0F, 3.0F);
    tipLabel.setTouchable(Touchable.disabled);

    // A four-frame loop at 0.1 s per frame. The button stays hidden until render sees full rage.
    spinAnimation = AnimationFactory
        .createAnimation(getUiAtlas(), "spbtn", 4, 0.1F);
    spinButton = new AnimatedImage();
    spinButton.play(spinAnimation, true);

    spinButton.setPosition(
        panelBg.getX() + panelBg.getWidth() / 2 + 60, panelBg.getY() + 9);
    spinButton.addListener(spinListener);
    spinButton.setVisible(false);

    fireButton = new RegionImage(
        getUiAtlas().findRegion("firebtn"));

    // Depends on the spin button's width, so the spin button must be built first.
    fireButton.setPosition(spinButton.getX() + spinButton.getWidth() + 10, panelBg.getY());

    fireButton.addListener(fireListener);

    upgradeButton = new RegionImage(
        getUiAtlas().findRegion("btnUpgrade"));

    upgradeButton.setPosition(photoBg.getX() + 191, photoBg.getY() + 9);
    upgradeButton.addListener(hudButtonListener);

    upgradeButton.getColor().a = 1.0F;

    upgradeLabel = new Label(Strings.get(3), textStyle);
    upgradeLabel.setWrap(true);
    upgradeLabel.setWidth(200.0F);
    upgradeLabel.setAlignment(Align.center);

    upgradeLabel.setPosition(138.0F, 293.0F);
    upgradeLabel.setTouchable(Touchable.disabled);

    // Outside progress 6 the level track is started. In progress 6 the boss track starts only if
    // it is not already playing, so a running track is not restarted.
    if (GamePrefs.isMusicEnabled()) {
      if (Layout.progress != 6) {
        AudioManager.levelMusic.play();
        AudioManager.levelMusic.setLooping(true);
      } else if (Layout.progress == 6 && !AudioManager.bossMusic.isPlaying()) {
        AudioManager.bossMusic.play();
        AudioManager.bossMusic.setLooping(true);
      }
    }

    skillMenu = new SkillMenu(getUiAtlas());

    skillMenu.setListener(this);

    // Backgrounds are added before the buttons so the buttons draw on top; scene2d hit-tests
    // children from last to first, so the buttons also get touches first.
    stage2.addActor(photoBg);
    stage2.addActor(upgradeButton);
    stage2.addActor(upgradeLabel);
    stage2.addActor(panelBg);
    stage2.addActor(spinButton);
    stage2.addActor(fireButton);
    stage2.addActor(weaponButton);

    stage2.addActor(tipLabel);
    stage2.addActor(skillMenu);
    // lives is still 0 from the initializer here, so the label starts at 0.
    lifeCountLabel = new Label("" + lives, numberStyle);
    lifeCountLabel.setPosition(40.0F, 245.0F);
    lifeCountLabel.setColor(Color.RED);
    stage2.addActor(lifeCountLabel);

    heartIcon = new RegionImage(
        getUiAtlas().findRegion("icHeart"));

    heartIcon.setPosition(10.0F, 243.0F);
    stage2.addActor(heartIcon);

    stageLabel = new Label("", numberStyle);

    stageLabel.setText(Region.cityName(Layout.progress));
    stageLabel.setWidth(200.0F);
    stageLabel.setWrap(true);
    stageLabel.setAlignment(Align.center);
    stageLabel.setPosition(135.0F, 265.0F);
    stageLabel.setEllipsis(true);
    stage2.addActor(stageLabel);

    revivePopup = new PausePopup(getTopUpAtlas());
    revivePopup.setCallback(this);

    maxHealth = 100;
    maxRage = 100;
    // Each bar is a black 122 by 12 background with a 120 by 10 coloured fill, inset one pixel on
    // each side (background at x 55, fill at 56). setHealth and setRage change only the fill
    // width.
    healthBarBg = new RegionImage(
        getUiAtlas().findRegion("bgtransparent"));

    healthBarBg.setColor(Color.BLACK);
    healthBarBg.setWidth(105.0F + 17);
    healthBarBg.setHeight(12.0F);

    healthBarBg.setPosition(38.0F + 17, 290.0F);
    stage2.addActor(healthBarBg);
    rageBarBg = new RegionImage(
        getUiAtlas().findRegion("bgtransparent"));

    rageBarBg.setColor(Color.BLACK);
    rageBarBg.setWidth(105.0F + 17);
    rageBarBg.setHeight(12.0F);

    rageBarBg.setPosition(38.0F + 17, 270.0F);
    stage2.addActor(rageBarBg);

    healthBar = new RegionImage(
        getUiAtlas().findRegion("bgtransparent"));
    healthBar.setColor(Color.RED);
    healthBar.setWidth(103.0F + 17);
    healthBar.setHeight(10.0F);
    healthBar.setPosition(39.0F + 17, 291.0F);
    stage2.addActor(healthBar);
    healthLabel = new Label("Health", textStyle);
    healthLabel.setPosition(39.0F + 27, 291.0F);
    stage2.addActor(healthLabel);
    rageBar = new RegionImage(
        getUiAtlas().findRegion("bgtransparent"));

    rageBar.setColor(Color.GREEN);
    rageBar.setWidth(103.0F + 17);
    rageBar.setHeight(10.0F);
    rageBar.setPosition(39.0F + 17, 271.0F);
    stage2.addActor(rageBar);
    rageLabel = new Label("Rage", textStyle);
    rageLabel.setPosition(39.0F + 27, 271.0F);
    stage2.addActor(rageLabel);

    getPlayerAtlas("quan");

    hero = new Player(this);

    // Centres the hero on the camera at ground height 88, the same y that createBoss uses.
    hero.setPosition(stage.getCamera().position.x
        - hero.getWidth() / 2, 88.0F);

    lastHeroX = hero.getX();

    stage.addActor(hero);

    touchpadStyle = new Touchpad.TouchpadStyle();
    TextureAtlas.AtlasRegion region = getUiAtlas().findRegion("touchBackground");
    touchBackground = new TextureRegionDrawable(region);
    region = getUiAtlas().findRegion("touchKnob");
    touchKnob = new TextureRegionDrawable(region);
    touchpadStyle.background = touchBackground;
    touchpadStyle.knob = touchKnob;
    // Touchpad with a 10-pixel dead zone. Its 132 by 132 bounds are then moved to (10, -25), so
    // part of the pad lies below the HUD's bottom edge.
    touchpad = new Touchpad(10f, touchpadStyle);
    touchpad.setBounds(15, 15, 132, 132);
    touchpad.setPosition(10, -25);
    stage2.addActor(touchpad);
    startMillis = System.currentTimeMillis();
    // The walking mode is entered only after the whole HUD exists, because render reads these
    // actors.
    state = 1;

    // Shows the stored experience value; refreshCoins sets it again after changes.
    coinLabel = new Label("" + GamePrefs.getExp(),
        numberStyle);
    coinLabel.setWidth(100.0F);
    coinLabel.setWrap(true);
    coinLabel.setAlignment(Align.center);
    coinLabel.setPosition(203.0F, 275.0F);
    coinLabel.setTouchable(Touchable.disabled);
    stage2.addActor(coinLabel);
    gameOverDialog = new GameOverDialog(
        getUiAtlas());

    enemies = new ArrayList();
    // Progress 6 has no waves: it goes straight to boss mode with boss number stageIndex, which is
    // 1 at this point, and builds the boss bars.
    if (Layout.progress != 6) {
      Spawner.spawnEnemies(this, Layout.progress);
    } else {
      state = 4;

      createBoss(stageIndex);

      createBossBars();
    }

    // These dialogs are only created here; they are added to the HUD stage when an ending is
    // shown.
    accomplishedDialog = new AccomplishedDialog(
        getUiAtlas());
    endDialog = new EndDialog(
        getUiAtlas());
  }

  /**
   * 游戏状态更新刷新
   */
  @Override
  public final void render(float delta) {
    super.render(delta);
    // Clears to white before either stage draws.
    Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);

    Gdx.gl.glClear(
        GL20.GL_COLOR_BUFFER_BIT);

    // 是否按下方向键
    if (hero.getVelocity() != 0
        && !hero.isActive
        && !hero.isAttacking) {
      // Scrolls the world camera by velocity * 100 pixels per second. For example, velocity 1 at a
      // delta of 1/60 moves it about 1.67 pixels.
      stage.getCamera().position.x += hero.getVelocity() * 100 * delta;
    }
    // act() with no argument uses the frame time capped at 1/30 s, while the HUD stage below gets
    // the raw delta.
    stage.act();
    stage.draw();

    stage2.act(delta);

    // The HUD draws after the world, so it appears on top.
    stage2.draw();
    // Once the hero passes screensToBoss screens of 480 (offset 199) in walking state, switch to
    // the boss phase exactly once.
    if (hero.getX() - 199
        > Region.screensToBoss(Layout.progress) * 480
        && state == 1) {
      // For example, with screensToBoss 3 this fires once hero x exceeds 3 * 480 + 199 = 1639.
      state = 4;
      // Stops the level track and other sounds, then starts the boss track unless it is already
      // running.
      if (GamePrefs.isMusicEnabled()) {
        AudioManager.levelMusic.stop();
        AudioManager.stopAll();
        if (AudioManager.bossMusic.isPlaying()) {
        } else {
          AudioManager.bossMusic.play();
          AudioManager.bossMusic.setLooping(true);
        }
      }
      if (GamePrefs.isSoundEnabled()) {
        AudioManager.bossSound.play();
      }
      // Removing at i while i also increments skips every second entry, so some enemies can
      // survive this loop.
      for (int i = 0; i < enemies.size(); ++i) {
        ((Brawler) enemies.get(i)).remove();
        enemies.remove(i);
      }
      System.err.println("AAAAAAAAAAAAAAAAAAAAAAAAAA 12345678");
      // Outside the chain, the boss number is the level's progress value, not stageIndex.
      createBoss(
          Layout.progress);

      createBossBars();
    }
    // While in boss mode, every frame empties the enemy list again, removing entries that an
    // earlier pass left or that were added later.
    if (state == 4) {
      for (int i = 0; i < enemies.size(); ++i) {
        ((Brawler) enemies.get(i)).remove();
        enemies.remove(i);
      }

      // Set by onNextStage in the chain. After 3000 ms the old boss is replaced by boss
      // stageIndex, and the bar is reset: full health gives width 120 at x 305.
      if (transitioning
          && System.currentTimeMillis() - transitionStart >= 3000L) {
        transitioning = false;
        boss.remove();
        createBoss(stageIndex);
        boss.setLevel(stageIndex);
        updateBar(
            Difficulty
                .forIndex(stageIndex).health,
            stageIndex);
      }
    }

    // In walking mode, a wave spawns once hero x exceeds nextWaveX + 199. The next threshold is
    // then set 480 beyond the hero, e.g. first at x > 679, and if that spawn happens at x 700,
    // next at x > 1379.
    if (hero.getX() - 199 > nextWaveX && state == 1) {
      Spawner.spawnEnemies(this, Layout.progress);
      nextWaveX = hero.getX() + 480;
      lastHeroX = hero.getX();
    }

    // The spin button is enabled only when rage reaches exactly maxRage.
    if (hero.getRage() == GameConstants.maxRage) {
      // Nothing here hides the button again; useUltimate does.
      spinButton.setVisible(true);
    }
  }

  /**
   * Called by the skill menu. An unlocked skill swaps the weapon icon to the named region, stores
   * index as the selected character, hides the menu and refreshes the hero. A locked skill moves
   * from mode 1 to 2 or from 4 to 5 (other modes stay), remembers index in pendingWeapon and opens
   * the upgrade panel.
   */
  @Override
  public final void selectSkill(String name, int index, boolean unlocked) {
    if (unlocked) {
      weaponButton.setRegion(getUiAtlas().findRegion(name));
      GameSettings.selectedCharacter = index;
      skillMenu.hide();
      hero.refreshState();
    } else {
      if (state == 1) {
        state = 2;
      } else if (state == 4) {
        state = 5;
      }
      pendingWeapon = index;
      skillMenu.hide();
      stage2.addActor(menu);
      menu.refreshLevels();
    }
  }

  @Override
  public final void resize(int width, int height) {
    // The true argument re-centres each stage's camera on its world size.
    stage.getViewport().update(width, height, true);
    stage2.getViewport().update(width, height, true);
  }

  /**
   * Releases the HUD stage and its batch; show builds them again.
   */
  @Override
  public final void hide() {
    // The processor is removed before disposal, so no input reaches the disposed stage.
    inputMultiplexer.removeProcessor(stage2);
    stage2.dispose();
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
  RegionImage bossBarBg;
  RegionImage bossBar;
  Label.LabelStyle textStyle;
  Label.LabelStyle numberStyle;
  Label coinLabel;
  Label stageLabel;
  GameOverDialog gameOverDialog;
  AccomplishedDialog accomplishedDialog;
  EndDialog endDialog;
  Label lifeCountLabel;
  RegionImage heartIcon;
  PausePopup revivePopup;
  public boolean paused;
  public boolean ended;

  public long startMillis;

  public boolean ultimateActive;

  /**
   * World x threshold, before the 199 offset, at which render spawns the next wave.
   */
  public float nextWaveX;

  public float lastHeroX;

  long lastTapTime;
  /**
   * In nanoseconds, 1.4 s: a fire tap this soon after the previous one counts as rapid.
   */
  public long rapidTapWindow = 1400000000L;

  /**
   * Boss number in the progress-6 chain. onNextStage raises it, and reaching 6 ends the chain.
   */
  public int stageIndex;

  /**
   * Set with transitionStart by onNextStage; render swaps the boss 3000 ms later and clears it.
   */
  boolean transitioning;

  long transitionStart;
  /**
   * Index of the locked weapon last picked in selectSkill.
   */
  int pendingWeapon;

  /**
   * Extra lives: onRetry spends one, and onConfirm buys one for 10000 experience.
   */
  int lives;

  Animation spinAnimation;
  AnimatedImage spinButton;

  RegionImage fireButton;

  /**
   * Mode saved when the defeat overlay opens, so onConfirm and onCancel can return to it.
   */
  int savedState;

  boolean ready;

  {
    // The first wave therefore fires once hero x exceeds 480 + 199 = 679.
    nextWaveX = 480.0F;

    lastHeroX = 0.0F;

    paused = false;

    ended = false;
    startMillis = 0L;

    ultimateActive = false;
    stageIndex = 1;

    transitioning = false;
    transitionStart = 0L;
    pendingWeapon = 0;
    lives = 0;
    savedState = 0;
    ready = false;

  }

  /**
   * Fires the ultimate: resets hero score and rage, disables the spin button and shakes both
   * stages.
   */
  public final void useUltimate() {
    ultimateActive = true;
    hero.startSkill();
    hero.resetRage();
    // Empties the rage bar to match the hero's reset rage.
    setRage(0.0F);
    spinButton.setVisible(false);

    shakeScreen();
  }

  /**
   * Both shakes run after a 0.6 second delay; the world stage runs EndUltimateTask only when its
   * shake finishes.
   */
  public final void shakeScreen() {
    // Actions.alpha to 1 over 0.6 s acts as the wait while keeping full opacity. moveTo sets the
    // root's absolute position, so each step returns to (0, 0). The HUD shake peaks at 2.5 pixels
    // and lasts 31 * 0.03 + 0.1 = 1.03 s.
    stage2
        .getRoot()
        .addAction(
            Actions
                .sequence(Actions.alpha(1.0F, 0.6F),
                    Actions.moveTo(0.0F, 2.5F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -2.5F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 2.5F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -2.05F, 0.1F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 2.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -2.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 2.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -2.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 1.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -1.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 1.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -1.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.5F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -0.5F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.5F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -0.5F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F)));

    // The world shake is stronger, peaking at 4 pixels. Its 32 steps of 0.03 s plus the 0.6 s wait
    // mean EndUltimateTask runs about 1.56 s after this call.
    stage
        .getRoot()
        .addAction(
            Actions
                .sequence(Actions.alpha(1.0F, 0.6F),
                    Actions.moveTo(0.0F, -4.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 4.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -4.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 4.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -3.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 3.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -3.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 3.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -2.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 2.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -2.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 2.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -1.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 1.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, -1.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.moveTo(0.0F, 1.0F, 0.03F),
                    Actions.moveTo(0.0F, 0.0F, 0.03F),
                    Actions.run(new EndUltimateTask(this))));
  }

  @Override
  public final void onBack() {
    super.onBack();
    // Back leaves to the menu screen only from walking or boss state, not while a menu or
    // overlay is up.
    if (state == 1
        || state == 4) {
      GameContext.getInstance().gameScreen = null;

      GameContext.getInstance().game
          .setScreen(GameContext.getInstance()
              .getMenuScreen());
    }
  }

  /**
   * Numbers 1 to 5 each build their own boss class and level. The boss then starts 720 to the
   * right of the hero at ground height 88, past the 480-wide view when the hero is centred.
   */
  private void createBoss(int number) {
    if (number == 1) {
      this.boss = new Boss1(
          getBossAtlas(1));
      this.boss.setLevel(1);
    } else if (number == 2) {
      this.boss = new Boss2(
          getBossAtlas(2));
      this.boss.setLevel(2);
    } else if (number == 3) {
      this.boss = new Boss3(
          getBossAtlas(3));
      this.boss.setLevel(3);
    } else if (number == 4) {
      this.boss = new Boss4(
          getBossAtlas(4));
      this.boss.setLevel(4);
    } else if (number == 5) {
      this.boss = new Boss5(
          getBossAtlas(5));
      this.boss.setLevel(5);
    }

    this.boss.setY(88.0F);
    this.boss.setX(hero.getX() + 720.0F);
    stage.addActor(this.boss);
  }

  public final void onRetry() {
    // With no lives left, saves state and shows the defeat overlay, running ShowRevivePopupTask
    // after 5 seconds; otherwise spends one life and refills health.
    if (lives == 0) {
      GameContext.getInstance().game.host
          .showBanner(true);
      GameContext.getInstance().game.host
          .showInterstitial();
      if (GamePrefs.isMusicEnabled()) {
        AudioManager.stopAll();
        AudioManager.levelMusic.stop();
        AudioManager.bossMusic.stop();
        AudioManager.deathSound.play();
      }
      // state is saved before switching to 3, because the revive popup's callbacks restore it.
      savedState = state;
      state = 3;
      stage2.addActor(endDialog);
      endDialog.showEnding(false);
      // The alpha action to full opacity serves as the timer for the popup task.
      endDialog.addAction(Actions.sequence(Actions.alpha(1.0F, 5.0F),
          Actions.run(new ShowRevivePopupTask(this))));
    } else {
      --lives;
      refreshLives();
      hero.restoreHealth();
    }
  }

  /**
   * Outside the chain, a win shows the ending and then ShowAccomplishedTask after 5 s. In the
   * chain, beating a boss raises stageIndex. Beating boss 5 makes it 6, which shows the ending and
   * ShowChainAccomplishedTask; any lower number starts the 3-second boss swap that render
   * performs.
   */
  public final void onNextStage() {
    if (Layout.progress != 6) {
      GameContext.getInstance().game.host
          .showBanner(true);
      GameContext.getInstance().game.host
          .showInterstitial();
      if (GamePrefs.isMusicEnabled()
           ) {
        AudioManager.levelMusic.stop();
        AudioManager.bossMusic.stop();
        AudioManager.stopAll();
        AudioManager.winSound.play();
      }
      // Stops any queued hero actions before the overlay appears.
      hero.clearActions();
      state = 3;
      stage2.addActor(endDialog);
      endDialog.showEnding(true);
      endDialog.addAction(Actions.sequence(Actions.alpha(1.0F, 5.0F),
          Actions.run(new ShowAccomplishedTask(this))));
    } else {
      stageIndex++;
      if (stageIndex == 6) {
        if (GamePrefs.isMusicEnabled()) {
          AudioManager.stopAll();
          AudioManager.winSound.play();
        }

        state = 3;
        stage2.addActor(endDialog);
        endDialog.showEnding(true);
        endDialog.addAction(Actions.sequence(Actions.alpha(1.0F,
            5.0F),
            Actions.run(new ShowChainAccomplishedTask(this))));
      } else {
        transitioning = true;
        transitionStart = System.currentTimeMillis();
      }
    }
  }

  /**
   * In the chain, the same formula is applied through updateBar, using the current stageIndex's
   * full health.
   */
  public final void setBossHealth(float health) {
    if (Layout.progress != 6) {
      // Bar width is 120 at full health; example: health 50 of a full 100 gives 60 wide, and
      // x = 425 - 60 = 365, so it shrinks toward the right.
      bossBar.setWidth(120.0F * health
          / (Difficulty.forIndex(
              Layout.progress).health));
      bossBar.setX(425.0F - 120.0F * health
          / (Difficulty.forIndex(
          Layout.progress).health));
    } else {
      updateBar(health, stageIndex);
    }
  }

  /**
   * Width plus x always equals 425, so the bar keeps its right edge fixed. Inside this method the
   * parameter stage hides the world stage field.
   */
  private void updateBar(float health, int stage) {
    bossBar.setWidth(120.0F * health / Difficulty
        .forIndex(stage).health);
    bossBar.setX(425.0F - 120.0F * health / Difficulty
        .forIndex(stage).health);
  }

  public final void setHealth(float health) {
    // 500 maps to the full 120-pixel fill; e.g. 250 gives 60. Nothing clamps the value, so 600
    // gives 144.
    healthBar.setWidth(120.0F * health / 500.0F);
  }

  public final void setRage(float rage) {
    // 1000 maps to 120 pixels; e.g. rage 500 gives a 60-wide bar.
    rageBar.setWidth(120.0F * rage / 1000.0F);
  }

  public final void refreshCoins() {
    coinLabel.setText(GamePrefs.getExp() + "");
  }

  /**
   * Builds the boss bar pair like the hero bars but on the right, with the background at x 305 and
   * the fill at 306. It is called each time a boss phase begins.
   */
  private void createBossBars() {
    bossBarBg = new RegionImage(
        getUiAtlas().findRegion("bgtransparent"));

    bossBarBg.setColor(Color.BLACK);
    bossBarBg.setWidth(105.0F + 17);
    bossBarBg.setHeight(12.0F);

    bossBarBg.setPosition(270.0F + 35, 290.0F);
    stage2.addActor(bossBarBg);

    bossBar = new RegionImage(
        getUiAtlas().findRegion("bgtransparent"));
    bossBar.setColor(Color.RED);
    bossBar.setWidth(103.0F + 17);
    bossBar.setHeight(10.0F);
    bossBar.setPosition(271.0F + 35, 291.0F);
    stage2.addActor(bossBar);
  }

  private void refreshLives() {
    lifeCountLabel.setText(lives + "");
  }

  /**
   * Confirming the revive popup with at least 10000 experience buys a life. For example, 12500
   * becomes 2500, lives goes from 0 to 1, health is restored, the saved mode returns and the popup
   * is removed. With less experience, the upgrade panel opens instead, in mode 2 or 5 to match the
   * saved mode.
   */
  @Override
  public final void onConfirm() {
    GameContext.getInstance().game.host
        .showBanner(false);

    if (GamePrefs.getExp() >= 10000) {
      endDialog.reset();

      GamePrefs.setExp(GamePrefs.getExp() - 10000);
      ++lives;
      refreshLives();
      hero.restoreHealth();

      state = savedState;
      revivePopup.remove();

      refreshCoins();
    } else {
      if (savedState == 1) {
        state = 2;
      } else if (savedState == 4) {
        state = 5;
      }

      endDialog.reset();
      stage2.addActor(menu);
      menu.refreshLevels();
    }
  }

  @Override
  public final void onCancel() {
    GameContext.getInstance().game.host
        .showBanner(false);
    endDialog.reset();

    // Cancelling with no lives quits to the menu screen; otherwise returns to the saved state.
    if (lives == 0) {
      GameContext.getInstance().gameScreen = null;

      GameContext.getInstance().game
          .setScreen(GameContext.getInstance()
              .getMenuScreen());
    } else {
      // Clearing savedState leaves no stale mode for a later confirm.
      state = savedState;
      savedState = 0;
      hero.clearActions();
    }
  }
}
