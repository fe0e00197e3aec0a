package tofu.kungfustick.boss;

/**
 * Callback that always passes fixed state 15 to tryHitOpponent.
 */
final class SetState15
        implements Runnable {
    
    final Boss3 host;
    
    SetState15(Boss3 boss3) {
        this.host = boss3;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(15);
    }
}
