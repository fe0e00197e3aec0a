/*
 * Builds the animations and configured frames for one fighter from a texture atlas and keeps them
 * in public static fields shared by all callers. loadAnimations must run before anything reads
 * those fields. Until then each field is null, so the getters return null and the level lists are
 * filled with null entries. Each move is built as a right-facing and left-facing pair from the
 * same atlas region name, frame count and timing; the left one uses the factory's flipped
 * variants. getRightSprites and getLeftSprites then pick, per level, which numbered frames make up
 * a sequence ending in the finish frame.
 */
package tofu.kungfustick.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import app.sprite.AnimationFactory;

import java.util.ArrayList;

/**
 * Holds only static state and static methods, so every caller reads the same objects, and a second
 * loadAnimations call replaces them for everyone.
 */
public final class QuanAnimations {

    /**
     * Raw animations as returned by AnimationFactory; each is wrapped by the AnimationFrame of the
     * matching name below, and those frames are what the getters and level lists hand out.
     */
    public static Animation waitingLeftAnim;
    public static Animation waitingRightAnim;
    public static Animation runLeftAnim;
    public static Animation runRightAnim;
    public static Animation ultimateRightAnim;
    public static Animation ultimateLeftAnim;
    public static Animation hitRightAnim;
    public static Animation hitLeftAnim;
    public static Animation walkRightAnim;
    public static Animation walkLeftAnim;
    public static Animation failLeftAnim;
    public static Animation failRightAnim;
    public static Animation failUltiLeftAnim;
    public static Animation failUltiRightAnim;

    /**
     * Numbered moves, one left and one right animation per number, read from atlas regions named
     * with the prefix followed by D and the number.
     */
    public static Animation d1LeftAnim;
    public static Animation d2LeftAnim;
    public static Animation d3LeftAnim;
    public static Animation d4LeftAnim;
    public static Animation d5LeftAnim;
    public static Animation d6LeftAnim;
    public static Animation d7LeftAnim;
    public static Animation d8LeftAnim;
    public static Animation d9LeftAnim;
    public static Animation d10LeftAnim;
    public static Animation d11LeftAnim;
    public static Animation d12LeftAnim;

    public static Animation d1RightAnim;
    public static Animation d2RightAnim;
    public static Animation d3RightAnim;
    public static Animation d4RightAnim;
    public static Animation d5RightAnim;
    public static Animation d6RightAnim;
    public static Animation d7RightAnim;
    public static Animation d8RightAnim;
    public static Animation d9RightAnim;
    public static Animation d10RightAnim;
    public static Animation d11RightAnim;
    public static Animation d12RightAnim;

    /**
     * The finish pair closes every non-empty level list.
     */
    public static Animation finishLeftAnim;
    public static Animation finishRightAnim;

    /**
     * Configured frames: each wraps one animation with an offset, two sets of four bound values
     * and, for some moves, a scale, all fixed in loadAnimations.
     */
    public static AnimationFrame waitingLeftSprite;
    public static AnimationFrame waitingRightSprite;
    public static AnimationFrame runLeftSprite;
    public static AnimationFrame runRightSprite;
    public static AnimationFrame ultimateRightSprite;
    public static AnimationFrame ultimateLeftSprite;
    public static AnimationFrame walkRightSprite;
    public static AnimationFrame walkLeftSprite;
    public static AnimationFrame hitRightSprite;
    public static AnimationFrame hitLeftSprite;
    public static AnimationFrame failRightSprite;
    public static AnimationFrame failLeftSprite;
    public static AnimationFrame failUltiRightSprite;
    public static AnimationFrame failUltiLeftSprite;

    public static AnimationFrame d1LeftSprite;
    public static AnimationFrame d2LeftSprite;
    public static AnimationFrame d3LeftSprite;
    public static AnimationFrame d4LeftSprite;
    public static AnimationFrame d5LeftSprite;
    public static AnimationFrame d6LeftSprite;
    public static AnimationFrame d7LeftSprite;
    public static AnimationFrame d8LeftSprite;
    public static AnimationFrame d9LeftSprite;
    public static AnimationFrame d10LeftSprite;
    public static AnimationFrame d11LeftSprite;
    public static AnimationFrame d12LeftSprite;

