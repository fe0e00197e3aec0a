package tofu.kungfustick.enemy;

/**
 * Reports quan, index 1, as locked.
 */
final class QuanDeselectTask implements Runnable {
	final SkillClickListener listener;

	QuanDeselectTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("quan", 1, false);
	}
}
