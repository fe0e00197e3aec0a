/*
 * Deferred callback that reports quan, index 1, to the menu's listener as locked.
 */
package tofu.kungfustick.enemy;

final class QuanLockedTask implements Runnable {
	final SkillClickListener listener;

	QuanLockedTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("quan", 1, false);
	}
}
