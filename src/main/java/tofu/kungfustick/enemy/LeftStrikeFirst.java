/*
 * Delayed effect of the first normal-side strike: calls damageTarget with front false and
 * weaponLevel(1, level)'s attack.
 */
package tofu.kungfustick.enemy;

import tofu.kungfustick.config.WeaponTable;

final class LeftStrikeFirst implements Runnable {
	final Brawler owner;

	LeftStrikeFirst(Brawler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.damageTarget(false, WeaponTable.weaponLevel(1, owner.level).getAttack());
	}
}
