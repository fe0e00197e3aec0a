/*
 * Drives one boss fighter through a per-frame state machine. Each call to act rebuilds the body
 * box and attack box from the current frame, keeps the boss within reach of the hero, and ends
 * finished animations. It also runs the jumping slam in phases and, when the boss is free to act,
 * chooses to approach, attack or idle from its distance to the hero and a random roll. setState is
 * where an integer code changes the animation, facing, horizontal speed and size. Damage to the
 * hero is checked later, when delayed actions run the Skill*HitAction runnables, which call
 * checkHit with the attacking state's code. onHit takes damage from the hero and tells the world
 * when health reaches zero.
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
 * Boss class that manages its own basic animations, movement, and attacks.
 */
public final class Boss4 extends Combatant {
    /**
     * setState multiplies the current width and height by this factor each time the state code
     * actually changes.
     */
    public final float scale = 1.4F;
    /**
     * Codes are 1/2 run, 3/4 hit reaction, 5/6 get up, 7/8 fall, 9/10 skill 1, 11/12 skill 2
     * wind-up, 13/14 slam finish, 15/16 airborne frame and 19/20 idle. Every odd code sets
     * facingRight to true and every even code sets it to false. It starts at 0, so the
     * constructor's setState(19) counts as a change.
     */
    int state = 0;
    /**
     * Read by the get-up choice, the skill 2 transitions, the damage direction passed to the hero
     * and the blood placement in onHit.
     */
    public boolean facingRight = true;
    /**
     * Copied into verticalSpeed when the skill 2 wind-up ends, so it is the upward speed at the
     * start of the rise.
     */
    public float dashSpeed = 400;
    /**
     * Despite its name, this becomes horizontalSpeed (negated for code 11) during the skill 2
     * rise.
     */
    public float verticalDashSpeed = 30;
    public int counter = 0;
    /**
     * Pixels per second added to x on every act call. Each setState branch replaces it.
     */
    public float moveSpeed = 0;
    /**
     * Static and shared by every instance. act compares it with the gap between the boss's body
     * box and the hero's body box.
     */
    public static float attackRange = 100;
    /**
     * Changed by a fixed amount per frame, not per second, in skill 2 phases 1 and 4.
     */
    public float verticalSpeed = 0;
    public float horizontalSpeed = 0;
    /**
     * Set when the boss starts running toward the hero, so the first in-range check after the run
     * ignores the cooldown.
     */
    public boolean forceNextAttack = false;
    public long spawnTime = 0;
    /**
     * Milliseconds from System.currentTimeMillis. Updated whenever an attack roll happens, even if
     * the roll ends in idling.
     */
    public long lastAttackTime = 0;
    /**
     * True from the end of a fall animation until the 3000 ms get-up wait has passed.
     */
    public boolean recovering = false;
    long recoveryStartTime = 0;
    /**
     * Milliseconds that must pass after lastAttackTime before another attack roll.
     * randomizeCooldown spreads it up to 1000 ms either side of the difficulty duration.
     */
    public float attackCooldown = Difficulty.forIndex(4).duration;
    /**
     * Cleared by startSkill1 and startFall. Restored when skill 1, a hit reaction or a get-up
     * animation finishes. While it is false, act's AI block and onHit's damage are both skipped.
     */
    public boolean canAct = true;
    /**
     * While true, act's AI block is skipped and onHit returns at once, so the whole slam cannot be
     * interrupted.
     */
    public boolean inSkill2 = false;
    public boolean paused = false;
    /**
     * Skill 2 progress: 0 wind-up, 1 rising, 4 falling and 5 finish animation. It returns to 0
     * when the finish animation ends.
     */
    public int skillPhase = 0;
    boolean resetPending = true;
    /**
     * Force of the last type 1 hit. States 3 and 4 turn it into moveSpeed as plus or minus force
     * times 300.
     */
    float hitForce = 0;
    TextureAtlas atlas;
    Animation runLeft;
    AnimationFrame runLeftFrame;
    Animation runRight;
    AnimationFrame runRightFrame;
    Animation hitLeft;
    AnimationFrame hitLeftFrame;
    Animation hitRight;
    AnimationFrame hitRightFrame;
    Animation getUpLeft;
    AnimationFrame getUpLeftFrame;
    Animation getUpRight;
    AnimationFrame getUpRightFrame;
    Animation fallLeft;
    AnimationFrame fallLeftFrame;
    Animation fallRight;
    AnimationFrame fallRightFrame;
    Animation skill1Left;
    AnimationFrame skill1LeftFrame;
    Animation skill1Right;
    AnimationFrame skill1RightFrame;
    Animation skillShortLeft;
    AnimationFrame skillShortLeftFrame;
    Animation skillShortRight;
    AnimationFrame skillShortRightFrame;
    Animation skillLongLeft;
    AnimationFrame skillLongLeftFrame;
    Animation skillLongRight;
    AnimationFrame skillLongRightFrame;
    Animation skillSingleLeft;
    AnimationFrame skillSingleLeftFrame;
    Animation skillSingleRight;
    AnimationFrame skillSingleRightFrame;
    Animation waitLeft;
    AnimationFrame waitLeftFrame;
    Animation waitRight;
    AnimationFrame waitRightFrame;
    /**
     * The frame whose bounds act reads every call to place both boxes and both overlays.
     */
    AnimationFrame currentFrame;
    /**
     * Both references are fetched once in the constructor, so the game screen and its hero must
     * already exist when a boss is built.
     */
    LevelScreen world;
    Player player;

