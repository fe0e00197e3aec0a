package tofu.kungfustick.screens;

/**
 * Runs at the end of the close animation, clearing the options screen and then showing the menu
 * screen.
 */
final class OptionsResetTask implements Runnable {
    final OptionsClickListener owner;

    OptionsResetTask(OptionsClickListener optionsClickListener) {
        owner = optionsClickListener;
    }

    @Override
    public void run() {
        GameContext.getInstance().optionsScreen = null;
        GameContext.getInstance().game
                .setScreen(GameContext.getInstance().getMenuScreen());

    }

}
