package tofu.kungfustick.enemy;

/**
 * Reports gun, index 5, as locked.
 */
final class GunDeselectTask implements Runnable {
	final SkillClickListener listener;

	GunDeselectTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("gun", 5, false);
	}
}
