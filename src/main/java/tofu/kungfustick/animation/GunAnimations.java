/*
 * Holds every gun fighter animation and sprite frame as public static fields, builds them all from
 * one texture atlas, and hands them out through getters and per-level attack lists. loadAnimations
 * must run first. Until it does, every Animation and AnimationFrame field is null, so the getters
 * return null and buildLeftSprites or buildRightSprites fill their lists with null entries. Each
 * move is built twice: a Left version from the factory's plain calls and a Right version from its
 * flipped calls. Each Animation is wrapped in an AnimationFrame that carries an offset, two sets
 * of bounds and, for most attacks, a scale.
 */
package tofu.kungfustick.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import app.sprite.AnimationFactory;

import java.util.ArrayList;

/**
 * The class has no instance members, and all its state is static and shared by every caller. A
 * second loadAnimations call replaces every field for everyone, while lists built earlier still
 * point at the frames from the first load.
 */
public final class GunAnimations {
	
	/**
	 * Returns a new raw list of the left-side attack frames for a level: 3 entries at level 1, 5
	 * at level 2, 7 at level 3 and 9 at level 4, each list ending with dfLeftSprite. Any other
	 * level, including 0 or a negative number, gives an empty list. The entries are the static
	 * frames themselves, so lists from separate calls share the same objects.
	 */
	public static ArrayList buildLeftSprites(int level) {
		ArrayList list = new ArrayList();
		
		// assemble one of the following fighter sprite configurations.
		if (level == 1) {
			list.add(d1LeftSprite);
			list.add(d2LeftSprite);
			list.add(dfLeftSprite);
		} else if (level == 2) {
			list.add(d1LeftSprite);
			list.add(d2LeftSprite);
			list.add(d3LeftSprite);
			list.add(d4LeftSprite);
			list.add(dfLeftSprite);
		} else if (level == 3) {
			list.add(d1LeftSprite);
			list.add(d3LeftSprite);
			list.add(d4LeftSprite);
			list.add(d2LeftSprite);
			list.add(d5LeftSprite);
			list.add(d6LeftSprite);
			list.add(dfLeftSprite);
		} else if (level == 4) {
			// Level 4 keeps the level 3 order and adds d7 and d8 just before df.
			list.add(d1LeftSprite);
			list.add(d3LeftSprite);
			list.add(d4LeftSprite);
			list.add(d2LeftSprite);
			list.add(d5LeftSprite);
			list.add(d6LeftSprite);
			list.add(d7LeftSprite);
			list.add(d8LeftSprite);
			list.add(dfLeftSprite);
		}
		
		return list;
	}
	
	/**
	 * Mirrors buildLeftSprites with the Right frames: same counts, same order per level, and the
	 * same empty result outside levels 1 to 4. Index i in a left list and a right list for one
	 * level therefore names the same move.
	 */
	public static ArrayList buildRightSprites(int level) {
		ArrayList list = new ArrayList();
		
		// assemble one of the following fighter sprite configurations.
		if (level == 1) {
			list.add(d1RightSprite);
			list.add(d2RightSprite);
			list.add(dfRightSprite);
		} else if (level == 2) {
			list.add(d1RightSprite);
			list.add(d2RightSprite);
			list.add(d3RightSprite);
			list.add(d4RightSprite);
			list.add(dfRightSprite);
		} else if (level == 3) {
			list.add(d1RightSprite);
			list.add(d3RightSprite);
			list.add(d4RightSprite);
			list.add(d2RightSprite);
			list.add(d5RightSprite);
			list.add(d6RightSprite);
			list.add(dfRightSprite);
		} else if (level == 4) {			
			list.add(d1RightSprite);
			list.add(d3RightSprite);
			list.add(d4RightSprite);
			list.add(d2RightSprite);
			list.add(d5RightSprite);
			list.add(d6RightSprite);
			list.add(d7RightSprite);
			list.add(d8RightSprite);
			list.add(dfRightSprite);
		}
		
		return list;
	}
	
	
	/**
	 * Raw animations for the eight numbered attacks, set only by loadAnimations. The Right ones
	 * come from the factory's flipped calls.
	 */
	public static Animation d1RightFrames;
	public static Animation d2RightFrames;
	public static Animation d3RightFrames;
	public static Animation d4RightFrames;
	public static Animation d5RightFrames;
	public static Animation d6RightFrames;
	public static Animation d7RightFrames;
	public static Animation d8RightFrames;
	
