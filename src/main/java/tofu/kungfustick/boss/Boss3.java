/*
 * Runs one boss fighter as a numbered state machine. The constructor loads paired right and left
 * animations and box offsets. act does the work each frame while the level screen is in state 3 or
 * 4: it places the boxes, moves the boss, ends finished animations, steps the multi-phase skill2
 * dive and picks a chase or an attack. onHit applies the hero's blows. setState switches the
 * current AnimationFrame and the speed that act adds to x. The flags canAct, skillActive and
 * skillPhase are shared between act, the start methods and onHit, so that no new decision or
 * incoming hit breaks into a running attack, fall or get-up.
 */
package tofu.kungfustick.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.sprite.AnimationFactory;
import app.sprite.Collisions;
import app.sprite.RegionImage;
import tofu.kungfustick.animation.AnimationFrame;
import tofu.kungfustick.config.Difficulty;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.effect.BloodEffect;
import tofu.kungfustick.enemy.Player;
import tofu.kungfustick.item.ItemDrop;
import tofu.kungfustick.screens.GameContext;
import tofu.kungfustick.screens.LevelScreen;

import java.util.Random;

/**
 * Odd state numbers set facingRight to true and even ones to false. startIdle and startRun pick
 * the odd state when the boss stands to the right of the hero, so facingRight true means the hero
 * is on the boss's left, and the run speed that approaches from there is negative.
 */
final public class Boss3 extends Combatant {
	/**
	 * Horizontal reach in world units, compared with the gap between hitBox.x and the hero's
	 * bodyRect.x. A gap beyond 1.5 times this value (120 with the default 80) starts a run, and a
	 * gap inside it allows an attack.
	 */
	public static float attackRange = 80;
	 /**
	  * Factor applied to width and height in every branch of setState.
	  */
	 public final float scale=1.4f;
	LevelScreen world;
	public boolean facingRight = true;
	/**
	 * Current state number, from 1 to 22. It is 0 only until the constructor calls setState(19),
	 * and act reads it to know which animation end to watch.
	 */
	int state = 0;
	Player player;
	/**
	 * Upward speed given to dashVelocity when the skill2 charge ends; the lunge then takes 2 from
	 * it each frame.
	 */
	public float dashSpeed=400;
	 /**
	  * Its value becomes dashVerticalSpeed, which the lunge multiplies by 40 and adds to x, so 30
	  * gives 1200 units per second sideways.
	  */
	 public float dashHeight =30;
	public int comboIndex;
	/**
	 * Horizontal velocity added to x on every active frame. setState copies it from the frame's
	 * speed, the hit states scale it by hitPower, and a finished fall sets it to zero.
	 */
	public float moveSpeed = 0;

	/**
	 * Vertical velocity during the skill2 lunge and descent. act lowers it by a fixed amount each
	 * frame, not scaled by delta, so its change per second grows with the frame rate.
	 */
	public float dashVelocity = 0;
	public float dashVerticalSpeed = 0;
	/**
	 * Set when a run starts, so the first in-range check can attack before attackCooldown has
	 * passed.
	 */
	public boolean forceAttack = false;
	 public long spawnTime = 0;
	/**
	 * Time in ms of the last attack decision. Starting at 0 lets the first in-range check pass the
	 * cooldown test.
	 */
	public long lastAttackTime = 0;
	/**
	 * True while the boss lies on the ground after a finished fall animation. It stops the
	 * fall-end checks from firing again and starts the 3000 ms recovery timer.
	 */
	public boolean knockedDown = false;
	long knockDownTime;
	/**
	 * Minimum ms between attack decisions. After each decision, randomizeCooldown moves it up to
	 * 1000 ms either side of the difficulty duration for index 3.
	 */
	public float attackCooldown = Difficulty.forIndex(3).duration;
	/**
	 * False from the start of an attack or a fall until that animation, or the get-up that
	 * follows, has ended. While it is false, act starts no new action and onHit ignores hits.
	 */
	public boolean canAct = true;
	/**
	 * True from the start of skill2 until its landing animation ends. Like canAct, it blocks new
	 * decisions and incoming hits, and act needs it for the charge and landing phase checks.
	 */
	public boolean skillActive = false;
	 public boolean isBusy = false;
	 /**
	  * Skill2 progress: 0 charge (also the value when no skill2 runs), 1 lunge up, 3 aerial
	  * strike, 6 retreat, 4 descent, 5 landing. act has handlers for 0, 1, 3, 4 and 5.
	  */
	 public int skillPhase = 0;
	boolean stateChanged = true;
	/**
	 * Power of the last normal hit. States 3 and 4 turn it into a knockback speed of 300 times its
	 * value.
	 */
	float hitPower = 0;
	TextureAtlas atlas;
	Animation runAnim;
	AnimationFrame runFrame;
	Animation runBackAnim;
	AnimationFrame runBackFrame;
	Animation hitAnim;
	AnimationFrame hitFrame;
	Animation hitBackAnim;
	AnimationFrame hitBackFrame;
	Animation getUpAnim;
	AnimationFrame getUpFrame;
	Animation getUpBackAnim;
	AnimationFrame getUpBackFrame;
	Animation fallAnim;
	AnimationFrame fallFrame;
	Animation fallBackAnim;
	AnimationFrame fallBackFrame;
	Animation skill1Anim;
	AnimationFrame skill1Frame;
	Animation skill1BackAnim;
	AnimationFrame skill1BackFrame;
	Animation skill2Anim;
	AnimationFrame skill2Frame;
	Animation skill2BackAnim;
	AnimationFrame skill2BackFrame;
	Animation skill2AirAnim;
	AnimationFrame skill2AirFrame;
	Animation skill2AirBackAnim;
	AnimationFrame skill2AirBackFrame;
	Animation skill2FinalAnim;
	AnimationFrame skill2FinalFrame;
	Animation skill2FinalBackAnim;
	AnimationFrame skill2FinalBackFrame;
	Animation skill3Anim;
	AnimationFrame skill3Frame;
	Animation skill3BackAnim;
	AnimationFrame skill3BackFrame;
	Animation skill4Anim;
	AnimationFrame skill4Frame;
	Animation skill4BackAnim;
	AnimationFrame skill4BackFrame;
	Animation waitAnim;
	AnimationFrame waitFrame;
	Animation waitBackAnim;
	AnimationFrame waitBackFrame;
	/**
	 * Frame whose bounds act copies into hitBox and hurtBox each frame; setState replaces it.
	 */
	AnimationFrame currentFrame;