    public static AnimationFrame d1RightSprite;
    public static AnimationFrame d2RightSprite;
    public static AnimationFrame d3RightSprite;
    public static AnimationFrame d4RightSprite;
    public static AnimationFrame d5RightSprite;
    public static AnimationFrame d6RightSprite;
    public static AnimationFrame d7RightSprite;
    public static AnimationFrame d8RightSprite;
    public static AnimationFrame d9RightSprite;
    public static AnimationFrame d10RightSprite;
    public static AnimationFrame d11RightSprite;
    public static AnimationFrame d12RightSprite;

    public static AnimationFrame finishLeftSprite;
    public static AnimationFrame finishRightSprite;

    /**
     * Read only when loadAnimations constructs frames, and the float is passed by value, so
     * changing these afterwards leaves existing frames unchanged; set them before loading. Both
     * start at zero.
     */
    public static float defaultOffset = 0.0f;
    public static float altOffset = 0.0f;

    /**
     * Prepended to every region name looked up in the atlas, e.g. "quan_" + "run" gives
     * "quan_run"; it must be set before loadAnimations to select another set of regions.
     */
    public static String texturePrefix = "quan_";

    /**
     * Returns a list of right-facing frames for a level, in play order and ending with the finish
     * frame when the level is known. Level 1 gives 3 entries, level 2 gives 4, level 3 gives 7 and
     * level 4 gives 11; any other value, including 0 or a negative number, returns an empty list.
     * The list stores whatever the fields hold at call time, so a call before loadAnimations
     * yields null elements. Because the list is a raw ArrayList, callers must cast its elements to
     * AnimationFrame.
     */
    public static ArrayList getRightSprites(int level) {
        // A fresh list is built on each call, so a caller may change it without affecting later
        // calls or the static fields.
        ArrayList rightSprites = new ArrayList();
        if (level == 1) {
            rightSprites.add(d1RightSprite);
            rightSprites.add(d2RightSprite);
            rightSprites.add(finishRightSprite);
        } else if (level == 2) {
            // Each higher level repeats the previous level's entries and adds more moves before
            // the finish frame; level 2 adds the fourth move to level 1's first two.
            rightSprites.add(d1RightSprite);
            rightSprites.add(d2RightSprite);
            rightSprites.add(d4RightSprite);
            rightSprites.add(finishRightSprite);
        } else if (level == 3) {
            rightSprites.add(d1RightSprite);
            rightSprites.add(d2RightSprite);
            rightSprites.add(d4RightSprite);
            rightSprites.add(d5RightSprite);
            rightSprites.add(d6RightSprite);
            rightSprites.add(d7RightSprite);
            rightSprites.add(finishRightSprite);
        } else if (level == 4) {
            rightSprites.add(d1RightSprite);
            rightSprites.add(d2RightSprite);
            rightSprites.add(d4RightSprite);
            rightSprites.add(d5RightSprite);
            rightSprites.add(d6RightSprite);
            rightSprites.add(d7RightSprite);
            rightSprites.add(d9RightSprite);
            rightSprites.add(d10RightSprite);
            rightSprites.add(d11RightSprite);
            rightSprites.add(d12RightSprite);
            rightSprites.add(finishRightSprite);
        }

        return rightSprites;
    }

