/*
 * Delayed effect of the second normal-side strike, with front false and the same weaponLevel(1,
 * level) attack as the first.
 */
package tofu.kungfustick.enemy;

import tofu.kungfustick.config.WeaponTable;

final class LeftStrikeSecond implements Runnable {
	final Brawler owner;

	LeftStrikeSecond(Brawler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.damageTarget(false, WeaponTable.weaponLevel(1, owner.level).getAttack());
	}
}
