/*
 * Begins the boss's leftward sweep when run: shows the icon frame and places a 60 by 20 hurt box
 * left of the body.
 */
package tofu.kungfustick.boss;

final class LeftSkill3Strike implements Runnable {

	final Boss5 owner;

	LeftSkill3Strike(Boss5 ownerVal) {
		owner = ownerVal;
	}
	@Override
	public final void run() {
		owner.game.stage.addActor(owner.iconFrame);
		owner.hurtBox.set(owner.getBodyX() - 50.0F, 120.0F, 60.0F, 20.0F);
		owner.sweepStartTime = System.currentTimeMillis();
		owner.sweeping = true;
		// Negating the shared speed makes the sweep travel left.
		owner.sweepVelX = -Boss5.chargeSpeed;
	}
}