	public static Animation d1LeftFrames;
	public static Animation d2LeftFrames;
	public static Animation d3LeftFrames;
	public static Animation d4LeftFrames;
	public static Animation d5LeftFrames;
	public static Animation d6LeftFrames;
	public static Animation d7LeftFrames;
	public static Animation d8LeftFrames;
	
	/**
	 * Animations for the DF move, which closes every level's list.
	 */
	public static Animation dfRight;
	public static Animation dfLeft;
	
	/**
	 * Frames wrapping the numbered and DF animations. These are the objects the two build methods
	 * put into their lists.
	 */
	public static AnimationFrame d1RightSprite;
	public static AnimationFrame d2RightSprite;
	public static AnimationFrame d3RightSprite;
	public static AnimationFrame d4RightSprite;
	public static AnimationFrame d5RightSprite;
	public static AnimationFrame d6RightSprite;
	public static AnimationFrame d7RightSprite;
	public static AnimationFrame d8RightSprite;
	public static AnimationFrame dfRightSprite;

	public static AnimationFrame d1LeftSprite;
	public static AnimationFrame d2LeftSprite;
	public static AnimationFrame d3LeftSprite;
	public static AnimationFrame d4LeftSprite;
	public static AnimationFrame d5LeftSprite;
	public static AnimationFrame d6LeftSprite;
	public static AnimationFrame d7LeftSprite;
	public static AnimationFrame d8LeftSprite;
	public static AnimationFrame dfLeftSprite;
	
	/**
	 * Walk, receive hit, fail and fail ulti use the same Animation plus AnimationFrame pairing,
	 * but are reached through the getters below rather than through the level lists.
	 */
	public static Animation walkRight;
	public static Animation walkLeft;
	
	public static AnimationFrame walkRightSprite;
	public static AnimationFrame walkLeftSprite;
	
	public static Animation receiveHitRight;
	public static Animation receiveHitLeft;
	
	public static AnimationFrame receiveHitRightSprite;
	public static AnimationFrame receiveHitLeftSprite;
	
	
	public static Animation failRight;
	public static Animation failLeft;
	
	public static AnimationFrame failRightSprite;
	public static AnimationFrame failLeftSprite;
	
	
	public static Animation failUltiRight;
	public static Animation failUltiLeft;
	
	public static AnimationFrame failUltiRightSprite;
	public static AnimationFrame failUltiLeftSprite;
	
	
	/**
	 * Waiting, run and ultimate follow the same pattern and are likewise reached only through
	 * getters or these public fields.
	 */
	public static Animation waitingRightFrames;	
	public static Animation waitingLeftFrames;
	
	public static Animation runRightFrames;
	public static Animation runLeftFrames;
	
	public static Animation ultimateRightFrames;
	public static Animation ultimateLeftFrames;
	
	
	public static AnimationFrame waitingLeftSprite;
	public static AnimationFrame waitingRightSprite;
	
	public static AnimationFrame runLeftSprite;
	public static AnimationFrame runRightSprite;
	
