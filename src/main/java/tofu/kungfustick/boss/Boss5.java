/*
 * Runs a stage boss that the level screen updates each frame: act moves it, keeps it within reach
 * of the hero, ends timed states, moves its attack hitboxes and, in combat, picks the next move.
 * Within this class only setState changes the numbered state and facing, swapping the current
 * AnimationFrame and horizontal speed; the other methods decide which state to request. Attacks go
 * through startSkill, which clears canAct and schedules a Runnable 0.4 s later; helpers such as
 * LeftSkillLaunch and SlamStrike then write the bomb, hurtBox and velocity fields that act
 * integrates and tests against the hero's bodyRect. onHit, applied only while canAct is true,
 * leads to a stagger, a knockdown with an item drop, or defeat and the next stage.
 */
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
import tofu.kungfustick.effect.BloodEffect;
import tofu.kungfustick.enemy.Player;
import tofu.kungfustick.item.BombAnimation;
import tofu.kungfustick.item.ItemDrop;
import tofu.kungfustick.item.OneShotAnimation;
import tofu.kungfustick.screens.GameContext;
import tofu.kungfustick.screens.LevelScreen;

public final class Boss5 extends Combatant {

    /**
     * Horizontal gap, measured between hitBox x and the hero's bodyRect x, inside which the boss
     * attacks; beyond 1.5 times it (240) it starts running toward the hero. Static, so changing it
     * affects every instance.
     */
    public static float engageRange = 160.0f;
    /**
     * Launch velocity of the skill 1 bomb in units per second; act then changes it by a fixed step
     * per call.
     */
    public static float skillSpeedX = 200.0f;
    public static float skillSpeedY = 120.0f;
    /**
     * Start velocity of the skill 2 strike box; the negative y sends it down toward the ground
     * line at 88.
     */
    public static float slamSpeedX  = 300.0f;
    public static float slamSpeedY  = -300.0f;
    public static float chargeSpeed = 300.0f;

    /**
     * setState multiplies the actor's current width and height by this on every state change.
     */
    public final float scale = 1.4f;
    /**
     * Starts at 0, which no case handles, so the constructor's setState(19) always takes effect.
     */
    int state = 0;
    public boolean facingLeft = true;

    public float moveSpeed = 8f * 50f;

    public float jumpSpeed = 30f;

    public int comboCount = 0;

    public float velocityX = 0f;
    public float velocityY = 0f;
    public float recoil = 0f;
    /**
     * Set when a run toward the hero begins; the next in-range decision then ignores the cooldown,
     * and clears it.
     */
    public boolean pendingTurn = false;
    public long lastActionTime = 0;
    public long lastAttackTime = 0;
    /**
     * True from the end of the fall animation until act stands the boss up 3000 ms after
     * downStartTime.
     */
    public boolean downed = false;
    long downStartTime = 0;
    /**
     * Milliseconds between attack decisions; starts from difficulty 5 and is replaced by
     * rollCooldown after every decision.
     */
    public float attackCooldown = Difficulty.forIndex(5).duration;
    /**
     * Gates both attack decisions in act and damage in onHit; startSkill and fall clear it, and
     * the end of a skill, hit or get-up animation sets it again.
     */
    public boolean canAct = true;
    boolean actionReset = true;
    /**
     * Holds the angle argument of the last type 1 hit; setState multiplies the 300 knockback speed
     * by it.
     */
    float lastHitStrength = 0;

    /**
     * Open for 500 ms after the bomb lands, during which its blast box can drain the hero's health
     * once.
     */
    public boolean bombActive = false;
    public long bombStartTime = 0;
    public boolean bombHitDone = false;
    /**
     * True while the bomb is in the air; act moves it each call until its y reaches 88.
     */
    boolean skillFlying  = false;
    public float skillVelX = 0;
    public float skillVelY = 0;
    /**
     * True while the skill 2 strike box falls; act stops it at y 88.
     */
    boolean slamming   = false;
    public float slamVelX  = 0;
    public float slamVelY  = 0;
    public boolean slamHitDone = false;
    /**
     * While true, act slides hurtBox and iconFrame sideways until 350 ms after sweepStartTime.
     */
    boolean sweeping     = false;
    long sweepStartTime = 0;
    public float sweepVelX  = 0;
    public float sweepVelY  = 0;
    public boolean sweepHitDone = false;



    TextureAtlas atlas;

    // run
    Animation runAnimLeft ;

    AnimationFrame runActorLeft ;

    Animation runAnimRight ;

    AnimationFrame runActorRight;

    Animation hitAnimLeft ;

    AnimationFrame hitActorLeft ;

    Animation hitAnimRight ;

    AnimationFrame hitActorRight;

    Animation getUpAnimLeft ;

