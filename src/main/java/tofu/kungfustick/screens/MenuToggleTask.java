/*
 * Toggles the screen's skill menu, hiding it when its open flag is set and showing it otherwise.
 */
package tofu.kungfustick.screens;

final class MenuToggleTask implements Runnable {
	final HudButtonListener owner;

	MenuToggleTask(HudButtonListener hudButtonListener) {
		super();
		owner = hudButtonListener;
	}

	@Override
	public final void run() {
		if (owner.screen.skillMenu.open) {
			owner.screen.skillMenu.hide();
		} else {
			owner.screen.skillMenu.show();
		}
	}
}
