/*
 * Deferred callback, run after the button shrinks back, that reports shuang at index 3 as
 * unlocked.
 */
package tofu.kungfustick.enemy;

final class ShuangSelectTask implements Runnable {
	final SkillClickListener listener;

	ShuangSelectTask(SkillClickListener listener) {
	   this.listener = listener;
	}

	public final void run() {
	   this.listener.menu.listener.selectSkill("shuang", 3, true);
	}
}