    AnimationFrame getUpActorLeft ;

    Animation getUpAnimRight ;

    AnimationFrame getUpActorRight;

    Animation fallAnimLeft ;

    AnimationFrame fallActorLeft ;

    Animation fallAnimRight ;

    AnimationFrame fallActorRight;

    Animation skill1AnimLeft ;

    AnimationFrame skill1ActorLeft ;

    Animation skill1AnimRight ;

    AnimationFrame skill1ActorRight;

    Animation skill2AnimLeft ;

    AnimationFrame skill2ActorLeft ;

    Animation skill2AnimRight ;

    AnimationFrame skill2ActorRight;

    Animation skill3AnimLeft ;

    AnimationFrame skill3ActorLeft ;

    Animation skill3AnimRight ;

    AnimationFrame skill3ActorRight;

    Animation waitAnimLeft ;

    AnimationFrame waitActorLeft ;

    Animation waitAnimRight ;

    AnimationFrame waitActorRight;



    /**
     * act rebuilds hitBox from this frame's normalSize and normalPos every call.
     */
    AnimationFrame currentActor ;

    LevelScreen game;

    Player player ;

    RegionImage hpBarBackground ;



    RegionImage iconFrame;

    /**
     * One bomb actor reused for every skill 1 launch: added to the stage by the launch helpers and
     * removed by act when it lands.
     */
    BombAnimation bomb  ;
    /**
     * Builds each move as a left animation and a flipped right copy from the same atlas prefix,
     * each wrapped in an AnimationFrame with bounds and speed, then starts in the left wait pose.
     * GameContext must already hold the game screen and its hero, since the UI atlas and player
     * are read from it here.
     */
    public Boss5(TextureAtlas atlas)
    {

        this.atlas = atlas;

        runAnimLeft = AnimationFactory.createAnimation(this.atlas, "run", 7, .05f);

        runActorLeft = new AnimationFrame(runAnimLeft, -100f);

        runActorLeft.setNormalBounds(42f, 60f, 77f, 0f);

        runActorLeft.setMirrorBounds(0, 0, 0, 0);

        runActorLeft.setSpeed(100f);

        runAnimRight = AnimationFactory.createFlippedAnimation(this.atlas, "run", 7, .05f);

        runActorRight = new AnimationFrame(runAnimRight, 100f);

        runActorRight.setNormalBounds(42f, 60, 77f-9.8f, 0f);

        runActorRight.setMirrorBounds(0, 0, 0, 0);

        runActorLeft.setSpeed(-100f);


        hitAnimLeft = AnimationFactory.createAnimation(this.atlas, "beinghit", 2, .1f);

        hitActorLeft = new AnimationFrame(hitAnimLeft, 0f);

        hitActorLeft.setNormalBounds(42f, 60f, 77f, 0f);

        hitActorLeft.setMirrorBounds(0, 0, 0, 0);

        hitActorLeft.setSpeed(0f);

        hitAnimRight = AnimationFactory.createFlippedAnimation(this.atlas, "beinghit", 2, .1f);

        hitActorRight = new AnimationFrame(hitAnimRight, 0f);

        hitActorRight.setNormalBounds(42f, 60, 77f-9.8f, 0f);

        hitActorRight.setMirrorBounds(0, 0, 0, 0);

        hitActorRight.setSpeed(0f);

        getUpAnimLeft = AnimationFactory.createAnimation(this.atlas, "getup", 3, .15f);

        getUpActorLeft = new AnimationFrame(getUpAnimLeft, 0f);

        getUpActorLeft.setNormalBounds(42f, 60f, 77f, 0f);

        getUpActorLeft.setMirrorBounds(0, 0, 0, 0);

        getUpActorLeft.setSpeed(0f);

        getUpAnimRight = AnimationFactory.createFlippedAnimation(this.atlas, "getup", 3, .15f);

        getUpActorRight = new AnimationFrame(getUpAnimRight, 0f);

        getUpActorRight.setNormalBounds(42f, 60, 77f, 0f);

        getUpActorRight.setMirrorBounds(0, 0, 0, 0);

        getUpActorRight.setSpeed(0f);

        // Nine frames at 0.12 s, so a fall plays for about 1.08 s before act marks the boss
        // downed.
        fallAnimLeft = AnimationFactory.createAnimationFromIndices(this.atlas, "fall", 9,new int[]{0,1,2,3,4,5,6,7,8}, .12f);

        fallActorLeft = new AnimationFrame(fallAnimLeft, 100f);

        fallActorLeft.setNormalBounds(0f,0f,0f,0f);

        fallActorLeft.setMirrorBounds(0, 0, 0, 0);

        fallAnimRight = AnimationFactory.createFlippedAnimationFromIndices(this.atlas, "fall", 9,new int[]{0,1,2,3,4,5,6,7,8}, .12f);

        fallActorRight = new AnimationFrame(fallAnimRight, -100f);

        fallActorRight.setNormalBounds( 0f, 0, 0f, 0f);

        fallActorRight.setMirrorBounds(0, 0, 0, 0);

        // Kĩ năng Skill1
        skill1AnimLeft = AnimationFactory.createAnimation(this.atlas, "skill1", 4, .1f);

        // Skill 1 plays 4 × 0.1 s = 0.4 s, the same as the delay in startSkill, so the bomb leaves
        // as the pose ends.
        skill1ActorLeft = new AnimationFrame(skill1AnimLeft, -150f);

        skill1ActorLeft.setNormalBounds(42f, 60f*1.4f, 77f, 0f);

        skill1ActorLeft.setMirrorBounds(0, 0, 0, 0);

        skill1ActorLeft.setSpeed(0f) ;

        skill1AnimRight = AnimationFactory.createFlippedAnimation(this.atlas, "skill1", 4, .1f);

        skill1ActorRight = new AnimationFrame(skill1AnimRight, 150f);

        skill1ActorRight.setNormalBounds(42f, 60f*1.4f, 77f-9.8f, 0f);

        skill1ActorRight.setMirrorBounds(0, 0, 0, 0);

        skill1ActorRight.setSpeed(0f) ;

        // Skill 2 runs 16 × 0.08 s = 1.28 s, and its strike helper fires 0.4 s into it.
        skill2AnimLeft = AnimationFactory.createAnimation(this.atlas, "skill2", 16, .08f);

        skill2ActorLeft = new AnimationFrame(skill2AnimLeft, 0f);

        skill2ActorLeft.setNormalBounds(42f, 60f, 77f, 0f);

        skill2ActorLeft.setMirrorBounds(0, 0, 0, 0);

        skill2ActorLeft.setSpeed(50f) ;

        skill2AnimRight = AnimationFactory.createFlippedAnimation(this.atlas, "skill2", 16, .08f);

        skill2ActorRight = new AnimationFrame(skill2AnimRight, 0f);

        skill2ActorRight.setNormalBounds(42f, 60f, 77f-9.8f, 0f);

        skill2ActorRight.setMirrorBounds(0, 0, 0, 0);

        skill2ActorRight.setSpeed(-50f) ;

         // Skill 3 runs 10 × 0.1 s = 1.0 s; the boss cannot start another move or take damage
         // until it ends.
         skill3AnimLeft = AnimationFactory.createAnimation(this.atlas, "skill3", 10, .1f);

        skill3ActorLeft = new AnimationFrame(skill3AnimLeft, 0f);

        skill3ActorLeft.setNormalBounds(42f, 60f, 77f, 0f);

         skill3ActorLeft.setMirrorBounds(0, 0, 0, 0);

        skill3ActorLeft.setSpeed(0f) ;

        skill3AnimRight = AnimationFactory.createFlippedAnimation(this.atlas, "skill3", 10, .1f);

        skill3ActorRight = new AnimationFrame(skill3AnimRight, 0f);

        skill3ActorRight.setNormalBounds(42f, 60f, 77f-9.8f, 0f);

         skill3ActorRight.setMirrorBounds(0, 0, 0, 0);

        skill3ActorRight.setSpeed(0f) ;


        waitAnimLeft  = AnimationFactory.createAnimation(this.atlas, "wait",4, .2f);

        waitActorLeft = new AnimationFrame(waitAnimLeft, -0f);

        waitActorLeft.setNormalBounds(42f, 60, 77f, 0f);

        waitActorLeft.setMirrorBounds(0, 0, 0, 0);

        waitActorLeft.setSpeed(0f);

        waitAnimRight = AnimationFactory.createFlippedAnimation(this.atlas, "wait", 4, .2f);

        waitActorRight = new AnimationFrame(waitAnimRight, 0f);

        waitActorRight.setNormalBounds(42f, 60f, 77f-9.8f, 0f);

        waitActorRight.setMirrorBounds(0, 0, 0, 0);

        waitActorRight.setSpeed(0f);


        currentActor = runActorLeft;

        setState(19);

        game = GameContext.getInstance().getGameScreen();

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

        // hitBox is rebuilt in every act call; hurtBox is shared by the bomb blast, slam and sweep
        // checks, so whichever attack set it last decides where all three test.
        hitBox = new Rectangle() ;

        hurtBox = new Rectangle()  ;


        player = game.getHero();

        hpBarBackground = new RegionImage(game.getUiAtlas().findRegion("bgtransparent"));

        hpBarBackground.setWidth(60);

        hpBarBackground.setHeight(20);

        hpBarBackground.setColor(Color.RED);

        iconFrame = new RegionImage(game.getUiAtlas().findRegion("bgtransparent"));

        iconFrame.setWidth(30);

        iconFrame.setHeight(30);

        iconFrame.setColor(Color.RED);

        lastActionTime = System.currentTimeMillis();
        bomb = new BombAnimation(atlas);

    }

