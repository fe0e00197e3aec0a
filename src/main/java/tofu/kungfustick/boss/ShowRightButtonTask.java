package tofu.kungfustick.boss;

/**
 * Despite the class name, this task starts a slam, placing the hurt box 50 right of the body.
 */
final class ShowRightButtonTask implements Runnable {

	final BossEnemy owner;

	ShowRightButtonTask(BossEnemy ownerVal) {
		owner = ownerVal;
	}
	@Override
	public final void run() {
		owner.hurtBox.set(owner.getBodyX() + 50.0F, 150.0F, 60.0F, 20.0F);
		owner.slamming = true;
		owner.slamVelX = BossEnemy.slamSpeedX;
		owner.slamVelY = BossEnemy.slamSpeedY;
	}
}
