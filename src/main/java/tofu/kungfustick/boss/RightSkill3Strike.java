/*
 * Mirrors the leftward sweep: the hurt box sits 50 right of the body and the sweep moves right.
 */
package tofu.kungfustick.boss;

final class RightSkill3Strike implements Runnable {

	final Boss5 owner;

	RightSkill3Strike(Boss5 ownerVal) {
		owner = ownerVal;
	}
	@Override
	public final void run() {
		owner.game.stage.addActor(owner.iconFrame);
		owner.hurtBox.set(owner.getBodyX() + 50.0F, 120.0F, 60.0F, 20.0F);
		// The start time stamps when this sweep begins.
		owner.sweepStartTime = System.currentTimeMillis();
		owner.sweeping = true;
		owner.sweepVelX = Boss5.chargeSpeed;
	}
}
