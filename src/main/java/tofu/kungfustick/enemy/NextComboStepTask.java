/*
 * Applies a later hit of the combo at the owner's current comboIndex and leaves velocity alone. In
 * attack-frame state it hits enemies with the mirrored frame's speed, or with HIT_SUPER and zero
 * speed on the last index. In fight-screen state it strikes with the unmirrored frame's speed, or
 * calls strike(true, 0) on the last index.
 */
package tofu.kungfustick.enemy;

import tofu.kungfustick.animation.CharacterAnimationRouter;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;

final class NextComboStepTask implements Runnable {
    final Player owner;

    NextComboStepTask(Player player) {
        this.owner = player;
    }

    @Override
    public final void run() {
        if (this.owner.world.state == Player.WORLD_FRAME_ATTACK) {
            // the last hit of the combo uses a fixed hit type and no speed
            if (this.owner.comboIndex == CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).size() - 1) {
                this.owner.hitEnemies(true, Player.HIT_SUPER, 0.0f, WeaponTable.weaponLevel(GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter).getAttack());
                return;
            }
            // The end test uses the unmirrored list's size while the speed comes from the mirrored
            // list, so the two lists are expected to be the same length.
            this.owner.hitEnemies(true, Player.HIT_REGULAR, CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(this.owner.comboIndex).getSpeed(), WeaponTable.weaponLevel(GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter).getAttack());
        } else if (this.owner.world.state == Player.WORLD_FIGHT_SCREEN) {
            // The last index is size - 1 of the unmirrored list: with four attack frames,
            // comboIndex 3 takes this branch and 0 to 2 take the other.
            if (this.owner.comboIndex == CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).size() - 1) {
                this.owner.strike(true, 0.0f);
            } else {
                this.owner.strike(false, CharacterAnimationRouter.getAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(this.owner.comboIndex).getSpeed());
            }
        }
    }
}