    /**
     * Counterpart of getRightSprites using the left-facing fields; for the same level it returns
     * the same count and order, so index i in both lists refers to the same move facing opposite
     * ways.
     */
    public static ArrayList getLeftSprites(int level) {
        ArrayList leftSprites = new ArrayList();
        if (level == 1) {
            leftSprites.add(d1LeftSprite);
            leftSprites.add(d2LeftSprite);
            leftSprites.add(finishLeftSprite);
        } else if (level == 2) {
            leftSprites.add(d1LeftSprite);
            leftSprites.add(d2LeftSprite);
            leftSprites.add(d4LeftSprite);
            leftSprites.add(finishLeftSprite);
        } else if (level == 3) {
            leftSprites.add(d1LeftSprite);
            leftSprites.add(d2LeftSprite);
            leftSprites.add(d4LeftSprite);
            leftSprites.add(d5LeftSprite);
            leftSprites.add(d6LeftSprite);
            leftSprites.add(d7LeftSprite);
            leftSprites.add(finishLeftSprite);
        } else if (level == 4) {
            leftSprites.add(d1LeftSprite);
            leftSprites.add(d2LeftSprite);
            leftSprites.add(d4LeftSprite);
            leftSprites.add(d5LeftSprite);
            leftSprites.add(d6LeftSprite);
            leftSprites.add(d7LeftSprite);
            leftSprites.add(d9LeftSprite);
            leftSprites.add(d10LeftSprite);
            leftSprites.add(d11LeftSprite);
            leftSprites.add(d12LeftSprite);
            leftSprites.add(finishLeftSprite);
        }

        return leftSprites;
    }

    /**
     * Creates every animation and frame from the atlas and stores them in the static fields; call
     * it after the atlas is loaded and before any getter or level list is used. Each right-facing
     * entry is built with createAnimation or createAnimationFromIndices. Its left twin is built
     * with the flipped variant using the same name, count, indices and duration, so the pair stay
     * in step frame for frame. The blocks read only the atlas, the prefix and the offsets and do
     * not depend on one another, so their order does not matter.
     */
    public static void loadAnimations(TextureAtlas atlas) {
        // Right-facing animations come from the plain factory calls; the prefixed region name, the
        // frame count (8 here) and the float duration are passed through as given.
        waitingRightAnim = AnimationFactory.createAnimation(atlas,
                texturePrefix + "waiting", 8, .07f);
        waitingRightSprite = new AnimationFrame(waitingRightAnim,
                defaultOffset);
        waitingRightSprite.setNormalBounds(40, 75, 47, 0);
        waitingRightSprite.setMirrorBounds(0, 0, 47, 0);

        // Same region, count and duration as the right-facing waiting animation, built through the
        // flipped call. Its third normal bound is 89 against 47 on the right. The same 47/89 or
        // 48/88 split recurs for run, hit, walk and D1 to D4.
        waitingLeftAnim = AnimationFactory.createFlippedAnimation(atlas,
                texturePrefix + "waiting", 8, .07f);
        waitingLeftSprite = new AnimationFrame(waitingLeftAnim,
                defaultOffset);
        waitingLeftSprite.setNormalBounds(40, 75, 89, 0);
        waitingLeftSprite.setMirrorBounds(0, 0, 0, 0);

        runLeftAnim = AnimationFactory.createFlippedAnimation(atlas,
                texturePrefix + "run", 6, .05f);
        runLeftSprite = new AnimationFrame(runLeftAnim, defaultOffset);
        runLeftSprite.setNormalBounds(40, 75, 89, 0);
        runLeftSprite.setMirrorBounds(0, 0, 0, 0);

        runRightAnim = AnimationFactory.createAnimation(atlas,
                texturePrefix + "run", 6, .05f);
        runRightSprite = new AnimationFrame(runRightAnim, defaultOffset);
        runRightSprite.setNormalBounds(40, 75, 47, 0);
        runRightSprite.setMirrorBounds(0, 0, 0, 0);

        ultimateRightAnim = AnimationFactory.createAnimation(atlas,
                texturePrefix + "ultimate", 6, .08f);
        ultimateRightSprite = new AnimationFrame(ultimateRightAnim,
                defaultOffset);
        ultimateRightSprite.setNormalBounds(0, 0, 0, 0);
        ultimateRightSprite.setMirrorBounds(0, 0, 0, 0);
        // Ultimate frames have all bounds at zero and a scale of .48 on both sides; apart from
        // finish, they are the only moves without a number that get a scale.
        ultimateRightSprite.scale = .48f;

        ultimateLeftAnim = AnimationFactory.createFlippedAnimation(atlas,
                texturePrefix + "ultimate", 6, .08f);
        ultimateLeftSprite = new AnimationFrame(ultimateLeftAnim,
                defaultOffset);
        ultimateLeftSprite.setNormalBounds(0, 0, 0, 0);
        ultimateLeftSprite.setMirrorBounds(0, 0, 0, 0);
        ultimateLeftSprite.scale = .48f;

        // Index sequence for the hit animation: three entries from a frame count of 3, with index
        // 1 repeated so the last pose is shown twice. The same array is passed to both the right
        // and left calls.
        int[] hitIndices = {0, 1, 1};
        hitRightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "receiveHit", 3, hitIndices, 0.1f);
        hitRightSprite = new AnimationFrame(hitRightAnim, defaultOffset);
        hitRightSprite.setNormalBounds(40, 75, 48, 0);
        hitRightSprite.setMirrorBounds(0, 0, 0, 0);

