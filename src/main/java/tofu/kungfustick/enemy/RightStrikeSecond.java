/*
 * Delayed effect of the second mirrored strike, with front true and the same weaponLevel(1, level)
 * attack as the first.
 */
package tofu.kungfustick.enemy;

import tofu.kungfustick.config.WeaponTable;

final class RightStrikeSecond implements Runnable {
	final Brawler owner;

	RightStrikeSecond(Brawler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.damageTarget(true, WeaponTable.weaponLevel(1, owner.level).getAttack());
	}
}
