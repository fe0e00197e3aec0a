package tofu.kungfustick.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Random;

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

/**
 * Boss driven by a per-frame state machine: each state picks a sprite, a move velocity and an
 * animation, and a finished one-shot animation returns the boss to a facing-dependent wait state.
 */
public final class Boss1 extends Combatant {
	
	// Boss states
	static final int runRight = 1;
	static final int runLeft = 2;
	static final int hitRight = 3;
	static final int hitLeft = 4;
	static final int getUpRight = 5;
	static final int getUpLeft = 6;
	static final int fallRight = 7;
	static final int fallLeft = 8;
	static final int skill1Right = 9;
	static final int skill1Left = 10;
	static final int skill2Astart1 = 11;
	static final int skill2Astart2 = 12;
	static final int skill2Bstart1 = 13;
	static final int skill2Bstart2 = 14;
	static final int skill3Right = 15;
	static final int skill3Left = 16;
	static final int skill4Right = 17;
	static final int skill4Left = 18;
	static final int waitRight = 19;
	static final int waitLeft = 20;
	static final int skill2Cstart1 = 21;
	static final int skill2Cstart2 = 22;
	
	/**
	 * Horizontal distance band used by the decision step: inside one threshold the boss attacks,
	 * beyond two it runs toward the hero.
	 */
	public static float moveThreshold = 60F;
	int state = 0;
	public boolean facingRight = true;
	public float launchVelocity = 400F;
	public float launchHorizontal = 30f;
	public int comboCount = 0;
	public float moveVelocity = 0;
	public float verticalVelocity = 0;
	public float horizontalVelocity = 0;
	public boolean attackPending = false;
	public long stateStartTime = 0;
	public long lastAttackTime = 0;
	public boolean knockedDown = false;
	long knockdownStartTime = 0;
	/**
	 * Milliseconds between attacks; randomizeCooldown overwrites it after every attack decision.
	 */
	public float attackCooldown = 3000f; // is to define how long it have a time to next attack. 
	public boolean readyToAct = true;
	public boolean inAirAttack = false;
	/**
	 * Jump attack phase: 0 waiting for the launch animation, 1 rising, 3 hanging, 4 dropping, 5
	 * dash after landing. Phase 2 is never set.
	 */
	public int airPhase = 0;
	
	boolean animDirty = true ;
	/**
	 * Swipe strength from the last hit, scaled by 400 into the knockback velocity of the hit
	 * states.
	 */
	float swipeRatio = 0;
	
	TextureAtlas atlas;
	Animation runRightAnim;
	AnimationFrame runRightSprite;  
	Animation runLeftAnim;
	AnimationFrame runLeftSprite;  
	Animation hitRightAnim;
	AnimationFrame hitRightSprite;
	Animation hitLeftAnim;
	AnimationFrame hitLeftSprite;
	Animation getUpRightAnim;
	AnimationFrame getUpRightSprite;
	Animation getUpLeftAnim;
	AnimationFrame getUpLeftSprite;
	Animation fallRightAnim;
	AnimationFrame fallRightSprite;
	Animation fallLeftAnim;
	AnimationFrame fallLeftSprite;
	Animation skill1RightAnim;
	AnimationFrame skill1RightSprite;
	Animation skill1LeftAnim;
	AnimationFrame skill1LeftSprite;
	Animation skill2ARightAnim;
	AnimationFrame skill2ARightSprite;
	Animation skill2ALeftAnim;
	AnimationFrame skill2ALeftSprite;
	Animation skill2BRightAnim;
	AnimationFrame skill2BRightSprite;
	Animation skill2BLeftAnim;
	AnimationFrame skill2BLeftSprite;
	Animation skill2CRightAnim;
	AnimationFrame skill2CRightSprite;
	Animation skill2CLeftAnim;
	AnimationFrame skill2CLeftSprite;
	Animation skill3RightAnim;
	AnimationFrame skill3RightSprite;
	Animation skill3LeftAnim;
	AnimationFrame skill3LeftSprite;
	Animation skill4RightAnim;
	AnimationFrame skill4RightSprite;
	Animation skill4LeftAnim;
	AnimationFrame skill4LeftSprite;
	Animation waitRightAnim;
	AnimationFrame waitRightSprite;
	Animation waitLeftAnim;
	AnimationFrame waitLeftSprite;
	
	AnimationFrame currentSprite;
	
	LevelScreen game;
	Player target;