	/**
	 * Each animation is built twice, once from the atlas regions and once flipped, and wrapped in
	 * an AnimationFrame with a speed that setState later copies into moveSpeed. act reads the
	 * bounds set here as box offsets and sizes. The level screen and hero come from GameContext,
	 * so that screen must exist before a Boss3 is made.
	 */
	public Boss3(TextureAtlas atlas) {
		this.atlas = atlas;

		runAnim = AnimationFactory.createAnimation(this.atlas, "run", 6, 0.05f);
		// Speed -100 moves the boss toward lower x while it runs in state 1; the flipped copy
		// below uses +100.
		runFrame = new AnimationFrame(runAnim, -100);
		runFrame.setNormalBounds(42, 60, 77, 0);
		runFrame.setMirrorBounds(0, 0, 0, 0);
		runBackAnim = AnimationFactory.createFlippedAnimation(this.atlas, "run", 6, 0.05f);
		runBackFrame = new AnimationFrame(runBackAnim, 100);
		runBackFrame.setNormalBounds(42, 60, 67.2f, 0);
		runBackFrame.setMirrorBounds(0, 0, 0, 0);
		
		hitAnim = AnimationFactory.createAnimation(this.atlas, "beinghit", 2, 0.1f);
		hitFrame = new AnimationFrame(hitAnim, 0);
		hitFrame.setNormalBounds(42, 60, 77, 0);
		hitFrame.setMirrorBounds(0, 0, 0, 0);
		hitBackAnim = AnimationFactory.createFlippedAnimation(this.atlas, "beinghit", 2, 0.1f);
		hitBackFrame = new AnimationFrame(hitBackAnim, 0);
		hitBackFrame.setNormalBounds(42, 60, 67.2f, 0);
		hitBackFrame.setMirrorBounds(0, 0, 0, 0);
		
		getUpAnim = AnimationFactory.createAnimation(this.atlas, "getup", 3, 0.15f);
		getUpFrame = new AnimationFrame(getUpAnim, 0);
		getUpFrame.setNormalBounds(42, 60, 77, 0);
		getUpFrame.setMirrorBounds(0, 0, 0, 0);
		getUpBackAnim = AnimationFactory.createFlippedAnimation(this.atlas, "getup", 3, 0.15f);
		getUpBackFrame = new AnimationFrame(getUpBackAnim, 0);
		getUpBackFrame.setNormalBounds(42, 60, 67.2f, 0);
		getUpBackFrame.setMirrorBounds(0, 0, 0, 0);
		
		// All twelve regions in order. The same array feeds the flipped copy, so both directions
		// play the same frames.
		int[] fallIndices = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
		fallAnim = AnimationFactory.createAnimationFromIndices(this.atlas, "fall", 12, fallIndices, 0.12f);
		fallFrame = new AnimationFrame(fallAnim, 100);
		fallFrame.setNormalBounds(0, 0, 0, 0);
		fallFrame.setMirrorBounds(0, 0, 0, 0);
		fallBackAnim = AnimationFactory.createFlippedAnimationFromIndices(this.atlas, "fall", 12, fallIndices, 0.12f);
		fallBackFrame = new AnimationFrame(fallBackAnim, -100);
		fallBackFrame.setNormalBounds(0, 0, 0, 0);
		fallBackFrame.setMirrorBounds(0, 0, 0, 0);
		
		skill1Anim = AnimationFactory.createAnimation(this.atlas, "skill1", 4, 0.1f);
		skill1Frame = new AnimationFrame(skill1Anim, -150);
		skill1Frame.setNormalBounds(186.2f, 84, 0, 0);
		skill1Frame.setMirrorBounds(133, 60, 0, 0);
		skill1BackAnim = AnimationFactory.createFlippedAnimation(this.atlas, "skill1", 4, 0.1f);
		skill1BackFrame = new AnimationFrame(skill1BackAnim, 150);
		skill1BackFrame.setNormalBounds(186.2f, 60, 0, 0);
		skill1BackFrame.setMirrorBounds(186.2f, 60, 0, 0);
		
		int[] skill2Indices = { 0, 1, 2, 3 };
		skill2Anim = AnimationFactory.createAnimationFromIndices(this.atlas, "skill2", 4, skill2Indices, 0.1f);
		skill2Frame = new AnimationFrame(skill2Anim, 0);
		skill2Frame.setNormalBounds(42, 60, 77, 0);
		skill2Frame.setMirrorBounds(0, 0, 0, 0);
		skill2BackAnim = AnimationFactory.createFlippedAnimationFromIndices(this.atlas, "skill2", 4, skill2Indices,
				0.1f);
		skill2BackFrame = new AnimationFrame(skill2BackAnim, 0);
		skill2BackFrame.setNormalBounds(42, 60, 67.2f, 0);
		skill2BackFrame.setMirrorBounds(0, 0, 0, 0);
		// Skill2 is split into three animations over one region set: regions 0 to 3 for the charge
		// (states 11 and 12), 4 to 11 for the aerial strike (21 and 22), and 12 and 13 for the
		// landing hit (13 and 14).
		int[] skill2AirIndices = { 12, 13 };
		skill2AirAnim = AnimationFactory.createAnimationFromIndices(this.atlas, "skill2", 2, skill2AirIndices, 0.1f);
		skill2AirFrame = new AnimationFrame(skill2AirAnim, 0);
		skill2AirFrame.setNormalBounds(42, 60, 77, 0);
		skill2AirFrame.setMirrorBounds(210, 70, -14, 0);
		skill2AirBackAnim = AnimationFactory.createFlippedAnimationFromIndices(this.atlas, "skill2", 2, skill2AirIndices,
				0.1f);
		skill2AirBackFrame = new AnimationFrame(skill2AirBackAnim, 0);
		skill2AirBackFrame.setNormalBounds(42, 60, 67.2f, 0);
		skill2AirBackFrame.setMirrorBounds(210, 70, -14, 0);
		int[] skill2FinalIndices = { 4, 5, 6, 7, 8, 9, 10, 11 };
		skill2FinalAnim = AnimationFactory.createAnimationFromIndices(this.atlas, "skill2", 7, skill2FinalIndices, 0.1f);
		skill2FinalFrame = new AnimationFrame(skill2FinalAnim, 0);
		skill2FinalFrame.setNormalBounds(63, 60, 70, 35);
		skill2FinalFrame.setMirrorBounds(112, 70, 42, 35);
		skill2FinalBackAnim = AnimationFactory.createFlippedAnimationFromIndices(this.atlas, "skill2", 7,
				skill2FinalIndices, 0.1f);
		skill2FinalBackFrame = new AnimationFrame(skill2FinalBackAnim, 0);
		skill2FinalBackFrame.setNormalBounds(63, 60, 81.2f, 35);
		skill2FinalBackFrame.setMirrorBounds(112, 70, 32.2f, 35);
		skill3Anim = AnimationFactory.createAnimation(this.atlas, "skill3", 3, 0.1f);
		skill3Frame = new AnimationFrame(skill3Anim, 0);
		skill3Frame.setNormalBounds(49, 60, 63, 0);
		skill3Frame.setMirrorBounds(98, 60, 21, 0);
		skill3BackAnim = AnimationFactory.createFlippedAnimation(this.atlas, "skill3", 3, 0.1f);
		skill3BackFrame = new AnimationFrame(skill3BackAnim, 0);
		skill3BackFrame.setNormalBounds(49, 60, 74.2f, 0);
		skill3BackFrame.setMirrorBounds(98, 60, 67.2f, 0);
		skill4Anim = AnimationFactory.createAnimation(this.atlas, "skill4", 3, 0.08f);
		skill4Frame = new AnimationFrame(skill4Anim, 0);
		skill4Frame.setNormalBounds(49, 60, 63, 0);
		skill4Frame.setMirrorBounds(98, 60, 21, 0);
		skill4BackAnim = AnimationFactory.createFlippedAnimation(this.atlas, "skill4", 3, 0.08f);
		skill4BackFrame = new AnimationFrame(skill4BackAnim, 0);
		skill4BackFrame.setNormalBounds(49, 60, 74.2f, 0);
		skill4BackFrame.setMirrorBounds(98, 60, 67.2f, 0);
		waitAnim = AnimationFactory.createAnimation(this.atlas, "wait", 11, 0.1f);
		waitFrame = new AnimationFrame(waitAnim, -0f);
		waitFrame.setNormalBounds(42, 60, 77, 0);
		waitFrame.setMirrorBounds(0, 0, 0, 0);
		waitBackAnim = AnimationFactory.createFlippedAnimation(this.atlas, "wait", 11, 0.1f);
		waitBackFrame = new AnimationFrame(waitBackAnim, 0);
		waitBackFrame.setNormalBounds(42, 60, 67.2f, 0);
		waitBackFrame.setMirrorBounds(0, 0, 0, 0);
		currentFrame = runFrame;
		// setState can run here because it only touches animation and size fields. startIdle could
		// not run yet, since it reads hitBox and player, which are assigned below.
		this.setState(19); // Initial state
		world = GameContext.getInstance().getGameScreen();
		// Gray and red images that act keeps at the same position and size as hitBox and hurtBox.
		idleAnimation = new RegionImage(world.getUiAtlas().findRegion("bgtransparent"));
		idleAnimation.setColor(Color.GRAY);

		idleAnimation.setWidth(getWidth());
		idleAnimation.setHeight(getHeight());
		idleAnimation.setX(getX());
		idleAnimation.setY(getY());

		currentAnimation = new RegionImage(world.getUiAtlas().findRegion("bgtransparent"));
		currentAnimation.setColor(Color.RED);
		currentAnimation.setWidth(getWidth());
		currentAnimation.setHeight(getHeight());
		currentAnimation.setX(getX());
		currentAnimation.setY(getY());
		hitBox = new Rectangle();
		hurtBox = new Rectangle();
		player = world.getHero();
		spawnTime = System.currentTimeMillis();

	}

