package tofu.kungfustick.screens;

/**
 * Runs at the end of the close animation, clearing the shop and then showing the profile screen.
 */
final class OptionsResetTask implements Runnable {
    final OptionsClickListener owner;

    OptionsResetTask(OptionsClickListener optionsClickListener) {
        owner = optionsClickListener;
    }

    @Override
    public void run() {
        GameContext.getInstance().shop = null;
        GameContext.getInstance().game
                .setScreen(GameContext.getInstance().getProfile());

    }

}
