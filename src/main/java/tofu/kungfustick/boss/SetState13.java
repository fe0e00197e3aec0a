package tofu.kungfustick.boss;

/**
 * Callback that always passes fixed state 13 to tryHitOpponent.
 */
final class SetState13
        implements Runnable {
    
    final Boss3 host;
    
    SetState13(Boss3 boss3) {
        this.host = boss3;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(13);
    }
}
