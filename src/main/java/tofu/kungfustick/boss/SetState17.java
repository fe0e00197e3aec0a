package tofu.kungfustick.boss;

/**
 * Callback that always passes fixed state 17 to tryHitOpponent.
 */
final class SetState17
        implements Runnable {
    
    final Fighter host;
    
    SetState17(Fighter fighter) {
        this.host = fighter;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(17);
    }
}
