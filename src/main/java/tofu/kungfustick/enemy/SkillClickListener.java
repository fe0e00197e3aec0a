/*
 * Handles presses on the skill menu's five buttons. One instance is shared by all of them, so each
 * event is matched against the menu's button fields. Pressing an unlocked button grows it.
 * Releasing any button shrinks it back to normal size, and once that 0.3 second shrink ends, a
 * task passes the skill's name, tier index and unlocked flag to the menu's listener. A button
 * counts as unlocked when GamePrefs reports a nonzero tier for its index.
 */
package tofu.kungfustick.enemy;

import app.sprite.RegionImage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import tofu.kungfustick.save.GamePrefs;

final class SkillClickListener extends ClickListener {
	final SkillMenu menu;

	SkillClickListener(SkillMenu menu) {
	   this.menu = menu;
	}

	/**
	 * Returning true claims the touch so that touchUp reaches this listener. Locked buttons are
	 * left at their current size.
	 */
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	   RegionImage target;
	   // The index pairs are fixed: quan 1, dao 2, shuang 3, jian 4 and gun 5. They must match the
	   // indexes the tasks report.
	   if ((target = (RegionImage)event.getTarget()) == menu.daoButton && GamePrefs.getWeaponTier(2) != 0) {
	      menu.daoButton.addAction(Actions.scaleTo(1.2F, 1.2F, 0.3F));
	   } else if (target == menu.gunButton && GamePrefs.getWeaponTier(5) != 0) {
	      menu.gunButton.addAction(Actions.scaleTo(1.2F, 1.2F, 0.3F));
	   } else if (target == menu.jianButton && GamePrefs.getWeaponTier(4) != 0) {
	      menu.jianButton.addAction(Actions.scaleTo(1.2F, 1.2F, 0.3F));
	   } else if (target == menu.quanButton && GamePrefs.getWeaponTier(1) != 0) {
	      menu.quanButton.addAction(Actions.scaleTo(1.2F, 1.2F, 0.3F));
	   } else if (target == menu.shuangButton && GamePrefs.getWeaponTier(3) != 0) {
	      menu.shuangButton.addAction(Actions.scaleTo(1.2F, 1.2F, 0.3F));
	   }

	   return true;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	   // Calling super first keeps ClickListener's pressed and click tracking up to date.
	   super.touchUp(event, x, y, pointer, button);
	   RegionImage target;
	   if ((target = (RegionImage)event.getTarget()) == menu.daoButton) {
	      if (GamePrefs.getWeaponTier(2) != 0) {
	         // The sequence holds the callback until the scale-back ends, so the listener fires
	         // 0.3 seconds after release.
	         menu.daoButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.run(new DaoSelectTask(this))));
	      } else {
	         // touchDown did not enlarge a locked button, so this scale only adds a 0.3 second
	         // delay before the locked callback.
	         menu.daoButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.run(new DaoLockedTask(this))));
	      }
	   } else if (target == menu.gunButton) {
	      if (GamePrefs.getWeaponTier(5) != 0) {
	         menu.gunButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.run(new GunSelectTask(this))));
	      } else {
	         menu.gunButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.run(new GunLockedTask(this))));
	      }
	   } else if (target == menu.jianButton) {
	      if (GamePrefs.getWeaponTier(4) != 0) {
	         menu.jianButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.run(new JianSelectTask(this))));
	      } else {
	         menu.jianButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.run(new JianLockedTask(this))));
	      }
	   } else if (target == menu.quanButton) {
	      if (GamePrefs.getWeaponTier(1) != 0) {
	         menu.quanButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.run(new QuanSelectTask(this))));
	      } else {
	         menu.quanButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.run(new QuanLockedTask(this))));
	      }
	   } else if (target == menu.shuangButton) {
	      if (GamePrefs.getWeaponTier(3) != 0) {
	         menu.shuangButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.run(new ShuangSelectTask(this))));
	      } else {
	         menu.shuangButton.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.3F), Actions.run(new ShuangLockedTask(this))));
	      }
	   }

	}
	   
}
