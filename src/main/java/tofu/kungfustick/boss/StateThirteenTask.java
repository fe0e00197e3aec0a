package tofu.kungfustick.boss;

/**
 * Runnable queued after the jump landing to check whether the right-facing dash lands.
 */
final class StateThirteenTask implements Runnable {
	final Boss1 boss;
	
	StateThirteenTask(final Boss1 boss) {
		this.boss = boss;
	}
	
	@Override
	public final void run() {
		boss.checkHit(Boss1.skill2Bstart1);
	}
}
