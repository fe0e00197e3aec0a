/*
 * Drives one melee enemy as a scene2d actor. On each act during the attack world state, it
 * rebuilds its hit and attack boxes from the current animation frame and moves by its velocity. It
 * then ends finished hit, fail and strike clips, and finally either walks toward the hero or waits
 * a randomized delay before striking. An integer state picks the clip, frame data and velocity
 * through setState. A strike queues a delayed runnable that calls damageTarget, while the hero's
 * blows arrive through onHit. A stun that ends with no health left blinks the actor and hands off
 * to DeathDrop.
 */
package tofu.kungfustick.enemy;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Random;

import app.sprite.AnimatedImage;
import app.sprite.Collisions;
import tofu.kungfustick.animation.AnimationFrame;
import tofu.kungfustick.animation.CharacterAnimationRouter;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.colors.PaletteColor;
import tofu.kungfustick.config.GameConstants;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.config.Region;
import tofu.kungfustick.effect.BloodEffect;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.LevelScreen;

public final class Brawler extends AnimatedImage {
	/**
	 * Knockback speed from the latest surviving regular hit, stored by onHit just before it sets
	 * state 9 or 10.
	 */
	float pushSpeed = 0;
	public boolean initialized = false;
	public boolean stunned = false;
	public boolean alive = true;
	/**
	 * Allows the chance-based instant strike once per approach; any strike clears it, and being
	 * out of range sets it again.
	 */
	public boolean readyToAttack = true;
	/**
	 * True until the first in-range frame after the hero was out of range; that frame resets the
	 * attack timer and rolls a new delay.
	 */
	boolean newTarget = true;
	int state = 0;
	float velocity = 0;
	int step = 0;
	float attackRange = 0;
	int health = 0;
	public long lastShotTime = 0;
	public long lastAttackTime = 0;
	public int delayMillis = 0;
	public long stunStartTime = 0;
	
	public boolean facingLeft = false;
	
	TextureAtlas atlas;
	LevelScreen world;
	int level;
	/**
	 * Random value in [0, 1) rolled on each approach; it shortens the strike wait and is also
	 * compared against the region's strikeChance.
	 */
	float randomOffset;
	
	/**
	 * Supplies the box offsets and sizes read on each act; the hit and fail states leave it
	 * unchanged, so their boxes keep the previous frame's values.
	 */
	AnimationFrame currentFrame;
	
	Player target;
	public Rectangle hitbox;
	public Rectangle attackBox;
	
	public Brawler(TextureAtlas atlas, LevelScreen world, int level) {
		this.atlas = atlas;
		this.world = world;
		this.level = level;
		
		// nextInt(12) + 1 picks a palette index from 1 to 12, and each channel is divided by 255
		// to give a 0..1 tint.
		PaletteColor color = PaletteColor.fromIndex(new Random().nextInt(12) + 1);
		getColor().g = color.green / 255f;
		getColor().b = color.blue / 255f;
		getColor().r = color.red / 255f;
		getColor().a = 1f;
		
		// state starts at 0, which no branch matches, so this call always plays the mirrored
		// waiting clip.
		setState(2);
		currentFrame = CharacterAnimationRouter.getWaitingMirroredFrameForCharacter(level);
		// The reach is the attack-box width of the first strike's frame (its mirrorPos.x) less 10,
		// so the in-range test in act is a little shorter than that box.
		attackRange =  CharacterAnimationRouter.getAttackFramesLevelOne(level).get(0).mirrorPos.x- 10;
		
		target = world.getHero();
		
		hitbox = new Rectangle();
		attackBox = new Rectangle();
		
		// Starting health comes from GameConstants.enemyHealth, so changing that constant also
		// changes how many hits an enemy takes.
		health = GameConstants.enemyHealth;
		initialized = true;
	}
	
