/*
 * Drives the second boss as a per-tick state machine. act(delta) rebuilds its hit and hurt
 * rectangles from the current AnimationFrame, keeps it near the hero, moves it by moveSpeed,
 * returns finished one-shot animations to idle, steps the jump-and-slam phases and, when the boss
 * is free and in range, picks an attack. Integer state codes select the animation and facing
 * through setState. Attacks are queued as scene2d Actions that wait briefly and then run a
 * separate hit Runnable. onHit applies the hero's damage, updates the level's boss bar and either
 * staggers or floors the boss, advancing the stage when health runs out.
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
 * Relies on Combatant for stateTime, health, attack, play, hitBox, hurtBox and the two RegionImage
 * overlays, and on the level screen fetched at construction for the hero, the UI atlas and the
 * boss health bar.
 */
public final class Boss2 extends Combatant {

    /**
     * Horizontal distance from the hero that counts as in range; 1.5 times it (120) is where the
     * boss turns and runs toward the hero. Being static and non-final, a change applies to every
     * Boss2.
     */
    public static float ATTACK_RANGE = 80f;
    /**
     * Factor applied to the actor's width and height after each state change in setState.
     */
    public final float scale = 1.4f;
    /**
     * State code 1 to 22: 1/2 run, 3/4 being hit, 5/6 getting up, 7/8 falling, 9/10 skill1, 11/12
     * jump start, 13/14 slam, 15/16 skill3, 17/18 skill4, 19/20 wait, 21/22 airborne attack;
     * setState makes every odd code face left and every even code face right.
     */
    int state;
    public boolean facingLeft;
    /**
     * True from the end of a fall animation until the boss gets up, which needs 3000 ms on the
     * floor and health above zero.
     */
    public boolean downed;
    /**
     * Set during the jump-and-slam sequence; while true, onHit ignores hits and act picks no new
     * move.
     */
    public boolean busy;
    public boolean active;
    /**
     * Set when the boss had to turn toward a distant hero; cleared whenever an attack roll is
     * made.
     */
    public boolean forceTurn;
    /**
     * False while attacking, falling or down; an animation end or a finished get-up sets it back
     * to true.
     */
    public boolean vulnerable;
    boolean stateChanged;

    /**
     * Milliseconds that must pass since lastAttackTime before another attack roll;
     * randomizeCooldown replaces it after each roll.
     */
    public float attackCooldown;
    public float moveSpeed;
    /**
     * Initial upward speed of the jump in units per second, applied when the jump-start animation
     * ends.
     */
    public float jumpVelocity;
    /**
     * Jump speed along Y: reduced by 2 per tick while rising and by 10 per tick while falling.
     */
    public float verticalVelocity;
    public float horizontalVelocity;
    /**
     * Knockback from the last type-1 hit, scaled by 300 into moveSpeed for the being-hit states.
     */
    float knockbackForce;
    public float jumpSpeedX;

    public int hitCounter;
    /**
     * Jump sequence step: 0 on the ground, 1 rising, 3 airborne attack, 4 falling, 5 slam, 6 after
     * the lunge is queued. act moves 0 to 1 to 3 to 6, and 4 to 5 to 0; no code in this class sets
     * phase 4.
     */
    public int phase;

    public long spawnTime;
    /**
     * Time the fall animation ended, measured against for the 3000 ms get-up delay.
     */
    long downStartTime;
    /**
     * Time of the last attack roll, whether or not the roll led to an attack.
     */
    public long lastAttackTime;

    TextureAtlas atlas;
    Player player;
    LevelScreen world;
    
    Animation runAnim, runMirroredAnim, beingHitAnim, beingHitMirroredAnim,
            getUpAnim, getUpMirroredAnim, fallAnim, fallMirroredAnim, skill1Anim,
            skill1MirroredAnim, skill2Anim, skill2MirroredAnim, skill2BAnim,
            skill2BMirroredAnim, skill2CAnim, skill2CMirroredAnim,
            skill3Anim, skill3MirroredAnim, skill4Anim, skill4MirroredAnim,
            waitAnim, waitMirroredAnim;

    /**
     * Each AnimationFrame pairs an animation with a speed and two bound sets that act turns into
     * hitBox and hurtBox; currentFrame is the one for the current state.
     */
    AnimationFrame runFrame, runMirroredFrame, beingHitFrame, beingHitMirroredFrame,
            getUpFrame, getUpMirroredFrame, fallFrame, fallMirroredFrame,
            skill1Frame, skill1MirroredFrame, skill2Frame, skill2MirroredFrame,
            skill2BFrame, skill2BMirroredFrame, skill2CFrame, skill2CMirroredFrame,
            skill3Frame, skill3MirroredFrame, skill4Frame, skill4MirroredFrame, 
            waitFrame, waitMirroredFrame, currentFrame;
    
