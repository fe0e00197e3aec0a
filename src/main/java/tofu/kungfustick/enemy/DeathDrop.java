/*
 * Runs after a dead enemy's blink: a one-in-three roll drops an item at the enemy's horizontal
 * centre and feet, then the enemy leaves the stage and enemy list, and the hero gains gold equal
 * to weaponLevel(4, level)'s attack.
 */
package tofu.kungfustick.enemy;

import java.util.Random;

import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.item.ItemDrop;

final class DeathDrop implements Runnable {
	final Brawler owner;

	DeathDrop(Brawler owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (new Random().nextInt(3) == 1) {
		ItemDrop item = new ItemDrop(owner.world.getUiAtlas(), owner.world);
		item.setPosition(owner.getX() + owner.getWidth() / 2, owner.getY());
		item.bounds.set(item.getX(), item.getY(), item.getWidth(), item.getHeight());
		owner.world.stage.addActor(item);
		}
		
		owner.remove();
		owner.world.enemies.remove(owner);
		
		 owner.world.getHero().addGold(WeaponTable.weaponLevel(4, owner.level).getAttack());
	}
}
