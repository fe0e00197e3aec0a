/*
 * Runnable tied to a Boss3 that, when run, calls tryHitOpponent with 13.
 */
package tofu.kungfustick.boss;

final class Boss3Skill2AirRightHit
        implements Runnable {
    
    final Boss3 host;
    
    Boss3Skill2AirRightHit(Boss3 boss3) {
        this.host = boss3;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(13);
    }
}
