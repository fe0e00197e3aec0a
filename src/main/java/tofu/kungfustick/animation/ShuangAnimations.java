/*
 * Builds and holds the animations of one character as static state. loadAnimations passes names
 * made of "shuang_" plus a suffix, along with frame counts and durations, to AnimationFactory,
 * once through the plain methods and once through the flipped ones. It wraps each resulting
 * Animation in an AnimationFrame with a speed, normal and mirror bounds and often a scale. The
 * getters and the two attack-list builders only read these static fields, so loadAnimations must
 * run first; before that they return null or lists of nulls. The frames are single shared
 * instances, so every caller, including CharacterAnimationRouter for character 3, sees the same
 * objects and any change made to one.
 */
package tofu.kungfustick.animation;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;

import app.sprite.AnimationFactory;

public final class ShuangAnimations
{
	/**
	 * Raw Animation objects kept alongside their AnimationFrame wrappers. Each is assigned in
	 * loadAnimations, and the matching wrapper holds the same reference.
	 */
	public static Animation waitingNormalAnim;
	public static Animation waitingMirroredAnim;
	public static Animation runNormalAnim;
	public static Animation runMirroredAnim;
	
	public static Animation ultimateNormalAnim;
	public static Animation ultimateMirroredAnim;
	
	public static Animation receiveHitNormalAnim;
	public static Animation receiveHitMirroredAnim;
	
	public static Animation walkNormalAnim;
	public static Animation walkMirroredAnim;
	
	// fail animation
	public static Animation failNormalAnim;
	public static Animation failMirroredAnim;
	
	// fail animation
	public static Animation failUltiNormalAnim;
	public static Animation failUltiMirroredAnim;
		
	// skill 1 animations
	public static Animation d1NormalAnim;
	public static Animation d1MirroredAnim;
	
	// skill 2 animations
	public static Animation d2NormalAnim;
	public static Animation d2MirroredAnim;
	
	// skill 3 animations
	public static Animation d3NormalAnim;
	public static Animation d3MirroredAnim;
	
	// skill 4 animations
	public static Animation d4NormalAnim;
	public static Animation d4MirroredAnim;
	
	// skill 5 animations
	public static Animation d5NormalAnim;
	public static Animation d5MirroredAnim;
	
	// skill 6 animations
	public static Animation d6NormalAnim;
	public static Animation d6MirroredAnim;
	
	// skill 7 animations
	public static Animation d7NormalAnim;
	public static Animation d7MirroredAnim;
	
	// skill 8 animations
	public static Animation d8NormalAnim;
	public static Animation d8MirroredAnim;
	
	// skill 9 animations
	public static Animation d9NormalAnim;
	public static Animation d9MirroredAnim;
	
	// skill f animations
	public static Animation dfNormalAnim;
	public static Animation dfMirroredAnim;
	
	// animation frames
	public static AnimationFrame d1NormalFrame;
	public static AnimationFrame d1MirroredFrame;
	
	public static AnimationFrame d2NormalFrame;
	public static AnimationFrame d2MirroredFrame;
	
	public static AnimationFrame d3NormalFrame;
	public static AnimationFrame d3MirroredFrame;
	
	public static AnimationFrame d4NormalFrame;
	public static AnimationFrame d4MirroredFrame;
	
	public static AnimationFrame d5NormalFrame;
	public static AnimationFrame d5MirroredFrame;
	
	public static AnimationFrame d6NormalFrame;
	public static AnimationFrame d6MirroredFrame;
	
	public static AnimationFrame d7NormalFrame;
	public static AnimationFrame d7MirroredFrame;
	
	public static AnimationFrame d8NormalFrame;
	public static AnimationFrame d8MirroredFrame;
	
	public static AnimationFrame d9NormalFrame;
	public static AnimationFrame d9MirroredFrame;
	
	/**
	 * The df pair closes every attack list built below, whatever the level.
	 */
	public static AnimationFrame dfNormalFrame;
	public static AnimationFrame dfMirroredFrame;
	
	public static AnimationFrame waitingNormalFrame;
	public static AnimationFrame waitingMirroredFrame;

	public static AnimationFrame runNormalFrame;
	public static AnimationFrame runMirroredFrame;
	
	public static AnimationFrame ultimateNormalFrame;
	public static AnimationFrame ultimateMirroredFrame;
	
