package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.text.Strings;

/** Weapon-upgrade row shown on the upgrade screen. Displays icon, level, attack, combo, cost and upgrade button. */
public final class WeaponUpgradeItem extends Group
{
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
    ClickListener clickListener = new ItemHoverListener(this);

    /**
     * Level 0 means locked: the row shows the unlock cost and is tinted affordable only when exp
     * is strictly greater than the cost. An unlocked row uses >= for the same test, so exp exactly
     * equal to the cost highlights an unlocked row but not a locked one.
     */
    public final void refresh()
    {
        if (GamePrefs.getLevelScore(weaponType) == 0)
        {
            levelLabel.a(Color.h);
            valueLabel.a(Color.h);
            levelLabel.a("Level:0");
            attackLabel.a(false);
            comboLabel.a(false);
            unlockLabel.a(true);
            valueLabel.a(WeaponTable.weaponLevel(GamePrefs.getLevelScore(weaponType) + 1, weaponType).getCost() + "");

            if (GamePrefs.getExp() > WeaponTable.weaponLevel(GamePrefs.getLevelScore(weaponType) + 1, weaponType).getCost())
            {
                levelLabel.a(Color.d);
                valueLabel.a(Color.d);
            }

        }
        else
        {
            unlockLabel.a(false);
            attackLabel.a(true);
            comboLabel.a(true);
            levelLabel.a(Color.b);
            attackLabel.a(Color.b);
            comboLabel.a(Color.b);
            valueLabel.a(Color.b);
            levelLabel.a("Level:" + GamePrefs.getLevelScore(weaponType));
            attackLabel.a(Strings.get(10) + ":" + (WeaponTable.weaponLevel(GamePrefs.getLevelScore(weaponType), weaponType).getAttack()));
            comboLabel.a(Strings.get(11) + ":" + (WeaponTable.weaponLevel(GamePrefs.getLevelScore(weaponType), weaponType).getCombo()));

            // Tier 4 is the top; calling weaponLevel with 5 would throw, so a maxed weapon shows
            // FULL instead of a next cost.
            if (GamePrefs.getLevelScore(weaponType) < 4)
            {
                valueLabel.a(WeaponTable.weaponLevel(GamePrefs.getLevelScore(weaponType) + 1, weaponType).getCost() + "");

                if (GamePrefs.getExp() >= WeaponTable.weaponLevel(GamePrefs.getLevelScore(weaponType) + 1, weaponType).getCost())
                {
                    levelLabel.a(Color.d);
                    attackLabel.a(Color.d);
                    comboLabel.a(Color.d);
                    valueLabel.a(Color.d);
                }

            }
            else
            {
                valueLabel.a("FULL");
                valueLabel.a(Color.k);
            }
        }
    }

    public final void updateIcon()
    {
        if (weaponType == 1)
        {
            if (GamePrefs.getLevelScore(weaponType) == 0)
            {
                icon.setRegion(atlas.a("ishouDeactive"));

            }
            else
            {
                icon.setRegion(atlas.a("ishou"));
            }

        }
        else if (weaponType == 2)
        {
            if (GamePrefs.getLevelScore(weaponType) == 0)
            {
                icon.setRegion(atlas.a("idaoDeactive"));

            }
            else
            {
                icon.setRegion(atlas.a("idao"));
            }

        }
        else if (weaponType == 3)
        {
            if (GamePrefs.getLevelScore(weaponType) == 0)
            {
                icon.setRegion(atlas.a("ishuangDeactive"));

            }
            else
            {
                icon.setRegion(atlas.a("ishuang"));
            }

        }
        else if (weaponType == 4)
        {
            if (GamePrefs.getLevelScore(weaponType) == 0)
            {
                icon.setRegion(atlas.a("ijianDeactive"));

            }
            else
            {
                icon.setRegion(atlas.a("ijian"));
            }

        }
        else if (weaponType == 5)
        {
            if (GamePrefs.getLevelScore(weaponType) == 0)
            {
                icon.setRegion(atlas.a("igunDeactive"));

            }
            else
            {
                icon.setRegion(atlas.a("igun"));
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
        // weaponType has to be set before updateIcon and refresh, which both read it.
        weaponType = weaponIndex;
        d(410.0F);
        e(45.0F);

        // The placeholder image is replaced right away by updateIcon.
        icon = new RegionImage(atlas.a("idao"));
        c(icon);
        updateIcon();

        upgradeButton = new RegionImage(atlas.a("itemUpgradebg"));
        upgradeButton.a(47.0F, 0.0F);
        upgradeButton.a(clickListener);
        c(upgradeButton);

        labelStyle = new LabelStyle(MainGame.font22, Color.b);

        levelLabel = new Label("Level:", labelStyle);
        levelLabel.a(50.0F, 12.0F);
        c(levelLabel);
        levelLabel.a(Touchable.disabled);

        attackLabel = new Label("Attack:", labelStyle);
        attackLabel.a(Strings.get(10) + ":");
        attackLabel.a(140.0F, 12.0F);
        c(attackLabel);
        attackLabel.a(Touchable.disabled);

        comboLabel = new Label("Combo:", labelStyle);
        comboLabel.a(Strings.get(11) + ":");
        comboLabel.a(220.0F, 12.0F);
        c(comboLabel);
        comboLabel.a(Touchable.disabled);

        valueLabel = new Label("0", labelStyle);
        valueLabel.a(350.0F, 10.0F);
        c(valueLabel);
        valueLabel.a(Touchable.disabled);

        unlockLabel = new Label("Unlock", labelStyle);
        unlockLabel.a(Strings.get(12));
        unlockLabel.x();
        unlockLabel.a(1);
        unlockLabel.d(200.0F);
        unlockLabel.a(120.0F, 12.0F);
        unlockLabel.a(Color.k);
        c(unlockLabel);
        unlockLabel.a(Touchable.disabled);
        // Hidden here; refresh decides whether it is shown.
        unlockLabel.a(false);

        // Fills in the labels from the saved state once every label exists.
        refresh();
    }
}
