/*
 * Deferred callback that reports quan, index 1, to the menu's listener as unlocked.
 */
package tofu.kungfustick.enemy;

final class QuanSelectTask implements Runnable {
	final SkillClickListener listener;

	QuanSelectTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("quan", 1, true);
	}
}
