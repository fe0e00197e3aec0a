package tofu.kungfustick.boss;

/**
 * Callback that always passes fixed state 14 to tryHitOpponent.
 */
final class SetState14
        implements Runnable {
    
    final Boss3 host;
    
    SetState14(Boss3 boss3) {
        this.host = boss3;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(14);
    }
}