	public static AnimationFrame ultimateRightSprite;
	public static AnimationFrame ultimateLeftSprite;
	
	
	// atlas region name prefix shared by all gun animations
	public static String prefix = "gun_";
	// offsets passed to the sprites that have no move-specific offset
	public static float baseOffset = 0f;
	/**
	 * Both values are read only when loadAnimations passes them by value into the AnimationFrame
	 * constructors, so changing them afterwards leaves frames already built untouched. baseOffset
	 * goes to waiting, run, ultimate, receive hit and walk, and attackOffset to D1 and DF.
	 */
	public static float attackOffset = 0f;
	
	
	/**
	 * Builds every animation and frame from the atlas in a fixed sequence, creating each Animation
	 * before the AnimationFrame that wraps it, since the constructor takes it. Region names are
	 * prefix plus a move name, so gun_ plus waiting gives gun_waiting. In every FromIndices call
	 * the int passed equals the length of the index array, for example 5 for the five entries of
	 * d1Left.
	 */
	public static void loadAnimations(TextureAtlas atlas) {
		// waiting
		waitingLeftFrames = AnimationFactory.createAnimation(atlas, prefix + "waiting", 6, 0.1f);
		waitingLeftSprite = new AnimationFrame(waitingLeftFrames, baseOffset);
		waitingLeftSprite.setNormalBounds(40f, 75f, 50f, 0f);
		waitingLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		// waiting, flipped
		waitingRightFrames = AnimationFactory.createFlippedAnimation(atlas, prefix + "waiting", 6, 0.1f);
		waitingRightSprite = new AnimationFrame(waitingRightFrames, baseOffset);
		// Only the third normal bounds value differs from the left version, 86 here against 50,
		// and the mirror bounds stay all zero. Run uses the same pair.
		waitingRightSprite.setNormalBounds(40f, 75f, 86f, 0f);
		waitingRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		
		// run
		runLeftFrames = AnimationFactory.createAnimation(atlas, prefix + "run", 4, 0.08f);
		runLeftSprite = new AnimationFrame(runLeftFrames, baseOffset);
		runLeftSprite.setNormalBounds(40f, 75f, 50f, 0f);
		runLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		// run, flipped
		runRightFrames = AnimationFactory.createFlippedAnimation(atlas, prefix + "run", 4, 0.08f);
		runRightSprite = new AnimationFrame(runRightFrames, baseOffset);
		runRightSprite.setNormalBounds(40f, 75f, 86f, 0f);
		runRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		
		// ultimate
		ultimateLeftFrames = AnimationFactory.createAnimation(atlas, prefix + "ultimate", 6, 0.08f);
		ultimateLeftSprite = new AnimationFrame(ultimateLeftFrames, baseOffset);
		ultimateLeftSprite.setNormalBounds(0f, 0f, 0f, 0f);
		ultimateLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		// Ultimate sets a scale of 0.48 but leaves both bounds at zero, as do receive hit, fail
		// and fail ulti below.
		ultimateLeftSprite.scale = 0.48f;
		
		// ultimate, flipped
		ultimateRightFrames = AnimationFactory.createFlippedAnimation(atlas, prefix + "ultimate", 6, 0.08f);
		ultimateRightSprite = new AnimationFrame(ultimateRightFrames, baseOffset);
		ultimateRightSprite.setNormalBounds(0f, 0f, 0f, 0f);
		ultimateRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		ultimateRightSprite.scale = 0.48f;
		
		
		
		// receive hit (frame indices, last frame repeated)
		int[] receiveHit = { 0, 1, 1 };
		// Three indices are passed with a count of 3, so frame 1 fills two of the three slots. The
		// same array is passed again for the flipped version.
		receiveHitLeft = AnimationFactory.createAnimationFromIndices(atlas, prefix + "receiveHit", 3, receiveHit, 0.1f);
		receiveHitLeftSprite = new AnimationFrame(receiveHitLeft, baseOffset);
		receiveHitLeftSprite.setNormalBounds(0f, 0f, 0f, 0f);
		receiveHitLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		// receive hit, flipped
		receiveHitRight = AnimationFactory.createFlippedAnimationFromIndices(atlas, prefix + "receiveHit", 3, receiveHit, 0.1f);
		receiveHitRightSprite = new AnimationFrame(receiveHitRight, baseOffset);
		receiveHitRightSprite.setNormalBounds(0f, 0f, 0f, 0f);
		receiveHitRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		
		// walk
		walkLeft = AnimationFactory.createAnimation(atlas, prefix + "walk", 6, 0.08f);
		walkLeftSprite = new AnimationFrame(walkLeft, baseOffset);
		// Walk's third value pair is 47 and 89, where waiting and run use 50 and 86.
		walkLeftSprite.setNormalBounds(40f, 75f, 47f, 0f);
		walkLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		// walk, flipped
		walkRight = AnimationFactory.createFlippedAnimation(atlas, prefix + "walk", 6, 0.08f);
		walkRightSprite = new AnimationFrame(walkRight, baseOffset);
		walkRightSprite.setNormalBounds(40f, 75f, 89f, 0f);
		walkRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		
		
		// fail
		failLeft = AnimationFactory.createAnimation(atlas, prefix + "fail", 6, 0.1f);
		// Fail uses its own literal offset instead of baseOffset: negative on the left and
		// positive on the right. This is the opposite sign pattern to D2 through D8, whose left
		// offsets are positive.
		failLeftSprite = new AnimationFrame(failLeft, -1.5f);
		failLeftSprite.setNormalBounds(0f, 0f, 0f, 0f);
		failLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		// fail, flipped
		failRight = AnimationFactory.createFlippedAnimation(atlas, prefix + "fail", 6, 0.1f);
		failRightSprite = new AnimationFrame(failRight, 1.5f);
		failRightSprite.setNormalBounds(0f, 0f, 0f, 0f);
		failRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		
		// fail ulti
		failUltiLeft = AnimationFactory.createAnimation(atlas, prefix + "failUlti", 7, 0.1f);
		// Fail ulti has seven frames and a larger offset of 1.8, with the same sign pattern as
		// fail.
		failUltiLeftSprite = new AnimationFrame(failUltiLeft, -1.8f);
		failUltiLeftSprite.setNormalBounds(0f, 0f, 0f, 0f);
		failUltiLeftSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		// fail ulti, flipped
		failUltiRight = AnimationFactory.createFlippedAnimation(atlas, prefix + "failUlti", 7, 0.1f);
		failUltiRightSprite = new AnimationFrame(failUltiRight, 1.8f);
		failUltiRightSprite.setNormalBounds(0f, 0f, 0f, 0f);
		failUltiRightSprite.setMirrorBounds(0f, 0f, 0f, 0f);
		
		
		
		
		// D1
		int[] d1Left = { 0, 1, 2, 3, 3 };
		d1LeftFrames = AnimationFactory.createAnimationFromIndices(atlas, prefix + "D1", 5, d1Left, 0.08f);
		// D1 keeps attackOffset, like DF, and is the only numbered attack that does not take a
		// literal offset.
		d1LeftSprite = new AnimationFrame(d1LeftFrames, attackOffset);		
		d1LeftSprite.setNormalBounds(40f, 75f, 50f, 0f);
		// Unlike the moves above, the attacks set nonzero mirror bounds and a scale, 0.4 for D1.
		d1LeftSprite.setMirrorBounds(112f, 75f, 50f, 0f);
		d1LeftSprite.scale = 0.4f;
		
		// D1, flipped
		int[] d1Right = { 0, 1, 2, 3, 3 };
		d1RightFrames = AnimationFactory.createFlippedAnimationFromIndices(atlas, prefix + "D1", 5, d1Right, 0.08f);
		d1RightSprite = new AnimationFrame(d1RightFrames, attackOffset);
		d1RightSprite.setNormalBounds(40f, 75f, 86f, 0f);
		d1RightSprite.setMirrorBounds(112f, 75f, 14f, 0f);
		d1RightSprite.scale = 0.4f;
		
		
		// D2
		int[] d2Left = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 8 };
		// D2 has the most index entries, ten, and the smallest timing value, 0.04, where every
		// other move uses 0.08 to 0.1.
		d2LeftFrames = AnimationFactory.createAnimationFromIndices(atlas, prefix + "D2", 10, d2Left, 0.04f);
		d2LeftSprite = new AnimationFrame(d2LeftFrames, 0.7f);
		d2LeftSprite.setNormalBounds(40f, 75f, 50f, 0f);
		d2LeftSprite.setMirrorBounds(68f, 75f, 32f, 0f);
		d2LeftSprite.scale = 0.4f;
		