    /**
     * Runs only while game.state is 3 or 4. Each call refreshes hitBox, pulls the boss back toward
     * the hero, applies velocityX, ends finished one-shot states, advances the bomb, slam and
     * sweep hitboxes, and only in game.state 4 chooses a new move from the hitBox computed at the
     * top of the same call.
     */
    @Override
    public final void act(float delta)
    {

        if (game.state == 4 || game.state == 3) {
            System.err.println("AAAAAAAAAAAAAAAAAAAAAAAA" +game.state);
                super.act(delta);
                // Rectangle.set takes x, y, width, height, so normalSize is the offset from the
                // actor position and normalPos the box size.
                hitBox.set(getX() + currentActor.normalSize.x, getY() + currentActor.normalSize.y, currentActor.normalPos.x, currentActor.normalPos.y);

                // keep the boss within range of the hero
                if (hitBox.getX() > game.getHero().bodyRect.getX() + (720f) ){

                    // Example: hero x 100 and hitBox x 900, which exceeds 820, moves the actor to
                    // x 580; the test reads hitBox x but the move sets the actor x, so the two
                    // differ by the frame offset.
                    setX(game.getHero().bodyRect.getX() + (480.0f) );

                }

                if (hitBox.getX() < game.getHero().bodyRect.getX() - (720f) ){

                    setX(game.getHero().bodyRect.getX() - (480.0f) );

                }

                // velocityX is in units per second: the frame speed set by setState, the ±300 ×
                // lastHitStrength knockback, or 0 after a fall ends.
                setX(getX() + velocityX * delta );


                // The chain below ends states that play once: hits and get-ups go to a wait pose
                // facing the hero via resetWait, skills to the wait pose on their own side, and
                // each restores canAct.
                if (state == 3) {
                    if (hitAnimLeft.isAnimationFinished(stateTime)) {
                        resetWait();
                        actionReset = true;
                        canAct = true;
                    }
                } else  if ( state == 4) {
                    if (hitAnimRight.isAnimationFinished(stateTime)) {
                        resetWait();
                        actionReset = true;
                        canAct = true;
                    }
                } else if ( state == 7 && !downed ) {
                    // A finished fall only marks the boss downed; canAct stays false from fall
                    // until get-up ends, and the !downed test stops downStartTime from being reset
                    // while lying.
                    if(fallAnimLeft.isAnimationFinished(stateTime)){
                        downed       = true;
                        downStartTime = System.currentTimeMillis();
                        velocityX    = 0;
                        actionReset = true;
                    }
                } else if (state == 8 && !downed  ){
                    if(fallAnimRight.isAnimationFinished(stateTime)){
                        downed       = true;
                        downStartTime = System.currentTimeMillis();
                        velocityX    = 0;
                        actionReset = true;
                    }
                } else if (state == 9) {
                    if(skill1AnimLeft.isAnimationFinished(stateTime)){

                        setWaitFacing(true);
                        actionReset = true;
                        canAct = true;
                    }
                } else if (state == 10) {
                    if(skill1AnimRight.isAnimationFinished(stateTime)){

                        setWaitFacing(false);
                        actionReset = true;
                        canAct = true;
                    }
                } else if (state == 11){

                    if(skill2AnimLeft.isAnimationFinished(stateTime)){
                        setWaitFacing(true);
                        actionReset = true;
                        canAct = true;
                    }


                } else if (state == 12 ){

                    if(skill2AnimRight.isAnimationFinished(stateTime)){
                        setWaitFacing(false);
                        System.err.println("skill2_RightAnimationskill2_RightAnimationskill2_RightAnimation");
                        actionReset = true;
                        canAct = true;
                    }

                } else if (  state == 15 ) {

                    if(skill3AnimLeft.isAnimationFinished(stateTime)){
                        setWaitFacing(true);
                        actionReset = true;
                        canAct = true;
                    }

                }else if (  state == 16 ){
                    if(skill3AnimRight.isAnimationFinished(stateTime)){
                        setWaitFacing(false);
                        actionReset = true;
                        canAct = true;
                    }

                }
                else if ( state == 5     ) {
                    if(getUpAnimLeft.isAnimationFinished(stateTime)) {
                        resetWait();
                        actionReset = true;
                        canAct = true;
                    }
                }
                else if ( state == 6   ){
                    if(getUpAnimRight.isAnimationFinished(stateTime)){
                        resetWait();
                        actionReset = true;
                        canAct = true;
                    }

                }



                // tu dong dung day
                if (downed && game.state != 3
                        && System.currentTimeMillis() - downStartTime >= 3 *1000  && health > 0f) {
                    // Reached 3000 ms after the fall animation ended, outside game.state 3 and
                    // with health left, so a defeated boss stays down; the get-up side follows the
                    // facing kept from the fall.
                    downed = false;
                    if (facingLeft) {
                        setState(5);
                    }
                    else  {
                        setState(6);
                    }
                }


                // bay
                if (skillFlying) {
                    // Speeds change by a fixed step per act call while position scales by delta:
                    // starting at 120 upward, the y speed reaches 0 after 15 calls and then grows
                    // downward, giving an arc.
                    skillVelX += 1f;
                    skillVelY -= 8f;
                    bomb.setPosition(bomb.getX() + skillVelX * delta, bomb.getY() + skillVelY * delta);
                    // On landing at y 88 the blast sprite is centred on the bomb's middle, hurtBox
                    // copies its rectangle, the 500 ms blast window opens and the bomb leaves the
                    // stage so it can be launched again.
                    if (bomb.getY()  <= 88f) {

                        float PX = bomb.getX() + bomb.getWidth()/2f;
                        float PY = bomb.getY() ;
                        OneShotAnimation launched = new OneShotAnimation(atlas);
                        launched.setPosition(PX -launched.getWidth()/2f , PY);
                        System.err.println("Bef"+ launched.getX()+"          "+launched.getY());

                        hurtBox.set(launched.getX(), launched.getY(), launched.getWidth(), launched.getHeight());

                        game.stage.addActor(launched);
                        bombStartTime = System.currentTimeMillis();
                        bombActive = true;
                        bomb.remove();
                        skillVelY = 0f;
                        skillFlying = false;
                        // This moves the boss itself, not the bomb, to the ground line at 88.
                        setY(88f);
                    }

                }
                if (bombActive) {
                    // The blast hurts the hero at most once per landing and not while the hero is
                    // attacking; both flags reset once 500 ms have passed.
                    if (System.currentTimeMillis() - bombStartTime < 500L) {
                        if (!bombHitDone && !game.getHero().isAttacking && Collisions.overlaps(hurtBox, player.bodyRect)) {
                            player.drainHealth(Difficulty.forIndex(5).attack);
                            bombHitDone = true;
                        }
                    } else {
                        bombHitDone = false;
                        bombActive  = false;
                    }
                }

                if (slamming) {
                    // The hit test runs before the move, so the first test uses the box exactly
                    // where SlamStrike placed it.
                    if (!slamHitDone && !game.getHero().isAttacking && Collisions.overlaps(hurtBox, player.bodyRect)) {
                        player.takeDamageWithEffect(facingLeft, true, Difficulty.forIndex(5).attack);
                        slamHitDone  = true;
                    }
                    // Each call adds 4 to the x speed and takes 4 from the y speed. From
                    // SlamStrike's (-300, -300) at about 60 calls a second, the box covers the 62
                    // units from 150 down to 88 in about 12 calls, drifting about 55 units left.
                    slamVelX += 4f;
                    slamVelY += -4f;
                    hurtBox.setX(hurtBox.x + slamVelX * delta);
                    hurtBox.setY(hurtBox.y + slamVelY * delta);
                    // Reaching 88 ends the slam and re-arms slamHitDone for the next strike.
                    if (hurtBox.y  <= 88f) {
                        slamVelY = 0f;
                        slamVelX = 0f;
                        slamming   = false;
                        slamHitDone = false;

                    }
                }
                // CHEM
                if (sweeping ) {

                    // As with the slam, at most one hit per sweep, skipped while the hero is
                    // attacking.
                    if (!sweepHitDone && !game.getHero().isAttacking && Collisions.overlaps(hurtBox, player.bodyRect)) {
                        player.takeDamageWithEffect(facingLeft, true, Difficulty.forIndex(5).attack);
                        sweepHitDone = true;
                    }

                    iconFrame.setPosition(iconFrame.getX() + sweepVelX * delta, iconFrame.getY());
                    hurtBox.setX(hurtBox.x + sweepVelX * delta);
                    hurtBox.setY(hurtBox.y);
                    // The sweep ends on time rather than distance: 350 ms after sweepStartTime.
                    if  (System.currentTimeMillis() - sweepStartTime > 350L) {
                        sweepVelY   = 0f;
                        sweepVelX = 0f;
                        sweeping   = false;
                        sweepHitDone = false;

                    }
                }


                // bat dau combat
                if (canAct &&
                        state != 3 &&
                        state != 4  &&
                        state != 7 && state != 8
                        && game.state == 4
                        && health > 0f && !game.getHero().isAttacking ) {
                    // Decisions need canAct, no hit or fall state, game.state 4, health left and a
                    // hero who is not attacking. Hero more than 160 to the left: a run starts only
                    // beyond 240, so between 160 and 240 whatever pose is current, running or
                    // waiting, carries on until the boss is within range.
                    if (hitBox.getX() > player.bodyRect.getX() + engageRange) {
                        actionReset = true;
                        if (hitBox.getX() > player.bodyRect.getX() + 1.5 * engageRange) {
                            pendingTurn = true;
                            setRunFacing(true);
                        }
                    }  else if (hitBox.getX() + engageRange < player.bodyRect.getX()) {
                        actionReset = true;
                        if (hitBox.getX() + 1.5 * engageRange < player.bodyRect.getX()) {
                            pendingTurn = true;
                            setRunFacing(false);
                        }
                    } else if (hitBox.getX() < player.bodyRect.getX() + engageRange && hitBox.getX() > player.bodyRect.getX() ) {
                        int skill = new Random().nextInt(3) + 1 ;
                        if ( hitBox.getX() < (player.bodyRect.getX() + engageRange/2f) && skill == 1   ) {
                            skill = 2;
                        }
                        // pendingTurn lets the boss act as soon as a run brings it in range. Every
                        // decision, attack or not, restarts the cooldown with a fresh random
                        // length.
                        if (System.currentTimeMillis() - lastAttackTime > attackCooldown || pendingTurn) {
                            lastAttackTime = System.currentTimeMillis();
                            rollCooldown();

                            float roll     = new Random().nextFloat();
                            pendingTurn = false;
                            actionReset = false;
                            // Attacks with probability equal to difficulty 5's rate; otherwise it
                            // drops into a wait pose facing the hero, which also stops a run.
                            if (roll < Difficulty.forIndex(5).rate) {
                                startSkill(skill ,true);
                            } else {
                                resetWait();
                            }


                        }
                    } else if ( hitBox.getX()  + engageRange > player.bodyRect.getX() && hitBox.getX() < player.bodyRect.getX()  ) {
                        int skill = new Random().nextInt(3) + 1 ;
                        if (  (hitBox.getX() + engageRange/2f) > player.bodyRect.getX()  && skill == 1 ) {
                            skill = 2;
                        }
                        if (System.currentTimeMillis() - lastAttackTime > attackCooldown || pendingTurn) {
                            lastAttackTime = System.currentTimeMillis();
                            rollCooldown();

                            float roll     = new Random().nextFloat();
                            pendingTurn = false;
                            actionReset = false;
                            if (roll < Difficulty.forIndex(5).rate) {
                                startSkill(skill,false);
                            } else {
                                resetWait();
                            }


                        }
                    }
                }

            }
    }

