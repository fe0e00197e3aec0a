/*
 * Runnable tied to a Boss3 that, when run, sets skillPhase to 4, then calls tryHitOpponent with
 * the boss's state.
 */
package tofu.kungfustick.boss;

final class Boss3RetreatDescentFacingLeft
        implements Runnable {
    
    final Boss3 host;
    
    Boss3RetreatDescentFacingLeft(Boss3 boss3) {
        this.host = boss3;
    }
    
    @Override
    public final void run() {
        host.skillPhase = 4;
        host.tryHitOpponent(host.state);
    }
}