	@Override
	public final void act(float delta) {
		// Outside this world state, super.act and every step below are skipped for the frame.
		if (world.state == Player.WORLD_FRAME_ATTACK) {
		super.act(delta);
		
		// Offsets come from normalSize and mirrorSize, and widths and heights from normalPos and
		// mirrorPos, so both boxes follow the actor's current position.
		hitbox.set(getX() + currentFrame.normalSize.x, getY() + currentFrame.normalSize.y, currentFrame.normalPos.x, currentFrame.normalPos.y);
		attackBox.set(getX() + currentFrame.mirrorSize.x, getY() + currentFrame.mirrorSize.y, currentFrame.mirrorPos.x, currentFrame.mirrorPos.y);
		
		// drop enemies that were left far behind the hero
		if (hitbox.getX() + 480 < world.getHero().bodyRect.getX()) {
			// The rest of this act still runs after removal.
			remove();
			world.enemies.remove(this);
		}
		
		// Speed is velocity hundreds of units per second: the walk speed 0.7 covers 70 units a
		// second, and at 60 fps that is about 1.17 per frame.
		setX(getX() + (velocity * 100 * delta));
		
		// A finished fail clip (13 or 14 from playHurt, 7 or 8 from a super hit) halts the enemy
		// and starts the stun clock; the !stunned test keeps the clock from restarting each frame.
		if (state == 13 && !stunned) {
		    if (CharacterAnimationRouter.getFailUltiMirroredFrameForCharacter(level).getAnimation().isAnimationFinished(stateTime)) {
		   	  velocity = 0;
		   	  stunned = true;
		   	  stunStartTime = System.currentTimeMillis();
		    }
		} else if (state == 14 && !stunned) {
			 if (CharacterAnimationRouter.getFailUltiNormalFrameForCharacter(level).getAnimation().isAnimationFinished(stateTime)) {
			   	  velocity = 0;
			   	  stunned = true;
			   	  stunStartTime = System.currentTimeMillis();
			    }
		}
		
		if (state == 7 && !stunned) {
		    if (CharacterAnimationRouter.getFailMirroredFrameForCharacter(level).getAnimation().isAnimationFinished(stateTime)) {
		   	  velocity = 0;
		   	  stunned = true;
		   	  stunStartTime = System.currentTimeMillis();
		    }
		} else if (state == 8 && !stunned) {
			 if (CharacterAnimationRouter.getFailNormalFrameForCharacter(level).getAnimation().isAnimationFinished(stateTime)) {
			   	  velocity = 0;
			   	  stunned = true;
			   	  stunStartTime = System.currentTimeMillis();
			    }
		}
		
		// When a hit reaction ends, the knockback stops and the enemy returns to the waiting clip
		// of the same side: 9 goes to 1 and 10 goes to 2.
		if (state == 9) {
			if (CharacterAnimationRouter.getReceiveHitNormalFrameForCharacter(level).getAnimation().isAnimationFinished(stateTime)) {
			    velocity = 0;
			    setState(1);
		   }
		} else if (state == 10)
		{
			if (CharacterAnimationRouter.getReceiveHitMirroredFrameForCharacter(level).getAnimation().isAnimationFinished(stateTime)) {
			    velocity = 0;
			    setState(2);
		   }
		} else if (state == 3) {
			// The end of an attack is checked against the strike this enemy plays.
			if (CharacterAnimationRouter.getAttackFramesLevelOne(level).get(0).getAnimation().isAnimationFinished(stateTime)) {
			  setState(1);
		   }
		} else if (state == 4) {
			// Mirrored strikes 4 and 16 return to state 2, and the normal strikes 3 and 15 return
			// to state 1.
			if (CharacterAnimationRouter.getMirroredAttackFramesLevelOne(level).get(0).getAnimation().isAnimationFinished(stateTime)) {
			  setState(2);
		   }
		} else if (state == 15) {
			if (CharacterAnimationRouter.getAttackFramesLevelOne(level).get(1).getAnimation().isAnimationFinished(stateTime)) {
			  setState(1);
		   }
		} else if (state == 16) {
			if (CharacterAnimationRouter.getMirroredAttackFramesLevelOne(level).get(1).getAnimation().isAnimationFinished(stateTime)) {
			  setState(2);
		   }
		}
		
		// A stun lasts a little over 1000 ms. After it, an enemy with health left goes back to
		// idle. An enemy at zero or less blinks three times over 1.8 s and then runs DeathDrop, once.
		if (stunned) {
			if (System.currentTimeMillis() - stunStartTime > 1000) {
				if (health > 0) {
					idle();
				} else if (alive) {
					alive = false;
					addAction(Actions.sequence(Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f), Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f), Actions.alpha(0, 0.3f), Actions.alpha(1, 0.3f), Actions.run(new DeathDrop(this))));
				}
				
				stunned = false;
			}
			// No movement or strike decision is made on a stunned frame, including the frame on
			// which the stun ends.
			return;
		} else if (state == 13 || state == 14 || state == 7 || state == 8 || state == 10 || state == 9 || world.getHero().isAttacking) {
			return;
		}
		