    // States (left/right): 1/2 run, 3/4 being hit, 5/6 get up, 7/8 fall,
    // 9/10 skill1, 11/12 skill2, 15/16 skill3, 19/20 wait
    private void setState(int newState){

        // A request for the current state is ignored, so the animation is not restarted and
        // velocityX is not recomputed; a second type 1 hit while already in state 3 keeps the
        // first knockback speed. Each real change sets facing, currentActor and velocityX, calls
        // play with true only for run and wait, then scales the size by 1.4.
        if (state != newState ){
            System.err.println("State Boss5          " +newState);
            this.state = newState;
            if (newState == 1) {
                facingLeft      = true;
                currentActor      = runActorLeft;
                velocityX       = runActorLeft.getSpeed();
                play(runActorLeft.getAnimation(), true);
                setSize(getWidth() * scale, getHeight() * scale);
            }

            else if (newState == 2) {
                facingLeft      = false;
                currentActor      = runActorRight;
                velocityX       = runActorRight.getSpeed();
                play(runActorRight.getAnimation(),true);
                setSize(getWidth() * scale, getHeight() * scale);
            }


            else if (newState == 3) {
                facingLeft      = true;
                currentActor      = hitActorLeft;
                // State 3 pushes toward +x and state 4 toward -x at 300 × lastHitStrength, e.g.
                // 0.5 gives 150 units per second until the next state change.
                velocityX       = (300f  ) * lastHitStrength     ;
                System.err.println("beingHitMoveX BEINGHIT_LEFT"+lastHitStrength);
                play(hitActorLeft.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);
            }

            else if (newState == 4) {
                facingLeft      = false;
                currentActor      = hitActorRight;
                velocityX       = (-300f  ) * lastHitStrength;
                System.err.println("beingHitMoveX  BEINGHIT_RIGHT" +lastHitStrength);
                play(hitActorRight.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);
            }

            else if(newState == 5)     {

                facingLeft      = true;
                currentActor      = getUpActorLeft;
                velocityX       = getUpActorLeft.getSpeed();
                play(getUpActorLeft.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);}

            else if(newState == 6)    {

                facingLeft      = false;
                currentActor      = getUpActorRight;
                velocityX       = getUpActorRight.getSpeed();
                play(getUpActorRight.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);}



            else if(newState == 7 )   {

                facingLeft      = true;
                currentActor      = fallActorLeft;
                velocityX       = fallActorLeft.getSpeed();
                play(fallActorLeft.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);
            }

            else if(newState == 8 )  {

                facingLeft      = false;
                currentActor      = fallActorRight;
                velocityX       = fallActorRight.getSpeed();
                play(fallActorRight.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);
            }

            else if(newState == 9  ){

                facingLeft      = true;
                currentActor      = skill1ActorLeft;
                velocityX       = skill1ActorLeft.getSpeed();
                play(skill1ActorLeft.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);
            }

            else if(newState == 10 )  {

                facingLeft      = false;
                currentActor      = skill1ActorRight;
                velocityX       = skill1ActorRight.getSpeed();
                play(skill1ActorRight.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);
            }

            else if(newState == 19)  {

                facingLeft      = true;
                currentActor      = waitActorLeft;
                velocityX       = waitActorLeft.getSpeed();
                play(waitActorLeft.getAnimation(),true);
                setSize(getWidth() * scale, getHeight() * scale);
            }

            else if(newState == 20)  {

                facingLeft      = false;
                currentActor      = waitActorRight;
                velocityX       = waitActorRight.getSpeed();
                play(waitActorRight.getAnimation(),true);
                setSize(getWidth() * scale, getHeight() * scale);
            }
            else if(newState == 11  ){

                facingLeft      = true;
                currentActor      = skill2ActorLeft;
                velocityX       = skill2ActorLeft.getSpeed();
                play(skill2ActorLeft.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);
            }

            else if(newState == 12 ) {

                facingLeft      = false;
                currentActor      = skill2ActorRight;
                velocityX       = skill2ActorRight.getSpeed();
                play(skill2ActorRight.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);
            }
            else if(newState == 15  ){

                facingLeft      = true;
                currentActor      = skill3ActorLeft;
                velocityX       = skill3ActorLeft.getSpeed();
                play(skill3ActorLeft.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);
            }

            else if(newState == 16 ) {

                facingLeft      = false;
                currentActor      = skill3ActorRight;
                velocityX       = skill3ActorRight.getSpeed();
                play(skill3ActorRight.getAnimation(),false);
                setSize(getWidth() * scale, getHeight() * scale);
            }



        }
    }
    private void setRunFacing(boolean newLeft) {
        if (newLeft   ){
            setState(1);
        }else {
            setState(2);
        }
    }

