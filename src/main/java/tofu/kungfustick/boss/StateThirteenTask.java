package tofu.kungfustick.boss;

/**
 * Runnable queued after the jump landing to check whether the right-facing dash lands.
 */
final class StateThirteenTask implements Runnable {
	final Boss2 boss;
	
	StateThirteenTask(final Boss2 boss) {
		this.boss = boss;
	}
	
	@Override
	public final void run() {
		boss.checkHit(Boss2.skill2Bstart1);
	}
}
