package tofu.kungfustick.boss;

/**
 * Starts the right slam, placing the hurt box 50 right of the body.
 */
final class RightSlamStrike implements Runnable {

	final Boss5 owner;

	RightSlamStrike(Boss5 ownerVal) {
		owner = ownerVal;
	}
	@Override
	public final void run() {
		owner.hurtBox.set(owner.getBodyX() + 50.0F, 150.0F, 60.0F, 20.0F);
		owner.slamming = true;
		owner.slamVelX = Boss5.slamSpeedX;
		owner.slamVelY = Boss5.slamSpeedY;
	}
}
