/*
 * Drives the player fighter: a per-frame state machine in act, animations and velocity set once
 * per state by changeState, and attack, skill, block and damage handling that reports health and
 * rage to the LevelScreen it belongs to. act moves the actor by velocity and rebuilds its body and
 * hit rectangles from currentMove. It then finishes one-shot animations or reads the touchpad.
 * Attacks queue a delayed callback through a scene2d action sequence; the callback calls
 * hitEnemies against world.enemies when world.state is 1, or strike against world.boss when it is
 * 4. Attack lists are looked up on every use by the selected character's weapon tier.
 */
package tofu.kungfustick.enemy;

import app.sprite.AnimatedImage;
import app.sprite.Collisions;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import tofu.kungfustick.animation.AnimationFrame;
import tofu.kungfustick.animation.DaoAnimations;
import tofu.kungfustick.animation.JianAnimations;
import tofu.kungfustick.animation.QuanAnimations;
import tofu.kungfustick.animation.CharacterAnimationRouter;
import tofu.kungfustick.animation.ShuangAnimations;
import tofu.kungfustick.animation.GunAnimations;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.config.GameConstants;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.effect.BloodEffect;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.LevelScreen;

import java.util.Random;

public final class Player extends AnimatedImage {

	/**
	 * Horizontal speed in hundreds of units per second: act adds velocity * 100 * delta to x, so
	 * walkSpeed 1.5 at delta 0.016 moves the actor 2.4 units in that frame.
	 */
	public float velocity;
	int lastIndex = 0;
	/**
	 * Starts at GameConstants.heroHealth and is clamped to [0, heroHealth] by the damage and heal
	 * methods; 0 means knocked out.
	 */
	float health = 0;
	/**
	 * Rage meter, clamped to at most GameConstants.maxRage and pushed to the rage bar on every
	 * change.
	 */
	float rage = 0;
	float walkSpeed = 1.50f;
	
	public boolean isActive = false;
	public boolean facingRight = true;
	public boolean isPaused = false;
	/**
	 * Position in the current weapon tier's attack list: 0 is the opener and size() - 1 is the
	 * finisher. Every damage method resets it to 0.
	 */
	public int comboIndex = 0;

	LevelScreen world;

	/**
	 * Frame whose normalSize/normalPos and mirrorSize/mirrorPos shape bodyRect and hitRect in act;
	 * block, skill, walk and knockdown states keep the previous move's frame.
	 */
	AnimationFrame currentMove;

	/**
	 * Holds one of the LOOK_ to DEAD_ codes below. It is 0 only before the constructor's first
	 * changeState, and -1 only briefly inside refreshState.
	 */
	public int state = 0;
	/**
	 * Set by hitEnemies when any enemy is struck, so that the sound choice after its loop can tell
	 * a hit from a miss.
	 */
	public boolean hasHit = false;
	/**
	 * Read when a combo step's animation finishes: true advances to the next step. This class only
	 * ever clears it.
	 */
	public boolean attackQueued = false;
	/**
	 * True from startSkill until the skill animation finishes in act.
	 */
	public boolean isAttacking = false;

	// CollisionBox
	public Rectangle bodyRect;
	/**
	 * bodyRect places blood effects and backs getBodyX; hitRect is the one attacks test against
	 * enemy hitboxes and the boss hit box.
	 */
	public Rectangle hitRect;

	/**
	 * Hit types passed to Brawler.onHit. HIT_REGULAR is for ordinary combo steps and HIT_SUPER for
	 * the last step of the right-facing combo; the skill passes 18 through hitEnemies.
	 */
	public static final int HIT_REGULAR = 19;
	public static final int HIT_SUPER = 17;

	/**
	 * Values of world.state that select the target: 1 means the enemies in world.enemies, 4 means
	 * world.boss.
	 */
	public static final int WORLD_FRAME_ATTACK = 1;
	public static final int WORLD_FIGHT_SCREEN = 4;

	/**
	 * Animation states for changeState. The suffixes do not always match the facing: while facing
	 * right, startSkill picks SKILL_LEFT and startBlock picks DEFEND_LEFT.
	 */
	public static final int LOOK_RIGHT = 1;
	public static final int LOOK_LEFT = 2;
	public static final int ATTACK_RIGHT = 3;
	public static final int ATTACK_LEFT = 4;
	public static final int MOVE_LEFT = 5;
	public static final int MOVE_RIGHT = 6;
	public static final int SKILL_LEFT = 7;
	public static final int SKILL_RIGHT = 8;
	public static final int DEFEND_LEFT = 9;
	public static final int DEFEND_RIGHT = 10;
	public static final int WALK_LEFT = 11;
	public static final int WALK_RIGHT = 12;
	public static final int DEAD_LEFT = 13;
	public static final int DEAD_RIGHT = 14;

