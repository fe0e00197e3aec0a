/*
 * Applies the opening hit of a combo for the selected character's current weapon tier. It sets the
 * owner's velocity from the speed of attack frame 0. Then, depending on the world state, it either
 * hits enemies with that speed and the tier's attack value or makes a strike.
 */
package tofu.kungfustick.enemy;

import tofu.kungfustick.animation.CharacterAnimationRouter;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;

final class FirstComboStepTask implements Runnable {
    final Player owner;

    FirstComboStepTask(Player player) {
        this.owner = player;
    }

    @Override
    public final void run() {
        // The tier is read again on each lookup, so every value comes from the prefs as they are
        // when the task runs.
        this.owner.setVelocity(CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(0).getSpeed());
        if (this.owner.world.state == Player.WORLD_FRAME_ATTACK) {
            this.owner.hitEnemies(false, Player.HIT_REGULAR, CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(0).getSpeed(), WeaponTable.weaponLevel(GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter).getAttack());
        } else if (this.owner.world.state == Player.WORLD_FIGHT_SCREEN) {
            this.owner.strike(false, CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(0).getSpeed());
        }
    }
}
