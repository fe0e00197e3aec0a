/*
 * Deferred callback that reports gun, index 5, to the menu's listener as locked.
 */
package tofu.kungfustick.enemy;

final class GunLockedTask implements Runnable {
	final SkillClickListener listener;

	GunLockedTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("gun", 5, false);
	}
}
