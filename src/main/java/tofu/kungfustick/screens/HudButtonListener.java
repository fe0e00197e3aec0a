/*
 * Gives touch feedback and actions for the LevelScreen's weapon and upgrade buttons, which share
 * this listener. Pressing the upgrade button grows it to 1.2 scale. Releasing the upgrade button
 * scales it back, then runs OpenUpgradePanelTask. Releasing the weapon button queues
 * MenuToggleTask. While state is 3, a release only scales the upgrade button back.
 */
package tofu.kungfustick.screens;

import app.sprite.RegionImage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HudButtonListener extends ClickListener {
	final LevelScreen screen;

	HudButtonListener(LevelScreen levelScreen) {
		super();
		screen = levelScreen;
	}

	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		RegionImage target = (RegionImage) event.getTarget();
		if (target != screen.weaponButton && target == screen.upgradeButton) {
			screen.upgradeButton.addAction(Actions.scaleTo(1.2F, 1.2F));
		}
		return super.touchDown(event, x, y, pointer, button);
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);
		RegionImage target = (RegionImage) event.getTarget();
		// Releases while the end overlay (state 3) is showing only shrink the button back.
		if (screen.state == 3) {
			screen.upgradeButton.addAction(Actions.scaleTo(1.0F, 1.0F));
			return;
		}
		if (target == screen.weaponButton) {
			screen.weaponButton.addAction(Actions.sequence(Actions.run(new MenuToggleTask(this))));
		} else if (target == screen.upgradeButton) {
			// The sequence runs OpenUpgradePanelTask only after the scale-back action has
			// finished.
			screen.upgradeButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F), Actions.run(new OpenUpgradePanelTask(this))));
		}
	}
}
