/*
 * Builds one row of the upgrade screen for weapon types 1 to 5 and redraws it from saved state.
 * refresh reads the tier and experience from GamePrefs and the attack, combo and cost values from
 * WeaponTable, and updateIcon picks an active or greyed icon. A tap on the upgrade button goes
 * through UpgradeButtonListener and ItemUpgradeAction to the UpgradeListener set with setCallback.
 * The row does not update itself after an upgrade, so refresh and updateIcon must be called again
 * to show a new tier.
 */
package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.text.Strings;

/** Weapon-upgrade row shown on the upgrade screen. Displays icon, level, attack, combo, cost and upgrade button. */
public final class WeaponUpgradeItem extends Group
{
    /**
     * Stays null until setCallback is called; ItemUpgradeAction dereferences it, so it must be set
     * before the button can be tapped.
     */
    UpgradeListener callback;
    TextureAtlas atlas;
    int weaponType;
    RegionImage icon;
    RegionImage upgradeButton;
    LabelStyle labelStyle;
    Label attackLabel;
    Label comboLabel;
    Label levelLabel;
    Label valueLabel;
    Label unlockLabel;
    /**
     * Field initialization runs before the constructor, so the listener exists when the upgrade
     * button is built.
     */
    ClickListener clickListener = new UpgradeButtonListener(this);

    public final void refresh()
    {
        // Tier 0 means the weapon is locked; the row shows the price of tier 1 and hides attack
        // and combo.
        if (GamePrefs.getWeaponTier(weaponType) == 0)
        {
            levelLabel.setColor(Color.GRAY);
            valueLabel.setColor(Color.GRAY);
            levelLabel.setText("Level:0");
            attackLabel.setVisible(false);
            comboLabel.setVisible(false);
            unlockLabel.setVisible(true);
            // The price shown is the cost of the tier one above the current one.
            valueLabel.setText(WeaponTable.weaponLevel(GamePrefs.getWeaponTier(weaponType) + 1, weaponType).getCost() + "");

            // Locked rows turn red only when experience is strictly greater than the cost, while
            // unlocked rows below use >=. With experience equal to the cost, a locked row stays
            // grey and an unlocked one turns red.
            if (GamePrefs.getExp() > WeaponTable.weaponLevel(GamePrefs.getWeaponTier(weaponType) + 1, weaponType).getCost())
            {
                levelLabel.setColor(Color.RED);
                valueLabel.setColor(Color.RED);
            }

        }
        else
        {
            unlockLabel.setVisible(false);
            attackLabel.setVisible(true);
            comboLabel.setVisible(true);
            levelLabel.setColor(Color.WHITE);
            attackLabel.setColor(Color.WHITE);
            comboLabel.setColor(Color.WHITE);
            valueLabel.setColor(Color.WHITE);
            // Attack and combo show the current tier's stats, while the value label shows the cost
            // of the next tier.
            levelLabel.setText("Level:" + GamePrefs.getWeaponTier(weaponType));
            attackLabel.setText(Strings.get(10) + ":" + (WeaponTable.weaponLevel(GamePrefs.getWeaponTier(weaponType), weaponType).getAttack()));
            comboLabel.setText(Strings.get(11) + ":" + (WeaponTable.weaponLevel(GamePrefs.getWeaponTier(weaponType), weaponType).getCombo()));

            // Guards the tier + 1 lookup below: at tier 4 it would ask WeaponTable for tier 5,
            // past its four-element arrays, so the row shows FULL instead.
            if (GamePrefs.getWeaponTier(weaponType) < 4)
            {
                valueLabel.setText(WeaponTable.weaponLevel(GamePrefs.getWeaponTier(weaponType) + 1, weaponType).getCost() + "");

                // Red marks an affordable upgrade; for example, a tier 2 row reads tier 3's cost
                // and turns red when experience is at least that cost.
                if (GamePrefs.getExp() >= WeaponTable.weaponLevel(GamePrefs.getWeaponTier(weaponType) + 1, weaponType).getCost())
                {
                    levelLabel.setColor(Color.RED);
                    attackLabel.setColor(Color.RED);
                    comboLabel.setColor(Color.RED);
                    valueLabel.setColor(Color.RED);
                }

            }
            else
            {
                valueLabel.setText("FULL");
                valueLabel.setColor(Color.ORANGE);
            }
        }
    }