		// D2, flipped
		int[] d2Right = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 8 };
		d2RightFrames = AnimationFactory.createFlippedAnimationFromIndices(atlas, prefix + "D2", 10, d2Right, 0.04f);
		// The right offset is the left one negated, -0.7 against 0.7, and D3 through D8 follow the
		// same rule.
		d2RightSprite = new AnimationFrame(d2RightFrames, -0.7f);
		d2RightSprite.setNormalBounds(40f, 75f, 86f, 0f);
		d2RightSprite.setMirrorBounds(92f, 75f, 76f, 0f);
		d2RightSprite.scale = 0.4f;
		
		
		// D3
		int[] d3Left = { 0, 1, 1 };
		d3LeftFrames = AnimationFactory.createAnimationFromIndices(atlas, prefix + "D3", 3, d3Left, 0.09f);
		d3LeftSprite = new AnimationFrame(d3LeftFrames, 0.7f);
		d3LeftSprite.setNormalBounds(40f, 75f, 45f, 0f);
		d3LeftSprite.setMirrorBounds(92f, 75f, 45f, 0f);
		// D3 has the smallest scale of any frame, 0.27.
		d3LeftSprite.scale = 0.27f;
		
		// D3, flipped
		int[] d3Right = { 0, 1, 1 };
		d3RightFrames = AnimationFactory.createFlippedAnimationFromIndices(atlas, prefix + "D3", 3, d3Right, 0.09f);
		d3RightSprite = new AnimationFrame(d3RightFrames, -0.7f);
		d3RightSprite.setNormalBounds(40f, 75f, 93f, 0f);
		d3RightSprite.setMirrorBounds(92f, 75f, 40f, 0f);
		d3RightSprite.scale = 0.27f;
		
		
		// D4
		int[] d4Left = { 0, 1, 2, 2 };   
		d4LeftFrames = AnimationFactory.createAnimationFromIndices(atlas, prefix + "D4", 4, d4Left, 0.09f);
		d4LeftSprite = new AnimationFrame(d4LeftFrames, 1f);
		d4LeftSprite.setNormalBounds(40f, 75f, 58f, 0f);
		d4LeftSprite.setMirrorBounds(102f, 75f, 5f, 0f);
		d4LeftSprite.scale = 0.36f;
		
		// D4, flipped
		int[] d4Right = { 0, 1, 2, 2 };
		d4RightFrames = AnimationFactory.createFlippedAnimationFromIndices(atlas, prefix + "D4", 4, d4Right, 0.09f);
		d4RightSprite = new AnimationFrame(d4RightFrames, -1f);
		d4RightSprite.setNormalBounds(40f, 75f, 78f, 0f);
		d4RightSprite.setMirrorBounds(102f, 75f, 70f, 0f);
		d4RightSprite.scale = 0.36f;
		
		
		// D5
		int[] d5Left = { 0, 1, 2, 2 };   
		d5LeftFrames = AnimationFactory.createAnimationFromIndices(atlas, prefix + "D5", 4, d5Left, 0.1f);
		d5LeftSprite = new AnimationFrame(d5LeftFrames, 1f);
		d5LeftSprite.setNormalBounds(40f, 75f, 55f, 0f);
		d5LeftSprite.setMirrorBounds(120f, 75f, 43f, 0f);
		d5LeftSprite.scale = 0.4f;
		
		// D5, flipped
		int[] d5Right = { 0, 1, 2, 2 };
		d5RightFrames = AnimationFactory.createFlippedAnimationFromIndices(atlas, prefix + "D5", 4, d5Right, 0.1f);
		d5RightSprite = new AnimationFrame(d5RightFrames, -1f);
		d5RightSprite.setNormalBounds(40f, 75f, 80f, 0f);
		d5RightSprite.setMirrorBounds(120f, 75f, 13f, 0f);
		d5RightSprite.scale = 0.4f;
		
		
		// D6
		int[] d6Left = { 0, 1, 2, 3, 4, 4 };   
		d6LeftFrames = AnimationFactory.createAnimationFromIndices(atlas, prefix + "D6", 6, d6Left, 0.08f);
		d6LeftSprite = new AnimationFrame(d6LeftFrames, 0.5f);
		// D6 is the only attack whose mirror bounds equal its normal bounds, on both sides.
		d6LeftSprite.setNormalBounds(47f, 75f, 49f, 0f);
		d6LeftSprite.setMirrorBounds(47f, 75f, 49f, 0f);
		d6LeftSprite.scale = 0.48f;
		
		// D6, flipped
		int[] d6Right = { 0, 1, 2, 3, 4, 4 };
		d6RightFrames = AnimationFactory.createFlippedAnimationFromIndices(atlas, prefix + "D6", 6, d6Right, 0.08f);
		d6RightSprite = new AnimationFrame(d6RightFrames, -0.5f);
		d6RightSprite.setNormalBounds(47f, 75f, 80f, 0f);
		d6RightSprite.setMirrorBounds(47f, 75f, 80f, 0f);
		d6RightSprite.scale = 0.48f;
		
		
		// D7
		int[] d7Left = { 0, 1, 2, 3, 4, 5, 6, 6 };   
		// Seven distinct indices, 0 to 6, fill eight slots, with the last one held twice.
		d7LeftFrames = AnimationFactory.createAnimationFromIndices(atlas, prefix + "D7", 8, d7Left, 0.08f);
		d7LeftSprite = new AnimationFrame(d7LeftFrames, 1.2f);
		d7LeftSprite.setNormalBounds(40f, 75f, 55f, 0f);
		d7LeftSprite.setMirrorBounds(115f, 75f, 55f, 0f);
		d7LeftSprite.scale = 0.64f;
		
		// D7, flipped
		int[] d7Right = { 0, 1, 2, 3, 4, 5, 6, 6 };
		d7RightFrames = AnimationFactory.createFlippedAnimationFromIndices(atlas, prefix + "D7", 8, d7Right, 0.08f);
		d7RightSprite = new AnimationFrame(d7RightFrames, -1.2f);
		d7RightSprite.setNormalBounds(40f, 75f, 81f, 0f);
		d7RightSprite.setMirrorBounds(115f, 75f, 6f, 0f);
		d7RightSprite.scale = 0.64f;
		
		
		// D8
		int[] d8Left = { 0, 1, 2, 3, 3 };   
		d8LeftFrames = AnimationFactory.createAnimationFromIndices(atlas, prefix + "D8", 5, d8Left, 0.1f);
		// D8 shares D7's offset of 1.2 but has a smaller scale of 0.5.
		d8LeftSprite = new AnimationFrame(d8LeftFrames, 1.2f);
		d8LeftSprite.setNormalBounds(49f, 75f, 53f, 0f);
		d8LeftSprite.setMirrorBounds(115f, 75f, 53f, 0f);
		d8LeftSprite.scale = 0.5f;
		
		// D8, flipped
		int[] d8Right = { 0, 1, 2, 3, 3 };
		d8RightFrames = AnimationFactory.createFlippedAnimationFromIndices(atlas, prefix + "D8", 5, d8Right, 0.1f);
		d8RightSprite = new AnimationFrame(d8RightFrames, -1.2f);
		d8RightSprite.setNormalBounds(49f, 75f, 74f, 0f);
		d8RightSprite.setMirrorBounds(115f, 75f, 8f, 0f);
		d8RightSprite.scale = 0.5f;
		
		
		// DF
		dfLeft = AnimationFactory.createAnimation(atlas, prefix + "DF", 7, 0.1f);
		dfLeftSprite = new AnimationFrame(dfLeft, attackOffset);
		dfLeftSprite.setNormalBounds(47f, 61f, 38f, 0f);
		dfLeftSprite.setMirrorBounds(120f, 61f, 38f, 0f);
		dfLeftSprite.scale = 0.7f;
		
		// DF, flipped
		dfRight = AnimationFactory.createFlippedAnimation(atlas, prefix + "DF", 7, 0.1f);
		dfRightSprite = new AnimationFrame(dfRight, attackOffset);
		dfRightSprite.setNormalBounds(47f, 61f, 92f, 0f);
		dfRightSprite.setMirrorBounds(120f, 61f, 19f, 0f);
		dfRightSprite.scale = 0.7f;
	}
	
	
	/**
	 * Each getter returns the field as it stands, so it returns null until loadAnimations has run
	 * and returns the new frame after a reload. The getters cover only the non-attack moves; the
	 * attacks are reached through the level lists or the public fields.
	 */
	public static AnimationFrame getWaitingRightSprite() {
		return waitingRightSprite;
	}
	
	public static AnimationFrame getWaitingLeftSprite() {
		return waitingLeftSprite;
	}
	
	public static AnimationFrame getRunRightSprite() {
		return runRightSprite;
	}
	
	public static AnimationFrame getRunLeftSprite() {
		return runLeftSprite;
	}
	
	public static AnimationFrame getUltimateLeftSprite() {
		return ultimateLeftSprite;
	}
	
	public static AnimationFrame getUltimateRightSprite() {
		return ultimateRightSprite;
	}
	
	public static AnimationFrame getWalkLeftSprite() {
		return walkLeftSprite;
	}
	
	public static AnimationFrame getWalkRightSprite() {
		return walkRightSprite;
	}
	
	public static AnimationFrame getReceiveHitLeftSprite() {
		return receiveHitLeftSprite;
	}
	
	public static AnimationFrame getReceiveHitRightSprite() {
		return receiveHitRightSprite;
	}
	
	public static AnimationFrame getFailLeftSprite() {
		return failLeftSprite;
	}
	
	public static AnimationFrame getFailRightSprite() {
		return failRightSprite;
	}
	
	/**
	 * Like the other getters, these return shared frame objects, so a caller that changes the
	 * scale or bounds of one changes it for every other user.
	 */
	public static AnimationFrame getFailUltiLeftSprite() {
		return failUltiLeftSprite;
	}
	
	public static AnimationFrame getFailUltiRightSprite() {
		return failUltiRightSprite;
	}
}
