/*
 * Deferred callback that reports dao, index 2, to the menu's listener as unlocked.
 */
package tofu.kungfustick.enemy;

final class DaoSelectTask implements Runnable {
	final SkillClickListener listener;

	DaoSelectTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("dao", 2, true);
	}
}
