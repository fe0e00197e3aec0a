/*
 * Builds and holds every sprite animation for one fighter, whose atlas regions share the "dao_"
 * prefix. loadAnimations fills all the public static fields from a TextureAtlas. Each state gets a
 * normal and a flipped Animation, and each is wrapped in an AnimationFrame that carries an offset,
 * two bound sets and sometimes a scale. Every field is null until loadAnimations has run, so it
 * must be called before any getter or list method. getBaseSprites and getMirrorSprites then
 * assemble the attack frames for a level, and the getters hand out the non-attack frames.
 */
package tofu.kungfustick.animation;

import app.sprite.AnimationFactory;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;

public final class DaoAnimations {
    /**
     * Public and non-final, and only read inside loadAnimations when the region names are built,
     * so it must be changed before that call to take effect.
     */
    public static String PREFIX = "dao_";
    /**
     * Passed by value into the AnimationFrame constructors of the waiting, run, ultimate,
     * receiveHit and walk pairs, so changing it after loadAnimations has no effect on frames
     * already built.
     */
    public static float normalOffset = 0.0f;
    /**
     * Read only by loadAnimations, for the d1 and df pairs; the other attack frames pass literal
     * offsets instead.
     */
    public static float largeOffset = 0.0f;
    /**
     * Raw libGDX Animation objects, assigned in loadAnimations before the AnimationFrame that
     * wraps each one.
     */
    public static Animation walkMirror;
    public static Animation failMirror;
    public static Animation fail;
    public static Animation failUltiMirror;
    public static Animation failUlti;
    public static Animation dfMirror;
    public static Animation df;
    /**
     * Wrappers around the Animation fields; each unflipped/flipped pair is kept in matching
     * fields.
     */
    public static AnimationFrame dfMirrorSprite;
    public static AnimationFrame dfSprite;
    public static AnimationFrame d1MirrorSprite;
    public static AnimationFrame d2MirrorSprite;
    public static AnimationFrame d3MirrorSprite;
    public static AnimationFrame d4MirrorSprite;
    public static AnimationFrame d5MirrorSprite;
    public static AnimationFrame d6MirrorSprite;
    public static AnimationFrame d8MirrorSprite;
    public static AnimationFrame d1Sprite;
    public static AnimationFrame d2Sprite;
    public static AnimationFrame d3Sprite;
    public static AnimationFrame d4Sprite;
    public static AnimationFrame d5Sprite;
    public static AnimationFrame d6Sprite;
    public static AnimationFrame d8Sprite;
    public static AnimationFrame waitingMirrorSprite;
    public static AnimationFrame waitingSprite;
    public static AnimationFrame runMirrorSprite;
    public static AnimationFrame runSprite;
    public static AnimationFrame ultimateSprite;
    public static AnimationFrame ultimateMirrorSprite;
    public static AnimationFrame receiveHitSprite;
    public static AnimationFrame receiveHitMirrorSprite;
    public static AnimationFrame walkSprite;
    public static AnimationFrame walkMirrorSprite;
    public static AnimationFrame failMirrorSprite;
    public static AnimationFrame failSprite;
    public static AnimationFrame failUltiMirrorSprite;
    public static AnimationFrame failUltiSprite;
    public static Animation d1Mirror;
    public static Animation d2Mirror;
    public static Animation d3Mirror;
    public static Animation d4Mirror;
    public static Animation d5Mirror;
    public static Animation d6Mirror;
    public static Animation d8Mirror;
    public static Animation d1;
    public static Animation d2;
    public static Animation d3;
    public static Animation d4;
    public static Animation d5;
    public static Animation d6;
    public static Animation d8;
    public static Animation waitingMirror;
    public static Animation waiting;
    public static Animation runMirror;
    public static Animation run;
    public static Animation ultimate;
    public static Animation ultimateMirror;
    public static Animation receiveHit;
    public static Animation receiveHitMirror;
    public static Animation walk;

