/*
 * Runnable tied to a Boss3 that, when run, calls tryHitOpponent with 14.
 */
package tofu.kungfustick.boss;

final class Boss3Skill2AirLeftHit
        implements Runnable {
    
    final Boss3 host;
    
    Boss3Skill2AirLeftHit(Boss3 boss3) {
        this.host = boss3;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(14);
    }
}
