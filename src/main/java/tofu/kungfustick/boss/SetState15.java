package tofu.kungfustick.boss;

/**
 * Callback that always passes fixed state 15 to tryHitOpponent.
 */
final class SetState15
        implements Runnable {
    
    final Fighter host;
    
    SetState15(Fighter fighter) {
        this.host = fighter;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(15);
    }
}
