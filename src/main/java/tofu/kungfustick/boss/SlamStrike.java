/*
 * Starts the left skill 2 strike: a 60 × 20 hurtBox beginning 50 left of the body at y 150, which
 * Boss5.act drives down to 88.
 */
package tofu.kungfustick.boss;

final class SlamStrike implements Runnable {

   final Boss5 boss;

   SlamStrike(Boss5 boss){
        this.boss = boss;
   }

    @Override
    public final void run() {
        boss.hurtBox.set( boss.getBodyX() -50f, 150f, 60f, 20f);
        boss.slamming = true;
        boss.slamVelX  = -Boss5.slamSpeedX;
        boss.slamVelY = Boss5.slamSpeedY;

    }

}
