package tofu.kungfustick.boss;

/**
 * Callback that always passes fixed state 14 to tryHitOpponent.
 */
final class SetState14
        implements Runnable {
    
    final Fighter host;
    
    SetState14(Fighter fighter) {
        this.host = fighter;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(14);
    }
}
