/*
 * Delayed effect of the first mirrored strike: calls damageTarget with front true and
 * weaponLevel(1, level)'s attack.
 */
package tofu.kungfustick.enemy;

import tofu.kungfustick.config.WeaponTable;

final class RightStrikeFirst implements Runnable {
	final Brawler owner;

	RightStrikeFirst(Brawler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		 owner.damageTarget(true, WeaponTable.weaponLevel(1, owner.level).getAttack());
	}
}