	/**
	 * Only a screen state of 4 allows new chase and attack decisions; state 3 still moves the boss
	 * and ends its animations. The boxes are set before this frame's movement, so the decision at
	 * the end reads where the boss stood when the frame began.
	 */
	@Override
	public final void act(float delta) {
		if (world.state == 4 || world.state == 3) {
			super.act(delta);

			idleAnimation.setWidth(currentFrame.normalPos.x);
			idleAnimation.setHeight(currentFrame.normalPos.y);
			idleAnimation.setX(getX() + currentFrame.normalSize.x);
			idleAnimation.setY(getY() + currentFrame.normalSize.y);
			// hitBox is placed at the position plus the frame's normalSize, with normalPos as its
			// size. Every distance check and blood placement below measures from it.
			hitBox.set(getX() + currentFrame.normalSize.x, getY() + currentFrame.normalSize.y, currentFrame.normalPos.x, currentFrame.normalPos.y);
			currentAnimation.setWidth(currentFrame.mirrorPos.x);
			currentAnimation.setHeight(currentFrame.mirrorPos.y);
			currentAnimation.setX(getX()+currentFrame.mirrorSize.x);
			currentAnimation.setY(getY() + currentFrame.mirrorSize.y);
			// hurtBox comes from the mirror values in the same way; tryHitOpponent tests it
			// against the hero's body.
			hurtBox.set(getX() + currentFrame.mirrorSize.x, getY() + currentFrame.mirrorSize.y, currentFrame.mirrorPos.x, currentFrame.mirrorPos.y);

			// Leash: if the box drifts more than 720 units past the hero on either side, the actor
			// is put back 480 units from the hero on that side. This sets the actor's x, so the
			// box ends up at that point plus its normalSize offset.
			if (hitBox.getX() > world.getHero().bodyRect.getX() + 720) {
				setX(world.getHero().bodyRect.getX() + 480);
			}
			if (hitBox.getX() < world.getHero().bodyRect.getX() - 720) {
				setX(world.getHero().bodyRect.getX() - 480);
			}

			// Moves by the current state's speed; at -100 and a 1/60 s frame this is about -1.7
			// units.
			setX(getX() + moveSpeed * delta);
			// Only one branch of this chain runs per frame. A finished one-shot animation hands
			// control back: skill1 goes to the matching wait state, skills 3 and 4 and the get-ups
			// go to startIdle, and the hit states also clear skillActive. Run and wait animations
			// loop and are not checked.
			if (state == 9) {
				if (skill1Anim.isAnimationFinished(stateTime)) {
					startWait(true);
					stateChanged = true;
					canAct = true;
				}
			} else if (state == 10) {
				if (skill1BackAnim.isAnimationFinished(stateTime)) {
					startWait(false);
					stateChanged = true;
					canAct = true;
				}
			} else if (state == 15) {
				if (skill3Anim.isAnimationFinished(stateTime)) {
					startIdle();
					stateChanged = true;
					canAct = true;
				}
			} else if (state == 16) {
				if (skill3BackAnim.isAnimationFinished(stateTime)) {
					startIdle();
					stateChanged = true;
					canAct = true;
				}
			} else if (state == 17) {
				if (skill4Anim.isAnimationFinished(stateTime)) {
					startIdle();
					stateChanged = true;
					canAct = true;
				}
			} else if (state == 18) {
				if (skill4BackAnim.isAnimationFinished(stateTime)) {
					startIdle();
					stateChanged = true;
					canAct = true;
				}
			} else if (state == 3) {
				if (hitAnim.isAnimationFinished(stateTime)) {
					startIdle();
					stateChanged = true;
					canAct = true;
					skillActive = false;
				}
			} else if (state == 4) {
				if (hitBackAnim.isAnimationFinished(stateTime)) {
					startIdle();
					stateChanged = true;
					canAct = true;
					skillActive = false;
				}
			} else if (state == 7 && !knockedDown) {
				// The fall ends once. knockedDown then stops this branch from running again, the
				// time is recorded for recovery, and the slide from the fall frame's speed of 100
				// is stopped.
				if (fallAnim.isAnimationFinished(stateTime)) {
					knockedDown = true;
					knockDownTime = System.currentTimeMillis();
					moveSpeed = 0;
					stateChanged = true;
				}
			} else if (state == 8 && !knockedDown) {
				if (fallBackAnim.isAnimationFinished(stateTime)) {
					knockedDown = true;
					knockDownTime = System.currentTimeMillis();
					moveSpeed = 0;
					stateChanged = true;
				}
			} else if (state == 5) {
				if (getUpAnim.isAnimationFinished(stateTime)) {
					startIdle();
					stateChanged = true;
					canAct = true;
					skillActive = false;
				}

			} else if (state == 6) {
				if (getUpBackAnim.isAnimationFinished(stateTime)) {
					startIdle();
					stateChanged = true;
					canAct = true;
					skillActive = false;
				}
			}
			// After 3000 ms on the ground the boss gets up, unless the screen is in state 3 or
			// health is gone, so a defeated boss stays down. canAct stays false through the get-up
			// until its animation ends in the chain above.
			if (knockedDown && world.state != 3 && System.currentTimeMillis() - knockDownTime >= 3000 && this.health > 0) {
				this.knockedDown = false;
				if (facingRight)
					this.setState(5);
				else this.setState(6);
			}

			// Skill2 - landing strike phase
			if (skillActive && skillPhase == 5) {
				// The landing phase ends skill2 once the landing animation finishes; the landing
				// hit itself was queued by startSkill2Air.
				if (state == 13) {
					if (skill2AirAnim.isAnimationFinished(stateTime)) {
						skillActive = false;
						skillPhase = 0;
						this.startIdle();
					}
				} else if (state == 14) {
					if (skill2AirBackAnim.isAnimationFinished(stateTime)) {
						skillActive = false;
						skillPhase = 0;
						this.startIdle();
					}
				}
			}

			// Skill2 - charge phase
			if (skillActive && skillPhase == 0) {
				// Charge end: the lunge starts upward at dashSpeed. The sideways drift is -30 for
				// the odd state and +30 for the even one, so on either side the boss moves toward
				// the hero.
				if (state == 11) {
					if (skill2Anim.isAnimationFinished(stateTime)) {
						dashVelocity = dashSpeed;
						dashVerticalSpeed = -dashHeight;
						skillPhase = 1;
					}
				} else if (state == 12) {
					if (skill2BackAnim.isAnimationFinished(stateTime)) {
						dashVelocity = dashSpeed;
						dashVerticalSpeed = dashHeight;
						skillPhase = 1;
					}
				}
			}

			// Skill2 - lunge phase
			if (skillPhase == 1) {
				// The lunge climbs while y is below 100. Velocity drops by 2 each frame, so
				// starting from 400 with a 1/60 s frame the first step rises about 6.6 units and
				// shifts x by 20. At y 100 it switches to the aerial strike state.
				if (this.getY() < 100) {
					dashVelocity -= 2;
					this.setY(getY() + dashVelocity * delta);
					this.setX(getX() + dashVerticalSpeed * 40 * delta);
				} else {
					skillPhase = 3;
					if (facingRight)
						this.setState(21);
					else
						this.setState(22);
				}
			}
			// Skill2 - strike phase
			if (skillPhase == 3) {
				// Both checks read the same stateTime on animations built from the same regions
				// and frame time, so the strike ends after the same time on either side. Phase 6
				// has no handler in act, so these phase blocks wait while the retreat sequence
				// runs.
				if (skill2FinalAnim.isAnimationFinished(stateTime)) {
					this.startRetreat();
					skillPhase = 6;
				} else if (skill2FinalBackAnim.isAnimationFinished(stateTime)) {
					this.startRetreat();
					skillPhase = 6;
				}
			}
			// Skill2 - descent phase
			if (skillPhase == 4) {
				// The descent falls while y is at least 88. dashVelocity drops by 10 each frame,
				// and x follows the hero's own velocity so the landing tracks the hero. Once below
				// 88, the boss is set to exactly 88, the screen shakes and the landing attack
				// starts.
				if (this.getY() >= 88) {
					dashVelocity -= 10;
					this.setY(getY() + dashVelocity * delta);
					this.setX(getX() + player.velocity * delta);

				} else {
					this.setY(88);
					world.shakeScreen();
					skillPhase = 5;
					if (facingRight)
						this.startSkill2Air(true);
					else
						this.startSkill2Air(false);
				}
			}
			int i;
			// A new Random is made on each pass; it gives both the skill choice and the hit-chance
			// roll below.
			Random rand = new Random();

			// A decision is made only when no skill2 runs, canAct is true, the boss is neither
			// being hit nor falling, the screen is in state 4, the boss is alive and the hero is
			// not attacking. So the boss never starts a swing while a hero attack is in progress.
			if (!skillActive && canAct && state != 3 && state != 4 && state != 7 && state != 8 && world.state == 4
					&& health > 0 && !world.getHero().isAttacking) {
				// Boss to the right of the hero and out of reach. With a gap between 80 and 120
				// nothing new starts, so a running boss keeps running and a waiting one keeps
				// waiting. Example: box at 1130 and hero at 1000 gives a gap of 130, which is over
				// 120, so startRun(true) moves it left.
				if (hitBox.getX() > player.bodyRect.getX() + attackRange) {
					stateChanged = true;
					if (hitBox.getX() > player.bodyRect.getX() + 1.5 * attackRange) {
						forceAttack = true;
						this.startRun(true);
					}

				} else if (hitBox.getX() + attackRange < player.bodyRect.getX()) {
					// Mirror case for a boss on the hero's left, which runs toward higher x.
					stateChanged = true;
					if (hitBox.getX() + 1.5 * attackRange < player.bodyRect.getX()) {
						forceAttack = true;
						this.startRun(false);
					}

				} else if (hitBox.getX() < player.bodyRect.getX() + attackRange && hitBox.getX() > player.bodyRect.getX()) {
					// Boss to the right within reach. i is 1 to 4: 1, 3 and 4 become a swing in
					// startAttack and 2 starts skill2, so each has a one-in-four chance. A box
					// exactly at the hero's x, or exactly 80 to either side, matches no branch,
					// and nothing happens that frame.
					i = rand.nextInt(4) + 1;

					if (i != 2) {
						// forceAttack skips the cooldown right after a run. The difficulty rate
						// for the current Layout.progress is the chance to act: with a rate of
						// 0.6, rolls below 0.6 attack and the rest only go to wait.
						if (System.currentTimeMillis() - lastAttackTime > attackCooldown || forceAttack) {
							lastAttackTime = System.currentTimeMillis();
							this.randomizeCooldown();
							float rate = rand.nextFloat();
							forceAttack = false;
							stateChanged = false;
							// If the random draw fails, the fighter stays idle but the cooldown has
							// already been reset.
							if (rate < Difficulty.forIndex(Layout.progress).rate) {
								this.startAttack(i, true);
							} else {
								this.startIdle();
							}
						}

					} else if (i == 2) {
						if (System.currentTimeMillis() - lastAttackTime > attackCooldown || forceAttack) {
							lastAttackTime = System.currentTimeMillis();
							this.randomizeCooldown();
							float rate = rand.nextFloat();
							forceAttack = false;
							stateChanged = false;
							if (rate < Difficulty.forIndex(Layout.progress).rate) {
								// skillActive is set here, not in startSkill2. It keeps decisions
								// and hits out until the landing phase clears it.
								skillActive = true;
								this.startSkill2(true);
							} else {
								this.startIdle();
							}
							;
						}
					}
					;

				} else if (hitBox.getX() + attackRange > player.bodyRect.getX() && hitBox.getX() < player.bodyRect.getX()) {
					// Same choice for a boss on the hero's left, passing false so the even,
					// left-side states play.
					i = rand.nextInt(4) + 1;
					
					if (i != 2) {
						if (System.currentTimeMillis() - lastAttackTime > attackCooldown || forceAttack) {
							lastAttackTime = System.currentTimeMillis();
							this.randomizeCooldown();
							float rate = rand.nextFloat();

							stateChanged = false;
							forceAttack = false;
							if (rate < Difficulty.forIndex(Layout.progress).rate) {
								this.startAttack(i, false);
							} else {
								this.startIdle();
							}
						}

					} else if (i == 2) {
						// Unlike the other three attack branches, this one has no forceAttack
						// test, so a skill2 from the left always waits for the full cooldown.
						if (System.currentTimeMillis() - lastAttackTime > attackCooldown) {
							lastAttackTime = System.currentTimeMillis();
							this.randomizeCooldown();
							float rate = rand.nextFloat();
							
							stateChanged = false;
							forceAttack = false;
							if (rate < Difficulty.forIndex(Layout.progress).rate) {
								// Here startSkill2 runs before skillActive is set; both happen in
								// the same pass, so the next frame sees them together.
								this.startSkill2(false);
								skillActive = true;
							} else {
								this.startIdle();
							}
							;
						}
					}

				}

			}

		}
	}

