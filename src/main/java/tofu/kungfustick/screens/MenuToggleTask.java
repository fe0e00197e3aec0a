package tofu.kungfustick.screens;

/**
 * Flips the skill menu between shown and hidden based on its open flag.
 */
final class MenuToggleTask implements Runnable {
	final WeaponClickListener2 owner;

	MenuToggleTask(WeaponClickListener2 weaponclicklistener2) {
		super();
		owner = weaponclicklistener2;
	}

	@Override
	public final void run() {
		if (owner.screen.pauseMenu.open) {
			owner.screen.pauseMenu.hide();
		} else {
			owner.screen.pauseMenu.show();
		}
	}
}