	public static AnimationFrame receiveHitNormalFrame;
	public static AnimationFrame receiveHitMirroredFrame;

	public static AnimationFrame walkNormalFrame;
	public static AnimationFrame walkMirroredFrame;
	
	public static AnimationFrame failNormalFrame;
	public static AnimationFrame failMirroredFrame;
	
	public static AnimationFrame failUltiNormalFrame;
	public static AnimationFrame failUltiMirroredFrame;
	
	/**
	 * Prepended to every name passed to AnimationFactory, so "shuang_" + "walk" gives
	 * "shuang_walk". Changing it changes every lookup in loadAnimations.
	 */
	public static String spritePrefix = "shuang_";
	
	/**
	 * Both speeds are 0 and are read only while loadAnimations constructs frames, so changing them
	 * later does not affect frames already built. The waiting, run, ultimate, receive-hit and walk
	 * frames take defaultSpeed, while the d1 and df frames, normal and mirrored, take
	 * mirroredSpeed.
	 */
	public static float defaultSpeed = 0f;
	public static float mirroredSpeed = 0f;
	
	
	/**
	 * Builds a new raw ArrayList on each call from the normal skill frames. Level 1 gives d1, d2,
	 * df; level 2 adds d3 and d4 before df; level 3 also adds d5; level 4 runs d1 through d9, then
	 * df. Any other level, such as 0 or 5, matches no branch and returns an empty list.
	 */
	public static ArrayList getAttackFrames(int level)
	{
		ArrayList animationFrames = new ArrayList();
		
		if(level == 1)
		{
			// normal frames
			animationFrames.add(ShuangAnimations.d1NormalFrame);
			animationFrames.add(ShuangAnimations.d2NormalFrame);
			animationFrames.add(ShuangAnimations.dfNormalFrame);
		}
		else if(level == 2)
		{
			// normal frames
			animationFrames.add(ShuangAnimations.d1NormalFrame);
			animationFrames.add(ShuangAnimations.d2NormalFrame);
			animationFrames.add(ShuangAnimations.d3NormalFrame);
			animationFrames.add(ShuangAnimations.d4NormalFrame);
			animationFrames.add(ShuangAnimations.dfNormalFrame);
		}
		else if(level == 3)
		{
			animationFrames.add(ShuangAnimations.d1NormalFrame);
			animationFrames.add(ShuangAnimations.d2NormalFrame);
			animationFrames.add(ShuangAnimations.d3NormalFrame);
			animationFrames.add(ShuangAnimations.d4NormalFrame);
			animationFrames.add(ShuangAnimations.d5NormalFrame);
			animationFrames.add(ShuangAnimations.dfNormalFrame);
		}
		else if(level == 4)
		{
			animationFrames.add(ShuangAnimations.d1NormalFrame);
			animationFrames.add(ShuangAnimations.d2NormalFrame);
			animationFrames.add(ShuangAnimations.d3NormalFrame);
			animationFrames.add(ShuangAnimations.d4NormalFrame);
			animationFrames.add(ShuangAnimations.d5NormalFrame);
			animationFrames.add(ShuangAnimations.d6NormalFrame);
			animationFrames.add(ShuangAnimations.d7NormalFrame);
			animationFrames.add(ShuangAnimations.d8NormalFrame);
			animationFrames.add(ShuangAnimations.d9NormalFrame);
			animationFrames.add(ShuangAnimations.dfNormalFrame);
		}
		
		return animationFrames;
	}
	
