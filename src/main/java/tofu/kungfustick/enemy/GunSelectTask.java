/*
 * Deferred callback that reports gun, index 5, to the menu's listener as unlocked.
 */
package tofu.kungfustick.enemy;

final class GunSelectTask implements Runnable {
	final SkillClickListener listener;

	GunSelectTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("gun", 5, true);
	}
}
