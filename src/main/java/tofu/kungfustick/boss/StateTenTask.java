package tofu.kungfustick.boss;

/**
 * Runnable queued by a skill1 attack to check whether the left-facing strike lands.
 */
final class StateTenTask implements Runnable {
	final Boss1 boss;
	
	StateTenTask(final Boss1 boss) {
		this.boss = boss;
	}
	
	@Override
	public final void run() {
		boss.checkHit(Boss1.skill1Left);
	}
}