	/**
	 * Mirror of getAttackFrames with the same per-level lengths (3, 5, 6, 10) and order, using the
	 * Mirrored frames. An unmatched level also yields an empty list.
	 */
	public static ArrayList getMirroredAttackFrames(int level)
	{
		ArrayList animationFrames = new ArrayList();

		if(level == 1)
		{
			// mirrored frames
			animationFrames.add(ShuangAnimations.d1MirroredFrame);
			animationFrames.add(ShuangAnimations.d2MirroredFrame);
			animationFrames.add(ShuangAnimations.dfMirroredFrame);

		}
		else if(level == 2)
		{
			// mirrored frames
			animationFrames.add(ShuangAnimations.d1MirroredFrame);
			animationFrames.add(ShuangAnimations.d2MirroredFrame);
			animationFrames.add(ShuangAnimations.d3MirroredFrame);
			animationFrames.add(ShuangAnimations.d4MirroredFrame);
			animationFrames.add(ShuangAnimations.dfMirroredFrame);

		}
		else if(level == 3)
		{
			animationFrames.add(ShuangAnimations.d1MirroredFrame);
			animationFrames.add(ShuangAnimations.d2MirroredFrame);
			animationFrames.add(ShuangAnimations.d3MirroredFrame);
			animationFrames.add(ShuangAnimations.d4MirroredFrame);
			animationFrames.add(ShuangAnimations.d5MirroredFrame);
			animationFrames.add(ShuangAnimations.dfMirroredFrame);

		}
		else if(level == 4)
		{
			animationFrames.add(ShuangAnimations.d1MirroredFrame);
			animationFrames.add(ShuangAnimations.d2MirroredFrame);
			animationFrames.add(ShuangAnimations.d3MirroredFrame);
			animationFrames.add(ShuangAnimations.d4MirroredFrame);
			animationFrames.add(ShuangAnimations.d5MirroredFrame);
			animationFrames.add(ShuangAnimations.d6MirroredFrame);
			animationFrames.add(ShuangAnimations.d7MirroredFrame);
			animationFrames.add(ShuangAnimations.d8MirroredFrame);
			animationFrames.add(ShuangAnimations.d9MirroredFrame);
			animationFrames.add(ShuangAnimations.dfMirroredFrame);
		}

		return animationFrames;
	}
	
	/**
	 * Must run before any getter is useful. Each call replaces every static field with new
	 * objects, so AnimationFrame references taken earlier keep pointing at the old instances.
	 */
	public static void loadAnimations(TextureAtlas atlas)
	{
		// Each animation is created twice from the same name, frame count and frame duration, once
		// with createAnimation and once with createFlippedAnimation. Here that is "shuang_waiting"
		// with 7 frames at 0.08f.
		waitingNormalAnim = AnimationFactory.createAnimation(atlas,
				ShuangAnimations.spritePrefix + "waiting", 7, 0.08f);
		
		waitingNormalFrame = new AnimationFrame(waitingNormalAnim,
				ShuangAnimations.defaultSpeed);
		
		// The height argument is 0 for every frame in this file; only x, y and width vary. The
		// waiting pair shares x 40 and y 76 but uses width 48 for normal and 88 for mirrored.
		waitingNormalFrame.setNormalBounds(40f, 76f, 48f, 0f);
		// Non-skill frames set their mirror bounds to all zeros, the same values the
		// AnimationFrame constructor already gives the new vectors.
		waitingNormalFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		
		waitingMirroredAnim = AnimationFactory.createFlippedAnimation(atlas,
				ShuangAnimations.spritePrefix + "waiting", 7, 0.08f);
		
		waitingMirroredFrame = new AnimationFrame(waitingMirroredAnim,
				ShuangAnimations.defaultSpeed);
		
		waitingMirroredFrame.setNormalBounds(40f, 76f, 88f, 0f);
		waitingMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		
		// The run pair is built mirrored first. The order has no effect because no step here reads
		// another frame.
		runMirroredAnim = AnimationFactory.createFlippedAnimation(atlas,
				ShuangAnimations.spritePrefix + "run", 10, 0.05f);
		
		runMirroredFrame = new AnimationFrame(runMirroredAnim,
				ShuangAnimations.defaultSpeed);
		
		runMirroredFrame.setNormalBounds(71f, 72f, 80f, 0f);
		runMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		
		runNormalAnim  = AnimationFactory.createAnimation(atlas,
				ShuangAnimations.spritePrefix + "run", 10, 0.05f);
		
		runNormalFrame = new AnimationFrame(runNormalAnim,
				ShuangAnimations.defaultSpeed);
		
		runNormalFrame.setNormalBounds(71f, 72f, 26f, 0f);
		runNormalFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		
		ultimateNormalAnim = AnimationFactory.createAnimation(atlas,
				ShuangAnimations.spritePrefix + "ultimate", 6, 0.08f);

		ultimateNormalFrame = new AnimationFrame(ultimateNormalAnim,
				ShuangAnimations.defaultSpeed);

		ultimateNormalFrame.setNormalBounds(0f, 0f, 0f, 0f);
		ultimateNormalFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		// Scale stays 0 unless it is set here. The waiting, run, walk, receive-hit and fail frames
		// keep 0, while the ultimate pair gets 0.48.
		ultimateNormalFrame.scale = 0.48f;
		
		ultimateMirroredAnim = AnimationFactory.createFlippedAnimation(atlas,
				ShuangAnimations.spritePrefix + "ultimate", 6, 0.08f);
		
		ultimateMirroredFrame = new AnimationFrame(ultimateMirroredAnim,
				ShuangAnimations.defaultSpeed);

		ultimateMirroredFrame.setNormalBounds(0f, 0f, 0f, 0f);
		ultimateMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		ultimateMirroredFrame.scale = 0.48f;
		
		// Index-based variant: the count 3 goes with an index array of the same length, {0, 1, 1},
		// whose last index repeats. Every FromIndices call in this method follows that pattern;
		// D6, for example, passes 6 with {0, 1, 2, 3, 4, 4}.
		receiveHitNormalAnim = AnimationFactory.createAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "receiveHit", 3, new int[]{ 0, 1, 1 }, 0.1f);
		
