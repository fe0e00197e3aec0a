package tofu.kungfustick.boss;

/**
 * Callback that always passes fixed state 16 to tryHitOpponent.
 */
final class SetState16
        implements Runnable {
    
    final Fighter host;
    
    SetState16(Fighter fighter) {
        this.host = fighter;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(16);
    }
}
