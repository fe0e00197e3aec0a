/*
 * Builds and holds, in static fields, the animations and AnimationFrame wrappers for one
 * character's states and skill moves. Every animation is read from a TextureAtlas through a region
 * name that starts with texturePrefix. loadAnimations must run once with the atlas before any
 * getter or skill-list call; until then every field is null, and the getters and lists hand out
 * nulls. Each state or move is built twice, normal and flipped, and each wrapper gets an offset,
 * normal and mirror bounds, and for some a scale. getSkillFrames and getFlippedSkillFrames pick a
 * growing set of skill wrappers by level, always ending with the DF move.
 */
package tofu.kungfustick.animation;

import app.sprite.AnimationFactory;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;

/**
 * Holds no instance state. All data lives in static fields shared by every caller, and a second
 * call to loadAnimations reassigns every one of them with new objects.
 */
public final class JianAnimations {
	//Texture Prefix
	public static String texturePrefix = "jian_";
	/**
	 * Passed by value as the offset of the waiting, run, ultimate, hit and walk wrappers, normal
	 * and flipped. Changing it after loadAnimations has run does not reach wrappers that are
	 * already built.
	 */
	public static float leftOffset = 0.0f;
	/**
	 * Read only by the D1 and DF wrappers on both sides; the other skill moves and the fail states
	 * pass literal offsets instead.
	 */
	public static float rightOffset = 0.0f;

	//Animation
	public static Animation waitingAnim;
	public static Animation runAnim;
	public static Animation ultimateAnim;
	public static Animation hitAnim;
	public static Animation walkAnim;
	public static Animation failAnim;
	public static Animation failUltiAnim;

	/**
	 * Flipped counterparts, built from the same region names, frame counts and durations as the
	 * fields above but through the factory's flipped variants.
	 */
	public static Animation waitingAnimFlip;
	public static Animation runAnimFlip;
	public static Animation ultimateAnimFlip;
	public static Animation hitAnimFlip;
	public static Animation walkAnimFlip;
	public static Animation failAnimFlip;
	public static Animation failUltiAnimFlip;
	
	//Skill Animation
	public static Animation d1Anim, d2Anim, d3Anim, d4Anim;
	/**
	 * Skill moves D1 to D11 plus DF. The getSkillFrames lists draw from these through their
	 * wrappers, not from the raw animations.
	 */
	public static Animation d5Anim, d6Anim, d7Anim, d8Anim;
	public static Animation d9Anim, d10Anim, d11Anim, dfAnim;
	
	
	/**
	 * Flipped skill animations, each paired with the unflipped field of the same number.
	 */
	public static Animation d1AnimFlip, d2AnimFlip, d3AnimFlip, d4AnimFlip;
	public static Animation d5AnimFlip, d6AnimFlip, d7AnimFlip, d8AnimFlip;
	public static Animation d9AnimFlip, d10AnimFlip, d11AnimFlip, dfAnimFlip;
	
	//Sprites
	public static AnimationFrame waitingSprite; 
	/**
	 * Wrappers that pair each state animation with its offset, bounds and optional scale. These,
	 * not the raw animations, are what the getters return.
	 */
	public static AnimationFrame runSprite; 
	public static AnimationFrame ultimateSprite; 
	public static AnimationFrame hitSprite; 
	public static AnimationFrame walkSprite;
	public static AnimationFrame failSprite;
	public static AnimationFrame failUltiSprite;

	public static AnimationFrame waitingSpriteFlip; 
	public static AnimationFrame runSpriteFlip; 
	public static AnimationFrame ultimateSpriteFlip; 
	public static AnimationFrame hitSpriteFlip; 
	public static AnimationFrame walkSpriteFlip;
	public static AnimationFrame failSpriteFlip;
	public static AnimationFrame failUltiSpriteFlip;
	
	//Skill Sprites
	public static AnimationFrame d1Sprite, d2Sprite, d3Sprite,  d4Sprite, d5Sprite, d6Sprite;
	public static AnimationFrame d7Sprite, d8Sprite, d9Sprite, d10Sprite, d11Sprite, dfSprite;
	