        // Flipped counterpart built from the same hitIndices array; only its third normal bound
        // differs from the right side, 88 against 48.
        hitLeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "receiveHit", 3, hitIndices, 0.1f);
        hitLeftSprite = new AnimationFrame(hitLeftAnim, defaultOffset);
        hitLeftSprite.setNormalBounds(40, 75, 88, 0);
        hitLeftSprite.setMirrorBounds(0, 0, 0, 0);

        walkRightAnim = AnimationFactory.createAnimation(atlas,
                texturePrefix + "walk", 8, 0.08f);
        walkRightSprite = new AnimationFrame(walkRightAnim, defaultOffset);
        walkRightSprite.setNormalBounds(40, 75, 48, 0);
        walkRightSprite.setMirrorBounds(0, 0, 0, 0);

        walkLeftAnim = AnimationFactory.createFlippedAnimation(atlas,
                texturePrefix + "walk", 8, 0.08f);
        walkLeftSprite = new AnimationFrame(walkLeftAnim, defaultOffset);
        walkLeftSprite.setNormalBounds(40, 75, 88, 0);
        walkLeftSprite.setMirrorBounds(0, 0, 0, 0);

        failRightAnim = AnimationFactory.createAnimation(atlas,
                texturePrefix + "fail", 6, .10f);
        // Fail frames take a fixed offset instead of defaultOffset, with the sign reversed between
        // sides: -1.5 here and 1.5 on the left. The ultimate failure uses -1.8 and 1.8.
        failRightSprite = new AnimationFrame(failRightAnim, -1.5f);
        failRightSprite.setNormalBounds(0, 0, 0, 0);
        failRightSprite.setMirrorBounds(0, 0, 0, 0);

        failLeftAnim = AnimationFactory.createFlippedAnimation(atlas,
                texturePrefix + "fail", 6, .10f);
        failLeftSprite = new AnimationFrame(failLeftAnim, 1.5f);
        failLeftSprite.setNormalBounds(0, 0, 0, 0);
        failLeftSprite.setMirrorBounds(0, 0, 0, 0);

        failUltiRightAnim = AnimationFactory.createAnimation(atlas,
                texturePrefix + "failUlti", 6, .10f);
        failUltiRightSprite = new AnimationFrame(failUltiRightAnim, -1.8f);
        failUltiRightSprite.setNormalBounds(0, 0, 0, 0);
        failUltiRightSprite.setMirrorBounds(0, 0, 0, 0);

        failUltiLeftAnim = AnimationFactory.createFlippedAnimation(atlas,
                texturePrefix + "failUlti", 6, .10f);
        failUltiLeftSprite = new AnimationFrame(failUltiLeftAnim, 1.8f);
        failUltiLeftSprite.setNormalBounds(0, 0, 0, 0);
        failUltiLeftSprite.setMirrorBounds(0, 0, 0, 0);

        // The numbered moves follow one pattern: an index array whose last entry repeats, the
        // plain call for the right side, the flipped call with the same array for the left, and
        // offsets of opposite sign. D1, D6 and D8 use the three-entry array {0, 1, 1}; the others
        // use {0, 1, 2, 2} with a count of 4.
        int[] d1Indices = {0, 1, 1};
        d1RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D1", 3, d1Indices, 0.1f);
        // D1 uses altOffset on both sides rather than a signed literal, so its offset is the same
        // in each direction.
        d1RightSprite = new AnimationFrame(d1RightAnim, altOffset);
        d1RightSprite.setNormalBounds(40, 75, 47, 0);
        d1RightSprite.setMirrorBounds(60, 75, 47, 0);
        d1RightSprite.scale = .3f;

        d1LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D1", 3, d1Indices, 0.1f);
        d1LeftSprite = new AnimationFrame(d1LeftAnim, altOffset);
        d1LeftSprite.setNormalBounds(40, 75, 89, 0);
        d1LeftSprite.setMirrorBounds(60, 75, 69, 0);
        d1LeftSprite.scale = .3f;

        int[] d2Indices = {0, 1, 2, 2};
        d2RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D2", 4, d2Indices, 0.1f);
        // From D2 onward the right side gets a positive offset and the left side the same value
        // negated. Examples: 0.6 and -0.6 here, 1.0 and -1.0 for D4 and D5, 0.5 and -0.5 for D9 to
        // D12.
        d2RightSprite = new AnimationFrame(d2RightAnim, 0.6f);
        d2RightSprite.setNormalBounds(40, 75, 47, 0);
        d2RightSprite.setMirrorBounds(60, 75, 47, 0);
        d2RightSprite.scale = .4f;

        d2LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D2", 4, d2Indices, 0.1f);
        d2LeftSprite = new AnimationFrame(d2LeftAnim, -0.6f);
        d2LeftSprite.setNormalBounds(40, 75, 89, 0);
        d2LeftSprite.setMirrorBounds(60, 75, 69, 0);
        d2LeftSprite.scale = .4f;

        int[] d3Indices = {0, 1, 2, 2};
        d3RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D3", 4, d3Indices, 0.1f);
        d3RightSprite = new AnimationFrame(d3RightAnim, 0.7f);
        d3RightSprite.setNormalBounds(40, 75, 47, 0);
        d3RightSprite.setMirrorBounds(65, 75, 47, 0);
        d3RightSprite.scale = .4f;

        d3LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D3", 4, d3Indices, 0.1f);
        d3LeftSprite = new AnimationFrame(d3LeftAnim, -0.7f);
        d3LeftSprite.setNormalBounds(40, 75, 89, 0);
        d3LeftSprite.setMirrorBounds(65, 75, 64, 0);
        d3LeftSprite.scale = .4f;

        int[] d4Indices = {0, 1, 2, 2};
        d4RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D4", 4, d4Indices, 0.1f);
        d4RightSprite = new AnimationFrame(d4RightAnim, 1.0f);
        d4RightSprite.setNormalBounds(40, 75, 47, 0);
        d4RightSprite.setMirrorBounds(80, 75, 47, 0);
        d4RightSprite.scale = .4f;

        d4LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D4", 4, d4Indices, 0.1f);
        d4LeftSprite = new AnimationFrame(d4LeftAnim, -1.0f);
        d4LeftSprite.setNormalBounds(40, 75, 89, 0);
        d4LeftSprite.setMirrorBounds(80, 75, 37, 0);
        d4LeftSprite.scale = .4f;

        int[] d5Indices = {0, 1, 2, 2};
        d5RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D5", 4, d5Indices, 0.1f);
        d5RightSprite = new AnimationFrame(d5RightAnim, 1.0f);
        d5RightSprite.setNormalBounds(60, 67, 59, 0);
        d5RightSprite.setMirrorBounds(80, 67, 59, 0);
        d5RightSprite.scale = .4f;

        d5LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D5", 4, d5Indices, 0.1f);
        d5LeftSprite = new AnimationFrame(d5LeftAnim, -1.0f);
        d5LeftSprite.setNormalBounds(60, 67, 57, 0);
        d5LeftSprite.setMirrorBounds(80, 67, 37, 0);
        d5LeftSprite.scale = .4f;

        int[] d6Indices = {0, 1, 1};
        d6RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D6", 3, d6Indices, 0.1f);
        d6RightSprite = new AnimationFrame(d6RightAnim, 0.6f);
        d6RightSprite.setNormalBounds(33, 67, 66, 0);
        d6RightSprite.setMirrorBounds(62, 67, 66, 0);
        d6RightSprite.scale = .3f;

        d6LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D6", 3, d6Indices, 0.1f);
        d6LeftSprite = new AnimationFrame(d6LeftAnim, -0.6f);
        d6LeftSprite.setNormalBounds(33, 67, 77, 0);
        d6LeftSprite.setMirrorBounds(62, 67, 48, 0);
        d6LeftSprite.scale = .3f;

        // D7 and D9 to D12 use a duration of 0.09 instead of 0.1 and a scale of .36. D1, D6 and D8
        // use .3, and D2 to D5 use .4.
        int[] d7Indices = {0, 1, 2, 2};
        d7RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D7", 4, d7Indices, 0.09f);
        d7RightSprite = new AnimationFrame(d7RightAnim, 0.6f);
        d7RightSprite.setNormalBounds(47, 67, 54, 0);
        d7RightSprite.setMirrorBounds(61, 75, 54, 0);
        d7RightSprite.scale = .36f;

        d7LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D7", 4, d7Indices, 0.09f);
        d7LeftSprite = new AnimationFrame(d7LeftAnim, -0.6f);
        d7LeftSprite.setNormalBounds(47, 67, 75, 0);
        d7LeftSprite.setMirrorBounds(61, 75, 61, 0);
        d7LeftSprite.scale = .36f;

        int[] d8Indices = {0, 1, 1};
        d8RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D8", 3, d8Indices, 0.1f);
        d8RightSprite = new AnimationFrame(d8RightAnim, 0.6f);
        d8RightSprite.setNormalBounds(52, 67, 44, 0);
        d8RightSprite.setMirrorBounds(63, 67, 44, 0);
        d8RightSprite.scale = .30f;

        d8LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D8", 3, d8Indices, 0.1f);
        d8LeftSprite = new AnimationFrame(d8LeftAnim, -0.6f);
        d8LeftSprite.setNormalBounds(52, 67, 80, 0);
        d8LeftSprite.setMirrorBounds(63, 67, 69, 0);
        d8LeftSprite.scale = .30f;

        int[] d9Indices = {0, 1, 2, 2};
        d9RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D9", 4, d9Indices, 0.09f);
        d9RightSprite = new AnimationFrame(d9RightAnim, 0.5f);
        d9RightSprite.setNormalBounds(56, 67, 41, 0);
        d9RightSprite.setMirrorBounds(56, 67, 41, 0);
        d9RightSprite.scale = .36f;

        d9LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D9", 4, d9Indices, 0.09f);
        d9LeftSprite = new AnimationFrame(d9LeftAnim, -0.5f);
        d9LeftSprite.setNormalBounds(56, 67, 79, 0);
        d9LeftSprite.setMirrorBounds(56, 67, 79, 0);
        d9LeftSprite.scale = .36f;

        int[] d10Indices = {0, 1, 2, 2};
        d10RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D10", 4, d10Indices, 0.09f);
        d10RightSprite = new AnimationFrame(d10RightAnim, 0.5f);
        d10RightSprite.setNormalBounds(38, 70, 48, 0);
        d10RightSprite.setMirrorBounds(53, 70, 48, 0);
        d10RightSprite.scale = .36f;

        d10LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D10", 4, d10Indices, 0.09f);
        d10LeftSprite = new AnimationFrame(d10LeftAnim, -0.5f);
        d10LeftSprite.setNormalBounds(38, 70, 90, 0);
        d10LeftSprite.setMirrorBounds(53, 70, 75, 0);
        d10LeftSprite.scale = .36f;

        int[] d11Indices = {0, 1, 2, 2};
        d11RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D11", 4, d11Indices, 0.09f);
        d11RightSprite = new AnimationFrame(d11RightAnim, 0.5f);
        d11RightSprite.setNormalBounds(38, 70, 48, 0);
        d11RightSprite.setMirrorBounds(53, 70, 48, 0);
        d11RightSprite.scale = .36f;

        d11LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D11", 4, d11Indices, 0.09f);
        d11LeftSprite = new AnimationFrame(d11LeftAnim, -0.5f);
        d11LeftSprite.setNormalBounds(38, 70, 48, 0);
        d11LeftSprite.setMirrorBounds(53, 70, 48, 0);
        d11LeftSprite.scale = .36f;

        int[] d12Indices = {0, 1, 2, 2};
        d12RightAnim = AnimationFactory.createAnimationFromIndices(atlas,
                texturePrefix + "D12", 4, d12Indices, 0.09f);
        d12RightSprite = new AnimationFrame(d12RightAnim, 0.5f);
        d12RightSprite.setNormalBounds(35, 70, 51, 0);
        d12RightSprite.setMirrorBounds(53, 70, 51, 0);
        d12RightSprite.scale = .36f;

        d12LeftAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
                texturePrefix + "D12", 4, d12Indices, 0.09f);
        d12LeftSprite = new AnimationFrame(d12LeftAnim, -0.5f);
        d12LeftSprite.setNormalBounds(35, 70, 51, 0);
        d12LeftSprite.setMirrorBounds(53, 70, 51, 0);
        d12LeftSprite.scale = .36f;

        // The finish animation reads 14 frames in order with no index array, the longest sequence
        // built here; it is the last entry of every non-empty level list.
        finishRightAnim = AnimationFactory.createAnimation(atlas,
                texturePrefix + "DF", 14, 0.1f);
        // Like D1, both finish frames share altOffset, and both take a scale of .5.
        finishRightSprite = new AnimationFrame(finishRightAnim, altOffset);
        finishRightSprite.setNormalBounds(51, 48, 46, 0);
        finishRightSprite.setMirrorBounds(151, 93, 24, 0);
        finishRightSprite.scale = .5f;

        finishLeftAnim = AnimationFactory.createFlippedAnimation(atlas,
                texturePrefix + "DF", 14, 0.1f);
        finishLeftSprite = new AnimationFrame(finishLeftAnim, altOffset);
        finishLeftSprite.setNormalBounds(51, 48, 79, 0);
        finishLeftSprite.setMirrorBounds(151, 93, 1, 0);
        finishLeftSprite.scale = .5f;
    }

    /**
     * Accessors for the frames without a number; each returns the field as it stands, so the
     * result is null before loadAnimations and reflects any later reload.
     */
    public static AnimationFrame getWaitingLeftSprite() {
        return waitingLeftSprite;
    }

    public static AnimationFrame getWaitingRightSprite() {
        return waitingRightSprite;
    }

    public static AnimationFrame getRunLeftSprite() {
        return runLeftSprite;
    }

    public static AnimationFrame getRunRightSprite() {
        return runRightSprite;
    }

    public static AnimationFrame getUltimateRightSprite() {
        return ultimateRightSprite;
    }

    public static AnimationFrame getUltimateLeftSprite() {
        return ultimateLeftSprite;
    }

    public static AnimationFrame getWalkRightSprite() {
        return walkRightSprite;
    }

    public static AnimationFrame getWalkLeftSprite() {
        return walkLeftSprite;
    }

    public static AnimationFrame getHitRightSprite() {
        return hitRightSprite;
    }

    public static AnimationFrame getHitLeftSprite() {
        return hitLeftSprite;
    }

    /**
     * Returns the frame built with the fixed -1.5 offset rather than defaultOffset; its left
     * counterpart carries 1.5.
     */
    public static AnimationFrame getFailRightSprite() {
        return failRightSprite;
    }

    public static AnimationFrame getFailLeftSprite() {
        return failLeftSprite;
    }

    public static AnimationFrame getFailUltiRightSprite() {
        return failUltiRightSprite;
    }

    public static AnimationFrame getFailUltiLeftSprite() {
        return failUltiLeftSprite;
    }
}