    // Attack frames in combo order, always ending with the DF frame; empty for levels outside 1..4.
    public static ArrayList getBaseSprites(int level) {
        // A new list is built on every call, so callers may modify it freely; entries are the
        // shared static frames, and they are null if loadAnimations has not yet run.
        ArrayList<AnimationFrame> arrayList = new ArrayList<AnimationFrame>();
        if (level == 1) {
            arrayList.add(d1Sprite);
            arrayList.add(d2Sprite);
            arrayList.add(dfSprite);
        } else if (level == 2) {
            arrayList.add(d1Sprite);
            arrayList.add(d2Sprite);
            arrayList.add(d3Sprite);
            arrayList.add(dfSprite);
        } else if (level == 3) {
            arrayList.add(d1Sprite);
            arrayList.add(d2Sprite);
            arrayList.add(d3Sprite);
            arrayList.add(d4Sprite);
            arrayList.add(d5Sprite);
            arrayList.add(dfSprite);
        } else if (level == 4) {
            arrayList.add(d1Sprite);
            arrayList.add(d2Sprite);
            arrayList.add(d3Sprite);
            arrayList.add(d4Sprite);
            arrayList.add(d5Sprite);
            arrayList.add(d6Sprite);
            arrayList.add(d8Sprite);
            arrayList.add(dfSprite);
        }
        // For any level other than 1 to 4 the list is returned empty, never null.
        return arrayList;
    }

    /**
     * Same level table as getBaseSprites, position for position, but with the flipped frames, so
     * index i in one list matches index i in the other.
     */
    public static ArrayList getMirrorSprites(int level) {
        ArrayList<AnimationFrame> arrayList = new ArrayList<AnimationFrame>();
        if (level == 1) {
            arrayList.add(d1MirrorSprite);
            arrayList.add(d2MirrorSprite);
            arrayList.add(dfMirrorSprite);
        } else if (level == 2) {
            arrayList.add(d1MirrorSprite);
            arrayList.add(d2MirrorSprite);
            arrayList.add(d3MirrorSprite);
            arrayList.add(dfMirrorSprite);
        } else if (level == 3) {
            arrayList.add(d1MirrorSprite);
            arrayList.add(d2MirrorSprite);
            arrayList.add(d3MirrorSprite);
            arrayList.add(d4MirrorSprite);
            arrayList.add(d5MirrorSprite);
            arrayList.add(dfMirrorSprite);
        } else if (level == 4) {
            arrayList.add(d1MirrorSprite);
            arrayList.add(d2MirrorSprite);
            arrayList.add(d3MirrorSprite);
            arrayList.add(d4MirrorSprite);
            arrayList.add(d5MirrorSprite);
            arrayList.add(d6MirrorSprite);
            arrayList.add(d8MirrorSprite);
            arrayList.add(dfMirrorSprite);
        }
        return arrayList;
    }