		receiveHitNormalFrame = new AnimationFrame(receiveHitNormalAnim,
				ShuangAnimations.defaultSpeed);
		
		receiveHitNormalFrame.setNormalBounds(0f, 0f, 0f, 0f);
		receiveHitNormalFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		
		receiveHitMirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "receiveHit", 3, new int[]{ 0, 1, 1 }, 0.1f);

		receiveHitMirroredFrame = new AnimationFrame(receiveHitMirroredAnim,
				ShuangAnimations.defaultSpeed);

		receiveHitMirroredFrame.setNormalBounds(0f, 0f, 0f, 0f);
		receiveHitMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		
		walkNormalAnim = AnimationFactory.createAnimation(atlas,
				ShuangAnimations.spritePrefix + "walk", 8, 0.08f);

		walkNormalFrame = new AnimationFrame(walkNormalAnim,
				ShuangAnimations.defaultSpeed);

		walkNormalFrame.setNormalBounds(42f, 75f, 46f, 0f);
		walkNormalFrame.setMirrorBounds(0f, 0f, 0f, 0f);

		walkMirroredAnim = AnimationFactory.createFlippedAnimation(atlas,
				ShuangAnimations.spritePrefix + "walk", 8, 0.08f);

		walkMirroredFrame = new AnimationFrame(walkMirroredAnim,
				ShuangAnimations.defaultSpeed);
		
		walkMirroredFrame.setNormalBounds(42f, 75f, 88f, 0f);
		walkMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		
		failNormalAnim = AnimationFactory.createAnimation(atlas,
				ShuangAnimations.spritePrefix + "fail", 6, 0.1f);
		
		// Fail frames take literal speeds rather than the shared fields: -1.5 for normal and 1.5
		// for mirrored, and -1.8 and 1.8 for the fail-ultimate pair. That sign pattern is the
		// reverse of the skill frames, where the normal speed is positive.
		failNormalFrame = new AnimationFrame(failNormalAnim, -1.5f);
		
		failNormalFrame.setNormalBounds(0f, 0f, 0f, 0f);
		failNormalFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		
		failMirroredAnim = AnimationFactory.createFlippedAnimation(atlas,
				ShuangAnimations.spritePrefix + "fail", 6, 0.1f);
		
		failMirroredFrame = new AnimationFrame(failMirroredAnim, 1.5f);
		
		failMirroredFrame.setNormalBounds(0f, 0f, 0f, 0f);
		failMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		
		failUltiNormalAnim = AnimationFactory.createAnimation(atlas,
				ShuangAnimations.spritePrefix + "failUlti", 7, 0.1f);
		
		failUltiNormalFrame = new AnimationFrame(failUltiNormalAnim, -1.8f);
		
		failUltiNormalFrame.setNormalBounds(0f, 0f, 0f, 0f);
		failUltiNormalFrame.setMirrorBounds(0f, 0f, 0f, 0f);
		
		failUltiMirroredAnim = AnimationFactory.createFlippedAnimation(atlas,
				ShuangAnimations.spritePrefix + "failUlti", 7, 0.1f);
		
		failUltiMirroredFrame = new AnimationFrame(failUltiMirroredAnim, 1.8f);
		
		failUltiMirroredFrame.setNormalBounds(0f, 0f, 0f, 0f);
		failUltiMirroredFrame.setMirrorBounds(0f, 0f, 0f, 0f);

		// Skill frames D1 to D9 and DF set both normal and mirror bounds and a scale. Within each
		// pair, x and y are the same for both frames and only the widths differ; for D1 the normal
		// frame uses widths 49 and 49 and the mirrored one 88 and 41.
		d1NormalAnim = AnimationFactory.createAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D1", 4, new int[]{ 0, 1, 2, 2 }, 0.09f);
		
		d1NormalFrame = new AnimationFrame(d1NormalAnim,
				ShuangAnimations.mirroredSpeed);
		
		d1NormalFrame.setNormalBounds(39f, 67f, 49f, 0f);
		d1NormalFrame.setMirrorBounds(86f, 67f, 49f, 0f);
		
		d1NormalFrame.scale = 0.36f;
		
		d1MirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D1", 4, new int[]{ 0, 1, 2, 2 }, 0.09f);
		
		d1MirroredFrame = new AnimationFrame(d1MirroredAnim,
				ShuangAnimations.mirroredSpeed);
		
		d1MirroredFrame.setNormalBounds(39f, 67f, 88f, 0f);
		d1MirroredFrame.setMirrorBounds(86f, 67f, 41f, 0f);
		
		d1MirroredFrame.scale = 0.36f;
		
		d2NormalAnim = AnimationFactory.createAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D2", 5, new int[]{ 0, 1, 2, 3, 3 }, 0.08f);
		
		// From D2 on, each normal skill frame gets a positive literal speed and its mirrored frame
		// the same value negated. That is 0.3 and -0.3 here, 0.4 and -0.4 for D3, and 0.5 and -0.5
		// for D4 through D9.
		d2NormalFrame = new AnimationFrame(d2NormalAnim, 0.3f);
		
		d2NormalFrame.setNormalBounds(32f, 67f, 48f, 0f);
		d2NormalFrame.setMirrorBounds(81f, 67f, 49f, 0f);
		
		d2NormalFrame.scale = 0.4f;
		
		d2MirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D2", 5, new int[]{ 0, 1, 2, 3, 3 }, 0.08f);
		
		d2MirroredFrame = new AnimationFrame(d2MirroredAnim, -0.3f);

		d2MirroredFrame.setNormalBounds(32f, 67f, 96f, 0f);
		d2MirroredFrame.setMirrorBounds(81f, 67f, 47f, 0f);
		
		d2MirroredFrame.scale = 0.4f;
		
		d3NormalAnim = AnimationFactory.createAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D3", 3, new int[]{ 0, 1, 1 }, 0.08f);
		
		d3NormalFrame = new AnimationFrame(d3NormalAnim, 0.4f);
		
		d3NormalFrame.setNormalBounds(46f, 67f, 42f, 0f);
		d3NormalFrame.setMirrorBounds(85f, 67f, 42f, 0f);
		
		// D3 has the smallest skill scale, 0.24, against 0.27 for D5 and 0.35 to 0.4 for most
		// others.
		d3NormalFrame.scale = 0.24f;
		
		d3MirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D3", 3, new int[]{ 0, 1, 1 }, 0.08f);
		
		d3MirroredFrame = new AnimationFrame(d3MirroredAnim, -0.4f);
		
		d3MirroredFrame.setNormalBounds(46f, 67f, 88f, 0f);
		d3MirroredFrame.setMirrorBounds(85f, 67f, 49f, 0f);
		
		d3MirroredFrame.scale = 0.24f;
		
		
		d4NormalAnim = AnimationFactory.createAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D4", 4, new int[]{ 0, 1, 2, 2 }, 0.09f);
		
		d4NormalFrame = new AnimationFrame(d4NormalAnim, 0.5f);
		
		d4NormalFrame.setNormalBounds(37f, 67f, 42f, 0f);
		d4NormalFrame.setMirrorBounds(78f, 67f, 42f, 0f);
		
		d4NormalFrame.scale = 0.36f;
		
		d4MirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D4", 4, new int[]{ 0, 1, 2, 2 }, 0.09f);
		
		d4MirroredFrame = new AnimationFrame(d4MirroredAnim, -0.5f);
		
		d4MirroredFrame.setNormalBounds(37f, 67f, 96f, 0f);
		d4MirroredFrame.setMirrorBounds(78f, 67f, 55f, 0f);
		
		d4MirroredFrame.scale = 0.36f;
		
		
		d5NormalAnim = AnimationFactory.createAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D5", 3, new int[]{ 0, 1, 1 }, 0.09f);
		
		d5NormalFrame = new AnimationFrame(d5NormalAnim, 0.5f);
		
		d5NormalFrame.setNormalBounds(27f, 67f, 53f, 0f);
		d5NormalFrame.setMirrorBounds(72f, 67f, 53f, 0f);
		
		d5NormalFrame.scale = 0.27f;
		
		d5MirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D5", 3, new int[]{ 0, 1, 1 }, 0.09f);
		
		d5MirroredFrame = new AnimationFrame(d5MirroredAnim, -0.5f);
		
		d5MirroredFrame.setNormalBounds(27f, 67f, 96f, 0f);
		d5MirroredFrame.setMirrorBounds(72f, 67f, 51f, 0f);
		
		d5MirroredFrame.scale = 0.27f;
		
		
		// D6, D7 and D9 use shorter frame durations (0.06f, 0.05f, 0.05f) with more indices. D6
		// and D7 also move y to 76 from the 67 used by D1 to D5 and D8, and D9 uses 75.
		d6NormalAnim = AnimationFactory.createAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D6", 6, new int[]{ 0, 1, 2, 3, 4, 4 }, 0.06f);
		
		d6NormalFrame = new AnimationFrame(d6NormalAnim, 0.5f);
		
		d6NormalFrame.setNormalBounds(52f, 76f, 36f, 0f);
		d6NormalFrame.setMirrorBounds(100f, 76f, 36f, 0f);
		
		d6NormalFrame.scale = 0.36f;
		
		d6MirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D6", 6, new int[]{ 0, 1, 2, 3, 4, 4 }, 0.06f);
		
		d6MirroredFrame = new AnimationFrame(d6MirroredAnim, -0.5f);
		
		d6MirroredFrame.setNormalBounds(52f, 76f, 88f, 0f);
		d6MirroredFrame.setMirrorBounds(100f, 76f, 40f, 0f);
		
		d6MirroredFrame.scale = 0.36f;
		
		
		d7NormalAnim = AnimationFactory.createAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D7", 7, new int[]{ 0, 1, 2, 3, 4, 5, 5 }, 0.05f);
		
		d7NormalFrame = new AnimationFrame(d7NormalAnim, 0.5f);
		
		d7NormalFrame.setNormalBounds(34f, 76f, 42f, 0f);
		d7NormalFrame.setMirrorBounds(90f, 76f, 42f, 0f);
		
		d7NormalFrame.scale = 0.36f;
		
		d7MirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D7", 7, new int[]{ 0, 1, 2, 3, 4, 5, 5 }, 0.05f);
		
		d7MirroredFrame = new AnimationFrame(d7MirroredAnim, -0.5f);
		
		d7MirroredFrame.setNormalBounds(34f, 76f, 99f, 0f);
		d7MirroredFrame.setMirrorBounds(90f, 76f, 43f, 0f);
		
		d7MirroredFrame.scale = 0.36f;
		
		
		d8NormalAnim = AnimationFactory.createAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D8", 5, new int[]{ 0, 1, 2, 3, 3 }, 0.08f);
		
		d8NormalFrame = new AnimationFrame(d8NormalAnim, 0.5f);
		
		d8NormalFrame.setNormalBounds(57f, 67f, 39f, 0f);
		d8NormalFrame.setMirrorBounds(111f, 67f, 39f, 0f);
		
		d8NormalFrame.scale = 0.4f;
		
		d8MirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D8", 5, new int[]{ 0, 1, 2, 3, 3 }, 0.08f);
		
		d8MirroredFrame = new AnimationFrame(d8MirroredAnim, -0.5f);
		
		d8MirroredFrame.setNormalBounds(57f, 67f, 80f, 0f);
		d8MirroredFrame.setMirrorBounds(111f, 67f, 26f, 0f);
		
		d8MirroredFrame.scale = 0.4f;
		
		
		d9NormalAnim = AnimationFactory.createAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D9", 7, new int[]{ 0, 1, 2, 3, 4, 5, 5 }, 0.05f);
		
		d9NormalFrame = new AnimationFrame(d9NormalAnim, 0.5f);
		
		d9NormalFrame.setNormalBounds(59f, 75f, 46f, 0f);
		d9NormalFrame.setMirrorBounds(103f, 75f, 46f, 0f);
		
		d9NormalFrame.scale = 0.35f;
		
		d9MirroredAnim = AnimationFactory.createFlippedAnimationFromIndices(atlas,
				ShuangAnimations.spritePrefix + "D9", 7, new int[]{ 0, 1, 2, 3, 4, 5, 5 }, 0.05f);
		
		d9MirroredFrame = new AnimationFrame(d9MirroredAnim, -0.5f);
		
		d9MirroredFrame.setNormalBounds(59f, 75f, 71f, 0f);
		d9MirroredFrame.setMirrorBounds(103f, 75f, 27f, 0f);
		
		d9MirroredFrame.scale = 0.35f;
		
		
		// DF uses the plain rather than index-based factory methods, with 6 frames at 0.1f. It
		// shares mirroredSpeed with D1, so both DF frames start at speed 0, and it has the largest
		// skill scale, 0.6.
		dfNormalAnim = AnimationFactory.createAnimation(atlas,
				ShuangAnimations.spritePrefix + "DF", 6, 0.1f);
		
		dfNormalFrame = new AnimationFrame(dfNormalAnim, ShuangAnimations.mirroredSpeed);
		
		dfNormalFrame.setNormalBounds(39f, 75f, 58f, 0f);
		dfNormalFrame.setMirrorBounds(86f, 75f, 58f, 0f);
		
		dfNormalFrame.scale = 0.6f;
		
		dfMirroredAnim = AnimationFactory.createFlippedAnimation(atlas,
				ShuangAnimations.spritePrefix + "DF", 6, 0.1f);
		
		dfMirroredFrame = new AnimationFrame(dfMirroredAnim, ShuangAnimations.mirroredSpeed);
		
		dfMirroredFrame.setNormalBounds(39f, 75f, 79f, 0f);
		dfMirroredFrame.setMirrorBounds(86f, 75f, 32f, 0f);
		
		dfMirroredFrame.scale = 0.6f;
	}
	
	/**
	 * Each getter returns the static field as it is at call time: null before loadAnimations, and
	 * the latest instances after each reload.
	 */
	public static AnimationFrame getWaitingMirroredFrame()
	{
		return ShuangAnimations.waitingMirroredFrame;
	}
	
	public static AnimationFrame getWaitingNormalFrame()
	{
		return ShuangAnimations.waitingNormalFrame;
	}
	
	public static AnimationFrame getRunMirroredFrame()
	{
		return ShuangAnimations.runMirroredFrame;
	}
	
	public static AnimationFrame getRunNormalFrame()
	{
		return ShuangAnimations.runNormalFrame;
	}
	
	public static AnimationFrame getUltimateNormalFrame()
	{
		return ShuangAnimations.ultimateNormalFrame;
	}
	
	public static AnimationFrame getUltimateMirroredFrame()
	{
		return ShuangAnimations.ultimateMirroredFrame;
	}
	
	public static AnimationFrame getWalkNormalFrame()
	{
		return ShuangAnimations.walkNormalFrame;
	}
	
	public static AnimationFrame getWalkMirroredFrame()
	{
		return ShuangAnimations.walkMirroredFrame;
	}
	
	public static AnimationFrame getReceiveHitNormalFrame()
	{
		return ShuangAnimations.receiveHitNormalFrame;
	}
	
	public static AnimationFrame getReceiveHitMirroredFrame()
	{
		return ShuangAnimations.receiveHitMirroredFrame;
	}
	
	/**
	 * The fail and fail-ultimate getters expose frames whose speeds came from literals rather than
	 * from defaultSpeed or mirroredSpeed.
	 */
	public static AnimationFrame getFailNormalFrame()
	{
		return ShuangAnimations.failNormalFrame;
	}
	
	public static AnimationFrame getFailMirroredFrame()
	{
		return ShuangAnimations.failMirroredFrame;
	}
	
	public static AnimationFrame getFailUltiNormalFrame()
	{
		return ShuangAnimations.failUltiNormalFrame;
	}
	
	public static AnimationFrame getFailUltiMirroredFrame()
	{
		return ShuangAnimations.failUltiMirroredFrame;
	}
}