	public Player(LevelScreen world) {

		super();
		this.world = world;
		// The colour starts black at full alpha, the same alpha of 1 that the attack alpha actions
		// tween toward.
		getColor().g = 0;
		getColor().b = 0;
		getColor().r = 0;
		getColor().a = 1;
		// From the initial state 0 this always enters the right-facing idle loop; world.setRage(0)
		// below then syncs the rage bar with the empty meter.
		changeState(LOOK_RIGHT);
		currentMove = CharacterAnimationRouter.getWaitingNormalFrame();
		bodyRect = new Rectangle();
		hitRect = new Rectangle();
		health = GameConstants.heroHealth;
		world.setRage(rage);
	}

	@Override
	public final void act(float delta) {
		
		super.act(delta);
		setX(getX() + velocity * 100 * delta);
		// Each rectangle takes its x/y offset from the frame's normalSize or mirrorSize and its
		// width/height from normalPos or mirrorPos, so both follow the position just moved to.
		bodyRect.set(getX() + currentMove.normalSize.x, getY()
				+ currentMove.normalSize.y, currentMove.normalPos.x,
				currentMove.normalPos.y);
		hitRect.set(getX() + currentMove.mirrorSize.x, getY()
				+ currentMove.mirrorSize.y, currentMove.mirrorPos.x,
				currentMove.mirrorPos.y);
		
		// The state machine runs only in world states 1, 3 and 4. In any other state the actor
		// still moves by velocity but never changes state here.
		if (world.state == WORLD_FRAME_ATTACK
				|| world.state == WORLD_FIGHT_SCREEN||world.state==3) {
			// Facing follows the sign of velocity and stays as it is at 0, so a run state entered
			// in one frame updates facingRight on the next act call.
			if(velocity>0){
				
				facingRight = true;
			}else if(velocity<0){
				
				facingRight=false;
			}
			// States that play once wait for their animation to finish (isAnimationFinished(stateTime)) and then
			// hand back to an idle or next state; looping states fall through to touchpad handling
			// below.
			if (state == DEFEND_LEFT) {
	
				if (CharacterAnimationRouter.getReceiveHitNormalFrame().getAnimation()
						.isAnimationFinished(stateTime)) {
					changeState(LOOK_RIGHT);
				}
		
			} else if (state == DEFEND_RIGHT) {
			
				if (CharacterAnimationRouter.getReceiveHitMirroredFrame().getAnimation()
						.isAnimationFinished(stateTime)) {
				
					changeState(LOOK_LEFT);
				}
			}   else if (state == SKILL_LEFT) {
				
				// Once the ultimate finishes, the player returns to idle first and the skill
				// damage then lands through playSkillEffects.
				if (CharacterAnimationRouter.getUltimateNormalFrame().getAnimation()
						.isAnimationFinished(stateTime)) {
					
					if (GamePrefs.isSoundEnabled()) {
						AudioManager.blowSound.play();
						AudioManager.superSound.play();
					}
					changeState(LOOK_RIGHT);
					isAttacking = false;
					playSkillEffects();
		
				}
			} else if (state == SKILL_RIGHT) {
			
				if (CharacterAnimationRouter.getUltimateMirroredFrame().getAnimation()
						.isAnimationFinished(stateTime)) {
						
	
					if (GamePrefs.isSoundEnabled()) {
						AudioManager.blowSound.play();
						AudioManager.superSound.play();
					}
					changeState(LOOK_LEFT);
				
					isAttacking = false;
					playSkillEffects();
		
				}
				
				
			} else if (state == ATTACK_RIGHT) {

				// The attack list is chosen by the selected character's weapon tier, so every
				// lookup here must use the same key or comboIndex may index a different list.
				if (CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(comboIndex).getAnimation()
						.isAnimationFinished(stateTime)) {

					// Each finished step stops that step's forward slide. The next step or the
					// idle state sets velocity again.
					velocity = 0;

					if (comboIndex < CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).size() - 1) {
						// With a 3-step list, queued presses after steps 0 and 1 reach index 2. A
						// step that finishes without a queued press drops back to idle with
						// comboIndex 0.
						if (attackQueued) {
							comboIndex++;
							currentMove = CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(comboIndex);
							
							play(CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(comboIndex)
									.getAnimation(), false);
							
							attackQueued = false;
							velocity = CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(comboIndex)
									.getSpeed();
							// The sequence runs the hit callback once the alpha action's duration
							// of scale - 0.02 seconds has elapsed, so a step with scale 0.3 lands
							// its hit 0.28 seconds after it starts.
							addAction(Actions.sequence(
									Actions.alpha(
											1,
											CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
													.get(comboIndex).scale - .02f),
									Actions.run(new ComboStepCallback(this))));

						}

						else {
							changeState(LOOK_RIGHT);
							comboIndex = 0;
							attackQueued = false;

						}

					}

					else {

						changeState(LOOK_RIGHT);
						comboIndex = 0;
						attackQueued = false;

					}

				}

			} else if (state ==ATTACK_LEFT) {

				// Mirrored counterpart of the combo above. Its hit callback always uses
				// HIT_REGULAR, so no left step gets the finisher type.
				if (CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(comboIndex)
						.getAnimation().isAnimationFinished(stateTime)) {
					velocity = 0;

					if (comboIndex < CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).size() - 1) {

						if (attackQueued) {
							comboIndex++;
							currentMove = CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(
									comboIndex);
							play(CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(comboIndex)
									.getAnimation(), false);
							attackQueued = false;
							velocity = CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
									.get(comboIndex).getSpeed();
							addAction(Actions.sequence(
									Actions.alpha(
											1,
											CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
													.get(comboIndex).scale - .02f),
									Actions.run(
											new Runnable() {

												@Override
												public void run() {

													if (world.state == WORLD_FRAME_ATTACK) {
														hitEnemies(
																false,
																HIT_REGULAR,
																CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
																		.get(comboIndex)
																		.getSpeed(),WeaponTable.weaponLevel(
																				GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter).getAttack());
													} else if (world.state == WORLD_FIGHT_SCREEN) {
													
														strike(false,CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(comboIndex).getSpeed()
																);
													}

												}

											})));
							
						}

						else {
							changeState(LOOK_LEFT);
							comboIndex = 0;
							attackQueued = false;

						}

					}

					else {

					
						comboIndex = 0;
						attackQueued = false;
						
					}

				}

			} else if (state == DEAD_LEFT) {
				// A finished knockdown always stops the slide. Only a player with health left, as
				// after drainHealth, is returned to the idle state for the same side.
				if (CharacterAnimationRouter.getFailMirroredFrameForCharacter(
						GameSettings.selectedCharacter).getAnimation()
						.isAnimationFinished(stateTime)) {

					velocity = 0;
					if (health > 0) {

						setDirection(false);
					}

				}

			} else if (state == DEAD_RIGHT) {

				if (CharacterAnimationRouter.getFailNormalFrameForCharacter(
						GameSettings.selectedCharacter).getAnimation()
						.isAnimationFinished(stateTime)) {
					velocity = 0;
					if (health > 0) {
			
						setDirection(true);

					}

				}
			} else {

				// Reached in idle, run and walk states. A knob to the right starts running right
				// unless world.state is 3. Turning from facing left first shifts the actor 35
				// units right; the next act call sees positive velocity and sets facingRight, so
				// the shift happens once per turn.
				if (world.touchpad.getKnobPercentX() > 0) {

					if (world.state != 3) {
						if (!facingRight) {
							setPosition(getX() + 35, getY());
						}
					
						changeState(MOVE_RIGHT);

					}

				}

				else if (world.touchpad.getKnobPercentX() < 0) {

					if (world.state != 3) {

						if (facingRight) {
							setPosition(getX() - 35, getY());

						}
	

						changeState(MOVE_LEFT);

					}

				}

				else {

					// With the knob centred and the pad untouched, a living player returns to idle
					// for the current facing. changeState ignores this while the player is already
					// idle.
					if (facingRight && !world.touchpad.isTouched()) {

						if (health > 0) {
							changeState(LOOK_RIGHT);

						}

					} else if (!facingRight && !world.touchpad.isTouched()) {
						if (health > 0) {
							changeState(LOOK_LEFT);

						}

					}
				}
			}

		}

	}

	@Override
	public final void draw(Batch batch, float parentAlpha) {

		super.draw(batch, parentAlpha);

	}

	public final float getVelocity() {
		return velocity;
	}

	public final void setVelocity(float velocity) {
		this.velocity = velocity;
	}

	/**
	 * Entering a state sets its animation and, for most states, velocity and currentMove once.
	 * Passing the current state does nothing, which lets act call this every frame without
	 * restarting animations.
	 */
	private void changeState(int toState) {

		if (state != toState) {
			state = toState;
			// The first step always plays frame 0, but the delayed callback reads comboIndex when
			// it fires, so its hit type follows whatever step the combo has reached by then.
			if (state == ATTACK_RIGHT) {
				velocity = 0f;
				play(CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(0)
						.getAnimation(), false);
				attackQueued = false;

				addAction(Actions.sequence(
						Actions.alpha(
								1,
								CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
								.get(0).scale - .02f),
						Actions.run(
								new Runnable() {

									@Override
									public void run() {

										if (world.state == WORLD_FRAME_ATTACK) {
											// With a single-step list, size() - 1 is 0, so the
											// opening step itself counts as the finisher and hits
											// with HIT_SUPER and no knockback.
											if(comboIndex==CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).size()-1){
												hitEnemies(false,HIT_SUPER,0,WeaponTable.weaponLevel(
												GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter).getAttack());
											}else {
										
												hitEnemies(
														false,
														HIT_REGULAR,
														CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
																.get(comboIndex)
																.getSpeed(),WeaponTable.weaponLevel(
																		GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter).getAttack());
											}
										} else if (world.state == WORLD_FIGHT_SCREEN) {
											if(comboIndex==CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).size()-1){
													strike(true,0	);

											}else{

												strike(false,CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(comboIndex).getSpeed()
														);
											}

										}

									}

								})));

			
				currentMove = CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(0);
			}
			if (state == ATTACK_LEFT) {

				velocity = 0f;
				play(CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(0)
						.getAnimation(), false);
				attackQueued = false;

				addAction(Actions.sequence(
						Actions.alpha(
								1,
								CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
								.get(0).scale - .02f),
						Actions.run(
								new Runnable() {

									@Override
									public void run() {

										if (world.state == WORLD_FRAME_ATTACK) {
											hitEnemies(
													false,
													HIT_REGULAR,
													CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
															.get(comboIndex)
															.getSpeed(),WeaponTable.weaponLevel(
																	GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter).getAttack());
										} else if (world.state == WORLD_FIGHT_SCREEN) {
											strike(false,CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(comboIndex).getSpeed()
													);
										}

									}

								})));

			

				currentMove = CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(0);

			}

			else if (state == LOOK_RIGHT) {

				// Idle stops movement and sets the facing directly. The run states leave facing to
				// act's velocity check instead.
				facingRight = true;
				play(CharacterAnimationRouter.getWaitingNormalFrame().getAnimation(), true);
				

				velocity = 0f;
				currentMove = CharacterAnimationRouter.getWaitingNormalFrame();
			} else if (state == LOOK_LEFT) {

				facingRight = false;
				play(CharacterAnimationRouter.getWaitingMirroredFrame().getAnimation(),
						true);
			
				velocity = 0f;
				currentMove = CharacterAnimationRouter.getWaitingMirroredFrame();
			} else if (state == MOVE_LEFT) {

				play(CharacterAnimationRouter.getRunMirroredFrame().getAnimation(),
						true);
				
				velocity = -walkSpeed;
				currentMove = CharacterAnimationRouter.getRunMirroredFrame();

			} else if (state == MOVE_RIGHT) {

				play(CharacterAnimationRouter.getRunNormalFrame().getAnimation(), true);
				
				
				velocity = walkSpeed;
				currentMove = CharacterAnimationRouter.getRunNormalFrame();
			} else if (state == DEFEND_LEFT) {
			

				// Block and skill states only start a one-shot animation; velocity and currentMove
				// keep their previous values until act returns the player to idle.
				play(CharacterAnimationRouter.getReceiveHitNormalFrame().getAnimation(),
						false);
			

			}else if (state == DEFEND_RIGHT) {
				
			

				play(CharacterAnimationRouter.getReceiveHitMirroredFrame().getAnimation(),
						false);
				

			} else if (state == SKILL_RIGHT) {
			
				play(CharacterAnimationRouter.getUltimateMirroredFrame().getAnimation(),
						false);
				
			} else if (state == SKILL_LEFT) {
				
				play(CharacterAnimationRouter.getUltimateNormalFrame().getAnimation(),
						false);
					
			}else if (state == WALK_LEFT) {
			
				
				// Walk sprites are chosen by selectedCharacter 1 to 5. Any other value gives null,
				// and getAnimation() then throws NullPointerException.
				play((GameSettings.selectedCharacter == 1 ? QuanAnimations
						.getWalkLeftSprite()
						: GameSettings.selectedCharacter == 2 ? DaoAnimations
								.getWalkMirrorSprite()
								: GameSettings.selectedCharacter == 3 ? ShuangAnimations
										.getWalkMirroredFrame()
										: GameSettings.selectedCharacter == 4 ? JianAnimations
												.getWalkSpriteFlip()
												: GameSettings.selectedCharacter == 5 ? GunAnimations
														.getWalkRightSprite()
														: null)
															.getAnimation(),
						false);
				
			
			} else if (state == WALK_RIGHT) {
				
				play((GameSettings.selectedCharacter == 1 ? QuanAnimations
						.getWalkRightSprite()
						: GameSettings.selectedCharacter == 2 ? DaoAnimations
								.getWalkSprite()
								: GameSettings.selectedCharacter == 3 ? ShuangAnimations
										.getWalkNormalFrame()
										: GameSettings.selectedCharacter == 4 ? JianAnimations
												.getWalkSprite()
												: GameSettings.selectedCharacter == 5 ? GunAnimations
														.getWalkLeftSprite()
														: null)
															.getAnimation(),
						false);
				

			} else if (state == DEAD_LEFT) {
			
				// The knockdown slides the actor at the fail frame's speed until act sees the
				// animation finish and sets velocity to 0.
				play(CharacterAnimationRouter.getFailMirroredFrameForCharacter(
						GameSettings.selectedCharacter).getAnimation(), false);
				velocity = CharacterAnimationRouter.getFailMirroredFrameForCharacter(
						GameSettings.selectedCharacter).getSpeed();

			} else if (state == DEAD_RIGHT) {
			
				play(CharacterAnimationRouter.getFailNormalFrameForCharacter(
						GameSettings.selectedCharacter).getAnimation(), false);
				velocity = CharacterAnimationRouter.getFailNormalFrameForCharacter(
						GameSettings.selectedCharacter).getSpeed();

			}
		}

	}

	/**
	 * This does nothing while the player is already in the matching attack state, since
	 * changeState ignores repeats. A combo only continues through attackQueued.
	 */
	public final void startAttack() {

		if (facingRight) {

			changeState(ATTACK_RIGHT);
		} else {

			changeState(ATTACK_LEFT);

		}
	}
	
	/**
	 * Facing right plays SKILL_LEFT, the un-mirrored ultimate. The damage comes later, from act
	 * through playSkillEffects.
	 */
	public final void startSkill() {
		isAttacking = true;
   
		if (facingRight) {

			changeState(SKILL_LEFT);
		} else {

			changeState(SKILL_RIGHT);

		}
		
	}
	/**
	 * Skill damage is a flat 100. In world state 1 every enemy takes it as type 18; in state 4 the
	 * boss takes it as mode 2 with no knockback; other states deal none.
	 */
	private void playSkillEffects() {
		if (world.state == WORLD_FRAME_ATTACK) {
			
			// hitEnemies(type 18) hits every enemy once.
			hitEnemies(false,18,0,100);

           
		} else if (world.state == WORLD_FIGHT_SCREEN) {
			world.boss.onHit(2,100,0);

		}
	}

	/**
	 * The damage methods use this as the hit reaction. Facing right plays DEFEND_LEFT, and act
	 * then returns the player to LOOK_RIGHT.
	 */
	public final void startBlock() {
	

		if (facingRight) {

			changeState(DEFEND_LEFT);
		} else {
			changeState(DEFEND_RIGHT);

		}
	}

	private void setDirection(boolean right) {

		if (!right) {

			changeState(LOOK_LEFT);

		} else {

			changeState(LOOK_RIGHT);

		}

	}

	/*
	 * Sets the idle sprite depending on which one is currently active.
	 */
	public final void idle() {

		if (facingRight) {
			changeState(LOOK_RIGHT);

		} else {

			changeState(LOOK_LEFT);

		}

	}

	/**
	 * Switching to -1 first gets past changeState's same-state check, so the current state's
	 * animation and settings are applied again.
	 */
	public final void refreshState() {
		int tempState = this.state;
		changeState(-1);
		changeState(tempState);
	}

	public final float getBodyX() {
		return bodyRect.getX();
	}

	/**
	 * Damage that would leave 0 or less knocks the player out: with 30 health, 30 damage takes the
	 * else branch, sets health to 0, plays the knockdown and calls world.onRetry.
	 */
	public final void takeDamage(boolean front, float damage) {

		comboIndex = 0;

		if (health - damage > 0) {
			if (GamePrefs.isSoundEnabled()) {
				AudioManager.hitSound2.play();
			}
			health -= damage;
			world.setHealth(health);
			startBlock();
			// nextInt(2) + 1 gives 1 or 2: bloodType picks the blood variant and bloodHeight picks chest
			// height (two fifths up the body) or feet.
			int bloodType = new Random().nextInt((2 - 1) + 1) + 1;
			int bloodHeight=new Random().nextInt((2 - 1) + 1) + 1;
			if (front) {

				BloodEffect bloodEffect = new BloodEffect(
						world.getUiAtlas());
				if (bloodHeight == 1) {
					bloodEffect.playBlood(front, bloodType, bodyRect.getX(),
							bodyRect.getY() + bodyRect.getHeight() * 2 / 5);

				} else {
					bloodEffect.playBlood(front, bloodType, bodyRect.getX(),
							bodyRect.getY());
				}
				world.stage.addActor(bloodEffect);
			} else {
				BloodEffect bloodEffect = new BloodEffect(
						world.getUiAtlas());
				// Without the front flag, the blood is centred horizontally on the body's left
				// edge.
				if (bloodHeight == 1) {
					bloodEffect.playBlood(front,
							bloodType,
							bodyRect.getX() - bloodEffect.getWidth() / 2,
							bodyRect.getY() + bodyRect.getHeight() * 2 / 5);

				} else {
					bloodEffect.playBlood(front, bloodType, bodyRect.getX()
							- bloodEffect.getWidth() / 2, bodyRect.getY());
				}

				world.stage.addActor(bloodEffect);

			}

		} else {
			health = 0;

			startKnockdown();
			world.setHealth(health);
			world.onRetry();
		}

	}
	
	public final void startKnockdown() {

		if (!facingRight) {

			changeState(DEAD_LEFT);
		} else {
			changeState(DEAD_RIGHT);

		}

	}
	/**
	 * Uses the same health rules as takeDamage, but shows blood only when hit is true. On a
	 * knockout the HUD gets the new health before the knockdown starts.
	 */
	public final void takeDamageWithEffect(boolean front,boolean hit,
			float damage) {
		comboIndex = 0;

		if (health - damage > 0) {
			if (GamePrefs.isSoundEnabled()) {
				AudioManager.hitSound2.play();
			}
			health -= damage;
			world.setHealth(health);
			startBlock();
			if (hit) {
				int bloodType = new Random().nextInt((2 - 1) + 1) + 1;
				int bloodHeight=new Random().nextInt((2 - 1) + 1) + 1;
				if (front) {

					BloodEffect bloodEffect = new BloodEffect(
							world.getUiAtlas());
					if (bloodHeight == 1) {
						bloodEffect.playBlood(front, bloodType, bodyRect.getX(),
								bodyRect.getY() + bodyRect.getHeight() * 2 / 5);

					} else {
						bloodEffect.playBlood(front, bloodType, bodyRect.getX(),
								bodyRect.getY());
					}
					world.stage.addActor(bloodEffect);
				} else {
					BloodEffect bloodEffect = new BloodEffect(
							world.getUiAtlas());
					if (bloodHeight == 1) {
						bloodEffect.playBlood(front,
								bloodType,
								bodyRect.getX() - bloodEffect.getWidth() / 2,
								bodyRect.getY() + bodyRect.getHeight() * 2 / 5);

					} else {
						bloodEffect.playBlood(front, bloodType, bodyRect.getX()
								- bloodEffect.getWidth() / 2, bodyRect.getY());
					}

					world.stage.addActor(bloodEffect);

				}

			}
		} else {
			health = 0;
			world.setHealth(health);
			startKnockdown();
			world.onRetry();
		}

	}

	/**
	 * Even a drain that leaves health plays the knockdown. act then sees health above 0 when the
	 * animation ends and returns the player to idle. No blood is shown.
	 */
	public final void drainHealth(float damage) {

		comboIndex = 0;

		if (health - damage > 0) {
			if (GamePrefs.isSoundEnabled()) {
				AudioManager.hitSound2.play();
			}
			health -= damage;
			world.setHealth(health);
			startKnockdown();

		} else {
			health = 0;
			world.setHealth(health);
			startKnockdown();
			world.onRetry();
		}

	}

	/**
	 * Used in the fight-screen world state against world.boss. finisher=true marks the finishing or
	 * super blow, which uses mode 2 and an extra blow sound.
	 */
	public final void strike(boolean finisher, float knockPower) {

		// Rage is gained only when the hit rectangle touches the boss. A miss only plays swing
		// sounds and changes neither health nor rage.
		if (Collisions.overlaps(hitRect, world.boss.getHitBox())) {

			// Rage gain is the selected weapon's level value times rageMultiplier, capped at
			// maxRage.
			if (rage + WeaponTable.weaponLevel(
					GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter).getAttack()
					* GameSettings.rageMultiplier < GameConstants.maxRage) {
				// Because the test uses a strict <, a gain that lands exactly on the cap goes to
				// the else branch: rage 90 plus a gain of 10 with maxRage 100 gives 100 either
				// way.
				rage += WeaponTable.weaponLevel(
						GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter).getAttack()
						* GameSettings.rageMultiplier;

				world.setRage(rage);

			} else {
				rage = GameConstants.maxRage;

				world.setRage(rage);

			}

			// Mode 1 is an ordinary blow and mode 2 is the finisher. Both deal the weapon level's
			// attack value and pass knockPower through.
			if (!finisher) {

				world.boss.onHit(1, WeaponTable.weaponLevel(
						GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter)
						.getAttack(), knockPower);

				if (GamePrefs.isSoundEnabled()) {
					// Contact sounds by character: 1 plays punchSound2, 3 and 5 play doubleSound,
					// 2 and 4 play hitSound1, and any other value plays none.
					if (GameSettings.selectedCharacter == 1) {
						AudioManager.punchSound2.play();
					} else if (GameSettings.selectedCharacter == 5
							|| GameSettings.selectedCharacter == 3) {

						AudioManager.doubleSound.play();
					} else if (GameSettings.selectedCharacter == 2
							|| GameSettings.selectedCharacter == 4) {

						AudioManager.hitSound1.play();
					}
				}
				
			
				
			} else {

				world.boss.onHit(2, WeaponTable.weaponLevel(
						GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter)
						.getAttack(), knockPower);
				if (GamePrefs.isSoundEnabled()) {

					AudioManager.blowSound.play();
					if (GameSettings.selectedCharacter == 1) {
						AudioManager.punchSound2.play();
					} else if (GameSettings.selectedCharacter == 5
							|| GameSettings.selectedCharacter == 3) {
						
						AudioManager.doubleSound.play();
					} else if (GameSettings.selectedCharacter == 2
							|| GameSettings.selectedCharacter == 4) {
						
						AudioManager.hitSound1.play();
					}
				}
				
				
				
			}

		} else {

			
			
			// Miss sounds follow the same character table with punchSound1, gunSound and
			// knifeSound; a finisher adds blowSound whether or not it hits.
			if (GamePrefs.isSoundEnabled()) {

				if (!finisher) {
					if (GameSettings.selectedCharacter == 1) {
						AudioManager.punchSound1.play();
						
					} else if (GameSettings.selectedCharacter == 5
							|| GameSettings.selectedCharacter == 3) {
						AudioManager.gunSound.play();
						
					} else if (GameSettings.selectedCharacter == 2
							|| GameSettings.selectedCharacter == 4) {
						AudioManager.knifeSound.play();
						
					}
				} else {
					
					
					
					
					AudioManager.blowSound.play();
					if (GameSettings.selectedCharacter == 1) {
						AudioManager.punchSound1.play();
						
					} else if (GameSettings.selectedCharacter == 5
							|| GameSettings.selectedCharacter == 3) {
						AudioManager.gunSound.play();
						
					} else if (GameSettings.selectedCharacter == 2
							|| GameSettings.selectedCharacter == 4) {
						AudioManager.knifeSound.play();
						
					}
				}

			}
		}
	}

	public final void hitEnemies(boolean front, int type, float knockPower,
			int damage) {

		// Every entry of world.enemies is cast to Brawler. Because && binds tighter than ||, type
		// 18 skips both the overlap test and the health > 0 test.
		for (int i = 0; i < world.enemies.size(); i++) {

			// type 18 (skill) reaches every enemy and adds no rage
			if (Collisions.overlaps(hitRect,
					((Brawler) world.enemies.get(i)).hitbox)
					&& ((Brawler) world.enemies.get(i)).health > 0 || type==18) {
				if (type != 18) {

					// Rage is gained once per enemy struck: two overlapping enemies with damage 5
					// and rageMultiplier 2 add 20, up to maxRage.
					if (rage + damage * GameSettings.rageMultiplier < GameConstants.maxRage) {
						rage += damage * GameSettings.rageMultiplier;

						world.setRage(rage);

					} else {
						rage = GameConstants.maxRage;

						world.setRage(rage);

					}
				}
			
				((Brawler) world.enemies.get(i)).onHit(front, type,
						knockPower, damage);

				hasHit = true;

			}

		}

		// Sound plays once per call, after the loop. Type 18 matches neither branch and plays
		// nothing here, because act plays the skill sounds.
		if (GamePrefs.isSoundEnabled()) {

			if (hasHit) {

				if (type == HIT_REGULAR) {
					if (GameSettings.selectedCharacter == 1) {
						AudioManager.punchSound2.play();
					} else if (GameSettings.selectedCharacter == 5
							|| GameSettings.selectedCharacter == 3) {
						
						AudioManager.doubleSound.play();
					} else if (GameSettings.selectedCharacter == 2
							|| GameSettings.selectedCharacter == 4) {
						
						AudioManager.hitSound1.play();
					}

				} else if (type == HIT_SUPER) {
					AudioManager.blowSound.play();
					if (GameSettings.selectedCharacter == 1) {
						AudioManager.punchSound2.play();
					} else if (GameSettings.selectedCharacter == 5
							|| GameSettings.selectedCharacter == 3) {
						
						AudioManager.doubleSound.play();
					} else if (GameSettings.selectedCharacter == 2
							|| GameSettings.selectedCharacter == 4) {
						
						AudioManager.hitSound1.play();
					}
					
					
					
				}

			}

			else {

				if (type == HIT_REGULAR) {

					if (GameSettings.selectedCharacter == 1) {
						AudioManager.punchSound1.play();
					} else if (GameSettings.selectedCharacter == 5
							|| GameSettings.selectedCharacter == 3) {
						AudioManager.gunSound.play();
					} else if (GameSettings.selectedCharacter == 2
							|| GameSettings.selectedCharacter == 4) {
						AudioManager.knifeSound.play();
					}

				} else if (type == HIT_SUPER) {
					AudioManager.blowSound.play();
					if (GameSettings.selectedCharacter == 1) {
						AudioManager.punchSound1.play();
					} else if (GameSettings.selectedCharacter == 5
							|| GameSettings.selectedCharacter == 3) {
						AudioManager.gunSound.play();
					} else if (GameSettings.selectedCharacter == 2
							|| GameSettings.selectedCharacter == 4) {
						AudioManager.knifeSound.play();
					}
					
					
					

				}
			}

		}
		// Clearing hasHit here stops one call's contact from choosing the next call's sound.
		hasHit = false;
	}

	public final float getRage() {
		return rage;
	}

	/**
	 * Zeroes the meter without calling world.setRage, unlike the other rage changes in this class.
	 */
	public final void resetRage() {
		rage = 0;
	}

	/**
	 * Adds to the persistent experience value in GamePrefs, not to the rage meter.
	 */
	public final void addGold(int gold) {
		GamePrefs.setExp(GamePrefs.getExp() + gold);
		world.refreshCoins();
	}

	/**
	 * Health is capped at heroHealth: with 80 health and a cap of 100, heal(30) sets it to 100.
	 */
	public final void heal(int health) {
		// The <= test sends a heal that lands exactly on heroHealth through the first branch;
		// either way world.setHealth receives the new value.
		if (this.health + health <= GameConstants.heroHealth) {
			this.health += health;
			world.setHealth(this.health);
		} else {

			this.health = GameConstants.heroHealth;
			world.setHealth(this.health);

		}

	}

	public final void addRage(int rage) {
		System.err.println("......................"+this.rage);
		// Clamps like heal: with rage 95 and a maxRage of 100, addRage(10) sets 100.
		if (this.rage + rage <= GameConstants.maxRage) {

			this.rage += rage;
			world.setRage(this.rage);

		} else {

			this.rage = GameConstants.maxRage;

			world.setRage(this.rage);

		}
		System.err.println("xxxxxxxxxxxxxxxxxxx"+rage);
		System.err.println("ooooooooooooooooooo"+this.rage);
	}

	public final void restoreHealth() {

		// Unlike heal, this refills to heroHealth whatever the current health is.
		this.health = GameConstants.heroHealth;
		world.setHealth(this.health);

	}

}