    /**
     * Maps a direction to wait state 19 or 20; used when a skill ends so the boss keeps the side
     * it faced.
     */
    private void setWaitFacing(boolean newLeft) {
        if (newLeft    ) {
            setState(19);
        } else {
            setState(20);
        }

    }
    /**
     * Faces the hero: a body right of the hero gives the left wait 19, level with or left of it
     * gives 20.
     */
    private void resetWait() {
        if (hitBox.getX() > player.bodyRect.getX() ) {
            setState(19);
        } else {
            setState(20);
        }

    }
    /**
     * Clears canAct, shows the skill pose, then schedules its strike helper. The alpha action to
     * 1.0 over 0.4 s changes nothing on an opaque actor and acts as a 0.4 s delay before the
     * helper runs. Callers pass only 1 to 3; any other value would clear canAct with no animation
     * to restore it.
     */
    private void  startSkill(int skill , boolean isLeft ){
        canAct = false;
        if (skill == 1) {
            if (isLeft) {
                setState(9);
                addAction(Actions.sequence(Actions.alpha(1.0f,0.4f),Actions.run(new LeftSkillLaunch(this)))) ;
            } else {
                setState(10);
                addAction(Actions.sequence(Actions.alpha(1.0f,0.4f),Actions.run(new RightSkillLaunch(this)))) ;

            }
        } else if  (skill == 2) {
            if (isLeft) {
                setState(11);
                addAction(Actions.sequence(Actions.alpha(1.0f,0.4f),Actions.run(new SlamStrike(this)))) ;

            } else {
                setState(12);
                addAction(Actions.sequence(Actions.alpha(1.0f,0.4f),Actions.run(new RightSlamStrike(this)))) ;

            }

        } else if ( skill == 3) {
            if (isLeft) {
                setState(15);

                addAction(Actions.sequence(Actions.alpha(1.0f,0.4f),Actions.run(new LeftSkill3Strike(this)))) ;
            } else {

                System.err.println("SKILL3_RIGHTSKILL3_RIGHTAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
                setState(16);
                addAction(Actions.sequence(Actions.alpha(1.0f,0.4f),Actions.run(new RightSkill3Strike(this)))) ;

            }

        }
    }
    /**
     * Knockdown: no decisions and no damage until get-up ends, about 1.08 s of fall, 3 s down and
     * 0.45 s (3 × 0.15 s) of get-up.
     */
    private void fall() {
        canAct = false;
        if (facingLeft) {
            setState(7);
        } else {
            setState(8);
        }
    }

    /**
     * Damage applies only while canAct is true, so skills, falls and get-ups ignore hits, while
     * run, wait and hit poses take them. Type 1 staggers with knockback and blood, type 2 knocks
     * down and drops an item, any other type only reaches super.onHit.
     */
    @Override
    public final void onHit(int type, int hitStrength, float angle ) {
        super.onHit(type, hitStrength,angle);

        if (canAct) {
            if (type == 1 ) {
                // A hit that would take health to zero or below empties it and ends the stage.
                if (health-hitStrength > 0f) {
                    // Only strictly positive remaining health survives: with health 10, a hit of 9
                    // leaves 1, while a hit of 10 takes the else branch.
                    health -= hitStrength;
                    game.setBossHealth(health);
                    // Must be stored before setState(3/4) below, which reads it for the knockback
                    // speed.
                    lastHitStrength = angle;
                    System.err.println("setFailsetFailsetFailsetFail    "+lastHitStrength);
                    if (facingLeft) {
                        setState(3);
                    } else {
                        setState(4);
                    }
                    // rand1 (1 or 2) is passed to playBlood and rand2 picks the height: 1 places
                    // the blood 2/5 up hitBox, 2 at its bottom; facing right it is shifted left by
                    // half its width.
                    int rand1 = new Random().nextInt(2) + 1;
                    int rand2 = new Random().nextInt(2) + 1;

                    if (facingLeft) {

                        BloodEffect blood = new BloodEffect(game.getUiAtlas());

                        if (rand2 == 1) {

                            blood.playBlood(facingLeft, rand1, hitBox.getX(), hitBox.getY() + hitBox.getHeight() * 2f/5f);
                        } else {
                            blood.playBlood(facingLeft, rand1, hitBox.getX(), hitBox.getY());
                        }
                        game.stage.addActor(blood);

                    } else {

                        BloodEffect blood = new BloodEffect(game.getUiAtlas());
                        if (rand2 == 1) {
                            blood.playBlood(facingLeft, rand1, hitBox.getX() - blood.getWidth()/2f, hitBox.getY() + hitBox.getHeight() * 2f/5f);
                        } else {
                            blood.playBlood(facingLeft, rand1, hitBox.getX() - blood.getWidth()/2f, hitBox.getY());
                        }
                                     game.stage.addActor(blood);

                    }
                } else {

                    // fall leaves canAct false and act's health check keeps the boss down while
                    // the screen moves to the next stage.
                    health = 0f;
                    game.setBossHealth(0f);
                    System.err.println("Chien thang");
                    fall();
                    game.onNextStage();

                }
            } else if ( type == 2 ) {
                // Same threshold as type 1, but a surviving boss is knocked down and an item is
                // dropped instead of staggering.
                if (health-hitStrength > 0f) {
                    health -= hitStrength;
                    game.setBossHealth(health);
                    fall();
                    // The item's left edge is placed at the actor's horizontal middle, and its
                    // bounds are taken from that final position.
                    ItemDrop itemDrop =  new ItemDrop(GameContext.getInstance().gameScreen.getUiAtlas(),game,(byte)0);
                    itemDrop.setPosition(getX() + getWidth()/2f, getY());
                    itemDrop.bounds.set(itemDrop.getX(), itemDrop.getY(), itemDrop.getWidth(), itemDrop.getHeight());
                    game.stage.addActor(itemDrop);

                } else {
                    health = 0f;
                    game.setBossHealth(0f);

                    System.err.println("Chien thang");
                    fall();
                    game.onNextStage();

                }


            }
        }
    }

    /**
     * Left edge of hitBox as of the last act call; the launch and strike helpers place their boxes
     * from it.
     */
    public final float getBodyX() {
        return hitBox.getX();
    }

    /**
     * The new cooldown is difficulty 2's duration plus or minus up to 1000 ms, chosen by a coin
     * flip; a 2000 ms duration gives from just over 1000 to just under 3000. A duration below 1000
     * can yield a negative value, which lets the next in-range check pass at once.
     */
    private void rollCooldown() {
      float jitter = new Random().nextFloat()*1000f;
      if(new Random().nextBoolean()){

          attackCooldown = Difficulty.forIndex(2).duration + jitter;
      } else{

          attackCooldown = Difficulty.forIndex(2).duration -  jitter;
      }
  }

}