		// The four tests compare the hitbox's left edge with the hero's body x using strict
		// inequalities; with a positive attackRange, a gap of exactly 0 or exactly attackRange
		// matches none of them, and the enemy keeps its current state.
		if (hitbox.getX() > target.bodyRect.getX() + attackRange) {
			// The hero is more than attackRange to the left, so the enemy walks left (state 11,
			// velocity -0.7) and re-arms both approach flags.
			setFacing(true);
			readyToAttack = true;
			newTarget = true;
		} else if (hitbox.getX() > target.bodyRect.getX() && hitbox.getX() < target.bodyRect.getX() + attackRange) {
			// Only the first in-range frame of an approach resets the timer, idles and rolls the
			// delay; later frames only test whether to strike.
			if (newTarget) {
				lastAttackTime = System.currentTimeMillis();
				// After walking left, facingLeft is false, so idle picks state 2, the mirrored
				// wait that matches the mirrored strikes 4 and 16.
				idle();
				newTarget = false;
				
				randomOffset = new Random().nextFloat();
				// The wait before attacking is strikeWaitSeconds minus 0.5 to 1.5 s. For example, 3 s
				// gives a wait of 1500 to 2500 ms.
				delayMillis = (int)((Region.strikeWaitSeconds(Layout.progress) - (randomOffset + .5f)) * 1000);
			}
			
			// The enemy strikes once the wait has passed, or straight away on its first chance if
			// the random offset is below the region's strikeChance.
			if (System.currentTimeMillis() - lastAttackTime > delayMillis || (readyToAttack && randomOffset < Region.strikeChance(Layout.progress))) {
				// strike is 1 or 2 with even odds; resetting lastAttackTime makes the next strike
				// wait the full delayMillis again.
				int strike = new Random().nextInt(2) + 1;
				lastAttackTime = System.currentTimeMillis();
				
				strike(true, strike);
				readyToAttack = false;
			}
		} else if (hitbox.getX() + attackRange < target.bodyRect.getX()) {
			// The hero is beyond reach to the right, so the enemy walks right (state 12, velocity
			// 0.7, facingLeft true).
			setFacing(false);
			readyToAttack = true;
			newTarget = true;
		} else if (hitbox.getX() < target.bodyRect.getX() && hitbox.getX() + attackRange > target.bodyRect.getX()) {
			// Mirror of the in-range branch above for a hero on the right: idle resolves to state
			// 1, and strikes use states 3 and 15.
			if (newTarget) {
				lastAttackTime = System.currentTimeMillis();
				idle();
				newTarget = false;
				
				randomOffset = new Random().nextFloat();
				delayMillis = (int)((Region.strikeWaitSeconds(Layout.progress) - (randomOffset + .5f)) * 1000);
			}
			
			if (System.currentTimeMillis() - lastAttackTime > delayMillis || (readyToAttack && randomOffset < Region.strikeChance(Layout.progress))) {
				int strike = new Random().nextInt(2) + 1;
				lastAttackTime = System.currentTimeMillis();
				
				strike(false, strike);
				readyToAttack = false;
			}
		}
	}
	}
	
	/**
	 * A state is applied only when it differs from the current one, so repeating an id neither
	 * restarts its clip nor resets velocity. Waiting and walk clips are played with true, and
	 * strike, hit and fail clips with false; act detects the end of the latter with
	 * isAnimationFinished.
	 */
	private void setState(int id) {
		if (state != id) {
			state = id;
			
			if (state == 3) {
				play(CharacterAnimationRouter.getAttackFramesLevelOne(level).get(0).getAnimation(), false);
				currentFrame = CharacterAnimationRouter.getAttackFramesLevelOne(level).get(0);
			}
			
			if (state == 4) {
				play(CharacterAnimationRouter.getMirroredAttackFramesLevelOne(level).get(0).getAnimation(), false);
				currentFrame = CharacterAnimationRouter.getMirroredAttackFramesLevelOne(level).get(0);
			}
			
			if (state == 15) {
				play(CharacterAnimationRouter.getAttackFramesLevelOne(level).get(1).getAnimation(), false);
				currentFrame = CharacterAnimationRouter.getAttackFramesLevelOne(level).get(1);
			}
			
			if (state == 16) {
				play(CharacterAnimationRouter.getMirroredAttackFramesLevelOne(level).get(1).getAnimation(), false);
				currentFrame = CharacterAnimationRouter.getMirroredAttackFramesLevelOne(level).get(1);
			} else {
			
			// Ids 3, 4 and 15 also fall into this else block but match none of its branches, so
			// only the clip and frame set above apply to them.
			if (state == 1) {
				play(CharacterAnimationRouter.getWaitingNormalFrameForCharacter(level).getAnimation(), true);
				velocity = 0;
				currentFrame = CharacterAnimationRouter.getWaitingNormalFrameForCharacter(level);
			} else if (state == 2) {
				play(CharacterAnimationRouter.getWaitingMirroredFrameForCharacter(level).getAnimation(), true);
				velocity = 0;
				currentFrame = CharacterAnimationRouter.getWaitingMirroredFrameForCharacter(level);
			} else if (state == 5) {
				play(CharacterAnimationRouter.getRunMirroredFrameForCharacter(level).getAnimation(), true);
				velocity = -1.5f;
				currentFrame = CharacterAnimationRouter.getRunMirroredFrameForCharacter(level);
			} else if (state == 6) {
				play(CharacterAnimationRouter.getRunNormalFrameForCharacter(level).getAnimation(), true);
				velocity = 1.5f;
				currentFrame = CharacterAnimationRouter.getRunNormalFrameForCharacter(level);
			} else if (state == 9) {
				// The hit reaction moves at twice the knockback speed that onHit stored, and stops
				// when act sees the clip end.
				play(CharacterAnimationRouter.getReceiveHitNormalFrameForCharacter(level).getAnimation(), false);
				velocity = pushSpeed * 2;
			} else if (state == 10) {
				play(CharacterAnimationRouter.getReceiveHitMirroredFrameForCharacter(level).getAnimation(), false);
				velocity = pushSpeed * 2;
			} else if (state == 11) {
				// Walk states also fix the side: 11 walks left with facingLeft false, and 12 walks
				// right with facingLeft true. Idle, hit and hurt choices read this flag.
				facingLeft = false;
				play(CharacterAnimationRouter.getWalkNormalFrameForCharacter(level).getAnimation(), true);
				velocity = -.7f;
				currentFrame = CharacterAnimationRouter.getWalkNormalFrameForCharacter(level);
			} else if (state == 12) {
				facingLeft = true;
				play(CharacterAnimationRouter.getWalkMirroredFrameForCharacter(level).getAnimation(), true);
				velocity = .7f;
				currentFrame = CharacterAnimationRouter.getWalkMirroredFrameForCharacter(level);
			} else if (state == 7) {
				play(CharacterAnimationRouter.getFailMirroredFrameForCharacter(level).getAnimation(), false);
				// Fail clips take their drift speed from the frame data, and act zeroes it when
				// the clip ends.
				velocity = CharacterAnimationRouter.getFailMirroredFrameForCharacter(level).getSpeed();
			} else if (state == 8) {
				play(CharacterAnimationRouter.getFailNormalFrameForCharacter(level).getAnimation(), false);
				velocity = CharacterAnimationRouter.getFailNormalFrameForCharacter(level).getSpeed();
			} else if (state == 13) {
				play(CharacterAnimationRouter.getFailUltiMirroredFrameForCharacter(level).getAnimation(), false);
				velocity = CharacterAnimationRouter.getFailUltiMirroredFrameForCharacter(level).getSpeed();
			} else if (state == 14) {
				play(CharacterAnimationRouter.getFailUltiNormalFrameForCharacter(level).getAnimation(), false);
				velocity = CharacterAnimationRouter.getFailUltiNormalFrameForCharacter(level).getSpeed();
			}
			}
		}
	}
	
	/**
	 * front is true when the hero lies to the left, which makes the enemy walk left in state 11.
	 */
	private void setFacing(boolean front) {
		if (front) {
			setState(11);
		} else {
			setState(12);
		}
	}
	
	/**
	 * Picks the waiting clip for the current side: facingLeft gives 1, otherwise 2.
	 */
	private void idle() {
		if (!facingLeft) {
			setState(2);
		} else {
			setState(1);
		}
	}
	
	/**
	 * strikeNumber 1 is the first strike and any other value is the second. The damage runs after a 0.2 s
	 * action, so the hit lands only if the boxes still overlap at that moment.
	 */
	private void strike(boolean front, int strikeNumber) {
		if (strikeNumber == 1) {
			if (front) {
				// front pairs with the mirrored clips 4 and 16 and with the Right* runnables,
				// which call damageTarget with front true.
				setState(4);
				addAction(Actions.sequence(Actions.alpha(1, .2f), Actions.run(new RightStrikeFirst(this))));
	        } else {
	        	setState(3);
	        	addAction(Actions.sequence(Actions.alpha(1, .2f), Actions.run(new LeftStrikeFirst(this))));
	        }
		} else {
			if (front) {
				setState(16);
				addAction(Actions.sequence(Actions.alpha(1, .2f), Actions.run(new RightStrikeSecond(this))));
	        } else {
	        	setState(15);
	        	addAction(Actions.sequence(Actions.alpha(1, .2f), Actions.run(new LeftStrikeSecond(this))));
	        }
		}
	}
	
	/**
	 * Hits the hero only if the hero is not attacking and the attack box still overlaps the hero's
	 * body when called. A hit the hero survives takes damage from health, resets combo and
	 * velocity, starts a block and spawns blood. A hit that takes health to zero or below sets it
	 * to 0, knocks the hero down and calls onRetry; for example, health 12 and damage 12 give 0,
	 * which is not above 0, so the hero is knocked down.
	 */
	public void damageTarget(boolean front, int damage) {
		if (!world.getHero().isAttacking && Collisions.overlaps(attackBox, target.bodyRect)) {
		if (target.health - damage > 0 && !target.world.getHero().isAttacking) {
		  if (GamePrefs.isSoundEnabled()) {
		     AudioManager.hitSound2.play();
		  }
		  
		    target.comboIndex = 0;
		    target.velocity = 0;
		    target.health -= damage;
		    target.world.setHealth(target.health);
		    target.startBlock();
		    
		    // Two even rolls pick the blood variant and whether the splash appears two fifths up
		    // the body or at its base; on the back side the splash is shifted left by half its
		    // width.
		    int bloodType = new Random().nextInt(2) + 1;
	        int bloodHeight = new Random().nextInt(2) + 1;
		    
		    if (front) {
		    	BloodEffect blood = new BloodEffect(target.world.getUiAtlas());
		       if (bloodHeight == 1) {
		    	    blood.playBlood(front, bloodType, target.bodyRect.getX(), target.bodyRect.getY() + target.bodyRect.getHeight() * 2 / 5);
		       } else {
		    	   blood.playBlood(front, bloodType, target.bodyRect.getX(), target.bodyRect.getY());
		        }
		    	target.world.stage.addActor(blood);
		    } else {
		    	BloodEffect blood = new BloodEffect(target.world.getUiAtlas());
		        if (bloodHeight == 1) {
		        	 blood.playBlood(front, bloodType, target.bodyRect.getX() - blood.getWidth() / 2, target.bodyRect.getY() + target.bodyRect.getHeight() * 2 / 5);
		        } else {
		     	    blood.playBlood(front, bloodType, target.bodyRect.getX() - blood.getWidth() / 2, target.bodyRect.getY());
		        }
		        	target.world.stage.addActor(blood);
		    	}
		} else {
			target.health = 0;
			target.startKnockdown();
			target.world.setHealth(0);
			target.world.onRetry();
		}
		 
		// The level's impact sound plays whether or not the hero survived; levels outside 1 to 5
		// get none.
		if (GamePrefs.isSoundEnabled()) {
			if (level == 1) {
				AudioManager.punchSound2.play();
			} else if (level == 5 || level == 3) {
				AudioManager.doubleSound.play();
			} else if (level == 2 || level == 4) {
				AudioManager.hitSound1.play();
			}
		}
		}
	}
	
	// hitType: 19 knocks back, 17 staggers, 18 always floors
	public void onHit(boolean front, int hitType, float speed, int damage) {
		  // A regular hit that leaves health above 0 plays the hit reaction for the current side.
		  // Because setState ignores a repeated id, a second such hit during state 9 or 10 updates
		  // pushSpeed but neither restarts the clip nor changes the current velocity.
		  if (hitType == Player.HIT_REGULAR) {
			  if (health - damage > 0) {
				  pushSpeed = speed;
			      if (facingLeft) {
			         setState(9);
			      } else {
			    	  setState(10);
			      }
			      
			      health -= damage;
			      
				    int bloodType = new Random().nextInt(2) + 1;
			        int bloodHeight = new Random().nextInt(2) + 1;
				    
				    if (front) {
				    	BloodEffect blood = new BloodEffect(world.getUiAtlas());
				       if (bloodHeight == 1) {
				    	    blood.playBlood(front, bloodType, hitbox.getX(), hitbox.getY() + hitbox.getHeight() * 2 / 5);
				       } else {
				    	   blood.playBlood(front, bloodType, hitbox.getX(), hitbox.getY());
				        }
				    	world.stage.addActor(blood);
				    } else {
				    	BloodEffect blood = new BloodEffect(world.getUiAtlas());
				        if (bloodHeight == 1) {
				        	 blood.playBlood(front, bloodType, hitbox.getX() - blood.getWidth() / 2, hitbox.getY() + hitbox.getHeight() * 2 / 5);
				        } else {
				     	    blood.playBlood(front, bloodType, hitbox.getX() - blood.getWidth() / 2, hitbox.getY());
				        }
				        	world.stage.addActor(blood);
				    	}
			  } else if (health > 0) {
				  health -= damage;
				  
				    int bloodType = new Random().nextInt(2) + 1;
			        int bloodHeight = new Random().nextInt(2) + 1;
				    
				    if (front) {
				    	BloodEffect blood = new BloodEffect(world.getUiAtlas());
				       if (bloodHeight == 1) {
				    	    blood.playBlood(front, bloodType, hitbox.getX(), hitbox.getY() + hitbox.getHeight() * 2 / 5);
				       } else {
				    	   blood.playBlood(front, bloodType, hitbox.getX(), hitbox.getY());
				        }
				    	world.stage.addActor(blood);
				    } else {
				    	BloodEffect blood = new BloodEffect(world.getUiAtlas());
				        if (bloodHeight == 1) {
				        	 blood.playBlood(front, bloodType, hitbox.getX() - blood.getWidth() / 2, hitbox.getY() + hitbox.getHeight() * 2 / 5);
				        } else {
				     	    blood.playBlood(front, bloodType, hitbox.getX() - blood.getWidth() / 2, hitbox.getY());
				        }
				        	world.stage.addActor(blood);
				    	}
				  
				  playHurt();
			  }
		  } else if (hitType == Player.HIT_SUPER) {
			  // The test is strictly greater, so health 30 and damage 30 go to the else branch,
			  // end at 0 and take the hurt path to death; a surviving super hit plays fail clip 7
			  // or 8, which stuns and then returns to idle.
			  if (health > damage) {
				 health -= damage;
				if (!facingLeft) {
					setState(7);
				} else {
					setState(8);
				}
			  } else {
				  health -= damage;
				  playHurt();
			  }
		  } else if (hitType == 18) {
			  // This type subtracts even when health is already at or below 0 and always plays the
			  // hurt clip; with health left, the enemy returns to idle after the stun.
			  health -= damage;
			  playHurt();
		  }
	}
	
	/**
	 * Picks the hurt clip for the current side, 13 when not facing left and 14 otherwise; act
	 * turns the clip's end into a stun.
	 */
	private void playHurt() {
		if (!facingLeft) {
			setState(13);
		} else {
			setState(14);
		}
	}
}