    /**
     * Builds the states in a fixed pattern: create an Animation, wrap it with an offset, set
     * normal and mirror bounds, and sometimes set scale, then repeat with the flipped factory
     * call. The fourth value of every bounds call is 0.
     */
    public static void loadAnimations(TextureAtlas textureAtlas) {
        // The region name is PREFIX plus the state name, for example "dao_waiting", with a count
        // of 8 and a last argument of 0.08f; the flipped copy below passes the same name, count
        // and last argument.
        waiting = AnimationFactory.createAnimation(textureAtlas, PREFIX + "waiting", 8, 0.08f);
        (waitingSprite = new AnimationFrame(waiting, normalOffset)).setNormalBounds(42.0f, 71.0f, 46.0f, 0.0f);
        // Every non-attack state sets all-zero mirror bounds. Only the attack frames d1 to d8 and
        // df get non-zero ones.
        waitingSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        waitingMirror = AnimationFactory.createFlippedAnimation(textureAtlas, PREFIX + "waiting", 8, 0.08f);
        (waitingMirrorSprite = new AnimationFrame(waitingMirror, normalOffset)).setNormalBounds(42.0f, 71.0f, 89.0f, 0.0f);
        waitingMirrorSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        run = AnimationFactory.createAnimation(textureAtlas, PREFIX + "run", 6, 0.08f);
        (runSprite = new AnimationFrame(run, normalOffset)).setNormalBounds(55.0f, 70.0f, 24.0f, 0.0f);
        runSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        runMirror = AnimationFactory.createFlippedAnimation(textureAtlas, PREFIX + "run", 6, 0.08f);
        (runMirrorSprite = new AnimationFrame(runMirror, normalOffset)).setNormalBounds(55.0f, 70.0f, 96.0f, 0.0f);
        runMirrorSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        ultimate = AnimationFactory.createAnimation(textureAtlas, PREFIX + "ultimate", 6, 0.08f);
        (ultimateSprite = new AnimationFrame(ultimate, normalOffset)).setNormalBounds(0.0f, 0.0f, 0.0f, 0.0f);
        ultimateSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        ultimateSprite.scale = 0.48f;
        ultimateMirror = AnimationFactory.createFlippedAnimation(textureAtlas, PREFIX + "ultimate", 6, 0.08f);
        (ultimateMirrorSprite = new AnimationFrame(ultimateMirror, normalOffset)).setNormalBounds(0.0f, 0.0f, 0.0f, 0.0f);
        ultimateMirrorSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        ultimateMirrorSprite.scale = 0.48f;
        receiveHit = AnimationFactory.createAnimation(textureAtlas, PREFIX + "receiveHit", 4, 0.1f);
        (receiveHitSprite = new AnimationFrame(receiveHit, normalOffset)).setNormalBounds(0.0f, 0.0f, 0.0f, 0.0f);
        receiveHitSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        receiveHitMirror = AnimationFactory.createFlippedAnimation(textureAtlas, PREFIX + "receiveHit", 4, 0.1f);
        (receiveHitMirrorSprite = new AnimationFrame(receiveHitMirror, normalOffset)).setNormalBounds(0.0f, 0.0f, 0.0f, 0.0f);
        receiveHitMirrorSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        walk = AnimationFactory.createAnimation(textureAtlas, PREFIX + "walk", 8, 0.08f);
        (walkSprite = new AnimationFrame(walk, normalOffset)).setNormalBounds(43.0f, 75.0f, 45.0f, 0.0f);
        walkSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        walkMirror = AnimationFactory.createFlippedAnimation(textureAtlas, PREFIX + "walk", 8, 0.08f);
        (walkMirrorSprite = new AnimationFrame(walkMirror, normalOffset)).setNormalBounds(43.0f, 75.0f, 88.0f, 0.0f);
        walkMirrorSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        fail = AnimationFactory.createAnimation(textureAtlas, PREFIX + "fail", 6, 0.1f);
        (failSprite = new AnimationFrame(fail, -1.5f)).setNormalBounds(0.0f, 0.0f, 0.0f, 0.0f);
        failSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        failMirror = AnimationFactory.createFlippedAnimation(textureAtlas, PREFIX + "fail", 6, 0.1f);
        (failMirrorSprite = new AnimationFrame(failMirror, 1.5f)).setNormalBounds(0.0f, 0.0f, 0.0f, 0.0f);
        failMirrorSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        failUlti = AnimationFactory.createAnimation(textureAtlas, PREFIX + "failUlti", 6, 0.1f);
        (failUltiSprite = new AnimationFrame(failUlti, -1.8f)).setNormalBounds(0.0f, 0.0f, 0.0f, 0.0f);
        failUltiSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        failUltiMirror = AnimationFactory.createFlippedAnimation(textureAtlas, PREFIX + "failUlti", 6, 0.1f);
        (failUltiMirrorSprite = new AnimationFrame(failUltiMirror, 1.8f)).setNormalBounds(0.0f, 0.0f, 0.0f, 0.0f);
        failUltiMirrorSprite.setMirrorBounds(0.0f, 0.0f, 0.0f, 0.0f);
        // Index-based creation. In every attack call the index array's length equals the count
        // argument and its last index is repeated, for example count 3 with {0, 1, 1}.
        d1 = AnimationFactory.createAnimationFromIndices(textureAtlas, PREFIX + "D1", 3, new int[]{0, 1, 1}, 0.1f);
        (d1Sprite = new AnimationFrame(d1, largeOffset)).setNormalBounds(100.0f, 75.0f, 47.0f, 0.0f);
        d1Sprite.setMirrorBounds(100.0f, 75.0f, 47.0f, 0.0f);
        d1Sprite.scale = 0.3f;
        d1Mirror = AnimationFactory.createFlippedAnimationFromIndices(textureAtlas, PREFIX + "D1", 3, new int[]{0, 1, 1}, 0.1f);
        (d1MirrorSprite = new AnimationFrame(d1Mirror, largeOffset)).setNormalBounds(100.0f, 75.0f, 29.0f, 0.0f);
        d1MirrorSprite.setMirrorBounds(100.0f, 75.0f, 29.0f, 0.0f);
        d1MirrorSprite.scale = 0.3f;
        d2 = AnimationFactory.createAnimationFromIndices(textureAtlas, PREFIX + "D2", 5, new int[]{0, 1, 2, 3, 3}, 0.08f);
        (d2Sprite = new AnimationFrame(d2, 0.3f)).setNormalBounds(39.0f, 87.0f, 45.0f, 0.0f);
        // The mirror bounds widen the first value from 39 to 98 while keeping the height 87 and
        // the third value 45.
        d2Sprite.setMirrorBounds(98.0f, 87.0f, 45.0f, 0.0f);
        d2Sprite.scale = 0.4f;
        d2Mirror = AnimationFactory.createFlippedAnimationFromIndices(textureAtlas, PREFIX + "D2", 5, new int[]{0, 1, 2, 3, 3}, 0.08f);
        (d2MirrorSprite = new AnimationFrame(d2Mirror, -0.3f)).setNormalBounds(39.0f, 87.0f, 92.0f, 0.0f);
        d2MirrorSprite.setMirrorBounds(98.0f, 87.0f, 33.0f, 0.0f);
        d2MirrorSprite.scale = 0.4f;
        d3 = AnimationFactory.createAnimationFromIndices(textureAtlas, PREFIX + "D3", 5, new int[]{0, 1, 2, 3, 3}, 0.08f);
        (d3Sprite = new AnimationFrame(d3, 0.4f)).setNormalBounds(57.0f, 67.0f, 31.0f, 0.0f);
        d3Sprite.setMirrorBounds(102.0f, 87.0f, 31.0f, 0.0f);
        d3Sprite.scale = 0.4f;
        d3Mirror = AnimationFactory.createFlippedAnimationFromIndices(textureAtlas, PREFIX + "D3", 5, new int[]{0, 1, 2, 3, 3}, 0.08f);
        (d3MirrorSprite = new AnimationFrame(d3Mirror, -0.4f)).setNormalBounds(57.0f, 67.0f, 88.0f, 0.0f);
        d3MirrorSprite.setMirrorBounds(102.0f, 87.0f, 43.0f, 0.0f);
        d3MirrorSprite.scale = 0.4f;
        d4 = AnimationFactory.createAnimationFromIndices(textureAtlas, PREFIX + "D4", 7, new int[]{0, 1, 2, 3, 4, 5, 5}, 0.06f);
        (d4Sprite = new AnimationFrame(d4, 0.5f)).setNormalBounds(38.0f, 76.0f, 40.0f, 0.0f);
        d4Sprite.setMirrorBounds(86.0f, 76.0f, 40.0f, 0.0f);
        d4Sprite.scale = 0.42f;
        d4Mirror = AnimationFactory.createFlippedAnimationFromIndices(textureAtlas, PREFIX + "D4", 7, new int[]{0, 1, 2, 3, 4, 5, 5}, 0.06f);
        (d4MirrorSprite = new AnimationFrame(d4Mirror, -0.5f)).setNormalBounds(38.0f, 76.0f, 98.0f, 0.0f);
        d4MirrorSprite.setMirrorBounds(86.0f, 76.0f, 50.0f, 0.0f);
        d4MirrorSprite.scale = 0.42f;
        d5 = AnimationFactory.createAnimationFromIndices(textureAtlas, PREFIX + "D5", 7, new int[]{0, 1, 2, 3, 4, 5, 5}, 0.06f);
        (d5Sprite = new AnimationFrame(d5, 0.5f)).setNormalBounds(66.0f, 67.0f, 34.0f, 0.0f);
        d5Sprite.setMirrorBounds(128.0f, 76.0f, 34.0f, 0.0f);
        d5Sprite.scale = 0.42f;
        d5Mirror = AnimationFactory.createFlippedAnimationFromIndices(textureAtlas, PREFIX + "D5", 7, new int[]{0, 1, 2, 3, 4, 5, 5}, 0.06f);
        (d5MirrorSprite = new AnimationFrame(d5Mirror, -0.5f)).setNormalBounds(66.0f, 67.0f, 76.0f, 0.0f);
        d5MirrorSprite.setMirrorBounds(128.0f, 76.0f, 14.0f, 0.0f);
        d5MirrorSprite.scale = 0.42f;
        d6 = AnimationFactory.createAnimationFromIndices(textureAtlas, PREFIX + "D6", 6, new int[]{0, 1, 2, 3, 4, 4}, 0.07f);
        (d6Sprite = new AnimationFrame(d6, 0.5f)).setNormalBounds(64.0f, 67.0f, 35.0f, 0.0f);
        d6Sprite.setMirrorBounds(110.0f, 76.0f, 34.0f, 0.0f);
        d6Sprite.scale = 0.42f;
        d6Mirror = AnimationFactory.createFlippedAnimationFromIndices(textureAtlas, PREFIX + "D6", 6, new int[]{0, 1, 2, 3, 4, 4}, 0.07f);
        (d6MirrorSprite = new AnimationFrame(d6Mirror, -0.5f)).setNormalBounds(64.0f, 67.0f, 77.0f, 0.0f);
        d6MirrorSprite.setMirrorBounds(110.0f, 76.0f, 31.0f, 0.0f);
        d6MirrorSprite.scale = 0.42f;
        d8 = AnimationFactory.createAnimationFromIndices(textureAtlas, PREFIX + "D8", 4, new int[]{0, 1, 2, 2}, 0.1f);
        (d8Sprite = new AnimationFrame(d8, 0.5f)).setNormalBounds(67.0f, 67.0f, 32.0f, 0.0f);
        d8Sprite.setMirrorBounds(136.0f, 67.0f, 32.0f, 0.0f);
        d8Sprite.scale = 0.4f;
        d8Mirror = AnimationFactory.createFlippedAnimationFromIndices(textureAtlas, PREFIX + "D8", 4, new int[]{0, 1, 2, 2}, 0.1f);
        (d8MirrorSprite = new AnimationFrame(d8Mirror, -0.5f)).setNormalBounds(67.0f, 67.0f, 77.0f, 0.0f);
        d8MirrorSprite.setMirrorBounds(136.0f, 67.0f, 8.0f, 0.0f);
        d8MirrorSprite.scale = 0.4f;
        // df is built from consecutive regions, nine of them, rather than an index array, but it
        // is scaled and bounded like the attack frames.
        df = AnimationFactory.createAnimation(textureAtlas, PREFIX + "DF", 9, 0.06f);
        (dfSprite = new AnimationFrame(df, largeOffset)).setNormalBounds(65.0f, 67.0f, 23.0f, 0.0f);
        dfSprite.setMirrorBounds(127.0f, 67.0f, 23.0f, 0.0f);
        dfSprite.scale = 0.44f;
        dfMirror = AnimationFactory.createFlippedAnimation(textureAtlas, PREFIX + "DF", 9, 0.06f);
        (dfMirrorSprite = new AnimationFrame(dfMirror, largeOffset)).setNormalBounds(65.0f, 67.0f, 88.0f, 0.0f);
        dfMirrorSprite.setMirrorBounds(125.0f, 67.0f, 25.0f, 0.0f);
        dfMirrorSprite.scale = 0.44f;
    }

