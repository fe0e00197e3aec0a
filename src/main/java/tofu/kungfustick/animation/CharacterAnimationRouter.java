/*
 * Dispatches on an int character number to static getters of five per-character animation classes
 * and returns their AnimationFrame objects or frame lists as they are. Many methods come in pairs.
 * One form reads GameSettings.selectedCharacter at call time and the other takes the number as an
 * argument, and both forms of a pair call the same getter for each number. Nothing is cached here,
 * so every call reflects the current setting and whatever the called class holds at that moment.
 */
package tofu.kungfustick.animation;

import java.util.ArrayList;

import tofu.kungfustick.config.GameSettings;

/**
 * Routes each animation request to the class of a character by number.
 * GameSettings.selectedCharacter or the character argument selects the character, from 1 to 5. Any
 * other value returns null, so callers must handle null.
 */
public final class CharacterAnimationRouter
{
	/**
	 * Reads GameSettings.selectedCharacter on every call, so a change to the setting shows up on
	 * the next call. For characters 1 and 5 the mirrored frame comes from getters named Left and
	 * Right respectively, so the direction word in the callee name does not follow one rule across
	 * characters.
	 */
	public static AnimationFrame getWaitingMirroredFrame()
	{
		if(GameSettings.selectedCharacter == 1)
		{
			return QuanAnimations.getWaitingLeftSprite();
		}
		else if(GameSettings.selectedCharacter == 2)
		{
			return DaoAnimations.getWaitingMirrorSprite();
		}
		else if(GameSettings.selectedCharacter == 3)
		{
			return ShuangAnimations.getWaitingMirroredFrame();
		}
		else if(GameSettings.selectedCharacter == 4)
		{
			return JianAnimations.getWaitingSpriteFlip();
		}
		else if(GameSettings.selectedCharacter == 5)
		{
			return GunAnimations.getWaitingRightSprite();
		}
		return null;
	}

	/**
	 * Same mapping as getWaitingMirroredFrame, but the argument drives it, so the result does not
	 * depend on GameSettings. For example, 3 returns ShuangAnimations.waitingMirroredFrame.
	 */
	public static AnimationFrame getWaitingMirroredFrameForCharacter(int character){
		
		if(character == 1)
		{
			return QuanAnimations.getWaitingLeftSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getWaitingMirrorSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getWaitingMirroredFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getWaitingSpriteFlip();
		}
		else if(character == 5)
		{
			return GunAnimations.getWaitingRightSprite();
		}
		return null;
	}
	