	/**
	 * Flipped skill wrappers; note the naming here is d1FlipSprite, while the state wrappers use a
	 * Flip suffix, as in waitingSpriteFlip.
	 */
	public static AnimationFrame d1FlipSprite, d2FlipSprite, d3FlipSprite,  d4FlipSprite, d5FlipSprite, d6FlipSprite;
	public static AnimationFrame d7FlipSprite, d8FlipSprite, d9FlipSprite, d10FlipSprite, d11FlipSprite, dfFlipSprite;
	
	/**
	 * Loading Texture for characters
	 * Theres a need for the class to know the names of the texture region and how many animation frames they have
	 * To create animations from these regions
	 */
	public static void loadAnimations(TextureAtlas atlas) {
		// One index array is reassigned before each index-based move and then passed to both the
		// normal and flipped call, so each pair always shares the same frame order.
		int[] idx; 
		
		// Assigned only before D5, D10 and D11, each time to 0.08f; every other call passes its
		// duration as a literal.
		float duration;
		
		//Animations
		waitingAnim = AnimationFactory.createAnimation(atlas, texturePrefix+"waiting", 7, 0.08f);
		waitingSprite = new AnimationFrame(waitingAnim, leftOffset);
		waitingSprite.setNormalBounds(40f, 75f, 40f, 0f);
		// Unlike the skill moves, the plain states set all four mirror bounds to zero.
		waitingSprite.setMirrorBounds(0, 0, 0, 0);
		
		waitingAnimFlip = AnimationFactory.createFlippedAnimation(atlas, texturePrefix+"waiting", 7, 0.08f);
		waitingSpriteFlip = new AnimationFrame(waitingAnimFlip, leftOffset);
		// Only the third normal bound differs from the unflipped waiting wrapper, 40 against 96.
		// The run pair follows the same pattern with 50 against 86, and the walk pair with 55
		// against 81.
		waitingSpriteFlip.setNormalBounds(40f, 75f, 96f, 0f);
		waitingSpriteFlip.setMirrorBounds(0, 0, 0, 0);
		
		runAnim = AnimationFactory.createAnimation(atlas, texturePrefix+"run", 6, 0.08f);
		runSprite = new AnimationFrame(runAnim, leftOffset);
		runSprite.setNormalBounds(40f, 75f, 50f, 0f);
		runSprite.setMirrorBounds(0, 0, 0, 0);
		
		runAnimFlip = AnimationFactory.createFlippedAnimation(atlas, texturePrefix+"run", 6, 0.08f);
		runSpriteFlip = new AnimationFrame(runAnimFlip, leftOffset);
		runSpriteFlip.setNormalBounds(40f, 75f, 86f, 0f);
		runSpriteFlip.setMirrorBounds(0, 0, 0, 0);
		
		ultimateAnim = AnimationFactory.createAnimation(atlas, texturePrefix + "ultimate", 6, 0.08f);
		ultimateSprite = new AnimationFrame(ultimateAnim, leftOffset);
		ultimateSprite.setNormalBounds(0f, 0f, 0f, 0f);
		ultimateSprite.setMirrorBounds(0, 0, 0, 0);
		// Ultimate is the only plain state given a scale, 0.48 on both sides, and its bounds are
		// all zero.
		ultimateSprite.scale = 0.48f;
		
		ultimateAnimFlip = AnimationFactory.createFlippedAnimation(atlas, texturePrefix + "ultimate", 6, 0.08f);
		ultimateSpriteFlip = new AnimationFrame(ultimateAnimFlip, leftOffset);
		ultimateSpriteFlip.setNormalBounds(0f, 0f, 0f, 0f);
		ultimateSpriteFlip.setMirrorBounds(0, 0, 0, 0);
		ultimateSpriteFlip.scale = 0.48f;
		
		// The array repeats its last index. In every index-based call in this method, the frame
		// count passed equals the array length: here 3 for {0,1,1}.
		idx = new int[]{0,1,1};
		hitAnim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "receiveHit", 3, idx , 0.10f);
		hitSprite = new AnimationFrame(hitAnim, leftOffset);
		hitSprite.setNormalBounds(0f, 0f, 0f, 0f);
		hitSprite.setMirrorBounds(0, 0, 0, 0);
		
		hitAnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "receiveHit", 3, idx , 0.10f);
		hitSpriteFlip = new AnimationFrame(hitAnimFlip, leftOffset);
		hitSpriteFlip.setNormalBounds(0f, 0f, 0f, 0f);
		hitSpriteFlip.setMirrorBounds(0, 0, 0, 0);
		
		walkAnim = AnimationFactory.createAnimation(atlas, texturePrefix+"walk", 8, 0.08f);
		walkSprite = new AnimationFrame(walkAnim, leftOffset);
		walkSprite.setNormalBounds(40f, 75f, 55f, 0f);
		walkSprite.setMirrorBounds(0, 0, 0, 0);
		
		walkAnimFlip = AnimationFactory.createFlippedAnimation(atlas, texturePrefix+"walk", 8, 0.08f);
		walkSpriteFlip = new AnimationFrame(walkAnimFlip, leftOffset);
		walkSpriteFlip.setNormalBounds(40f, 75f, 81f, 0f);
		walkSpriteFlip.setMirrorBounds(0, 0, 0, 0);
		
		failAnim = AnimationFactory.createAnimation(atlas, texturePrefix+"fail", 7, 0.10f);
		// The fail pair uses literal offsets of opposite sign, -1.5 normal and 1.5 flipped;
		// failUlti below does the same with -1.8 and 1.8.
		failSprite = new AnimationFrame(failAnim, -1.5f);
		failSprite.setNormalBounds(0f, 0f, 0f, 0f);
		failSprite.setMirrorBounds(0, 0, 0, 0);
		
		failAnimFlip = AnimationFactory.createFlippedAnimation(atlas, texturePrefix+"fail", 7, 0.10f);
		failSpriteFlip = new AnimationFrame(failAnimFlip, 1.5f);
		failSpriteFlip.setNormalBounds(0f, 0f, 0f, 0f);
		failSpriteFlip.setMirrorBounds(0, 0, 0, 0);
		
		failUltiAnim = AnimationFactory.createAnimation(atlas, texturePrefix+"failUlti", 6, 0.10f);
		failUltiSprite = new AnimationFrame(failUltiAnim, -1.8f);
		failUltiSprite.setNormalBounds(40f, 75f, 89f, 0f);
		failUltiSprite.setMirrorBounds(0, 0, 0, 0);
		
		failUltiAnimFlip = AnimationFactory.createFlippedAnimation(atlas, texturePrefix+"failUlti", 6, 0.10f);
		failUltiSpriteFlip = new AnimationFrame(failUltiAnimFlip, 1.8f);
		// Unlike the run and walk pairs, both failUlti wrappers use identical normal bounds, 40,
		// 75, 89, 0.
		failUltiSpriteFlip.setNormalBounds(40f, 75f, 89f, 0f);
		failUltiSpriteFlip.setMirrorBounds(0, 0, 0, 0);
		
		//D1
		idx = new int[]{0,1,2,2};
		d1Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D1", 4, idx , 0.10f); 
		// Each skill wrapper sets both normal and mirror bounds and a scale. The same scale is
		// always used on both sides of a pair, here 0.4.
		d1Sprite = new AnimationFrame(d1Anim, rightOffset);
		d1Sprite.setNormalBounds(40f, 75f, 50f, 0f);
		d1Sprite.setMirrorBounds(86f, 75f, 50f, 0f);
		d1Sprite.scale = 0.4f;
		
		d1AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D1", 4, idx , 0.10f);
		d1FlipSprite = new AnimationFrame(d1AnimFlip, rightOffset);
		d1FlipSprite.setNormalBounds(40f, 75f, 86f, 0f);
		d1FlipSprite.setMirrorBounds(86f, 75f, 40f, 0f);
		d1FlipSprite.scale = 0.4f;
		
		//D2
		idx = new int[]{0,1,2,3,3};
		d2Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D2", 5, idx , 0.10f); 
		// From D2 on, the normal wrapper takes a positive literal offset and the flipped one the
		// same magnitude negated. D2 uses 0.3, D3 uses 0.4, and D4 to D11 use 0.5.
		d2Sprite = new AnimationFrame(d2Anim, 0.3f);
		d2Sprite.setNormalBounds(40f, 75f, 50f, 0f);
		d2Sprite.setMirrorBounds(86f, 75f, 50f, 0f);
		d2Sprite.scale = 0.5f;
		
		d2AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D2", 5, idx , 0.10f);
		d2FlipSprite = new AnimationFrame(d2AnimFlip, -0.3f);
		d2FlipSprite.setNormalBounds(40f, 75f, 86f, 0f);
		d2FlipSprite.setMirrorBounds(86f, 75f, 40f, 0f);
		d2FlipSprite.scale = 0.5f;
		
		//D3
		idx = new int[]{0,1,2,2};
		d3Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D3", 4, idx , 0.10f); 
		d3Sprite = new AnimationFrame(d3Anim, 0.4f);
		d3Sprite.setNormalBounds(40f, 75f, 50f, 0f);
		d3Sprite.setMirrorBounds(86f, 75f, 50f, 0f);
		d3Sprite.scale = 0.4f;
		
		d3AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D3", 4, idx , 0.10f);
		d3FlipSprite = new AnimationFrame(d3AnimFlip, -0.4f);
		d3FlipSprite.setNormalBounds(40f, 75f, 86f, 0f);
		d3FlipSprite.setMirrorBounds(86f, 75f, 40f, 0f);
		d3FlipSprite.scale = 0.4f;
		
		//D4
		idx = new int[]{0,1,2,3,3};
		d4Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D4", 5, idx , 0.10f); 
		d4Sprite = new AnimationFrame(d4Anim, 0.5f);
		d4Sprite.setNormalBounds(40f, 75f, 50f, 0f);
		d4Sprite.setMirrorBounds(83f, 75f, 50f, 0f);
		d4Sprite.scale = 0.5f;
		
		d4AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D4", 5, idx , 0.10f);
		d4FlipSprite = new AnimationFrame(d4AnimFlip, -0.5f);
		d4FlipSprite.setNormalBounds(40f, 75f, 86f, 0f);
		d4FlipSprite.setMirrorBounds(83f, 75f, 43f, 0f);
		d4FlipSprite.scale = 0.5f;
		
		//D5
		idx = new int[]{0,1,2,3, 4, 5, 5};
		// D5 runs at 0.08f per entry, faster than the 0.10f used by D1 to D4. Its array has seven
		// entries ending in a repeated 5, matching the count of 7.
		duration = 0.08f;
		d5Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D5", 7, idx , duration); 
		d5Sprite = new AnimationFrame(d5Anim, 0.5f);
		d5Sprite.setNormalBounds(35f, 75f, 45f, 0f);
		d5Sprite.setMirrorBounds(75f, 75f, 45f, 0f);
		d5Sprite.scale = 0.56f;
		
		d5AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D5", 7, idx , duration);
		d5FlipSprite = new AnimationFrame(d5AnimFlip, -0.5f);
		d5FlipSprite.setNormalBounds(35f, 75f, 96f, 0f);
		d5FlipSprite.setMirrorBounds(75f, 75f, 56f, 0f);
		d5FlipSprite.scale = 0.56f;
		
		//D6
		idx = new int[]{0,1,2,2};
		d6Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D6", 4, idx , 0.10f); 
		d6Sprite = new AnimationFrame(d6Anim, 0.5f);
		d6Sprite.setNormalBounds(45f, 75f, 50f, 0f);
		d6Sprite.setMirrorBounds(100f, 75f, 50f, 0f);
		d6Sprite.scale = 0.4f;
		
		d6AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D6", 4, idx , 0.10f);
		d6FlipSprite = new AnimationFrame(d6AnimFlip, -0.5f);
		d6FlipSprite.setNormalBounds(45f, 75f, 81f, 0f);
		// In the D6 pair, the third mirror bound goes from 50 to 26 while the first stays at 100.
		// Every skill pair keeps the first and second mirror bounds equal across sides.
		d6FlipSprite.setMirrorBounds(100f, 75f, 26f, 0f);
		d6FlipSprite.scale = 0.4f;
		
		//D7
		idx = new int[]{0,1,2,3,3};
		d7Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D7", 5, idx , 0.10f); 
		d7Sprite = new AnimationFrame(d7Anim, 0.5f);
		d7Sprite.setNormalBounds(45f, 75f, 55f, 0f);
		d7Sprite.setMirrorBounds(90f, 75f, 55f, 0f);
		d7Sprite.scale = 0.5f;
		
		d7AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D7", 5, idx , 0.10f);
		d7FlipSprite = new AnimationFrame(d7AnimFlip, -0.5f);
		// Unlike D1 to D6, the flipped D7 keeps the same normal bounds as the unflipped one, 45,
		// 75, 55, 0; only the third mirror bound changes, from 55 to 31. D8 below repeats this.
		d7FlipSprite.setNormalBounds(45f, 75f, 55f, 0f);
		d7FlipSprite.setMirrorBounds(90f, 75f, 31f, 0f);
		d7FlipSprite.scale = 0.5f;
		
		//D8
		idx = new int[]{0,1,2,3,3};
		d8Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D8", 5, idx , 0.10f); 
		d8Sprite = new AnimationFrame(d8Anim, 0.5f);
		d8Sprite.setNormalBounds(45f, 75f, 55f, 0f);
		d8Sprite.setMirrorBounds(90f, 75f, 55f, 0f);
		d8Sprite.scale = 0.5f;
		
		d8AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D8", 5, idx , 0.10f);
		d8FlipSprite = new AnimationFrame(d8AnimFlip, -0.5f);
		d8FlipSprite.setNormalBounds(45f, 75f, 55f, 0f);
		d8FlipSprite.setMirrorBounds(90f, 75f, 31f, 0f);
		d8FlipSprite.scale = 0.5f;
		
		//D9
		idx = new int[]{0,1,1};
		d9Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D9", 3, idx , 0.10f); 
		d9Sprite = new AnimationFrame(d9Anim, 0.5f);
		d9Sprite.setNormalBounds(40f, 75f, 55f, 0f);
		d9Sprite.setMirrorBounds(100f, 75f, 55f, 0f);
		// D9 has the smallest scale of the skill moves, 0.3, and only two distinct frames, with
		// index 1 repeated.
		d9Sprite.scale = 0.3f;
		
		d9AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D9", 3, idx , 0.10f);
		d9FlipSprite = new AnimationFrame(d9AnimFlip, -0.5f);
		d9FlipSprite.setNormalBounds(40f, 75f, 81f, 0f);
		d9FlipSprite.setMirrorBounds(100f, 75f, 21f, 0f);
		d9FlipSprite.scale = 0.3f;
		
		//D10
		idx = new int[]{0,1,2,3,4,4};
		duration = 0.08f;
		d10Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D10", 6, idx , duration); 
		d10Sprite = new AnimationFrame(d10Anim, 0.5f);
		d10Sprite.setNormalBounds(40f, 75f, 50f, 0f);
		d10Sprite.setMirrorBounds(80f, 75f, 50f, 0f);
		d10Sprite.scale = 0.48f;
		
		d10AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D10", 6, idx , duration);
		d10FlipSprite = new AnimationFrame(d10AnimFlip, -0.5f);
		d10FlipSprite.setNormalBounds(40f, 75f, 86f, 0f);
		d10FlipSprite.setMirrorBounds(80f, 75f, 46f, 0f);
		d10FlipSprite.scale = 0.48f;
		
		//D11
		idx = new int[]{0,1,2,3,4,4};
		duration = 0.08f;
		d11Anim = AnimationFactory.createAnimationFromIndices(atlas, texturePrefix + "D11", 6, idx , duration); 
		d11Sprite = new AnimationFrame(d11Anim, 0.5f);
		d11Sprite.setNormalBounds(50f, 75f, 47f, 0f);
		// D11 has the widest first mirror bound, 125, and its flipped third mirror bound drops to
		// 4.
		d11Sprite.setMirrorBounds(125f, 75f, 47f, 0f);
		d11Sprite.scale = 0.48f;
		
		d11AnimFlip = AnimationFactory.createFlippedAnimationFromIndices(atlas, texturePrefix + "D11", 6, idx , duration);
		d11FlipSprite = new AnimationFrame(d11AnimFlip, -0.5f);
		d11FlipSprite.setNormalBounds(50f, 75f, 79f, 0f);
		d11FlipSprite.setMirrorBounds(125f, 75f, 4f, 0f);
		d11FlipSprite.scale = 0.48f;
		
		//DF
		dfAnim = AnimationFactory.createAnimation(atlas, texturePrefix + "DF", 4, 0.10f);
		dfSprite = new AnimationFrame(dfAnim, rightOffset);
		dfSprite.setNormalBounds(45f, 75f, 57f, 0f);
		dfSprite.setMirrorBounds(105f, 75f, 57f, 0f);
		dfSprite.scale = 0.4f;
		
		dfAnimFlip = AnimationFactory.createFlippedAnimation(atlas, texturePrefix + "DF", 4, 0.10f);
		dfFlipSprite = new AnimationFrame(dfAnimFlip, rightOffset);
		dfFlipSprite.setNormalBounds(45f, 75f, 74f, 0f);
		dfFlipSprite.setMirrorBounds(105f, 75f, 14f, 0f);
		dfFlipSprite.scale = 0.4f;
	}
	
	/**
	 * @param num skill level (1 to 4); other values give an empty list
	 * @return the respective array of animation frames
	 */
	public static ArrayList getSkillFrames(int num){
		// A new list is built on every call, so a caller may add or remove entries without
		// affecting other callers. The wrapper objects inside are still the shared static ones.
		// The raw ArrayList carries AnimationFrame elements.
		ArrayList anim = new ArrayList();
		// Levels are cumulative and DF is always last. Level 1 gives 4 entries (D1 to D3, DF),
		// level 2 gives 6 (adds D4, D5), level 3 gives 9 (adds D6 to D8), and level 4 gives 12.
		if (num == 1){
			anim.add(d1Sprite); anim.add(d2Sprite); anim.add(d3Sprite); anim.add(dfSprite);
		}else if (num == 2){
			anim.add(d1Sprite); anim.add(d2Sprite); anim.add(d3Sprite);
			anim.add(d4Sprite); anim.add(d5Sprite); anim.add(dfSprite);
		}else if (num == 3){
			anim.add(d1Sprite); anim.add(d2Sprite); anim.add(d3Sprite);
			anim.add(d4Sprite); anim.add(d5Sprite); anim.add(d6Sprite);
			anim.add(d7Sprite); anim.add(d8Sprite); anim.add(dfSprite);
		}else if (num == 4){
			anim.add(d1Sprite); anim.add(d2Sprite); anim.add(d3Sprite);
			anim.add(d4Sprite); anim.add(d5Sprite); anim.add(d6Sprite);
			anim.add(d7Sprite); anim.add(d8Sprite); anim.add(d9Sprite);
			anim.add(d10Sprite); anim.add(d11Sprite); anim.add(dfSprite);
		}
		// Any num outside 1 to 4, including 0 or a negative, matches no branch and returns an
		// empty list. Called before loadAnimations, the list holds nulls.
		return anim;
	}
	
	/**
	 * @param num skill level (1 to 4); other values give an empty list
	 * @return the respective array of flipped animation frames
	 */
	public static ArrayList getFlippedSkillFrames(int num){
		// Entries are added in the same order as getSkillFrames for the same num. Position i in
		// both lists is therefore the same move, normal and flipped.
		ArrayList anim = new ArrayList();
		if (num == 1){
			anim.add(d1FlipSprite); anim.add(d2FlipSprite); anim.add(d3FlipSprite); anim.add(dfFlipSprite);
		}else if (num == 2){
			anim.add(d1FlipSprite); anim.add(d2FlipSprite); anim.add(d3FlipSprite);
			anim.add(d4FlipSprite); anim.add(d5FlipSprite); anim.add(dfFlipSprite);
		}else if (num == 3){
			anim.add(d1FlipSprite); anim.add(d2FlipSprite); anim.add(d3FlipSprite);
			anim.add(d4FlipSprite); anim.add(d5FlipSprite); anim.add(d6FlipSprite);
			anim.add(d7FlipSprite); anim.add(d8FlipSprite); anim.add(dfFlipSprite);
		}else if (num == 4){
			anim.add(d1FlipSprite); anim.add(d2FlipSprite); anim.add(d3FlipSprite);
			anim.add(d4FlipSprite); anim.add(d5FlipSprite); anim.add(d6FlipSprite);
			anim.add(d7FlipSprite); anim.add(d8FlipSprite); anim.add(d9FlipSprite);
			anim.add(d10FlipSprite); anim.add(d11FlipSprite); anim.add(dfFlipSprite);
		}
		
		return anim;
	}

	/**
	 * @return waitingSpriteFlip
	 */
	public static AnimationFrame getWaitingSpriteFlip() {
		// Returns the stored reference itself, so changing its scale or bounds changes it for
		// every holder. Before loadAnimations runs, this returns null.
		return waitingSpriteFlip;
	}

	/**
	 * @return waitingSprite
	 */
	public static AnimationFrame getWaitingSprite() {
		return waitingSprite;
	}

	/**
	 * @return runSpriteFlip 
	 */
	public static AnimationFrame getRunSpriteFlip() {
		return runSpriteFlip;
	}

	/**
	 * @return runSprite
	 */
	public static AnimationFrame getRunSprite() {
		return runSprite;
	}

	/**
	 * @return ultimateSprite 
	 */
	public static AnimationFrame getUltimateSprite() {
		return ultimateSprite;
	}

	/**
	 * @return ultimateSpriteFlip
	 */
	public static AnimationFrame getUltimateSpriteFlip() {
		return ultimateSpriteFlip;
	}

	/**
	 * @return walkSprite
	 */
	public static AnimationFrame getWalkSprite() {
		return walkSprite;
	}

	/**
	 * @return walkSpriteFlip
	 */
	public static AnimationFrame getWalkSpriteFlip() {
		return walkSpriteFlip;
	}

	/**
	 * @return hitSprite
	 */
	public static AnimationFrame getHitSprite() {
		// Both hit wrappers use leftOffset and all-zero bounds, and no scale is set on them.
		return hitSprite;
	}

	/**
	 * @return hitSpriteFlip
	 */
	public static AnimationFrame getHitSpriteFlip() {
		return hitSpriteFlip;
	}

	/**
	 * @return failSprite
	 */
	public static AnimationFrame getFailSprite() {
		// The fail wrappers carry literal offsets fixed in loadAnimations, so leftOffset has no
		// effect on them.
		return failSprite;
	}

	/**
	 * @return failSpriteFlip
	 */
	public static AnimationFrame getFailSpriteFlip() {
		return failSpriteFlip;
	}

	/**
	 * @return failUltiSprite
	 */
	public static AnimationFrame getFailUltiSprite() {
		return failUltiSprite;
	}

	/**
	 * @return failUltiSpriteFlip
	 */
	public static AnimationFrame getFailUltiSpriteFlip() {
		// Like the other getters, this returns whatever loadAnimations last assigned, which is
		// null until it has run.
		return failUltiSpriteFlip;
	}
}
