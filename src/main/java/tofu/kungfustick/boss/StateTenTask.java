package tofu.kungfustick.boss;

/**
 * Runnable queued by a skill1 attack to check whether the left-facing strike lands.
 */
final class StateTenTask implements Runnable {
	final Boss2 boss;
	
	StateTenTask(final Boss2 boss) {
		this.boss = boss;
	}
	
	@Override
	public final void run() {
		boss.checkHit(Boss2.skill1Left);
	}
}