    /**
     * Builds a normal and a flipped frame for each move from the shared atlas, starts in the
     * left-facing wait state and creates two tinted overlays that act keeps on the hit and hurt
     * boxes.
     */
    public Boss2(TextureAtlas mainAtlas) {
        this.state = 0;
        this.facingLeft = true;
        this.jumpVelocity = 400f;
        this.jumpSpeedX = 30f;
        this.hitCounter = 0;
        this.moveSpeed = 0f;
        this.verticalVelocity = 0f;
        this.horizontalVelocity = 0f;
        this.forceTurn = false;
        this.spawnTime = 0;
        this.lastAttackTime = 0;
        this.downed = false;
        this.downStartTime = 0;
        // The first cooldown is the base duration, without the random spread randomizeCooldown
        // adds later.
        this.attackCooldown = Difficulty.forIndex(2).duration;
        this.vulnerable = true;
        this.busy = false;
        this.active = false;
        this.phase = 0;
        this.stateChanged = true;
        this.knockbackForce = 0f;
        
        atlas = mainAtlas;

        runAnim = AnimationFactory.createAnimation(atlas, "run", 6, 0.05f);
        runFrame = new AnimationFrame(runAnim, -100f);
        runFrame.setNormalBounds(42f, 60f, 77f, 0f);
        runFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        runMirroredAnim = AnimationFactory.createFlippedAnimation(atlas, "run", 6, 0.05f);
        runMirroredFrame = new AnimationFrame(runMirroredAnim, 100f);
        runMirroredFrame.setNormalBounds(42f, 60f, 67.2f, 0f);
        runMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        beingHitAnim = AnimationFactory.createAnimation(atlas, "beinghit", 2, 0.1f);
        beingHitFrame = new AnimationFrame(beingHitAnim, 0f);
        beingHitFrame.setNormalBounds(42f, 60f, 77f, 0f);
        beingHitFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        beingHitMirroredAnim = AnimationFactory.createFlippedAnimation(atlas, "beinghit", 2, 0.1f);
        beingHitMirroredFrame = new AnimationFrame(beingHitMirroredAnim, 0f);
        beingHitMirroredFrame.setNormalBounds(42f, 60f, 67.2f, 0f);
        beingHitMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        getUpAnim = AnimationFactory.createAnimation(atlas, "getup", 3, 0.15f);
        getUpFrame = new AnimationFrame(getUpAnim, 0f);
        getUpFrame.setNormalBounds(42f, 60f, 77f, 0f);
        getUpFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        getUpMirroredAnim = AnimationFactory.createFlippedAnimation(atlas, "getup", 3, 0.15f);
        getUpMirroredFrame = new AnimationFrame(getUpMirroredAnim, 0f);
        getUpMirroredFrame.setNormalBounds(42f, 60f, 67.2f, 0f);
        getUpMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        // All twelve fall frames, in order.
        int[] fallPart = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        fallAnim = AnimationFactory.createAnimationFromIndices(atlas, "fall", 12, fallPart, 0.12f);
        fallFrame = new AnimationFrame(fallAnim, 100f);
        fallFrame.setNormalBounds(0f, 0f, 0f, 0f);
        fallFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        fallMirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas, "fall", 12, fallPart, 0.12f);
        fallMirroredFrame = new AnimationFrame(fallMirroredAnim, -100f);
        fallMirroredFrame.setNormalBounds(0f, 0f, 0f, 0f);
        fallMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        skill1Anim = AnimationFactory.createAnimation(atlas, "skill1", 4, 0.1f);
        skill1Frame = new AnimationFrame(skill1Anim, -150f);
        skill1Frame.setNormalBounds(186.2f, 84f, 0f, 0f);
        skill1Frame.setMirrorBounds(133f, 60f, 0f, 0f);

        skill1MirroredAnim = AnimationFactory.createFlippedAnimation(atlas, "skill1", 4, 0.1f);
        skill1MirroredFrame = new AnimationFrame(skill1MirroredAnim, 150f);
        skill1MirroredFrame.setNormalBounds(186.2f, 60f, 0f, 0f);
        skill1MirroredFrame.setMirrorBounds(186.2f, 60f, 0f, 0f);

        // The skill2 sequence is split three ways by these index arrays: 0 to 3 make the jump
        // start, 12 and 13 the slam, and 4 to 11 the airborne attack.
        int[] jumpUpPart = new int[]{0, 1, 2, 3};
        skill2Anim = AnimationFactory.createAnimationFromIndices(atlas, "skill2", 4, jumpUpPart, 0.1f);
        skill2Frame = new AnimationFrame(skill2Anim, 0f);
        skill2Frame.setNormalBounds(42f, 60f, 77f, 0f);
        skill2Frame.setMirrorBounds(0f, 0f, 0f, 0f);

