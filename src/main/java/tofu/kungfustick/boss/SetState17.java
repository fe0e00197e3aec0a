package tofu.kungfustick.boss;

/**
 * Callback that always passes fixed state 17 to tryHitOpponent.
 */
final class SetState17
        implements Runnable {
    
    final Boss3 host;
    
    SetState17(Boss3 boss3) {
        this.host = boss3;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(17);
    }
}
