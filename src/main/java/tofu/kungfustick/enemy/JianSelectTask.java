/*
 * Deferred callback that reports jian, index 4, to the menu's listener as unlocked.
 */
package tofu.kungfustick.enemy;

final class JianSelectTask implements Runnable {
	final SkillClickListener listener;

	JianSelectTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("jian", 4, true);
	}
}
