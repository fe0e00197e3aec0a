/*
 * Runs the opening hit of a combo from the mirrored side. Velocity and hit speed come from frame 0
 * of the mirrored attack list for the selected character's weapon tier. The attack value comes
 * from WeaponTable for that tier and character, and the world state chooses between hitting
 * enemies and a strike.
 */
package tofu.kungfustick.enemy;

import tofu.kungfustick.animation.CharacterAnimationRouter;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;

/**
 * Mirrored twin of FirstComboStepTask. Frame 0 comes from the mirrored list, and hitEnemies receives
 * true.
 */
final class FirstMirroredComboStepTask implements Runnable {
    final Player owner;

    FirstMirroredComboStepTask(Player player) {
        this.owner = player;
    }

    @Override
    public final void run() {
        this.owner.setVelocity(CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(0).getSpeed());
        if (this.owner.world.state == Player.WORLD_FRAME_ATTACK) {
            this.owner.hitEnemies(true, Player.HIT_REGULAR, CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(0).getSpeed(), WeaponTable.weaponLevel(GamePrefs.getWeaponTier(GameSettings.selectedCharacter), GameSettings.selectedCharacter).getAttack());
        } else if (this.owner.world.state == Player.WORLD_FIGHT_SCREEN) {
            // The strike still receives false, as in the unmirrored task; only the hitEnemies call
            // differs in its flag.
            this.owner.strike(false, CharacterAnimationRouter.getMirroredAttackFrames(GamePrefs.getWeaponTier(GameSettings.selectedCharacter)).get(0).getSpeed());
        }
    }
}