        skill2MirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas, "skill2", 4, jumpUpPart, 0.1f);
        skill2MirroredFrame = new AnimationFrame(skill2MirroredAnim, 0f);
        skill2MirroredFrame.setNormalBounds(42f, 60f, 67.2f, 0f);
        skill2MirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        int[] threePart = new int[]{12, 13};
        skill2BAnim = AnimationFactory.createAnimationFromIndices(atlas, "skill2", 2, threePart, 0.1f);
        skill2BFrame = new AnimationFrame(skill2BAnim, 0f);
        skill2BFrame.setNormalBounds(42f, 60f, 77f, 0f);
        skill2BFrame.setMirrorBounds(210f, 70f, -14f, 0f);

        skill2BMirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas, "skill2", 2, threePart, 0.1f);
        skill2BMirroredFrame = new AnimationFrame(skill2BMirroredAnim, 0f);
        skill2BMirroredFrame.setNormalBounds(42f, 60f, 67.2f, 0f);
        skill2BMirroredFrame.setMirrorBounds(210f, 70f, -14f, 0f);

        int[] landingAttackPart = new int[]{4, 5, 6, 7, 8, 9, 10, 11};
        skill2CAnim = AnimationFactory.createAnimationFromIndices(atlas, "skill2", 7, landingAttackPart, 0.1f);
        skill2CFrame = new AnimationFrame(skill2CAnim, 0f);
        skill2CFrame.setNormalBounds(63f, 60f, 70f, 35f);
        skill2CFrame.setMirrorBounds(112f, 70f, 42f, 35f);

        skill2CMirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas, "skill2", 7, landingAttackPart, 0.1f);
        skill2CMirroredFrame = new AnimationFrame(skill2CMirroredAnim, 0f);
        skill2CMirroredFrame.setNormalBounds(63f, 60f, 81.2f, 35f);
        skill2CMirroredFrame.setMirrorBounds(112f, 70f, 32.2f, 35f);

        skill3Anim = AnimationFactory.createAnimation(atlas, "skill3", 3, 0.1f);
        skill3Frame = new AnimationFrame(skill3Anim, 0f);
        skill3Frame.setNormalBounds(49f, 60f, 63f, 0f);
        skill3Frame.setMirrorBounds(98f, 60f, 21f, 0f);

        skill3MirroredAnim = AnimationFactory.createFlippedAnimation(atlas, "skill3", 3, 0.1f);
        skill3MirroredFrame = new AnimationFrame(skill3MirroredAnim, 0f);
        skill3MirroredFrame.setNormalBounds(49f, 60f, 74.2f, 0f);
        skill3MirroredFrame.setMirrorBounds(98f, 60f, 67.2f, 0f);

        skill4Anim = AnimationFactory.createAnimation(atlas, "skill4", 3, 0.08f);
        skill4Frame = new AnimationFrame(skill4Anim, 0f);
        skill4Frame.setNormalBounds(49f, 60f, 63f, 0f);
        skill4Frame.setMirrorBounds(98f, 60f, 21f, 0f);
        
        skill4MirroredAnim = AnimationFactory.createFlippedAnimation(atlas, "skill4", 3, 0.08f);
        skill4MirroredFrame = new AnimationFrame(skill4MirroredAnim, 0f);
        skill4MirroredFrame.setNormalBounds(49f, 60f, 74.2f, 0f);
        skill4MirroredFrame.setMirrorBounds(98f, 60f, 67.2f, 0f);

        waitAnim = AnimationFactory.createAnimation(atlas, "wait", 11, 0.1f);
        waitFrame = new AnimationFrame(waitAnim, -0f);
        waitFrame.setNormalBounds(42f, 60f, 77f, 0f);
        waitFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        waitMirroredAnim = AnimationFactory.createFlippedAnimation(atlas, "wait", 11, 0.1f);
        waitMirroredFrame = new AnimationFrame(waitMirroredAnim, 0f);
        waitMirroredFrame.setNormalBounds(42f, 60f, 67.2f, 0f);
        waitMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);

        // setState ignores a code equal to the current one; state starts at 0, so setState(19)
        // does install the wait frame, facing and speed over runFrame.
        currentFrame = runFrame;
        setState(19);
        // The level screen must be fetched before the overlays, which take their region from its
        // UI atlas, and before the hero lookup below.
        world = GameContext.getInstance().getGameScreen();
        // Gray overlay that act keeps sized and placed on the hit box.
        idleAnimation = new RegionImage(world.getUiAtlas().findRegion("bgtransparent"));
        idleAnimation.setColor(Color.GRAY);
        idleAnimation.setWidth(getWidth());
        idleAnimation.setHeight(getHeight());
        idleAnimation.setX(getX());
        idleAnimation.setY(getY());

        // Red overlay that act keeps sized and placed on the hurt box.
        currentAnimation = new RegionImage(world.getUiAtlas().findRegion("bgtransparent"));
        currentAnimation.setColor(Color.RED);
        currentAnimation.setWidth(getWidth());
        currentAnimation.setHeight(getHeight());
        currentAnimation.setX(getX());
        currentAnimation.setY(getY());

        this.hitBox = new Rectangle();
        this.hurtBox = new Rectangle();
        player = world.getHero();
        // lastAttackTime stays 0, so the first in-range roll passes the cooldown check at once.
        spawnTime = System.currentTimeMillis();

    }

    /**
     * Runs only while the level state is 3 or 4; choosing moves needs 4 and getting up needs any
     * state but 3. Each tick rebuilds the boxes first, then clamps and moves, then handles
     * finished animations, the get-up timer, the jump phases and finally the move choice, so later
     * steps see this tick's boxes.
     */
    @Override
    public final void act(float delta) {
        if (world.state == 4 || world.state == 3) {
            super.act(delta);
            idleAnimation.setWidth(currentFrame.normalPos.x);
            idleAnimation.setHeight(currentFrame.normalPos.y);
            idleAnimation.setX(getX() + currentFrame.normalSize.x);
            idleAnimation.setY(getY() + currentFrame.normalSize.y);

            // Hit box: X and Y offsets come from normalSize, width and height from normalPos; the
            // gray overlay above is given the same rectangle.
            this.hitBox.set(getX() + currentFrame.normalSize.x, getY() + currentFrame.normalSize.y,
                    currentFrame.normalPos.x, currentFrame.normalPos.y);

            currentAnimation.setWidth(currentFrame.mirrorPos.x);
            currentAnimation.setHeight(currentFrame.mirrorPos.y);
            currentAnimation.setX(getX() + currentFrame.mirrorSize.x);
            currentAnimation.setY(getY() + currentFrame.mirrorSize.y);

            // Hurt box, tested by damageByState for the boss's own strikes, is built the same way
            // from the mirror bounds; frames whose mirror bounds are all zero give a zero-size box
            // at the actor's position.
            this.hurtBox.set(getX() + currentFrame.mirrorSize.x, getY() + currentFrame.mirrorSize.y,
                    currentFrame.mirrorPos.x, currentFrame.mirrorPos.y);

            // keep the boss within reach of the hero
            if (hitBox.getX() > world.getHero().bodyRect.getX() + 720.0f) {
                // Example: with the hero at X 100, a hit box beyond 820 sets the actor X to 580;
                // the actor X, not the box X, is reset, so the frame's offset still applies next
                // tick.
                setX(world.getHero().bodyRect.getX() + 480.0f);
            }

            if (hitBox.getX() < world.getHero().bodyRect.getX() - 720.0f) {

                setX(world.getHero().bodyRect.getX() - 480.0f);
            }

            // moveSpeed comes from setState and is scaled by delta, so a speed of 100 at delta
            // 0.016 moves 1.6 units this tick.
            setX(getX() + moveSpeed * delta);

            // One-shot animations end here when stateTime passes their length; skill1 keeps its
            // facing, the other strikes and reactions face the hero through chooseIdle, and each
            // of these branches makes the boss vulnerable again.
            if (state == 9) {
                if (skill1Anim.isAnimationFinished(this.stateTime)) {
                    setIdleFacing(true);
                    stateChanged = true;
                    vulnerable = true;
                }
            } else if (state == 10) {
                if (skill1MirroredAnim.isAnimationFinished(this.stateTime)) {
                    setIdleFacing(false);
                    stateChanged = true;
                    vulnerable = true;
                }
            } else if (state == 15) {
                if (skill3Anim.isAnimationFinished(this.stateTime)) {
                    chooseIdle();
                    stateChanged = true;
                    vulnerable = true;
                }
            } else if (state == 16) {
                if (skill3MirroredAnim.isAnimationFinished(this.stateTime)) {
                    chooseIdle();
                    stateChanged = true;
                    vulnerable = true;
                }
            } else if (state == 17) {
                if (skill4Anim.isAnimationFinished(this.stateTime)) {
                    chooseIdle();
                    stateChanged = true;
                    vulnerable = true;
                }
            } else if (state == 18) {
                if (skill4MirroredAnim.isAnimationFinished(this.stateTime)) {
                    chooseIdle();
                    stateChanged = true;
                    vulnerable = true;
                }
            } else if (state == 3) {
                // Recovering from a stagger or a get-up also clears busy.
                if (beingHitAnim.isAnimationFinished(this.stateTime)) {
                    chooseIdle();
                    stateChanged = true;
                    vulnerable = true;
                    busy = false;
                }
            } else if (state == 4) {
                if (beingHitMirroredAnim.isAnimationFinished(this.stateTime)) {
                    chooseIdle();
                    stateChanged = true;
                    vulnerable = true;
                    busy = false;
                }
            } else if (state == 7) {
                if (!downed) {
                    // A finished fall only marks the boss downed and stops it; vulnerable stays
                    // false, and getting up is left to the timer check below.
                    if (fallAnim.isAnimationFinished(this.stateTime)) {
                        downed = true;
                        downStartTime = System.currentTimeMillis();
                        moveSpeed = 0f;
                        stateChanged = true;
                    }
                }
            } else if (state == 8) {
                if (!downed) {
                    if (fallMirroredAnim.isAnimationFinished(this.stateTime)) {
                        downed = true;
                        downStartTime = System.currentTimeMillis();
                        moveSpeed = 0f;
                        stateChanged = true;
                    }
                }
            } else if (state == 5) {
                if (getUpAnim.isAnimationFinished(this.stateTime)) {
                    chooseIdle();
                    stateChanged = true;
                    vulnerable = true;
                    busy = false;
                }
            } else if (state == 6) {
                if (getUpMirroredAnim.isAnimationFinished(this.stateTime)) {
                    chooseIdle();
                    stateChanged = true;
                    vulnerable = true;
                    busy = false;
                }
            }
            // After 3000 ms down the boss gets up facing the way it fell; with health at zero, or
            // while the level state is 3, it stays down.
            if (downed && world.state != 3 && (System.currentTimeMillis() - downStartTime) >= 3000L && health > 0f) {
                downed = false;
                if (facingLeft) {
                    setState(5);
                } else {
                    setState(6);
                }
            }
            // Slam end: once the slam animation finishes, the sequence resets to phase 0, busy
            // clears and the boss faces the hero.
            if (busy && phase == 5) {
                if (state == 13) {
                    if (skill2BAnim.isAnimationFinished(this.stateTime)) {
                        busy = false;
                        phase = 0;
                        chooseIdle();
                    }
                } else if (state == 14) {
                    if (skill2BMirroredAnim.isAnimationFinished(this.stateTime)) {
                        busy = false;
                        phase = 0;
                        chooseIdle();
                    }
                }
            }
            // Jump start: when the jump-start animation ends, launch upward at jumpVelocity (400)
            // and sideways at jumpSpeedX (30), negative for state 11 and positive for state 12.
            if (busy && phase == 0) {
                if (state == 11) {
                    if (skill2Anim.isAnimationFinished(this.stateTime)) {
                        verticalVelocity = jumpVelocity;
                        horizontalVelocity = -jumpSpeedX;
                        phase = 1;
                    }
                } else if (state == 12) {
                    if (skill2MirroredAnim.isAnimationFinished(this.stateTime)) {
                        verticalVelocity = jumpVelocity;
                        horizontalVelocity = jumpSpeedX;
                        phase = 1;
                    }
                }
            }
            // Rise until Y reaches 100; the gravity of 2 is taken once per tick, not scaled by
            // delta. From velocity 400 at delta 1/60 the first tick raises Y by 398/60, about 6.6.
            // At Y 100 or above it switches to the airborne attack, so a boss already that high
            // skips the rise.
            if (phase == 1) {
                if (getY() < 100f) {
                    verticalVelocity = verticalVelocity - 2f;
                    setY(getY() + verticalVelocity * delta);
                    setX(getX() + horizontalVelocity * delta);
                } else {
                    phase = 3;
                    if (facingLeft) {
                        setState(21);
                    } else {
                        setState(22);
                    }

                }
            }
            // Airborne attack: both animations are tested with the same stateTime whichever one
            // plays; when either reports finished the lunge is queued, and phase 6 keeps this
            // block from queuing it again.
            if (phase == 3) {
                if (skill2CAnim.isAnimationFinished(this.stateTime)) {
                    lungeAttack();
                    phase = 6;
                } else if (skill2CMirroredAnim.isAnimationFinished(this.stateTime)) {
                    lungeAttack();
                    phase = 6;
                }
            }
            // Fall until Y drops below 88, adding 10 of downward speed per tick and drifting by
            // the hero's velocity times 40 per second; then snap to 88, shake the screen and start
            // the slam in the current facing.
            if (phase == 4) {
                if (getY() >= 88f) {
                    verticalVelocity = verticalVelocity - 10f;
                    setY(getY() + verticalVelocity * delta);
                    setX(getX() + player.velocity * 40f * delta);
                } else {
                    setY(88f);
                    world.shakeScreen();
                    phase = 5;
                    if (facingLeft) {
                        startSlam(true);
                    } else {
                        startSlam(false);
                    }
                }
            }

            // Move choice needs the boss free and vulnerable, not staggered or falling, level
            // state 4, health above zero and the hero not attacking. It compares the hit box X
            // with the hero's bodyRect X: over 80 away only flags a change, over 120 away turns
            // and runs toward the hero, within 80 on either side rolls an attack.
            if (busy == false && vulnerable) {
                if (!((state == 3) || (state == 4) || (state == 7) || (state == 8))) {

                    if (world.state == 4) {
                        if (health > 0f) {
                            if (!world.getHero().isAttacking) {
                                // Hero more than ATTACK_RANGE to the left. A box X exactly equal
                                // to the hero's X, or exactly 80 to its right, matches none of
                                // these branches, so nothing happens that tick.
                                if (hitBox.getX() > player.bodyRect.getX() + ATTACK_RANGE) {
                                    stateChanged = true;
                                    if (hitBox.getX() > (player.bodyRect.getX() + ATTACK_RANGE * 1.5)) {
                                        forceTurn = true;
                                        faceTowards(true);
                                    }
                                } else if ((hitBox.getX() + ATTACK_RANGE) < player.bodyRect.getX()) {
                                    stateChanged = true;
                                    if ((hitBox.getX() + ATTACK_RANGE * 1.5) < player.bodyRect.getX()) {
                                        forceTurn = true;
                                        faceTowards(false);
                                    }

                                } else if (hitBox.getX() < (player.bodyRect.getX() + ATTACK_RANGE) && hitBox.getX() > player.bodyRect.getX()) {
                                    new Random().nextInt(4);

                                    // forceTurn lets the next attack skip the cooldown, so a boss
                                    // that had to turn can strike at once.
                                    if ((System.currentTimeMillis() - lastAttackTime) > attackCooldown || forceTurn) {
                                        // The cooldown restarts on every roll, even one that ends
                                        // in idling.
                                        lastAttackTime = System.currentTimeMillis();
                                        randomizeCooldown();
                                        float roll = new Random().nextFloat();
                                        forceTurn = false;
                                        stateChanged = false;
                                        // The attack chance is the Difficulty rate for the current
                                        // Layout.progress; with the hero on the left, a successful
                                        // roll always uses left-facing skill1.
                                        if (roll < Difficulty.forIndex(Layout.progress).rate) {
                                            System.err.println("ConfigBoss.getBoss(2).attackConfigBoss.getBoss(2).attack"
                                                    + Difficulty.forIndex(2).attack);
                                            performAttack(1, true);
                                        } else {
                                            chooseIdle();
                                        }
                                    }

                                } else if ((hitBox.getX() + ATTACK_RANGE) > player.bodyRect.getX() && hitBox.getX() < player.bodyRect.getX()) {
                                    // Hero to the right within range: draw 1 to 4 uniformly; 2
                                    // starts the jump sequence, while 1, 3 or 4 become that strike
                                    // facing right.
                                    int selectedAttack = new Random().nextInt(4) + 1;

                                    if (selectedAttack != 2) {
                                        if ((System.currentTimeMillis() - lastAttackTime) > attackCooldown || forceTurn) {
                                            lastAttackTime = System.currentTimeMillis();
                                            randomizeCooldown();
                                            float roll = new Random().nextFloat();
                                            stateChanged = false;
                                            forceTurn = false;
                                            // A roll that misses the difficulty's rate only turns
                                            // the boss toward the hero.
                                            if (roll < Difficulty.forIndex(Layout.progress).rate) {
                                                performAttack(selectedAttack, false);
                                            } else {
                                                chooseIdle();
                                            }
                                        }

                                    } else if (selectedAttack == 2 ) {
                                        if ((System.currentTimeMillis() - lastAttackTime) > attackCooldown || forceTurn) {
                                            lastAttackTime = System.currentTimeMillis();
                                            randomizeCooldown();
                                            float roll = new Random().nextFloat();
                                            stateChanged = false;
                                            forceTurn = false;
                                            if (roll < Difficulty.forIndex(Layout.progress).rate) {
                                                // Only the right-facing jump start (12) is entered
                                                // here; busy keeps move choice and hits off until
                                                // the slam finishes.
                                                setState(12);
                                                busy = true;
                                            } else {
                                                chooseIdle();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Does nothing when the code equals the current state, so a repeated hit while staggered
     * neither restarts the animation nor changes the knockback speed. Otherwise it sets facing,
     * currentFrame (and with it the boxes act builds), moveSpeed, the animation to play and the
     * 1.4 size scaling; only run and wait pass true to play. Codes outside 1 to 22 store the state
     * and change nothing else.
     */
    private void setState(int stateChoice) {
        if (this.state != stateChoice) {
            System.err.println("State" + stateChoice);
            state = stateChoice;
            if (stateChoice == 1) {
                facingLeft = true;
                currentFrame = runFrame;
                this.moveSpeed = runFrame.getSpeed();
                this.play(runFrame.getAnimation(), true);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 2) {
                facingLeft = false;
                currentFrame = runMirroredFrame;
                this.moveSpeed = runMirroredFrame.getSpeed();
                this.play(runMirroredFrame.getAnimation(), true);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 3) {
                facingLeft = true;
                currentFrame = beingHitFrame;
                System.err.println("BEINGHIT_LEFT" + "BEINGHIT_LEFT" + "BEINGHIT_LEFT" + "BEINGHIT_LEFT" + "BEINGHIT_LEFT" + "BEINGHIT_LEFT");
                // Knockback pushes toward +X when facing left and -X when facing right; a force of
                // 0.5 gives 150 units per second for the whole stagger.
                this.moveSpeed = knockbackForce*300f;
                this.play(beingHitFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 4) {
                facingLeft = false;
                currentFrame = beingHitMirroredFrame;
                this.moveSpeed = - knockbackForce*300f;
                this.play(beingHitMirroredFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 5) {
                facingLeft = true;
                currentFrame = getUpFrame;
                this.moveSpeed = getUpFrame.getSpeed();
                this.play(getUpFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 6) {
                facingLeft = false;
                currentFrame = getUpMirroredFrame;
                this.moveSpeed = getUpMirroredFrame.getSpeed();
                this.play(getUpMirroredFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 7) {
                facingLeft = true;
                currentFrame = fallFrame;
                this.moveSpeed = fallFrame.getSpeed();
                this.play(fallFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 8) {
                facingLeft = false;
                currentFrame = fallMirroredFrame;
                this.moveSpeed = fallMirroredFrame.getSpeed();
                this.play(fallMirroredFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 9) {
                facingLeft = true;
                currentFrame = skill1Frame;
                this.moveSpeed = skill1Frame.getSpeed();
                this.play(skill1Frame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 10) {
                facingLeft = false;
                currentFrame = skill1MirroredFrame;
                this.moveSpeed = skill1MirroredFrame.getSpeed();
                this.play(skill1MirroredFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 11) {
                facingLeft = true;
                currentFrame = skill2Frame;
                this.moveSpeed = skill2Frame.getSpeed();
                this.play(skill2Frame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 12) {
                facingLeft = false;
                currentFrame = skill2MirroredFrame;
                this.moveSpeed = skill2MirroredFrame.getSpeed();
                this.play(skill2MirroredFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 13) {
                facingLeft = true;
                currentFrame = skill2BFrame;
                this.moveSpeed = skill2BFrame.getSpeed();
                this.play(skill2BFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 14) {
                facingLeft = false;
                currentFrame = skill2BMirroredFrame;
                this.moveSpeed = skill2BMirroredFrame.getSpeed();
                this.play(skill2BMirroredFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 15) {
                facingLeft = true;
                currentFrame = skill3Frame;
                this.moveSpeed = skill3Frame.getSpeed();
                this.play(skill3Frame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 16) {
                facingLeft = false;
                currentFrame = skill3MirroredFrame;
                this.moveSpeed = skill3MirroredFrame.getSpeed();
                this.play(skill3MirroredFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 17) {
                facingLeft = true;
                currentFrame = skill4Frame;
                this.moveSpeed = skill4Frame.getSpeed();
                this.play(skill4Frame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 18) {
                facingLeft = false;
                currentFrame = skill4MirroredFrame;
                this.moveSpeed = skill4MirroredFrame.getSpeed();
                this.play(skill4MirroredFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 19) {
                facingLeft = true;
                currentFrame = waitFrame;
                this.moveSpeed = waitFrame.getSpeed();
                this.play(waitFrame.getAnimation(), true);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 20) {
                facingLeft = false;
                currentFrame = waitMirroredFrame;
                this.moveSpeed = waitMirroredFrame.getSpeed();
                this.play(waitMirroredFrame.getAnimation(), true);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 21) {
                facingLeft = true;
                currentFrame = skill2CFrame;
                this.moveSpeed = skill2CFrame.getSpeed();
                this.play(skill2CFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            } else if (stateChoice == 22) {
                facingLeft = false;
                currentFrame = skill2CMirroredFrame;
                this.moveSpeed = skill2CMirroredFrame.getSpeed();
                this.play(skill2CMirroredFrame.getAnimation(), false);
                this.setSize(scale * this.getWidth(), scale * this.getHeight());
            }
        }
    }

    /**
     * true selects the left run (1), false the right run (2).
     */
    private void faceTowards(boolean isLeft) {
        if (isLeft) {
            setState(1);
        } else {
            setState(2);
        }
    }

    /**
     * Queues a 2.2-second sequence: lunge 200 forward in 0.6 s, return in 0.6 s, rise to Y 370
     * while drifting 20 back over 1 s, then run the drop Runnable for the current facing. Every
     * target uses the position at the time of this call.
     */
    private void lungeAttack() {
        if (facingLeft) {
            this.addAction(Actions.sequence(
                    Actions.moveTo(this.getX() - 200f, this.getY(), 0.6f),
                    Actions.moveTo(this.getX(), this.getY(), 0.6f),
                    Actions.moveTo(this.getX() + 20f, 370f, 1.0f),
                    Actions.run(new Boss2LungeDropFacingLeft(this))
            ));
        } else {
            this.addAction(Actions.sequence(
                    Actions.moveTo(this.getX() + 200f, this.getY(), 0.6f),
                    Actions.moveTo(this.getX(), this.getY(), 0.6f),
                    Actions.moveTo(this.getX() - 20f, 370f, 1.0f),
                    Actions.run(new Boss2LungeDropFacingRight(this))
            ));
        }
    }

    /**
     * Enters the slam state for the given facing and runs the matching slam hit Runnable after the
     * 0.1 s alpha action.
     */
    private void startSlam(boolean isLeft) {
        if (isLeft) {
            setState(13);
            this.addAction(Actions.sequence(
                    Actions.alpha(1.0f, 0.1f),
                    Actions.run(new Boss2Skill2BLeftHit(this))
            ));
        } else {
            setState(14);
            this.addAction(Actions.sequence(
                    Actions.alpha(1.0f, 0.1f),
                    Actions.run(new Boss2Skill2BRightHit(this))
            ));
        }
    }

    /**
     * Keeps the given facing, unlike chooseIdle, which looks at the hero.
     */
    private void setIdleFacing(boolean left) {
        if (left) {
            setState(19);
        } else {
            setState(20);
        }
    }

    /**
     * Faces left when the hit box X is greater than the hero's bodyRect X, otherwise right,
     * including when the two are equal.
     */
    private void chooseIdle() {
        if (hitBox.getX() > player.bodyRect.getX()) {
            setState(19);
        } else {
            setState(20);
        }
    }

    /**
     * Clears vulnerable, enters the state for the given strike and facing, and runs its hit
     * Runnable after an alpha action of 0.4 s for skill1 or 0.2 s for skills 3 and 4. Types other
     * than 1, 3 and 4 only clear vulnerable.
     */
    private void performAttack(int attackType, boolean isLeft) {
        this.vulnerable = false;
        if (attackType == 1) {
            if (isLeft) {
                setState(9);
                this.addAction(Actions.sequence(
                        Actions.alpha(1.0f, 0.4f),
                        Actions.run(new Boss2Skill1LeftHit(this))
                ));
            } else {
                setState(10);
                this.addAction(Actions.sequence(
                        Actions.alpha(1.0f, 0.4f),
                        Actions.run(new Boss2Skill1RightHit(this))
                ));
            }
        } else if (attackType == 3) {
            if (isLeft) {
                setState(15);
                this.addAction(Actions.sequence(
                        Actions.alpha(1.0f, 0.2f),
                        Actions.run(new Boss2Skill3LeftHit(this))
                ));
            } else {
                setState(16);
                this.addAction(Actions.sequence(
                        Actions.alpha(1.0f, 0.2f),
                        Actions.run(new Boss2Skill3RightHit(this))
                ));
            }
        } else if (attackType == 4) {
            if (isLeft) {
                setState(17);
                this.addAction(Actions.sequence(
                        Actions.alpha(1.0f, 0.2f),
                        Actions.run(new Boss2Skill4LeftHit(this))
                ));
            } else {
                setState(18);
                this.addAction(Actions.sequence(
                        Actions.alpha(1.0f, 0.2f),
                        Actions.run(new Boss2Skill4RightHit(this))
                ));
            }
        }
    }

    /**
     * Deals the boss's attack value to the hero when the hurt box overlaps the hero's bodyRect,
     * unless the hero is mid-attack. Skill1, skill3 and skill4 codes use takeDamage with the
     * boss's facing; slam codes 13 and 14 use takeDamageWithEffect with false; any other code does
     * nothing.
     */
    public final void damageByState(int stateCode) {
        if (!world.getHero().isAttacking) {
            if (stateCode != 9 && stateCode != 10) {
                if (stateCode == 15 || stateCode == 16) {
                    if (Collisions.overlaps(this.hurtBox, player.bodyRect)) {
                        player.takeDamage(this.facingLeft, attack);
                    }
                } else if (stateCode == 17 || stateCode == 18) {
                    if (Collisions.overlaps(this.hurtBox, player.bodyRect)) {
                        player.takeDamage(this.facingLeft, attack);
                    }
                } else if (stateCode == 13 || stateCode == 14) {
                    if (Collisions.overlaps(this.hurtBox, player.bodyRect)) {
                        player.takeDamageWithEffect(this.facingLeft, false, attack);
                    }
                }
            } else {
                if (Collisions.overlaps(this.hurtBox, player.bodyRect)) {
                    player.takeDamage(this.facingLeft, attack);
                }
            }
        }
    }

    /**
     * Used for a knockdown or a killing blow: falls in the current facing, and the end of the fall
     * animation sets downed.
     */
    private void setHurtState() {
        vulnerable = false;
        if (facingLeft) {
            setState(7);
        } else {
            setState(8);
        }
    }

    /**
     * Hits are ignored while the boss is busy or not vulnerable (attacking, down or getting up). A
     * hit that would bring health to zero or below empties it and the bar, drops the boss and
     * advances the stage.
     */
    @Override
    public final void onHit(int attackType, int damage, float knockbackForce) {
        // The superclass handler runs on every hit, including ones this method then ignores.
        super.onHit(attackType, damage, knockbackForce); 
        if (!busy) {
            if (vulnerable) {
                // Attack type 1 gives a short knockback reaction plus a randomly placed blood
                // effect. Attack type 2 always floors the boss and drops an item.
                if (attackType == 1) {
                    // Only a hit that leaves health strictly above zero staggers; health 10 and
                    // damage 4 leaves 6, while damage 10 takes the killing branch.
                    if (health - damage > 0f) {
                        health = health - damage;
                        world.setBossHealth(health);
                        this.knockbackForce = knockbackForce;
                        if (facingLeft) {
                            setState(3);
                        } else {
                            setState(4);
                        }
                        // Both draws are 1 or 2: bloodType is passed through to playBlood, and
                        // effectSide 1 places the effect at two fifths of the hit box height,
                        // otherwise at its bottom.
                        int bloodType = new Random().nextInt(2) + 1;
                        int effectSide = new Random().nextInt(2) + 1;
                        if (facingLeft) {
                            BloodEffect bloodEffect = new BloodEffect(world.getUiAtlas());
                            if (effectSide == 1) {
                                bloodEffect.playBlood(facingLeft, bloodType, this.hitBox.getX(), this.hitBox.getY() + this.hitBox.getHeight() * 2f / 5f);
                            } else {
                                bloodEffect.playBlood(facingLeft, bloodType, this.hitBox.getX(), this.hitBox.getY());
                            }
                            world.stage.addActor(bloodEffect);
                        } else {
                            // Facing right, the effect is shifted left by half its width.
                            BloodEffect bloodEffect = new BloodEffect(world.getUiAtlas());
                            if (effectSide == 1) {
                                bloodEffect.playBlood(facingLeft, bloodType, this.hitBox.getX() - bloodEffect.getWidth() / 2f, this.hitBox.getY() + this.hitBox.getHeight() * 2f / 5f);
                            } else {
                                bloodEffect.playBlood(facingLeft, bloodType, this.hitBox.getX() - bloodEffect.getWidth() / 2f, this.hitBox.getY());
                            }
                            world.stage.addActor(bloodEffect);
                        }
                    } else {
                        // Killing blow: floors the boss and moves the level on; with health 0 the
                        // get-up check in act never fires.
                        health = 0f;
                        world.setBossHealth(0f);
                        setHurtState();
                        world.onNextStage();
                    }
                } else if (attackType == 2) {
                    if (!busy) {
                        if (health - damage > 0f) {
                            health = health - damage;
                            world.setBossHealth(health);
                            // A type-2 hit that leaves health floors the boss and drops an item at
                            // the actor's horizontal center.
                            setHurtState();
                            ItemDrop itemDrop = new ItemDrop(GameContext.getInstance().gameScreen.getUiAtlas(), world, (byte) 0);
                            itemDrop.setPosition(getX() + getWidth() / 2f, getY());
                            // The drop's bounds are set after its position so that collision
                            // matches where the item was placed.
                            itemDrop.bounds.set(itemDrop.getX(), itemDrop.getY(), itemDrop.getWidth(), itemDrop.getHeight());
                            world.stage.addActor(itemDrop);
                        } else {
                            health = 0f;
                            world.setBossHealth(0f);
                            setHurtState();
                            world.onNextStage();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets attackCooldown to the base duration plus or minus a uniform amount below 1000 ms, each
     * sign equally likely; with a base of 2000 the result lies between 1000 and 3000.
     */
    private void randomizeCooldown() {
        float randomAddition = new Random().nextFloat() * 1000f;
        if (new Random().nextBoolean()) {
            this.attackCooldown = randomAddition + Difficulty.forIndex(2).duration;
        } else {
            this.attackCooldown = Difficulty.forIndex(2).duration - randomAddition;
        }
    }
}