	/**
	 * Does nothing if the state is unchanged. Because of this, repeated calls each frame do not
	 * restart the animation or reset the speed. Odd states face right and even states face left.
	 * Each branch sets the frame, speed and animation, and
	 * then applies the 1.4 scale again.
	 */
	private void setState(int newState) {
		// Only update animation if state actually changes
		if (state != newState) {
			// Writes every real state change to standard error.
			System.err.println("State" + newState);
			// The state is stored before the branches, so a number outside 1 to 22 still replaces
			// state but leaves the frame, speed and animation as they were.
			state = newState;
		
			if (newState==1) {
				facingRight = true;
				currentFrame = runFrame;
				moveSpeed = runFrame.getSpeed();
				// Run and wait animations loop (true). All the others play once, which act needs
				// in order to detect their end.
				this.play(runFrame.getAnimation(),true);
				setSize(getWidth() * scale, getHeight() *scale);
			} else	if (newState==2) {
				facingRight = false;
				currentFrame = runBackFrame;
				moveSpeed = runBackFrame.getSpeed();
				this.play(runBackFrame.getAnimation(),true);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==3) {
				facingRight = true;
				currentFrame = hitFrame;
				// Knockback speed comes from hitPower instead of the frame: a power of 0.5 gives
				// 150 toward higher x here and -150 in state 4. Because setState ignores a
				// repeated state, a second hit taken while already in state 3 keeps the first
				// hit's speed and animation.
				moveSpeed = 300*hitPower;
				this.play(hitFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==4) {
				facingRight = false;
				currentFrame = hitBackFrame;
				moveSpeed = -300*hitPower;
				this.play(hitBackFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==5) {
				facingRight = true;
				 currentFrame = getUpFrame;
				 moveSpeed = getUpFrame.getSpeed();
				this.play(getUpFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==6) {
				facingRight = false;
				 currentFrame = getUpBackFrame;
				 moveSpeed = getUpBackFrame.getSpeed();
				this.play(getUpBackFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==7) {
				facingRight = true;
				 currentFrame = fallFrame;
				 moveSpeed = fallFrame.getSpeed();
				this.play(fallFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==8) {
				facingRight = false;
				 currentFrame = fallBackFrame;
				 moveSpeed = fallBackFrame.getSpeed();
				this.play(fallBackFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==9) {
				facingRight = true;
				 currentFrame = skill1Frame;
				 moveSpeed = skill1Frame.getSpeed();
				this.play(skill1Frame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==10) {
				facingRight = false;
				 currentFrame = skill1BackFrame;
				 moveSpeed = skill1BackFrame.getSpeed();
				this.play(skill1BackFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==11) {
				facingRight = true;
				 currentFrame = skill2Frame;
				 moveSpeed = skill2Frame.getSpeed();
				this.play(skill2Frame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==12) {
				facingRight = false;
				 currentFrame = skill2BackFrame;
				 moveSpeed = skill2BackFrame.getSpeed();
				this.play(skill2BackFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==13) {
				facingRight = true;
				 currentFrame = skill2AirFrame;
				 moveSpeed = skill2AirFrame.getSpeed();
				this.play(skill2AirFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==14) {
				facingRight = false;
				 currentFrame = skill2AirBackFrame;
				 moveSpeed = skill2AirBackFrame.getSpeed();
				this.play(skill2AirBackFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==15) {
				facingRight = true;
				 currentFrame = skill3Frame;
				 moveSpeed = skill3Frame.getSpeed();
				this.play(skill3Frame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==16) {
				facingRight = false;
				 currentFrame = skill3BackFrame;
				 moveSpeed = skill3BackFrame.getSpeed();
				this.play(skill3BackFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==17) {
				facingRight = true;
				 currentFrame = skill4Frame;
				 moveSpeed = skill4Frame.getSpeed();
				this.play(skill4Frame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==18) {
				facingRight = false;
				 currentFrame = skill4BackFrame;
				 moveSpeed = skill4BackFrame.getSpeed();

				this.play(skill4BackFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==19) {
				facingRight = true;
				 currentFrame = waitFrame;
				 moveSpeed = waitFrame.getSpeed();
				this.play(waitFrame.getAnimation(),true);
				setSize(getWidth() * scale, getHeight() * scale);
				
			}
			else	if (newState==20) {
				facingRight = false;
				 currentFrame = waitBackFrame;
				 moveSpeed = waitBackFrame.getSpeed();
				this.play(waitBackFrame.getAnimation(),true);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==21) {
				facingRight = true;
				 currentFrame = skill2FinalFrame;
				 moveSpeed = skill2FinalFrame.getSpeed();
				this.play(skill2FinalFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() * scale);
			}
			else	if (newState==22) {
				facingRight = false;
				 currentFrame = skill2FinalBackFrame;
				 moveSpeed = skill2FinalBackFrame.getSpeed();
				this.play(skill2FinalBackFrame.getAnimation(),false);
				setSize(getWidth() * scale, getHeight() *scale);
			}
		
			
		}

	}

	/**
	 * true picks state 1 at speed -100, for a boss to the right of the hero; false picks state 2
	 * at +100.
	 */
	private void startRun(boolean facingRight) {
		if (facingRight) {
			setState(1);
		} else {
			setState(2);
		}
	}

	/**
	 * The retreat moves 200 units away from the facing side over 0.6 s, returns over 0.6 s, then
	 * moves to height 370 over 1 s, shifted 20 units toward the facing side. After that, the descent
	 * task runs.
	 */
	private void startRetreat() {
		if (facingRight) {
			// getX and getY are read now, so all three moves aim at positions fixed at the moment
			// the strike ends, even if the boss moves meanwhile.
			this.addAction(Actions.sequence(Actions.moveTo(getX() - 200, getY(), 0.6f),
					Actions.moveTo(getX(), getY(), 0.6f), Actions.moveTo(getX() + 20, 370, 1),Actions.run(new Boss3RetreatDescentFacingRight(this))));
		} else {
			this.addAction(Actions.sequence(Actions.moveTo(getX() + 200, getY(), 0.6f),
					Actions.moveTo(getX(), getY(), 0.6f), Actions.moveTo(getX() -20, 370, 1),Actions.run(new Boss3RetreatDescentFacingLeft(this))));
		}
	}
	  /**
	   * Starts the charge only; the later skill2 phases are driven from act through skillPhase.
	   */
	  private void startSkill2(boolean facingRight) {
	        if (facingRight) {
	            setState(11); // Skill2 right - charge
	        } else {
	            setState(12); // Skill2 left - charge
	        }
	    }

	    /**
	     * Plays the landing animation and queues the landing hit runnable after a 0.1 s alpha
	     * tween to full opacity.
	     */
	    private void startSkill2Air(boolean facingRight) {
	        if (facingRight) {
	            setState(13); // Skill2 right - aerial
	            this.addAction(Actions.sequence(Actions.alpha(1f, 0.1f), Actions.run(new Boss3Skill2AirRightHit(this))));
	        } else {
	            setState(14); // Skill2 left - aerial
	            this.addAction(Actions.sequence(Actions.alpha(1f, 0.1f), Actions.run(new Boss3Skill2AirLeftHit(this))));
	        }
	    }

	    /**
	     * Picks the wait side from the given flag, unlike startIdle, which measures position.
	     */
	    private void startWait(boolean facingRight) {
	        if (facingRight) {
	            setState(19);
	        } else {
	            setState(20);
	        }
	    }

	    /**
	     * Faces by position: a box to the right of the hero gives wait state 19, and anything
	     * else, including an equal x, gives 20.
	     */
	    private void startIdle() {
	        if (hitBox.getX() > player.bodyRect.getX()) {
	            setState(19);
	        } else {
	            setState(20);
	        }
	    }

	    /**
	     * Locks canAct, plays the swing and queues its hit runnable after an alpha tween to full
	     * opacity. The tween takes 0.4 s for skill1 and 0.2 s for skills 3 and 4, and only then is
	     * the hit tested. Callers pass 1, 3 or 4.
	     */
	    private void startAttack(int skillNumber, boolean facingRight) {
	        this.canAct = false;

	        if (skillNumber == 1) {
	            if (facingRight) {
	                setState(9); // Skill1 right
	                this.addAction(Actions.sequence(Actions.alpha(1f, 0.4f), Actions.run(new Boss3Skill1RightHit(this))));
	            } else {
	                setState(10); // Skill1 left
	                this.addAction(Actions.sequence(Actions.alpha(1f, 0.4f), Actions.run(new Boss3Skill1LeftHit(this))));
	            }
	        } else if (skillNumber == 3) {
	            if (facingRight) {
	                setState(15); // Skill3 right
	                this.addAction(Actions.sequence(Actions.alpha(1f, 0.2f), Actions.run(new Boss3Skill3RightHit(this))));
	            } else {
	                setState(16); // Skill3 left
	                this.addAction(Actions.sequence(Actions.alpha(1f, 0.2f), Actions.run(new Boss3Skill3LeftHit(this))));
	            }
	        } else if (skillNumber == 4) {
	            if (facingRight) {
	                setState(17); // Skill4 right
	                this.addAction(Actions.sequence(Actions.alpha(1f, 0.2f), Actions.run(new Boss3Skill4RightHit(this))));
	            } else {
	                setState(18); // Skill4 left
	                this.addAction(Actions.sequence(Actions.alpha(1f, 0.2f), Actions.run(new Boss3Skill4LeftHit(this))));
	            }
	        }
	    }

	    /**
	     * Applies the boss's attack to the hero when hurtBox overlaps the hero's body, and only
	     * while the hero is not attacking. It tests the state passed in, not the state field.
	     * Skills 1, 3 and 4 use takeDamage; the landing hit (13 or 14) uses takeDamageWithEffect
	     * with false as its second argument.
	     */
	    public final void  tryHitOpponent(int state) {
	    	if (!world.getHero().isAttacking) {
	    	
	    	if (state==9||state==10) {
	    		if (Collisions.overlaps(hurtBox, player.bodyRect))
				{
					player.takeDamage(facingRight,this.attack);
				}
	    	}
	    	if (state==15||state==16) {
	    		if (Collisions.overlaps(hurtBox, player.bodyRect))
				{
					player.takeDamage(facingRight,this.attack);
				}
	    	}
	    	else if (state==17||state==18) {
	    		if (Collisions.overlaps(hurtBox, player.bodyRect))
				{
					player.takeDamage(facingRight,this.attack);
				}
	    	}
	    	else if (state==13||state==14) {
	    		if (Collisions.overlaps(hurtBox, player.bodyRect))
				{
					player.takeDamageWithEffect(facingRight,false,this.attack);
				}
	    	}
	    }
	    }
		/**
		 * Locks canAct and plays the fall on the facing side. act marks the boss knocked down once
		 * that animation ends.
		 */
		private void startFall() {
			canAct = false;
			if (facingRight) {
				setState(7);
			} else {
				setState(8);
			}
		}
	    

	@Override
	public final void onHit(int type, int attack,float power) {
		// The base handler runs first, even for hits that the guard below then ignores.
		super.onHit(type, attack,power);
		// Hits are ignored while a skill is running or while canAct is false, so the fighter
		// cannot be interrupted during its own attacks, a fall or a get-up. Type 1 is a normal hit
		// that staggers the fighter. Type 2 knocks it down and drops an item. A hit that would
		// bring health to zero or below empties it, ends the stage and plays the fall.
		if (!skillActive && canAct) {
		if (type==1) {
		
			if (health - attack>0) {
				health-=attack;
				world.setBossHealth(health);
				// hitPower must be set before setState, which reads it for the knockback speed.
				hitPower=power;
				if (facingRight) {
					setState(3);
				}else {
					setState(4);
				}
			// Blood effect: i picks one of two variants and j the height, either 2/5 of the way up
			// the box or at its base.
			Random rand=new Random();
			int i=rand.nextInt(2)+1;// tao hieu ung mau
			int j=rand.nextInt(2)+1;
			if (facingRight==true) {
				BloodEffect bloodEffect =new BloodEffect(world.getUiAtlas());
				if (j==1) {
					bloodEffect.playBlood(facingRight,i,hitBox.getX(),hitBox.getY()+hitBox.getHeight()*2/5);
				}
				else {
					bloodEffect.playBlood(facingRight,i,hitBox.getX(),hitBox.getY());
				}
				world.stage.addActor(bloodEffect);
			}
			else {
				BloodEffect bloodEffect =new BloodEffect(world.getUiAtlas());
					if (j==1) {
						// On this side the effect is moved left by half its width.
						bloodEffect.playBlood(facingRight,i,hitBox.getX()-bloodEffect.getWidth()/2,hitBox.getY()+hitBox.getHeight()*2/5);
					}
				else	{
					bloodEffect.playBlood(facingRight,i,hitBox.getX()-bloodEffect.getWidth()/2,hitBox.getY());
				}
				world.stage.addActor(bloodEffect);
				}
			}
		else {	health = 0;
				world.setBossHealth(0f);
				System.err.println("Chien thang");
				world.onNextStage();
				startFall();
				
			}
		}else if (type==2) {
			if (!skillActive) {
				if (health - attack>0) {
					health-=attack;
				world.setBossHealth(health);
			
				startFall();
				// A knockdown that leaves the boss alive drops an item at the horizontal center of
				// its actor, at foot height, with its bounds set to match the new position.
				ItemDrop item=new ItemDrop(GameContext.getInstance().gameScreen.getUiAtlas(),world,(byte) 0);
				item.setPosition(getX() + getWidth() / 2,getY());
				item.bounds.set(item.getX(),item.getY(),item.getWidth(),item.getHeight());
				world.stage.addActor(item);
				}
				else {
					health = 0;
					world.setBossHealth(0f);
					System.err.println("Chien thang");
					startFall();
					world.onNextStage();
				}
			}
		}
	}
	}
	/**
	 * Picks a cooldown within 1000 ms of the duration for difficulty index 3, higher or lower with
	 * equal odds. A duration of 2000 gives a value between 1000 and 3000 ms. Two new Random
	 * objects are made on each call.
	 */
	private void randomizeCooldown() {
		float variation = new Random().nextFloat() * 1000f;
		if (new Random().nextBoolean()) {
			this.attackCooldown = variation + Difficulty.forIndex(3).duration;
		} else {
			// If the duration is under 1000 ms the result can be negative, and then any elapsed
			// time passes the cooldown check.
			this.attackCooldown = Difficulty.forIndex(3).duration - variation;
		}
	}

	



}
