/*
 * Deferred callback, run after the button shrinks back, that reports shuang at index 3 as locked.
 */
package tofu.kungfustick.enemy;

final class ShuangLockedTask implements Runnable {
	final SkillClickListener listener;

	ShuangLockedTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("shuang", 3, false);
	}
}
