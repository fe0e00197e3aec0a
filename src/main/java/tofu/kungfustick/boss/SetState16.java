package tofu.kungfustick.boss;

/**
 * Callback that always passes fixed state 16 to tryHitOpponent.
 */
final class SetState16
        implements Runnable {
    
    final Boss3 host;
    
    SetState16(Boss3 boss3) {
        this.host = boss3;
    }
    
    @Override
    public final void run() {
        host.tryHitOpponent(16);
    }
}
