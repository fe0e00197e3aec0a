/*
 * Deferred callback that reports dao, index 2, to the menu's listener as locked.
 */
package tofu.kungfustick.enemy;

final class DaoLockedTask implements Runnable {
	final SkillClickListener listener;

	DaoLockedTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("dao", 2, false);
	}
}
