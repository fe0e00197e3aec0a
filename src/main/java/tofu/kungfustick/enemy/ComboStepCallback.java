/*
 * Resolves the delayed hit of a combo step when its scene2d action sequence runs this callback,
 * reading the player's comboIndex and world.state at that moment. In world state 1 it calls
 * hitEnemies with the weapon level's attack as damage. In state 4 it calls strike against the
 * boss, and in any other state it does nothing.
 */
package tofu.kungfustick.enemy;

import tofu.kungfustick.animation.CharacterAnimationRouter;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;

final class ComboStepCallback implements Runnable {
	final Player player;

	ComboStepCallback(Player player) {
		this.player = player;
	}

	@Override
	public final void run() {
		if (player.world.state == Player.WORLD_FRAME_ATTACK) {
			// The last index, size() - 1, is the finisher, which uses HIT_SUPER or strike(true)
			// with knockback 0. Earlier steps hit regularly and pass the step's speed as
			// knockback, so a 3-step list treats only index 2 as the finisher.
			if (player.comboIndex == CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
					.size() - 1) {
				player.hitEnemies(
						false,
						Player.HIT_SUPER,
						0,
						WeaponTable.weaponLevel(
								GamePrefs.getWeaponTier(GameSettings.selectedCharacter),
								GameSettings.selectedCharacter).getAttack());
			} else {
				player.hitEnemies(
						false,
						Player.HIT_REGULAR,
						CharacterAnimationRouter
								.getAttackFrames(
										GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
								.get(player.comboIndex).getSpeed(),
						WeaponTable.weaponLevel(
								GamePrefs.getWeaponTier(GameSettings.selectedCharacter),
								GameSettings.selectedCharacter).getAttack());
			}
		} else if (player.world.state == Player.WORLD_FIGHT_SCREEN) {

			if (player.comboIndex == CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
					.size() - 1) {
				player.strike(true, 0

				);
			} else {
				player.strike(false,
						CharacterAnimationRouter
								.getAttackFrames(
										GamePrefs.getWeaponTier(GameSettings.selectedCharacter))
								.get(player.comboIndex).getSpeed());

			}

		}
	}
}
