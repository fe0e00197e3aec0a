package tofu.kungfustick.boss;

/**
 * Callback that always passes fixed state 13 to tryHitOpponent.
 */
final class SetState13
        implements Runnable {
    
    final Fighter host;
    
    SetState13(Fighter fighter) {
        this.host = fighter;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(13);
    }
}