    /**
     * Plain accessors exist only for the non-attack states; the d-frames and df are reached
     * through the public fields or the level lists. Each accessor returns null before
     * loadAnimations.
     */
    public static AnimationFrame getWaitingMirrorSprite() {
        return waitingMirrorSprite;
    }

    public static AnimationFrame getWaitingSprite() {
        return waitingSprite;
    }

    public static AnimationFrame getRunMirrorSprite() {
        return runMirrorSprite;
    }

    public static AnimationFrame getRunSprite() {
        return runSprite;
    }

    public static AnimationFrame getUltimateSprite() {
        return ultimateSprite;
    }

    public static AnimationFrame getUltimateMirrorSprite() {
        return ultimateMirrorSprite;
    }

    public static AnimationFrame getWalkSprite() {
        return walkSprite;
    }

    public static AnimationFrame getWalkMirrorSprite() {
        return walkMirrorSprite;
    }

    public static AnimationFrame getReceiveHitSprite() {
        return receiveHitSprite;
    }

    public static AnimationFrame getReceiveHitMirrorSprite() {
        return receiveHitMirrorSprite;
    }

    /**
     * The fail getters return frames whose offsets are the fixed literals set in loadAnimations,
     * not normalOffset.
     */
    public static AnimationFrame getFailSprite() {
        return failSprite;
    }

    public static AnimationFrame getFailMirrorSprite() {
        return failMirrorSprite;
    }

    public static AnimationFrame getFailUltiSprite() {
        return failUltiSprite;
    }

    public static AnimationFrame getFailUltiMirrorSprite() {
        return failUltiMirrorSprite;
    }
}