	public Boss1(TextureAtlas atlas) {
		this.atlas = atlas;
		// Creates animations
		initAnimations();

		// setState only acts on a change of state, and the initial state is 0, so waitRight is
		// always applied here.
		currentSprite = runRightSprite;
		setState(waitRight);
		
		game = GameContext.getInstance().getGameScreen();
		
		// Two tinted debug rectangles tracking the body box and the attack box each frame.
		idleAnimation = new RegionImage(game.getUiAtlas().findRegion("bgtransparent"));
		idleAnimation.setColor(Color.GRAY);
		idleAnimation.setWidth(getWidth());
		idleAnimation.setHeight(getHeight());
		idleAnimation.setX(getX());
		idleAnimation.setY(getY());
		
		currentAnimation = new RegionImage(game.getUiAtlas().findRegion("bgtransparent"));
		currentAnimation.setColor(Color.RED);
		currentAnimation.setWidth(getWidth());
		currentAnimation.setHeight(getHeight());
		currentAnimation.setX(getX());
		currentAnimation.setY(getY());
	
		hitBox = new Rectangle();
		hurtBox = new Rectangle();
		
		target = game.getHero();
		stateStartTime = System.currentTimeMillis();
	}
	
	/**
	 * Creates the animations and their bounds.
	 */
	private void initAnimations() {
		runRightAnim = AnimationFactory.createAnimation(atlas, "run", 7, 0.05f);
		// The second argument is the sprite speed, copied into moveVelocity by setState. Running
		// right uses -100 and running left 100.
		runRightSprite = new AnimationFrame(runRightAnim, -100f);
		runRightSprite.setNormalBounds(40f, 70f, 50f, 0f);
		runRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		runLeftAnim = AnimationFactory.createFlippedAnimation(atlas, "run", 7, 0.05f);
		runLeftSprite = new AnimationFrame(runLeftAnim, 100f);
		runLeftSprite.setNormalBounds(40f, 70f, 43f, 0f);
		runLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		hitRightAnim = AnimationFactory.createAnimation(atlas, "beinghit", 2, 0.1f);
		hitRightSprite = new AnimationFrame(hitRightAnim, 0f);
		hitRightSprite.setNormalBounds(50f, 70f, 45f, 0f);
		hitRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		hitLeftAnim = AnimationFactory.createFlippedAnimation(atlas, "beinghit", 2, 0.1f);
		hitLeftSprite = new AnimationFrame(hitLeftAnim, 0f);
		hitLeftSprite.setNormalBounds(50f, 70f, 38f, 0f);
		hitLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		getUpRightAnim = AnimationFactory.createAnimation(atlas, "getup", 2, 0.15f);
		getUpRightSprite = new AnimationFrame(getUpRightAnim, 0f);
		getUpRightSprite.setNormalBounds(50f, 70f, 45f, 0f);
		getUpRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		getUpLeftAnim = AnimationFactory.createFlippedAnimation(atlas, "getup", 2, 0.15f);
		getUpLeftSprite = new AnimationFrame(getUpLeftAnim, 0f);
		getUpLeftSprite.setNormalBounds(50f, 70f, 38f, 0f);
		getUpLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		// Frame 7 repeats so the fall ends on the lying pose held for several ticks.
		int[] fallIndices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 7, 7, 7, 7, 7, 7, 7 };
		fallRightAnim = AnimationFactory.createAnimationFromIndices(atlas, "fall", 11, fallIndices, 0.12f);
		fallRightSprite = new AnimationFrame(fallRightAnim, 100f);
		fallRightSprite.setNormalBounds(0f, 0f, 0f, 0f);
		fallRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		fallLeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas, "fall", 11, fallIndices, 0.12f);
		fallLeftSprite = new AnimationFrame(fallLeftAnim, -100f);
		fallLeftSprite.setNormalBounds(0f, 0f, 0f, 0f);
		fallLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		skill1RightAnim = AnimationFactory.createAnimation(atlas, "skill1", 6, 0.1f);
		skill1RightSprite = new AnimationFrame(skill1RightAnim, -10f);
		skill1RightSprite.setNormalBounds(50f, 70f, 45f, 0f);
		skill1RightSprite.setMirrorBounds(90f, 70f, 15f, 0f);

		skill1LeftAnim = AnimationFactory.createFlippedAnimation(atlas, "skill1", 6, 0.1f);
		skill1LeftSprite = new AnimationFrame(skill1LeftAnim, 10f);
		skill1LeftSprite.setNormalBounds(50f, 70f, 38f, 0f);
		skill1LeftSprite.setMirrorBounds(90f, 70f, 23f, 0f);

		int[] skill2AIndices = new int[] { 0, 1, 2 };
		skill2ARightAnim = AnimationFactory.createAnimationFromIndices(atlas, "skill2", 3, skill2AIndices, 0.1f);
		skill2ARightSprite = new AnimationFrame(skill2ARightAnim, 0f);
		skill2ARightSprite.setNormalBounds(50f, 70f, 45f, 0f);
		skill2ARightSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		skill2ALeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas, "skill2", 3, skill2AIndices, 0.1f);
		skill2ALeftSprite = new AnimationFrame(skill2ALeftAnim, 0f);
		skill2ALeftSprite.setNormalBounds(50f, 70f, 38f, 0f);
		skill2ALeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		// Skill2 frames split in three: 0-2 jump start, 3-11 landing dash, and frame 3 alone held
		// during the drop.
		int[] skill2BIndices = new int[] { 3, 4, 5, 6, 7, 8, 9, 10, 11 };
		skill2BRightAnim = AnimationFactory.createAnimationFromIndices(atlas, "skill2", 8, skill2BIndices, 0.1f);
		skill2BRightSprite = new AnimationFrame(skill2BRightAnim, 0f);
		skill2BRightSprite.setNormalBounds(50f, 70f, 45f, 0f);
		skill2BRightSprite.setMirrorBounds(150f, 70f, -10f, 0f);

		skill2BLeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas, "skill2", 8, skill2BIndices, 0.1f);
		skill2BLeftSprite = new AnimationFrame(skill2BLeftAnim, 0f);
		skill2BLeftSprite.setNormalBounds(50f, 70f, 38f, 0f);
		skill2BLeftSprite.setMirrorBounds(150f, 70f, -10f, 0f);

		int[] skill2CIndices = new int[] { 3 };
		skill2CRightAnim = AnimationFactory.createAnimationFromIndices(atlas, "skill2", 1, skill2CIndices, 0.1f);
		skill2CRightSprite = new AnimationFrame(skill2CRightAnim, 0f);
		skill2CRightSprite.setNormalBounds(50f, 70f, 45f, 0f);
		skill2CRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		skill2CLeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas, "skill2", 1, skill2CIndices, 0.1f);
		skill2CLeftSprite = new AnimationFrame(skill2CLeftAnim, 0f);
		skill2CLeftSprite.setNormalBounds(50f, 70f, 38f, 0f);
		skill2CLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		skill3RightAnim = AnimationFactory.createAnimation(atlas, "skill3", 5, 0.1f);
		skill3RightSprite = new AnimationFrame(skill3RightAnim, 0f);
		skill3RightSprite.setNormalBounds(50f, 70f, 45f, 0f);
		skill3RightSprite.setMirrorBounds(100f, 70f, 0f, 0f);

		skill3LeftAnim = AnimationFactory.createFlippedAnimation(atlas, "skill3", 5, 0.1f);
		skill3LeftSprite = new AnimationFrame(skill3LeftAnim, 0f);
		skill3LeftSprite.setNormalBounds(50f, 70f, 38f, 0f);
		skill3LeftSprite.setMirrorBounds(100f, 70f, 33f, 0f);

		skill4RightAnim = AnimationFactory.createAnimation(atlas, "skill4", 8, 0.08f);
		skill4RightSprite = new AnimationFrame(skill4RightAnim, 0f);
		skill4RightSprite.setNormalBounds(50f, 70f, 45f, 0f);
		skill4RightSprite.setMirrorBounds(100f, 70f, 0f, 0f);

		skill4LeftAnim = AnimationFactory.createFlippedAnimation(atlas, "skill4", 8, 0.08f);
		skill4LeftSprite = new AnimationFrame(skill4LeftAnim, 0f);
		skill4LeftSprite.setNormalBounds(50f, 70f, 38f, 0f);
		skill4LeftSprite.setMirrorBounds(100f, 70f, 33f, 0f);

		waitRightAnim = AnimationFactory.createAnimation(atlas, "wait", 5, 0.1f);
		waitRightSprite = new AnimationFrame(waitRightAnim, -0f);
		waitRightSprite.setNormalBounds(50f, 70f, 45f, 0f);
		waitRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);

		waitLeftAnim = AnimationFactory.createFlippedAnimation(atlas, "wait", 5, 0.1f);
		waitLeftSprite = new AnimationFrame(waitLeftAnim, 0f);
		waitLeftSprite.setNormalBounds(50f, 70f, 38f, 0f);
		waitLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);
	}

	/**
	 * act.
	 * 
	 * @param dt
	 *            delta time.
	 */
	@Override
	public final void act(float dt) {
		// Only updates in game states 3 and 4; the decision step further requires state 4, so in
		// state 3 the boss animates and moves but never chooses actions or gets up.
		if (game.state == 4 || game.state == 3) {
			
			super.act(dt);
			
			// Boxes are rebuilt every frame from the current sprite's bounds, so they follow
			// sprite changes made by setState.
			idleAnimation.setWidth(currentSprite.normalPos.x);
			idleAnimation.setHeight(currentSprite.normalPos.y);
			idleAnimation.setX(getX() + currentSprite.normalSize.x);
			idleAnimation.setY(getY() + currentSprite.normalSize.y);
			
			hitBox.set(getX() + currentSprite.normalSize.x,
					getY() + currentSprite.normalSize.y, currentSprite.normalPos.x,
					currentSprite.normalPos.y);
			
			currentAnimation.setWidth(currentSprite.mirrorPos.x);
			currentAnimation.setHeight(currentSprite.mirrorPos.y);
			currentAnimation.setX(getX() + currentSprite.mirrorSize.x);
			currentAnimation.setY(getY() + currentSprite.mirrorSize.y);
			
			hurtBox.set(getX() + currentSprite.mirrorSize.x,
					getY() + currentSprite.mirrorSize.y, currentSprite.mirrorPos.x,
					currentSprite.mirrorPos.y);
			
			// Keeps the boss within 720 px of the hero by snapping it to 480 px away. With the
			// hero at 1000, a boss at 1800 jumps to 1480.
			if(hitBox.getX() > game.getHero().bodyRect.getX() + 720){
				setX(game.getHero().bodyRect.getX() + 480);
			}
			if(hitBox.getX() < game.getHero().bodyRect.getX() - 720 ){
				setX(game.getHero().bodyRect.getX() - 480);
			}
			setX(getX() + moveVelocity * dt);
			
			// Handle different states
			if (state == skill1Right) {
				// Each one-shot attack, hit or get-up animation hands control back to the decision
				// step by setting readyToAct once it finishes.
				if (skill1RightAnim.isAnimationFinished(stateTime)) {
					setWaitState();
					animDirty = true;
					readyToAct = true;
				}
			} else if (state == skill1Left) {
				if (skill1LeftAnim.isAnimationFinished(stateTime)) {
					setWaitState();
					animDirty = true;
					readyToAct = true;
				}
			}  else if (state == skill3Right) {
				if (skill3RightAnim.isAnimationFinished(stateTime)) {
					setWaitState();
					animDirty = true;
					readyToAct = true;
				}
			} else if (state == skill3Left) {
				if (skill3LeftAnim.isAnimationFinished(stateTime)) {
					setWaitState();
					animDirty = true;
					readyToAct = true;
				}
			} else if (state == skill4Right) {
				if (skill4RightAnim.isAnimationFinished(stateTime)) {
					setWaitState();
					animDirty = true;
					readyToAct = true;
				}
			} else if (state == skill4Left) {
				if (skill4LeftAnim.isAnimationFinished(stateTime)) {
					setWaitState();
					animDirty = true;
					readyToAct = true;
				}
			} else if (state == hitRight) {
				if (hitRightAnim.isAnimationFinished(stateTime)) {
					setWaitState();
					animDirty = true;
					readyToAct = true;
					inAirAttack = false; // Interrupt attack
				}
			} else if (state == hitLeft) {
				if (hitLeftAnim.isAnimationFinished(stateTime)) {
					setWaitState();
					animDirty = true;
					readyToAct = true;
					inAirAttack = false; // Interrupt attack
				}
			} else if (state == fallRight) {
				// The knockedDown guard makes the fall end fire once, so the timestamp that starts
				// the 3 s lying timer is not reset every frame.
				if (!knockedDown && fallRightAnim.isAnimationFinished(stateTime)) {
					knockedDown = true;
					knockdownStartTime = System.currentTimeMillis();
					moveVelocity = 0;
					animDirty = true;
				}
			} else if (state == fallLeft) {
				if (!knockedDown && fallLeftAnim.isAnimationFinished(stateTime)) {
					knockedDown = true;
					knockdownStartTime = System.currentTimeMillis();
					moveVelocity = 0;
					animDirty = true;
				}
			} else if (state == getUpRight) {
				if (getUpRightAnim.isAnimationFinished(stateTime)) {
					setWaitState();
					animDirty = true;
					readyToAct = true;
					inAirAttack = false;
				}
			} else if (state == getUpLeft) {
				if (getUpLeftAnim.isAnimationFinished(stateTime)) {
					setWaitState();
					animDirty = true;
					readyToAct = true;
					inAirAttack = false;
				}
			}
			
			// After 3000 ms on the ground, a living boss gets up on the side it fell.
			if (knockedDown && game.state != 3
					&& System.currentTimeMillis() - knockdownStartTime >= 3000
					&& health > 0) {
				knockedDown = false;
				if (facingRight)
					setState(getUpRight);
				else
					setState(getUpLeft);
			}

			// Checked before the launch step, so a dash that finishes this frame clears
			// inAirAttack before phase 0 logic runs.
			if (inAirAttack && airPhase == 5) {
				if (state == skill2Bstart1) {
					if (skill2BRightAnim.isAnimationFinished(stateTime)) {
						inAirAttack = false;
						airPhase = 0;
						setWaitState();
					}
				} else if (state == skill2Bstart2 && skill2BLeftAnim.isAnimationFinished(stateTime)) {
					inAirAttack = false;
					airPhase = 0;
					setWaitState();
				}
			}
			
			if (inAirAttack && airPhase == 0) {
				if (state == skill2Astart1) {
					if (skill2ARightAnim.isAnimationFinished(stateTime)) {
						// Launch direction is opposite to facing: the right variant moves left
						// with -launchHorizontal.
						verticalVelocity = launchVelocity;
						horizontalVelocity = -launchHorizontal;
						airPhase = 1;
					}
				} else if (state == skill2Astart2 && skill2ALeftAnim.isAnimationFinished(stateTime)) {
					verticalVelocity = launchVelocity;
					horizontalVelocity = launchHorizontal;
					airPhase = 1;
				}
			}
			
			// Jump attack: rise, hang for a second, then drop onto the hero
			if (airPhase == 1) {
				// Rise with gravity of 2 per frame until the boss reaches y 420, then start the
				// one-second hang.
				if (getY() < 420) {
					verticalVelocity -= 2;
					setY(getY() + verticalVelocity * dt);
					setX(getX() + horizontalVelocity * dt);
				} else {
					airPhase = 3;
					stateStartTime = System.currentTimeMillis();
				}
			}
			
			if (airPhase == 3 && System.currentTimeMillis() - stateStartTime >= 1000) {
				airPhase = 4;
				// Teleports above the hero before the drop; the falling variant is chosen from the
				// hero's velocity sign.
				setX(target.getX());
				verticalVelocity = -400;
				if (target.velocity <= 0){
					setState(skill2Cstart1);
				}else{
					setState(skill2Cstart2);
				}
			}

			if (airPhase == 4) {
				// Drop with 10 per frame of extra speed, drifting 40 times the hero's velocity,
				// until it clamps to ground level 88.
				if (getY() >= 88) {
					verticalVelocity -= 10;
					setY(getY() + verticalVelocity * dt);
					setX(getX() + target.velocity * 40 * dt);
				} else {
					setY(88);
					airPhase = 5;
					game.shakeScreen();
					if (facingRight) {
						startDashAttack(true);
					} else {
						startDashAttack(false);
					}
				}
			}
			
			// Decide next action
			if (!inAirAttack && readyToAct && state != hitRight
					&& state != hitLeft && state != fallRight && state != fallLeft
					&& game.state == 4 && health > 0
					&& !game.getHero().isAttacking) {
				if (hitBox.getX() > target.bodyRect.getX() + moveThreshold) {
					animDirty = true;
					// Between one and two thresholds the boss only flags animDirty and stays put;
					// it runs only beyond twice the threshold.
					if (hitBox.getX() > target.bodyRect.getX() + 2 * moveThreshold) {
						attackPending = true;
						startRun(true);
					}
				} else if (hitBox.getX() + moveThreshold < target.bodyRect.getX()) {
					animDirty = true;
					if (hitBox.getX() + 2 * moveThreshold < target.bodyRect.getX()) {
						attackPending = true;
						startRun(false);
					}
				} else if (hitBox.getX() < target.bodyRect.getX() + moveThreshold
						&& hitBox.getX() > target.bodyRect.getX()) {
					// Roll 1 to 4: 2 picks the jump attack, 1, 3 and 4 map straight to startAttack
					// types.
					int random = new Random().nextInt(4) + 1;
					if (random != 2) {
						// attackPending, set by a run, lets the first attack after closing in skip
						// the cooldown.
						if (System.currentTimeMillis() - lastAttackTime > attackCooldown
								|| attackPending) {
							lastAttackTime = System.currentTimeMillis();
							randomizeCooldown();
							float level = new Random().nextFloat();
							animDirty = false;
							attackPending = false;
							// Difficulty rate is the chance to actually attack; otherwise the boss
							// just waits, with the cooldown already restarted.
							if (level < Difficulty.forIndex(Layout.progress).rate) {
								startAttack(random, true);
							} else {
								setWaitState();
							}
						}
					} else if (random == 2
							&& (System.currentTimeMillis() - lastAttackTime > attackCooldown || attackPending)) {
						lastAttackTime = System.currentTimeMillis();
						randomizeCooldown();
						float level = new Random().nextFloat();
						animDirty = false;
						attackPending = false;
						if (level < Difficulty.forIndex(Layout.progress).rate) {
							inAirAttack = true;
							startJumpAttack(true);
						} else {
							setWaitState();
						}
					}
				} else if (hitBox.getX() + moveThreshold > target.bodyRect.getX()
						&& hitBox.getX() < target.bodyRect.getX()) {
					int random = new Random().nextInt(4) + 1;
					if (random != 2) {
						if (System.currentTimeMillis() - lastAttackTime > attackCooldown
								|| attackPending) {
							lastAttackTime = System.currentTimeMillis();
							randomizeCooldown();
							float level = new Random().nextFloat();
							animDirty = false;
							attackPending = false;
							if (level < Difficulty.forIndex(Layout.progress).rate) {
								startAttack(random, false);
							} else {
								setWaitState();
							}
						}
					} else if (random == 2
							&& (System.currentTimeMillis() - lastAttackTime > attackCooldown || attackPending)) {
						lastAttackTime = System.currentTimeMillis();
						randomizeCooldown();
						float level = new Random().nextFloat();
						animDirty = false;
						attackPending = false;
						if (level < Difficulty.forIndex(Layout.progress).rate) {
							inAirAttack = true;
							startJumpAttack(false);
						} else {
							setWaitState();
						}
					}
				}
			}
		}
	}

	/**
	 * setState.
	 * 
	 * @param newState
	 *            state.
	 */
	private void setState(int newState) {
		// Re-entering the current state is a no-op, so a looping animation is not restarted and
		// moveVelocity is not reset.
		if (state != newState) {
			System.err.println("State" + newState);
			state = newState;
			if (newState == runRight) {
				facingRight = true;
				currentSprite = runRightSprite;
				moveVelocity = (runRightSprite.getSpeed());
				// Only run, wait and the held drop frame loop; all others play once so their
				// finish can be detected in act().
				play(runRightSprite.getAnimation(),true);
			} else if (newState == runLeft) {
				facingRight = false;
				currentSprite = runLeftSprite;
				moveVelocity = (runLeftSprite.getSpeed());
				play(runLeftSprite.getAnimation(),true);
			} else if (newState == hitRight) {
				facingRight = true;
				currentSprite = hitRightSprite;
				moveVelocity = swipeRatio * 400F;
				play(hitRightSprite.getAnimation(),false);
			} else if (newState == hitLeft) {
				facingRight = false;
				currentSprite = hitLeftSprite;
				moveVelocity = -swipeRatio * 400F;
				play(hitLeftSprite.getAnimation(),false);
			} else if (newState == getUpRight) {
				facingRight = true;
				currentSprite = getUpRightSprite;
				moveVelocity = getUpRightSprite.getSpeed();
				play(getUpRightSprite.getAnimation(),false);
			} else if (newState == getUpLeft) {
				facingRight = false;
				currentSprite = getUpLeftSprite;
				moveVelocity = getUpLeftSprite.getSpeed();
				play(getUpLeftSprite.getAnimation(),false);
			} else if (newState == fallRight) {
				facingRight = true;
				currentSprite = fallRightSprite;
				moveVelocity = fallRightSprite.getSpeed();
				play(fallRightSprite.getAnimation(),false);
			} else if (newState == fallLeft) {
				facingRight = false;
				currentSprite = fallLeftSprite;
				moveVelocity = fallLeftSprite.getSpeed();
				play(fallLeftSprite.getAnimation(),false);
			} else if (newState == skill1Right) {
				facingRight = true;
				currentSprite = skill1RightSprite;
				moveVelocity = skill1RightSprite.getSpeed();
				play(skill1RightSprite.getAnimation(),false);
			} else if (newState == skill1Left) {
				facingRight = false;
				currentSprite = skill1LeftSprite;
				moveVelocity = skill1LeftSprite.getSpeed();
				play(skill1LeftSprite.getAnimation(),false);
			} else if (newState == skill2Astart1) {
				facingRight = true;
				currentSprite = skill2ARightSprite;
				moveVelocity = skill2ARightSprite.getSpeed();
				play(skill2ARightSprite.getAnimation(),false);
			} else if (newState == skill2Astart2) {
				facingRight = false;
				currentSprite = skill2ALeftSprite;
				moveVelocity = skill2ALeftSprite.getSpeed();
				play(skill2ALeftSprite.getAnimation(),false);
			} else if (newState == skill2Bstart1) {
				facingRight = true;
				currentSprite = skill2BRightSprite;
				moveVelocity = skill2BRightSprite.getSpeed();
				play(skill2BRightSprite.getAnimation(),false);
			} else if (newState == skill2Bstart2) {
				facingRight = false;
				currentSprite = skill2BLeftSprite;
				moveVelocity = skill2BLeftSprite.getSpeed();
				play(skill2BLeftSprite.getAnimation(),false);
			} else if (newState == skill3Right) {
				facingRight = true;
				currentSprite = skill3RightSprite;
				moveVelocity = skill3RightSprite.getSpeed();
				play(skill3RightSprite.getAnimation(),false);
			} else if (newState == skill3Left) {
				facingRight = false;
				currentSprite = skill3LeftSprite;
				moveVelocity = skill3LeftSprite.getSpeed();
				play(skill3LeftSprite.getAnimation(),false);
			} else if (newState == skill4Right) {
				facingRight = true;
				currentSprite = skill4RightSprite;
				moveVelocity = skill4RightSprite.getSpeed();
				play(skill4RightSprite.getAnimation(),false);
			} else if (newState == skill4Left) {
				facingRight = false;
				currentSprite = skill4LeftSprite;
				moveVelocity = skill4LeftSprite.getSpeed();
				play(skill4LeftSprite.getAnimation(),false);
			} else if (newState == waitRight) {
				facingRight = true;
				currentSprite = waitRightSprite;
				moveVelocity = (waitRightSprite.getSpeed());
				play(waitRightSprite.getAnimation(),true);
			} else if (newState == waitLeft) {
				facingRight = false;
				currentSprite = waitLeftSprite;
				moveVelocity = (waitLeftSprite.getSpeed());
				play(waitLeftSprite.getAnimation(),true);
			}else if (newState == skill2Cstart1) {
				facingRight = true;
				currentSprite = skill2CRightSprite;
				moveVelocity = (skill2CRightSprite.getSpeed());
				play(skill2CRightSprite.getAnimation(),true);
			} else if (newState == skill2Cstart2) {
				facingRight = false;
				currentSprite = skill2CLeftSprite;
				moveVelocity = skill2CLeftSprite.getSpeed();
				play(skill2CLeftSprite.getAnimation(),true);
			}
		}
	}

	/**
	 * startRun
	 * 
	 * @param right
	 *            is running.
	 */
	private void startRun(boolean right) {
		if (right) {
			setState(runRight);
		} else {
			setState(runLeft);
		}
	}

	/**
	 * startJumpAttack
	 * 
	 * @param right
	 *            is jumping.
	 */
	private void startJumpAttack(boolean right) {
		if (right) {
			setState(skill2Astart1);
		} else {
			setState(skill2Astart2);
		}
	}

	/**
	 * startDashAttack
	 * 
	 * @param right
	 *            is dashing attacking.
	 */
	private void startDashAttack(boolean right) {
		if (right) {
			setState(skill2Bstart1);
			// Checks the dash hit after a 0.1 s delay action, later than the 0.4 s used by ground
			// attacks.
			addAction(Actions.sequence(Actions.alpha(1f, 0.1f),
					Actions.run(new Boss1Skill2BRightHit(this))));
		} else {
			setState(skill2Bstart2);
			addAction(Actions.sequence(Actions.alpha(1f, 0.1f),
					Actions.run(new Boss1Skill2BLeftHit(this))));
		}
	}

	/**
	 * setWaitState
	 */
	private void setWaitState() {
		if (hitBox.getX() > target.bodyRect.getX()) {
			setState(waitRight);
		} else {
			setState(waitLeft);
		}
	}

	/**
	 * Types other than 1, 3 and 4 change nothing and leave readyToAct false.
	 */
	private void startAttack(final int attackType, final boolean right) {
		readyToAct = false;
		if (attackType == 1) {
			if (right) {
				setState(skill1Right);
				addAction(Actions.sequence(Actions.alpha(1f, 0.4f),
						Actions.run(new Boss1Skill1RightHit(this))));
			} else {
				setState(skill1Left);
				addAction(Actions.sequence(Actions.alpha(1f, 0.4f),
						Actions.run(new Boss1Skill1LeftHit(this))));
			}
		} else if (attackType == 3) {
			if (right) {
				setState(skill3Right);
				addAction(Actions.sequence(Actions.alpha(1f, 0.4f),
						(Actions.run(new Boss1Skill3RightHit(this)))));
			} else {
				setState(skill3Left);
				addAction(Actions.sequence(Actions.alpha(1f, 0.4f),
						Actions.run(new Boss1Skill3LeftHit(this))));
			}
		} else if (attackType == 4) {
			if (right) {
				setState(skill4Right);
				addAction(Actions.sequence(Actions.alpha(1f, 0.4f),
						(Actions.run(new Boss1Skill4RightHit(this)))));
			} else {
				setState(skill4Left);
				addAction(Actions.sequence(Actions.alpha(1f, 0.4f),
						Actions.run(new Boss1Skill4LeftHit(this))));
			}
		}
	}

	/**
	 * checkHit.
	 * 
	 * @param hitType
	 *            type.
	 */
	public final void checkHit(final int hitType) {
		// No damage lands while the hero is attacking, so a hero swing cancels a pending boss hit.
		if (game.getHero().isAttacking == false) {
			if (hitType == skill1Right || hitType == skill1Left) {
				if (Collisions.overlaps(hurtBox, target.bodyRect)) {
					target.takeDamage(facingRight, attack);
				}
			} else if (hitType == skill3Right || hitType == skill3Left) {
				if (Collisions.overlaps(hurtBox, target.bodyRect)) {
					target.takeDamage(facingRight, attack);
				}
			} else if (hitType == skill4Right || hitType == skill4Left) {
				if (Collisions.overlaps(hurtBox, target.bodyRect)) {
					target.takeDamage(facingRight, attack);
				}
			} else if (hitType == skill2Bstart1 || hitType == skill2Bstart2) {
				if (Collisions.overlaps(hurtBox, target.bodyRect)) {
					target.takeDamageWithEffect(facingRight,false, attack);
				}
			}
		}
	}

	/**
	 * startFall
	 */
	private void startFall() {
		readyToAct = false;
		if (facingRight) {
			setState(fallRight);
		} else {
			setState(fallLeft);
		}
	}

	@Override
	/**
	 * onHit.
	 * 
	 * @param hitType
	 *            type.
	 * @param weaponAttk
	 *            attack of weapon.
	 * @param swipeRatio
	 *            swiping.
	 */
	public final void onHit(int hitType,int weaponAttk, float swipeRatio) {
		super.onHit(hitType,weaponAttk,swipeRatio);
		// Type 1 hits only stagger when the boss is idle and grounded; type 2 knocks down even
		// mid-attack, only not during a jump or while the boss is down.
		if (hitType == 1) {
			if (!inAirAttack && readyToAct) {
				
				// A hit that would bring health to zero or below empties it and ends the fight.
				if (health - weaponAttk > 0) {
					health = health - weaponAttk;
					game.setBossHealth(health);
					this.swipeRatio = swipeRatio;
					if (facingRight) {
						setState(hitRight);
					} else {
						setState(hitLeft);
					}
					int bloodType = new Random().nextInt(2) + 1;
					int sourceLocation = new Random().nextInt(2) + 1;
					if (facingRight) {
						BloodEffect blood = new BloodEffect(game.getUiAtlas());
						if (sourceLocation == 1) {
							blood.playBlood(facingRight, bloodType, hitBox.getX(), hitBox.getY()
									+ hitBox.getHeight() * 2 / 5);
						} else {
							blood.playBlood(facingRight, bloodType, hitBox.getX(), hitBox.getY());
						}
						game.stage.addActor(blood);
					}else{
						BloodEffect blood = new BloodEffect(game.getUiAtlas());
						if (sourceLocation == 1) {
							// Facing left, the blood is shifted left by half its width.
							blood.playBlood(facingRight,bloodType, hitBox.getX() - blood.getWidth() / 2,
									hitBox.getY() + hitBox.getHeight() * 2 / 5);
						} else {
							blood.playBlood(facingRight,bloodType, hitBox.getX() - blood.getWidth() / 2,
									hitBox.getY());
						}
						game.stage.addActor(blood);
						
					}
				} else {
					health = 0;
					game.setBossHealth(0);
					startFall();
					game.onNextStage();
				}
			}
		} else if (hitType == 2) {
			if (inAirAttack == false && state != fallRight && state != fallLeft) {
				if (health - weaponAttk > 0) {
					health = health - weaponAttk;
					game.setBossHealth(health);
					startFall();
					// Every non-lethal knockdown drops an item at the boss's horizontal centre.
					ItemDrop item = new ItemDrop(GameContext.getInstance().gameScreen.getUiAtlas(), game, (byte)0);
					item.setPosition(getX() + getWidth() / 2, getY());
					item.bounds.set(item.getX(), item.getY(), item.getWidth(), item.getHeight());
					game.stage.addActor(item);
					
				} else {
					health = 0;
					game.setBossHealth(0);
					startFall();
					game.onNextStage();
				}
			}
		}
	}

	/**
	 * Cooldown is the difficulty-1 duration plus or minus up to 1000 ms, independent of the
	 * current difficulty index.
	 */
	private void randomizeCooldown() {
		float random = new Random().nextFloat() * 1000;
		if (new Random().nextBoolean()) {
			attackCooldown = Difficulty.forIndex(1).duration + random;
		} else {
			attackCooldown = Difficulty.forIndex(1).duration - random;
		}
	}
}
