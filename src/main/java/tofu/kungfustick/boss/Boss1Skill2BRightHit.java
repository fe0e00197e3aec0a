/*
 * Runnable that passes Boss1.skill2Bstart1 to checkHit on the boss it was given, each time it
 * runs.
 */
package tofu.kungfustick.boss;

final class Boss1Skill2BRightHit implements Runnable {
	final Boss1 boss;
	
	Boss1Skill2BRightHit(final Boss1 boss) {
		this.boss = boss;
	}
	
	@Override
	public final void run() {
		boss.checkHit(Boss1.skill2Bstart1);
	}
}
