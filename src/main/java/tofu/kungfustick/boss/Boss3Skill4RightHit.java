/*
 * Runnable tied to a Boss3 that, when run, calls tryHitOpponent with 17.
 */
package tofu.kungfustick.boss;

final class Boss3Skill4RightHit
        implements Runnable {
    
    final Boss3 host;
    
    Boss3Skill4RightHit(Boss3 boss3) {
        this.host = boss3;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(17);
    }
}