    // Constructor initializes the Boss and its animations.
    public Boss4(final TextureAtlas atlas) {
        // Each move is loaded twice, once plain and once flipped. Each copy is wrapped in an
        // AnimationFrame that carries a speed, a body box (normal bounds) and an attack box
        // (mirror bounds).
        this.atlas = atlas;

        // Run animations.
        this.runLeft = AnimationFactory.createAnimation(this.atlas, "run", 6, 0.05f);
        // The plain run copy gets -100 and the flipped copy gets +100, so the two run codes move
        // in opposite directions.
        this.runLeftFrame = new AnimationFrame(this.runLeft, -100f);
        // act reads these values back as normalPos, the box width and height, and normalSize, the
        // offset from the actor's corner. All-zero mirror bounds give this frame an attack box of
        // zero size.
        this.runLeftFrame.setNormalBounds(49, 60, 70, 0);
        this.runLeftFrame.setMirrorBounds(0, 0, 0, 0);
        this.runRight = AnimationFactory.createFlippedAnimation(this.atlas, "run", 6, 0.05f);
        this.runRightFrame = new AnimationFrame(this.runRight, 100f);
        // Only the third value differs from the plain copy, which shifts the body box to fit the
        // flipped texture.
        this.runRightFrame.setNormalBounds(49, 60, 67.2f, 0);
        this.runRightFrame.setMirrorBounds(0, 0, 0, 0);

        // Hit reaction animations.
        this.hitLeft = AnimationFactory.createAnimation(this.atlas, "beinghit", 3, 0.1f);
        this.hitLeftFrame = new AnimationFrame(this.hitLeft, 0);
        this.hitLeftFrame.setNormalBounds(49, 60, 70, 0);
        this.hitLeftFrame.setMirrorBounds(0, 0, 0, 0);
        this.hitRight = AnimationFactory.createFlippedAnimation(this.atlas, "beinghit", 3, 0.1f);
        this.hitRightFrame = new AnimationFrame(this.hitRight, 0);
        this.hitRightFrame.setNormalBounds(49, 60, 67.2f, 0);
        this.hitRightFrame.setMirrorBounds(0, 0, 0, 0);

        // Getup animations.
        this.getUpLeft = AnimationFactory.createAnimation(this.atlas, "getup", 3, 0.15f);
        this.getUpLeftFrame = new AnimationFrame(this.getUpLeft, 0);
        this.getUpLeftFrame.setNormalBounds(49, 60, 70, 0);
        this.getUpLeftFrame.setMirrorBounds(0, 0, 0, 0);
        this.getUpRight = AnimationFactory.createFlippedAnimation(this.atlas, "getup", 3, 0.15f);
        this.getUpRightFrame = new AnimationFrame(this.getUpRight, 0);
        this.getUpRightFrame.setNormalBounds(49, 60, 67.2f, 0);
        this.getUpRightFrame.setMirrorBounds(0, 0, 0, 0);

        // Fall animations.
        this.fallLeft = AnimationFactory.createAnimationFromIndices(this.atlas, "fall", 9,
                new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, 0.12f);
        // All-zero bounds here leave the boss with a body box and attack box of zero size while it
        // is down. The fall speeds have the opposite sign to the matching run speeds.
        this.fallLeftFrame = new AnimationFrame(this.fallLeft, 100f);
        this.fallLeftFrame.setNormalBounds(0, 0, 0, 0);
        this.fallLeftFrame.setMirrorBounds(0, 0, 0, 0);
        this.fallRight = AnimationFactory.createFlippedAnimationFromIndices(this.atlas, "fall", 9,
                new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, 0.12f);
        this.fallRightFrame = new AnimationFrame(this.fallRight, -100f);
        this.fallRightFrame.setNormalBounds(0, 0, 0, 0);
        this.fallRightFrame.setMirrorBounds(0, 0, 0, 0);

        // Skill1 animations.
        this.skill1Left = AnimationFactory.createAnimation(this.atlas, "skill1", 4, 0.1f);
        this.skill1LeftFrame = new AnimationFrame(this.skill1Left, -150f);
        this.skill1LeftFrame.setNormalBounds(77, 84, 70, 0);
        this.skill1LeftFrame.setMirrorBounds(126, 60, 14, 0);
        this.skill1Right = AnimationFactory.createFlippedAnimation(this.atlas, "skill1", 4, 0.1f);
        this.skill1RightFrame = new AnimationFrame(this.skill1Right, 150f);
        this.skill1RightFrame.setNormalBounds(77, 84, 39.2f, 0);
        this.skill1RightFrame.setMirrorBounds(126, 60, 46.2f, 0);

        // Skill2 short animations.
        this.skillShortLeft = AnimationFactory.createAnimationFromIndices(this.atlas, "skill2", 3,
                new int[]{0, 1, 2}, 0.1f);
        this.skillShortLeftFrame = new AnimationFrame(this.skillShortLeft, 0);
        this.skillShortLeftFrame.setNormalBounds(49, 60, 70, 0);
        this.skillShortLeftFrame.setMirrorBounds(0, 0, 0, 0);
        this.skillShortRight = AnimationFactory.createFlippedAnimationFromIndices(this.atlas,
                "skill2", 3, new int[]{0, 1, 2}, 0.1f);
        this.skillShortRightFrame = new AnimationFrame(this.skillShortRight, 0);
        this.skillShortRightFrame.setNormalBounds(49, 60, 67.2f, 0);
        this.skillShortRightFrame.setMirrorBounds(0, 0, 0, 0);

        // Skill2 long animations.
        this.skillLongLeft = AnimationFactory.createAnimationFromIndices(this.atlas, "skill2", 13,
                new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18}, 0.1f);
        this.skillLongLeftFrame = new AnimationFrame(this.skillLongLeft, 0);
        this.skillLongLeftFrame.setNormalBounds(49, 60, 70, 0);
        this.skillLongLeftFrame.setMirrorBounds(210, 60, -14, 0);
        this.skillLongRight = AnimationFactory.createFlippedAnimationFromIndices(this.atlas,
                "skill2", 13, new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18}, 0.1f);
        this.skillLongRightFrame = new AnimationFrame(this.skillLongRight, 0);
        this.skillLongRightFrame.setNormalBounds(49, 60, 67.2f, 0);
        this.skillLongRightFrame.setMirrorBounds(210, 60, -14, 0);

        // Skill2 single animations.
        this.skillSingleLeft = AnimationFactory.createAnimationFromIndices(this.atlas, "skill2", 1,
                new int[]{4}, 0.1f);
        this.skillSingleLeftFrame = new AnimationFrame(this.skillSingleLeft, 0);
        this.skillSingleLeftFrame.setNormalBounds(49, 60, 70, 35);
        this.skillSingleLeftFrame.setMirrorBounds(0, 0, 0, 0);
        this.skillSingleRight = AnimationFactory.createFlippedAnimationFromIndices(this.atlas,
                "skill2", 1, new int[]{4}, 0.1f);
        this.skillSingleRightFrame = new AnimationFrame(this.skillSingleRight, 0);
        this.skillSingleRightFrame.setNormalBounds(49, 60, 67.2f, 35);
        this.skillSingleRightFrame.setMirrorBounds(0, 0, 0, 0);

        // Idle (wait) animations.
        this.waitLeft = AnimationFactory.createAnimation(this.atlas, "wait", 3, 0.1f);
        this.waitLeftFrame = new AnimationFrame(this.waitLeft, -0f);
        this.waitLeftFrame.setNormalBounds(49, 60, 70, 0);
        this.waitLeftFrame.setMirrorBounds(0, 0, 0, 0);
        this.waitRight = AnimationFactory.createFlippedAnimation(this.atlas, "wait", 3, 0.1f);
        this.waitRightFrame = new AnimationFrame(this.waitRight, 0f);
        this.waitRightFrame.setNormalBounds(49, 60, 67.2f, 0);
        this.waitRightFrame.setMirrorBounds(0, 0, 0, 0);

        // Gives currentFrame a value before any state is set. The setState(19) call that follows
        // then replaces it with the idle frame.
        this.currentFrame = this.runLeftFrame;

        this.setState(19);
        // GameContext must already hold the game screen, because the UI atlas and hero are taken
        // from it next.
        this.world = GameContext.getInstance().getGameScreen();

        // Tinted overlays that follow the body box and the attack box.
        this.idleAnimation = new RegionImage(this.world.getUiAtlas().findRegion("bgtransparent"));
        this.idleAnimation.setColor(Color.GRAY);
        this.idleAnimation.setWidth(this.getWidth());
        this.idleAnimation.setHeight(this.getHeight());
        this.idleAnimation.setX(this.getX());
        this.idleAnimation.setY(this.getY());

        this.currentAnimation = new RegionImage(this.world.getUiAtlas().findRegion("bgtransparent"));
        this.currentAnimation.setColor(Color.RED);
        this.currentAnimation.setWidth(this.getWidth());
        this.currentAnimation.setHeight(this.getHeight());
        this.currentAnimation.setX(this.getX());
        this.currentAnimation.setY(this.getY());

        // Both rectangles stay empty until the first act call fills them from currentFrame.
        this.hitBox = new Rectangle();
        this.hurtBox = new Rectangle();
        this.player = this.world.getHero();
        this.spawnTime = System.currentTimeMillis();
    }

    // act method that handles the boss's behavior.
    @Override
    public final void act(final float delta) {
        // Outside world states 3 and 4 the method returns before super.act, so nothing in the boss
        // advances that frame.
        if (this.world.state != 4 && this.world.state != 3) return;

        super.act(delta);

        // Update the boss's animations and position based on the current state and frame.
        this.idleAnimation.setWidth(this.currentFrame.normalPos.x);
        this.idleAnimation.setHeight(this.currentFrame.normalPos.y);
        this.idleAnimation.setX(this.getX() + this.currentFrame.normalSize.x);
        this.idleAnimation.setY(this.getY() + this.currentFrame.normalSize.y);
        this.hitBox.set(this.getX() + this.currentFrame.normalSize.x, this.getY() + this.currentFrame.normalSize.y,
                this.currentFrame.normalPos.x, this.currentFrame.normalPos.y);
        this.currentAnimation.setWidth(this.currentFrame.mirrorPos.x);
        this.currentAnimation.setHeight(this.currentFrame.mirrorPos.y);
        this.currentAnimation.setX(this.getX() + this.currentFrame.mirrorSize.x);
        this.currentAnimation.setY(this.getY() + this.currentFrame.mirrorSize.y);
        this.hurtBox.set(this.getX() + this.currentFrame.mirrorSize.x, this.getY() + this.currentFrame.mirrorSize.y,
                this.currentFrame.mirrorPos.x, this.currentFrame.mirrorPos.y);

        // Adjust the boss's position if it's too far from the player.
        if (this.hitBox.getX() > this.world.getHero().bodyRect.getX() + 720.0f) {
            this.setX(this.world.getHero().bodyRect.getX() + 480.0f);
        }
        if (this.hitBox.getX() < this.world.getHero().bodyRect.getX() - 720.0f) {
            this.setX(this.world.getHero().bodyRect.getX() - 480.0f);
        }

        // Update the boss's horizontal position based on the movement speed.
        this.setX(this.getX() + this.moveSpeed * delta);

        // Handle specific skill-related state transitions.
        if (this.state == 9) {
            if (this.skill1Left.isAnimationFinished(this.stateTime)) {
                this.startIdle(true);
                this.resetPending = true;
                this.canAct = true;
            }
        } else if (this.state == 10) {
            if (this.skill1Right.isAnimationFinished(this.stateTime)) {
                this.startIdle(false);
                this.resetPending = true;
                this.canAct = true;
            }
        } else if (this.state == 3) {
            if (this.hitLeft.isAnimationFinished(this.stateTime)) {
                this.startIdleFacingPlayer();
                this.resetPending = true;
                this.canAct = true;
                this.inSkill2 = false;
            }
        } else if (this.state == 4) {
            if (this.hitRight.isAnimationFinished(this.stateTime)) {
                this.startIdleFacingPlayer();
                this.resetPending = true;
                this.canAct = true;
                this.inSkill2 = false;
            }
        } else if (this.state == 7 && !this.recovering) {
            if (this.fallLeft.isAnimationFinished(this.stateTime)) {
                this.recovering = true;
                this.recoveryStartTime = System.currentTimeMillis();
                this.moveSpeed = 0;
                this.resetPending = true;
            }
        } else if (this.state == 8 && !this.recovering) {
            if (this.fallRight.isAnimationFinished(this.stateTime)) {
                this.recovering = true;
                this.recoveryStartTime = System.currentTimeMillis();
                this.moveSpeed = 0;
                this.resetPending = true;
            }
        } else if (this.state == 5) {
            if (this.getUpLeft.isAnimationFinished(this.stateTime)) {
                this.startIdleFacingPlayer();
                this.resetPending = true;
                this.canAct = true;
                this.inSkill2 = false;
            }
        } else if (this.state == 6) {
            if (this.getUpRight.isAnimationFinished(this.stateTime)) {
                this.startIdleFacingPlayer();
                this.resetPending = true;
                this.canAct = true;
                this.inSkill2 = false;
            }
        }

        // Handle recovery from fall state after a certain time has passed.
        if (this.recovering && this.world.state != 3 && System.currentTimeMillis()
                - this.recoveryStartTime >= 3000 && this.health > 0) {
            this.recovering = false;
            if (this.facingRight) {
                this.setState(5);
            } else {
                this.setState(6);
            }
        }

        // Handle the skill 2's final phase.
        if (this.inSkill2 && this.skillPhase == 5) {
            if (this.state == 13) {
                if (this.skillLongLeft.isAnimationFinished(this.stateTime)) {
                    this.inSkill2 = false;
                    this.skillPhase = 0;
                    this.startIdleFacingPlayer();
                }
            } else if (this.state == 14) {
                if (this.skillLongRight.isAnimationFinished(this.stateTime)) {
                    this.inSkill2 = false;
                    this.skillPhase = 0;
                    this.startIdleFacingPlayer();
                }
            }
        }

        // Handle skill 2's initial phase.
        if (this.inSkill2 && this.skillPhase == 0) {
            if (this.state == 11) {
                if (this.skillShortLeft.isAnimationFinished(this.stateTime)) {
                    this.verticalSpeed = this.dashSpeed;
                    this.horizontalSpeed = -this.verticalDashSpeed;
                    this.skillPhase = 1;
                }
            } else if (this.state == 12) {
                if (this.skillShortRight.isAnimationFinished(this.stateTime)) {
                    this.verticalSpeed = this.dashSpeed;
                    this.horizontalSpeed = this.verticalDashSpeed;
                    this.skillPhase = 1;
                }
            }
        }

        // Skill 2 phase 1: rising while drifting sideways, then jumping above the player.
        if (this.skillPhase == 1) {
            if (this.getY() < 370.0f) {
                this.verticalSpeed -= 2.0f;
                this.setY(this.getY() + this.verticalSpeed * delta);
                this.setX(this.getX() + this.horizontalSpeed * delta);
            } else {
                this.skillPhase = 4;
                this.setX(this.player.getX());
                if (this.facingRight) {
                    this.setState(15);
                } else {
                    this.setState(16);
                }
            }
        }

        // Skill 2 phase 4: descending towards the ground.
        if (this.skillPhase == 4) {
            if (this.getY() >= 88.0f) {
                this.verticalSpeed -= 10.0f;
                this.setY(this.getY() + this.verticalSpeed * delta);
                this.setX(this.getX() + this.player.velocity * 40 * delta);
                System.err.println("this.getX()" + this.getX());
            } else {
                // Clamping to 88 removes any overshoot from the last large step before the screen
                // shakes and the landing plays.
                this.setY(88.0f);
                this.world.shakeScreen();
                this.skillPhase = 5;
                if (this.facingRight) {
                    this.startSkill2Finish(true);
                } else {
                    this.startSkill2Finish(false);
                }
            }
        }

        // AI logic to decide the boss's next action.
        if (!this.inSkill2 && this.canAct && this.state != 3 && this.state != 4
                && this.state != 7 && this.state != 8 && this.world.state == 4
                && this.health > 0 && !this.world.getHero().isAttacking) {
            // Bands use attackRange 100. With the hero at 0, a box at 120 only sets resetPending,
            // while a box at 160 starts a run toward the hero.
            if (this.hitBox.getX() > this.player.bodyRect.getX() + attackRange) {
                this.resetPending = true;
                if (this.hitBox.getX() > this.player.bodyRect.getX() + 1.5 * attackRange) {
                    this.forceNextAttack = true;
                    this.startRun(true);
                }
            } else if (this.hitBox.getX() + attackRange < this.player.bodyRect.getX()) {
                this.resetPending = true;
                if (this.hitBox.getX() + 1.5 * attackRange < this.player.bodyRect.getX()) {
                    this.forceNextAttack = true;
                    this.startRun(false);
                }
            } else if (this.hitBox.getX() < this.player.bodyRect.getX() + attackRange
                    && this.hitBox.getX() > this.player.bodyRect.getX()) {
                // nextInt(2) + 1 yields 1 or 2 with equal odds: 1 picks skill 1 and 2 picks skill
                // 2.
                int attackType = new Random().nextInt(2) + 1;
                if (attackType != 2) {
                    // Either an expired cooldown or a completed run allows the roll. The timer and
                    // cooldown are reset whether or not the roll succeeds.
                    if (System.currentTimeMillis() - this.lastAttackTime > this.attackCooldown
                            || this.forceNextAttack) {
                        this.lastAttackTime = System.currentTimeMillis();
                        this.randomizeCooldown();
                        float chance = new Random().nextFloat();
                        this.forceNextAttack = false;
                        this.resetPending = false;
                        // The success rate comes from the difficulty at Layout.progress, while the
                        // cooldown always uses difficulty index 4. A failed roll makes the boss
                        // idle facing the hero.
                        if (chance < Difficulty.forIndex(Layout.progress).rate) {
                            System.err.println("ConfigBoss.getBoss(2).attackConfigBoss.getBoss(2).attack"
                                    + Difficulty.forIndex(2).attack);
                            this.startSkill1(attackType, true);
                        } else {
                            this.startIdleFacingPlayer();
                        }
                    }
                } else if (attackType == 2) {
                    if (System.currentTimeMillis() - this.lastAttackTime > this.attackCooldown
                            || this.forceNextAttack) {
                        this.lastAttackTime = System.currentTimeMillis();
                        this.randomizeCooldown();
                        float chance = new Random().nextFloat();
                        this.forceNextAttack = false;
                        this.resetPending = false;
                        if (chance < Difficulty.forIndex(Layout.progress).rate) {
                            this.inSkill2 = true;
                            this.startSkill2(true);
                        } else {
                            this.startIdleFacingPlayer();
                        }
                    }
                }
            } else if (this.hitBox.getX() + attackRange > this.player.bodyRect.getX()
                    && this.hitBox.getX() < this.player.bodyRect.getX()) {
                int attackType = new Random().nextInt(2) + 1;
                if (attackType != 2) {
                    if (System.currentTimeMillis() - this.lastAttackTime > this.attackCooldown
                            || this.forceNextAttack) {
                        this.lastAttackTime = System.currentTimeMillis();
                        this.randomizeCooldown();
                        float chance = new Random().nextFloat();
                        this.resetPending = false;
                        this.forceNextAttack = false;
                        if (chance < Difficulty.forIndex(Layout.progress).rate) {
                            this.startSkill1(attackType, false);
                        } else {
                            this.startIdleFacingPlayer();
                        }
                    }
                } else if (attackType == 2) {
                    if (System.currentTimeMillis() - this.lastAttackTime > this.attackCooldown
                            || this.forceNextAttack) {
                        this.lastAttackTime = System.currentTimeMillis();
                        this.randomizeCooldown();
                        float chance = new Random().nextFloat();
                        this.resetPending = false;
                        this.forceNextAttack = false;
                        if (chance < Difficulty.forIndex(Layout.progress).rate) {
                            this.startSkill2(false);
                            this.inSkill2 = true;
                        } else {
                            this.startIdleFacingPlayer();
                        }
                    }
                }
            }
        }
    }

    // setState method that handles animation and state transitions.
    private void setState(final int state) {
        // Repeating the current code does nothing, so callers may request a state every frame
        // without restarting its animation or rescaling it again. A code with no branch, such as
        // 17, is stored without changing anything else.
        if (this.state != state) {
            System.err.println("State" + state);
            this.state = state;
            if (state == 1) { // Run left
                this.facingRight = true;
                this.currentFrame = this.runLeftFrame;
                this.moveSpeed = this.runLeftFrame.getSpeed();
                this.play(this.runLeftFrame.getAnimation(), true);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 2) { // Run right
                this.facingRight = false;
                this.currentFrame = this.runRightFrame;
                this.moveSpeed = this.runRightFrame.getSpeed();
                this.play(this.runRightFrame.getAnimation(), true);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 3) { // Hit react left
                this.facingRight = true;
                this.currentFrame = this.hitLeftFrame;
                // With force 0.5, moveSpeed is 150, so the boss slides 150 px per second until the
                // reaction animation ends.
                this.moveSpeed = this.hitForce * 300;
                this.play(this.hitLeftFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 4) { // Hit react
                this.facingRight = false;
                this.currentFrame = this.hitRightFrame;
                this.moveSpeed = -this.hitForce * 300;
                System.err.println("beingHitMoveX" + this.hitForce);
                this.play(this.hitRightFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 5) { // Get up left
                this.facingRight = true;
                this.currentFrame = this.getUpLeftFrame;
                this.moveSpeed = this.getUpLeftFrame.getSpeed();
                this.play(this.getUpLeftFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 6) { // Get up right
                this.facingRight = false;
                this.currentFrame = this.getUpRightFrame;
                this.moveSpeed = this.getUpRightFrame.getSpeed();
                this.play(this.getUpRightFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 7) { // Fall left
                this.facingRight = true;
                this.currentFrame = this.fallLeftFrame;
                this.moveSpeed = this.fallLeftFrame.getSpeed();
                this.play(this.fallLeftFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 8) { // Fall right
                this.facingRight = false;
                this.currentFrame = this.fallRightFrame;
                this.moveSpeed = this.fallRightFrame.getSpeed();
                this.play(this.fallRightFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 9) { // Skill 1 left
                this.facingRight = true;
                this.currentFrame = this.skill1LeftFrame;
                this.moveSpeed = this.skill1LeftFrame.getSpeed();
                this.play(this.skill1LeftFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 10) { // Skill 1 right
                this.facingRight = false;
                this.currentFrame = this.skill1RightFrame;
                this.moveSpeed = this.skill1RightFrame.getSpeed();
                this.play(this.skill1RightFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 11) { // Skill 2 short left
                this.facingRight = true;
                this.currentFrame = this.skillShortLeftFrame;
                this.moveSpeed = this.skillShortLeftFrame.getSpeed();
                this.play(this.skillShortLeftFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 12) { // Skill 2 short right
                this.facingRight = false;
                this.currentFrame = this.skillShortRightFrame;
                this.moveSpeed = this.skillShortRightFrame.getSpeed();
                this.play(this.skillShortRightFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 13) { // Skill 2 long left
                this.facingRight = true;
                this.currentFrame = this.skillLongLeftFrame;
                this.moveSpeed = this.skillLongLeftFrame.getSpeed();
                this.play(this.skillLongLeftFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 14) { // Skill 2 long right
                this.facingRight = false;
                this.currentFrame = this.skillLongRightFrame;
                this.moveSpeed = this.skillLongRightFrame.getSpeed();
                this.play(this.skillLongRightFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 19) { // Idle left
                this.facingRight = true;
                this.currentFrame = this.waitLeftFrame;
                this.moveSpeed = this.waitLeftFrame.getSpeed();
                this.play(this.waitLeftFrame.getAnimation(), true);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 20) { // Idle right
                this.facingRight = false;
                this.currentFrame = this.waitRightFrame;
                this.moveSpeed = this.waitRightFrame.getSpeed();
                this.play(this.waitRightFrame.getAnimation(), true);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 15) {
                this.facingRight = true;
                this.currentFrame = this.skillSingleLeftFrame;
                this.moveSpeed = this.skillSingleLeftFrame.getSpeed();
                this.play(this.skillSingleLeftFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            } else if (state == 16) {
                this.facingRight = false;
                this.currentFrame = this.skillSingleRightFrame;
                this.moveSpeed = this.skillSingleRightFrame.getSpeed();
                this.play(this.skillSingleRightFrame.getAnimation(), false);
                this.setSize(this.getWidth() * this.scale, this.getHeight() * this.scale);
            }
        }
    }

    // Method to handle starting a run action.
    private void startRun(final boolean direction) {
        // true is used when the boss is right of the hero, and the code 1 frame's speed is
        // negative.
        if (direction) {
            this.setState(1);
        } else {
            this.setState(2);
        }
    }

    // Method to initiate skill 2.
    private void startSkill2(final boolean direction) {
        if (direction) {
            this.setState(11);
        } else {
            this.setState(12);
        }
    }

    // Method to handle the finishing phase of skill 2.
    private void startSkill2Finish(final boolean direction) {
        // The alpha action only serves as a timer before the runnable. The runnable passes its own
        // code, so checkHit takes the slam damage path even if the state has changed by then.
        if (direction) {
            this.setState(13);
            // Delays the damage check by 0.1 seconds so it lines up with the impact frame of the
            // slam.
            this.addAction(Actions.sequence(Actions.alpha(1f, 0.1f),
                    Actions.run(new Skill2LeftHitAction(this))));
        } else {
            this.setState(14);
            this.addAction(Actions.sequence(Actions.alpha(1f, 0.1f),
                    Actions.run(new Skill2RightHitAction(this))));
        }
    }

    // Method to start an idle animation based on direction.
    private void startIdle(final boolean direction) {
        // Keeps the boss on its current side. It is used when skill 1 ends.
        if (direction) {
            this.setState(19);
        } else {
            this.setState(20);
        }
    }

    // Method to start an idle action facing the player.
    private void startIdleFacingPlayer() {
        // A boss right of the hero gets code 19 and one at or left of the hero's x gets code 20.
        if (this.hitBox.getX() > this.player.bodyRect.getX()) {
            this.setState(19);
        } else {
            this.setState(20);
        }
    }

    // Method to initiate skill 1.
    private void startSkill1(final int skillType, final boolean direction) {
        // canAct is cleared before the animation starts, so the AI and onHit stay blocked until
        // act sees the skill end. Only type 1 starts an animation, and callers pass it only when
        // the roll was not 2.
        this.canAct = false;
        if (skillType == 1) {
            if (direction) {
                this.setState(9);
                // Delays the damage check by 0.4 seconds; the hit lands only if the attack box
                // overlaps the player at that moment.
                this.addAction(Actions.sequence(Actions.alpha(1f, 0.4f),
                        Actions.run(new Skill1LeftHitAction(this))));
            } else {
                this.setState(10);
                this.addAction(Actions.sequence(Actions.alpha(1f, 0.4f),
                        Actions.run(new Skill1RightHitAction(this))));
            }
        }
    }

    // Method to check if an attack hits the player.
    public final void checkHit(final int state) {
        // Damage uses the attack box at the moment the delayed action runs, not when the attack
        // began. Codes other than 9, 10, 13 and 14 do nothing.
        if (!this.world.getHero().isAttacking) {
            if (state == 9 || state == 10) {
                if (Collisions.overlaps(this.hurtBox, this.player.bodyRect)) {
                    this.player.takeDamage(this.facingRight, attack);
                }
            } else if (state == 13 || state == 14) {
                if (Collisions.overlaps(this.hurtBox, this.player.bodyRect)) {
                    this.player.takeDamageWithEffect(this.facingRight, false, attack);
                }
            }
        }
    }

    // Method to handle the boss's fall state.
    private void startFall() {
        // canAct stays false through the fall, the 3000 ms wait and the get-up animation.
        this.canAct = false;
        if (this.facingRight) {
            this.setState(7);
        } else {
            this.setState(8);
        }
    }

    // Method to handle when the boss is hit.
    @Override
    public final void onHit(final int type, final int hit, final float force) {
        super.onHit(type, hit, force);
        // Hits are ignored during skill 2, and during skill 1, a fall or a get-up, when canAct is
        // false.
        if (this.inSkill2 || !this.canAct) return;

        // With health 100, a hit of 30 leaves 70 and triggers a knockback. A hit of 100 takes the
        // else branch, sets health to 0 and starts the final fall.
        if (type == 1) { // Hit that knocks the boss back with a blood effect.
            // A hit that would bring health to exactly 0 or below empties it and ends the stage.
            if (this.health - hit > 0) {
                this.health -= hit;
                this.world.setBossHealth(this.health);
                this.hitForce = force;
                if (this.facingRight) {
                    this.setState(3);
                } else {
                    this.setState(4);
                }
                // Two independent rolls of 1 or 2 choose the blood variant and whether it appears
                // two fifths of the way up the body box or at its base.
                int random = new Random().nextInt(2) + 1;
                int randomTop = new Random().nextInt(2) + 1;
                if (this.facingRight) {
                    BloodEffect blood = new BloodEffect(this.world.getUiAtlas());
                    if (randomTop == 1) {
                        blood.playBlood(this.facingRight, random, this.hitBox.getX(),
                                this.hitBox.getY() + this.hitBox.getHeight() * 2.0f / 5.0f);
                    } else {
                        blood.playBlood(this.facingRight, random,
                                this.hitBox.getX(), this.hitBox.getY());
                    }
                    this.world.stage.addActor(blood);
                } else {
                    // On the even facing, the blood is shifted left by half its width from the
                    // body box edge.
                    BloodEffect blood = new BloodEffect(this.world.getUiAtlas());
                    if (randomTop == 1) {
                        blood.playBlood(this.facingRight, random,
                                this.hitBox.getX() - blood.getWidth() / 2.0f,
                                this.hitBox.getY() + this.hitBox.getHeight() * 2.0f / 5.0f);
                    } else {
                        blood.playBlood(this.facingRight, random,
                                this.hitBox.getX() - blood.getWidth() / 2.0f,
                                this.hitBox.getY());
                    }
                    this.world.stage.addActor(blood);
                }
            } else {
                this.health = 0;
                this.world.setBossHealth(0);
                System.err.println("Chien thang");
                this.startFall();
                this.world.onNextStage();
            }
        } else if (type == 2) { // Hit that knocks the boss down and drops an item.
            if (this.inSkill2) return;
            // A non-fatal knockdown drops an item at the boss's horizontal centre and base. Its
            // bounds are synced by hand after positioning.
            if (this.health - hit > 0) {
                this.health -= hit;
                this.world.setBossHealth(this.health);
                this.startFall();
                ItemDrop item = new ItemDrop(GameContext.getInstance().gameScreen.getUiAtlas(), this.world, (byte) 0);
                item.setPosition(this.getX() + this.getWidth() / 2.0f, this.getY());
                item.bounds.set(item.getX(), item.getY(), item.getWidth(), item.getHeight());
                this.world.stage.addActor(item);
            } else {
                this.health = 0;
                this.world.setBossHealth(0);
                System.err.println("Chien thang");
                this.startFall();
                this.world.onNextStage();
            }
        }
    }

    // Method to randomize the attack cooldown.
    private void randomizeCooldown() {
        // random lies in [0, 1000). With a duration of 2000 the cooldown falls between about 1000
        // and 3000 ms. A duration below 1000 can produce a negative value, which passes the
        // cooldown test at once.
        float random = new Random().nextFloat() * 1000;
        if (new Random().nextBoolean()) {
            this.attackCooldown = random + Difficulty.forIndex(4).duration;
        } else {
            this.attackCooldown = Difficulty.forIndex(4).duration - random;
        }
    }
}
