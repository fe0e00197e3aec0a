package tofu.kungfustick.boss;

/**
 * Runnable used when boss performs first right skill.
 */
final class Skill1RightHitAction implements Runnable {
    /** Owning boss instance. */
    final Boss4 boss;

    /**
     * Builds a new skill execution callback.
     *
     * @param parent boss owner
     */
    Skill1RightHitAction(final Boss4 parent) {
        this.boss = parent;
    }

    /**
     * Runs after the delay set in startSkill1 and checks the hit for state 10.
     */
    @Override
    public void run() {
        // Delegate gameplay resolution to boss runtime state.
        this.boss.checkHit(10);
    }
}