	/**
	 * The argument order is level first, then character. Level is passed through unchecked, so
	 * each character class decides its meaning and range. For character 3, levels 1 to 4 give
	 * lists of 3, 5, 6 or 10 frames, and any other level gives an empty list rather than null.
	 */
	public static ArrayList<AnimationFrame> getAttackFramesForCharacter(int level, int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getRightSprites(level);
		}
		else if(character == 2)
		{
			return DaoAnimations.getBaseSprites(level);
		}
		else if(character == 3)
		{
			return ShuangAnimations.getAttackFrames(level);
		}
		else if(character == 4)
		{
			return JianAnimations.getSkillFrames(level);
		}
		else if(character == 5)
		{
			return GunAnimations.buildLeftSprites(level);
		}
		return null;
	}
	
	/**
	 * Normal-facing counterpart of getWaitingMirroredFrame. For character 1 it calls a Right
	 * getter and for character 5 a Left getter, the reverse of the mirrored method, so these two
	 * must be kept in step when a getter is renamed.
	 */
	public static AnimationFrame getWaitingNormalFrame()
	{
		if(GameSettings.selectedCharacter == 1)
		{
			return QuanAnimations.getWaitingRightSprite();
		}
		else if(GameSettings.selectedCharacter == 2)
		{
			return DaoAnimations.getWaitingSprite();
		}
		else if(GameSettings.selectedCharacter == 3)
		{
			return ShuangAnimations.getWaitingNormalFrame();
		}
		else if(GameSettings.selectedCharacter == 4)
		{
			return JianAnimations.getWaitingSprite();
		}
		else if(GameSettings.selectedCharacter == 5)
		{
			return GunAnimations.getWaitingLeftSprite();
		}
		return null;
	}
	
	/**
	 * Argument-driven twin of getWaitingNormalFrame with the same five callees.
	 */
	public static AnimationFrame getWaitingNormalFrameForCharacter(int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getWaitingRightSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getWaitingSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getWaitingNormalFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getWaitingSprite();
		}
		else if(character == 5)
		{
			return GunAnimations.getWaitingLeftSprite();
		}
		return null;
	}
	
	/**
	 * Returns the list object the character class builds. For character 3 that is a fresh
	 * ArrayList on each call, but its elements are the shared static frames. Changing a frame's
	 * speed, bounds or scale through this list therefore affects every later lookup of that frame.
	 */
	public static ArrayList<AnimationFrame> getAttackFrames(int level)
	{
		if(GameSettings.selectedCharacter == 1)
		{
			return QuanAnimations.getRightSprites(level);
		}
		else if(GameSettings.selectedCharacter == 2)
		{
			return DaoAnimations.getBaseSprites(level);
		}
		else if(GameSettings.selectedCharacter == 3)
		{
			return ShuangAnimations.getAttackFrames(level);
		}
		else if(GameSettings.selectedCharacter == 4)
		{
			return JianAnimations.getSkillFrames(level);
		}
		else if(GameSettings.selectedCharacter == 5)
		{
			return GunAnimations.buildLeftSprites(level);
		}
		return null;
	}
	
	/**
	 * Run frame for the mirrored side, chosen from GameSettings.selectedCharacter.
	 * getRunMirroredFrameForCharacter gives the same result for an explicit number.
	 */
	public static AnimationFrame getRunMirroredFrame()
	{
		if(GameSettings.selectedCharacter == 1)
		{
			return QuanAnimations.getRunLeftSprite();
		}
		else if(GameSettings.selectedCharacter == 2)
		{
			return DaoAnimations.getRunMirrorSprite();
		}
		else if(GameSettings.selectedCharacter == 3)
		{
			return ShuangAnimations.getRunMirroredFrame();
		}
		else if(GameSettings.selectedCharacter == 4)
		{
			return JianAnimations.getRunSpriteFlip();
		}
		else if(GameSettings.selectedCharacter == 5)
		{
			return GunAnimations.getRunRightSprite();
		}
		return null;
	}
	
	/**
	 * Argument-driven twin of getRunMirroredFrame. For character 3 the returned frame was built
	 * with ShuangAnimations.defaultSpeed.
	 */
	public static AnimationFrame getRunMirroredFrameForCharacter(int character){
		
		if(character == 1)
		{
			return QuanAnimations.getRunLeftSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getRunMirrorSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getRunMirroredFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getRunSpriteFlip();
		}
		else if(character == 5)
		{
			return GunAnimations.getRunRightSprite();
		}
		return null;
	}
	
	/**
	 * Hit-reaction frame for the mirrored side. getReceiveHitMirroredFrameForCharacter is the
	 * argument-driven twin and calls the same five getters.
	 */
	public static AnimationFrame getReceiveHitMirroredFrame()
	{
		if(GameSettings.selectedCharacter == 1)
		{
			return QuanAnimations.getHitLeftSprite();
		}
		else if(GameSettings.selectedCharacter == 2)
		{
			return DaoAnimations.getReceiveHitMirrorSprite();
		}
		else if(GameSettings.selectedCharacter == 3)
		{
			return ShuangAnimations.getReceiveHitMirroredFrame();
		}
		else if(GameSettings.selectedCharacter == 4)
		{
			return JianAnimations.getHitSpriteFlip();
		}
		else if(GameSettings.selectedCharacter == 5)
		{
			return GunAnimations.getReceiveHitRightSprite();
		}
		return null;
	}
	
	/**
	 * Normal-side run frame from the selected character. As with waiting frames, character 5 maps
	 * the normal side to a Left getter.
	 */
	public static AnimationFrame getRunNormalFrame()
	{
		if(GameSettings.selectedCharacter == 1)
		{
			return QuanAnimations.getRunRightSprite();
		}
		else if(GameSettings.selectedCharacter == 2)
		{
			return DaoAnimations.getRunSprite();
		}
		else if(GameSettings.selectedCharacter == 3)
		{
			return ShuangAnimations.getRunNormalFrame();
		}
		else if(GameSettings.selectedCharacter == 4)
		{
			return JianAnimations.getRunSprite();
		}
		else if(GameSettings.selectedCharacter == 5)
		{
			return GunAnimations.getRunLeftSprite();
		}
		return null;
	}
	
	/**
	 * Argument-driven twin of getRunNormalFrame with identical callees.
	 */
	public static AnimationFrame getRunNormalFrameForCharacter(int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getRunRightSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getRunSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getRunNormalFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getRunSprite();
		}
		else if(character == 5)
		{
			return GunAnimations.getRunLeftSprite();
		}
		return null;
	}
	
	/**
	 * Equivalent to getAttackFramesForCharacter(1, character). For character 3 this is the
	 * three-frame list d1, d2, df.
	 */
	public static ArrayList<AnimationFrame> getAttackFramesLevelOne(int character)
	{

		if(character == 1)
		{
			return QuanAnimations.getRightSprites(1);
		}
		else if(character == 2)
		{
			return DaoAnimations.getBaseSprites(1);
		}
		else if(character == 3)
		{
			return ShuangAnimations.getAttackFrames(1);
		}
		else if(character == 4)
		{
			return JianAnimations.getSkillFrames(1);
		}
		else if(character == 5)
		{
			return GunAnimations.buildLeftSprites(1);
		}
		return null;
	}
	
	/**
	 * Ultimate frames are routed only from GameSettings.selectedCharacter here, since this class
	 * has no form taking a character argument for them. For character 3 the frame has scale 0.48.
	 */
	public static AnimationFrame getUltimateNormalFrame()
	{
		if(GameSettings.selectedCharacter == 1)
		{
			return QuanAnimations.getUltimateRightSprite();
		}
		else if(GameSettings.selectedCharacter == 2)
		{
			return DaoAnimations.getUltimateSprite();
		}
		else if(GameSettings.selectedCharacter == 3)
		{
			return ShuangAnimations.getUltimateNormalFrame();
		}
		else if(GameSettings.selectedCharacter == 4)
		{
			return JianAnimations.getUltimateSprite();
		}
		else if(GameSettings.selectedCharacter == 5)
		{
			return GunAnimations.getUltimateLeftSprite();
		}
		return null;
	}
	
	/**
	 * Fail frames are routed only by argument, with no form that reads
	 * GameSettings.selectedCharacter. For character 3 the normal fail frame has speed -1.5.
	 */
	public static AnimationFrame getFailNormalFrameForCharacter(int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getFailRightSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getFailSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getFailNormalFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getFailSprite();
		}
		else if(character == 5)
		{
			return GunAnimations.getFailLeftSprite();
		}
		
		return null;
	}
	
	/**
	 * Mirrored fail frame by argument. For character 3 its speed is 1.5, the opposite sign of the
	 * normal fail frame.
	 */
	public static AnimationFrame getFailMirroredFrameForCharacter(int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getFailLeftSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getFailMirrorSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getFailMirroredFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getFailSpriteFlip();
		}
		else if(character == 5)
		{
			return GunAnimations.getFailRightSprite();
		}
		
		return null;
	}
	
	/**
	 * Mirrored fail-ultimate frame by argument. For character 3 the frame has speed 1.8, while the
	 * normal variant below returns one with -1.8.
	 */
	public static AnimationFrame getFailUltiMirroredFrameForCharacter(int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getFailUltiRightSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getFailUltiMirrorSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getFailUltiMirroredFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getFailUltiSpriteFlip();
		}
		else if(character == 5)
		{
			return GunAnimations.getFailUltiRightSprite();
		}
		
		return null;
	}
	
	/**
	 * Normal-side fail-ultimate frame by argument. Like every method here, it returns null for
	 * numbers outside 1 to 5 instead of falling back to a default character.
	 */
	public static AnimationFrame getFailUltiNormalFrameForCharacter(int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getFailUltiLeftSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getFailUltiSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getFailUltiNormalFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getFailUltiSprite();
		}
		else if(character == 5)
		{
			return GunAnimations.getFailUltiLeftSprite();
		}
		
		return null;
	}
	
	/**
	 * Mirrored counterpart of getAttackFrames. For character 3 the list has the same length per
	 * level as the normal list and holds the mirrored frames in the same order, ending with df.
	 */
	public static ArrayList<AnimationFrame> getMirroredAttackFrames(int level)
	{
		if(GameSettings.selectedCharacter == 1)
		{
			return QuanAnimations.getLeftSprites(level);
		}
		else if(GameSettings.selectedCharacter == 2)
		{
			return DaoAnimations.getMirrorSprites(level);
		}
		else if(GameSettings.selectedCharacter == 3)
		{
			return ShuangAnimations.getMirroredAttackFrames(level);
		}
		else if(GameSettings.selectedCharacter == 4)
		{
			return JianAnimations.getFlippedSkillFrames(level);
		}
		else if(GameSettings.selectedCharacter == 5)
		{
			return GunAnimations.buildRightSprites(level);
		}
		return null;
	}
	
	/**
	 * Equivalent to calling the mirrored attack getter of each class with level 1, but chosen by
	 * argument instead of GameSettings.
	 */
	public static ArrayList<AnimationFrame> getMirroredAttackFramesLevelOne(int character)
	{

		if(character == 1)
		{
			return QuanAnimations.getLeftSprites(1);
		}
		else if(character == 2)
		{
			return DaoAnimations.getMirrorSprites(1);
		}
		else if(character == 3)
		{
			return ShuangAnimations.getMirroredAttackFrames(1);
		}
		else if(character == 4)
		{
			return JianAnimations.getFlippedSkillFrames(1);
		}
		else if(character == 5)
		{
			return GunAnimations.buildRightSprites(1);
		}
		return null;
	}
	
	
	/**
	 * Walk frames are routed only by argument. For character 3 the normal walk frame has bounds x
	 * 42, y 75, width 46.
	 */
	public static AnimationFrame getWalkNormalFrameForCharacter(int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getWalkRightSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getWalkSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getWalkNormalFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getWalkSprite();
		}
		else if(character == 5)
		{
			return GunAnimations.getWalkLeftSprite();
		}

		return null;
	}
	
	/**
	 * Argument-driven mirrored walk frame. For character 5 it calls a Right getter, matching the
	 * pattern of the other mirrored methods for that character.
	 */
	public static AnimationFrame getWalkMirroredFrameForCharacter(int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getWalkLeftSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getWalkMirrorSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getWalkMirroredFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getWalkSpriteFlip();
		}
		else if(character == 5)
		{
			return GunAnimations.getWalkRightSprite();
		}
		return null;
	}
	
	/**
	 * Same callees as getReceiveHitMirroredFrame, but chosen by the argument rather than the
	 * stored setting.
	 */
	public static AnimationFrame getReceiveHitMirroredFrameForCharacter(int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getHitLeftSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getReceiveHitMirrorSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getReceiveHitMirroredFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getHitSpriteFlip();
		}
		else if(character == 5)
		{
			return GunAnimations.getReceiveHitRightSprite();
		}
		return null;
	}
	
	/**
	 * Mirrored ultimate frame from the selected character. For character 3 it shares scale 0.48
	 * with the normal ultimate frame.
	 */
	public static AnimationFrame getUltimateMirroredFrame()
	{
		if(GameSettings.selectedCharacter == 1)
		{
			return QuanAnimations.getUltimateLeftSprite();
		}
		else if(GameSettings.selectedCharacter == 2)
		{
			return DaoAnimations.getUltimateMirrorSprite();
		}
		else if(GameSettings.selectedCharacter == 3)
		{
			return ShuangAnimations.getUltimateMirroredFrame();
		}
		else if(GameSettings.selectedCharacter == 4)
		{
			return JianAnimations.getUltimateSpriteFlip();
		}
		else if(GameSettings.selectedCharacter == 5)
		{
			return GunAnimations.getUltimateRightSprite();
		}
		return null;
	}
	
	/**
	 * Argument-driven normal hit-reaction frame. For character 3 both its bounds and its mirror
	 * bounds are all zero.
	 */
	public static AnimationFrame getReceiveHitNormalFrameForCharacter(int character)
	{
		if(character == 1)
		{
			return QuanAnimations.getHitRightSprite();
		}
		else if(character == 2)
		{
			return DaoAnimations.getReceiveHitSprite();
		}
		else if(character == 3)
		{
			return ShuangAnimations.getReceiveHitNormalFrame();
		}
		else if(character == 4)
		{
			return JianAnimations.getHitSprite();
		}
		else if(character == 5)
		{
			return GunAnimations.getReceiveHitLeftSprite();
		}
		
		return null;
	}
	
	/**
	 * Setting-driven twin of getReceiveHitNormalFrameForCharacter with identical callees.
	 */
	public static AnimationFrame getReceiveHitNormalFrame()
	{
		if(GameSettings.selectedCharacter == 1)
		{
			return QuanAnimations.getHitRightSprite();
		}
		else if(GameSettings.selectedCharacter == 2)
		{
			return DaoAnimations.getReceiveHitSprite();
		}
		else if(GameSettings.selectedCharacter == 3)
		{
			return ShuangAnimations.getReceiveHitNormalFrame();
		}
		else if(GameSettings.selectedCharacter == 4)
		{
			return JianAnimations.getHitSprite();
		}
		else if(GameSettings.selectedCharacter == 5)
		{
			return GunAnimations.getReceiveHitLeftSprite();
		}
		
		return null;
	}
}
