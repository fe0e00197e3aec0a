package tofu.kungfustick.boss;

final class ResetState
        implements Runnable {
    
    final Fighter host;
    
    ResetState(Fighter fighter) {
        this.host = fighter;
    }
    
    /**
     * Phase is set before the call so tryHitOpponent sees phase 4.
     */
    @Override
    public final void run() {
        host.skillPhase = 4;
        host.tryHitOpponent(host.state);
    }
}
