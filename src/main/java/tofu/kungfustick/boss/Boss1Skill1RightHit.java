/*
 * Runnable that passes Boss1.skill1Right to checkHit on the boss it was given.
 */
package tofu.kungfustick.boss;

final class Boss1Skill1RightHit implements Runnable {
	final Boss1 boss;
	
	Boss1Skill1RightHit(final Boss1 boss) {
		this.boss = boss;
	}
	
	@Override
	public final void run() {
		boss.checkHit(Boss1.skill1Right);
	}
}