    /**
     * Tier 0 selects the "Deactive" variant of the weapon's region, and a weapon type outside 1 to
     * 5 leaves the icon unchanged.
     */
    public final void updateIcon()
    {
        if (weaponType == 1)
        {
            if (GamePrefs.getWeaponTier(weaponType) == 0)
            {
                icon.setRegion(atlas.findRegion("ishouDeactive"));

            }
            else
            {
                icon.setRegion(atlas.findRegion("ishou"));
            }

        }
        else if (weaponType == 2)
        {
            if (GamePrefs.getWeaponTier(weaponType) == 0)
            {
                icon.setRegion(atlas.findRegion("idaoDeactive"));

            }
            else
            {
                icon.setRegion(atlas.findRegion("idao"));
            }

        }
        else if (weaponType == 3)
        {
            if (GamePrefs.getWeaponTier(weaponType) == 0)
            {
                icon.setRegion(atlas.findRegion("ishuangDeactive"));

            }
            else
            {
                icon.setRegion(atlas.findRegion("ishuang"));
            }

        }
        else if (weaponType == 4)
        {
            if (GamePrefs.getWeaponTier(weaponType) == 0)
            {
                icon.setRegion(atlas.findRegion("ijianDeactive"));

            }
            else
            {
                icon.setRegion(atlas.findRegion("ijian"));
            }

        }
        else if (weaponType == 5)
        {
            if (GamePrefs.getWeaponTier(weaponType) == 0)
            {
                icon.setRegion(atlas.findRegion("igunDeactive"));

            }
            else
            {
                icon.setRegion(atlas.findRegion("igun"));
            }
        }
    }

    public final void setCallback(UpgradeListener callback)
    {
        this.callback = callback;
    }

    public WeaponUpgradeItem(TextureAtlas atlas, int weaponIndex)
    {
        this.atlas = atlas;
        weaponType = weaponIndex;
        setWidth(410.0F);
        setHeight(45.0F);

        // Starts with the "idao" region as a placeholder, which updateIcon replaces for types 1 to
        // 5.
        icon = new RegionImage(atlas.findRegion("idao"));
        addActor(icon);
        // Runs only after icon exists, since updateIcon writes to it.
        updateIcon();

        upgradeButton = new RegionImage(atlas.findRegion("itemUpgradebg"));
        upgradeButton.setPosition(47.0F, 0.0F);
        upgradeButton.addListener(clickListener);
        addActor(upgradeButton);

        labelStyle = new LabelStyle(MainGame.font22, Color.WHITE);

        levelLabel = new Label("Level:", labelStyle);
        levelLabel.setPosition(50.0F, 12.0F);
        addActor(levelLabel);
        // Labels ignore touches, so hit testing passes over them to actors beneath, such as the
        // upgrade button.
        levelLabel.setTouchable(Touchable.disabled);

        attackLabel = new Label("Attack:", labelStyle);
        // The literal is a placeholder, overwritten with the localized word.
        attackLabel.setText(Strings.get(10) + ":");
        attackLabel.setPosition(140.0F, 12.0F);
        addActor(attackLabel);
        attackLabel.setTouchable(Touchable.disabled);

        comboLabel = new Label("Combo:", labelStyle);
        comboLabel.setText(Strings.get(11) + ":");
        comboLabel.setPosition(220.0F, 12.0F);
        addActor(comboLabel);
        comboLabel.setTouchable(Touchable.disabled);

        valueLabel = new Label("0", labelStyle);
        valueLabel.setPosition(350.0F, 10.0F);
        addActor(valueLabel);
        valueLabel.setTouchable(Touchable.disabled);

        unlockLabel = new Label("Unlock", labelStyle);
        unlockLabel.setText(Strings.get(12));
        unlockLabel.setWrap(true);
        unlockLabel.setAlignment(Align.center);
        unlockLabel.setWidth(200.0F);
        unlockLabel.setPosition(120.0F, 12.0F);
        unlockLabel.setColor(Color.ORANGE);
        addActor(unlockLabel);
        unlockLabel.setTouchable(Touchable.disabled);
        // Hidden until refresh finds tier 0.
        unlockLabel.setVisible(false);

        // Must run last, after every label exists, since refresh writes to all of them.
        refresh();
    }
}
