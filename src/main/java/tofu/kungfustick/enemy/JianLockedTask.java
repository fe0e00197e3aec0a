/*
 * Deferred callback that reports jian, index 4, to the menu's listener as locked.
 */
package tofu.kungfustick.enemy;

final class JianLockedTask implements Runnable {
	final SkillClickListener listener;

	JianLockedTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("jian", 4, false);
	}
}
