package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.config.BuyExpNames;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.config.WeaponTable;
import tofu.kungfustick.save.GamePrefs;
import tofu.kungfustick.screens.GameContext;
import tofu.kungfustick.screens.LevelScreen;
import tofu.kungfustick.text.Strings;

/**
 * In-game weapon upgrade panel, shown over the fight while LevelScreen.state is 2 or 5. Its rows
 * are the upgrade screen's: a tap on a row with exp enough buys the next tier on the spot, a row
 * short of exp offers to buy exp. Close unfreezes the fight.
 */
public final class WeaponUpgradePanel extends Group implements UpgradeListener
{
    /** Row heights of WeaponUpgradeScreen, slot 1 on top. */
    static final float[] rowY = { 192.0F, 147.0F, 102.0F, 57.0F, 13.0F };
    RegionImage background;
    RegionImage closeButton;
    Label titleLabel;
    Label expLabel;
    WeaponUpgradeItem[] rows = new WeaponUpgradeItem[5];
    /**
     * Blocks repeat purchase prompts until refreshLevels re-arms it, as on WeaponUpgradeScreen.
     */
    boolean warningShown = false;

    public WeaponUpgradePanel(TextureAtlas atlas)
    {
        setSize(480.0F, 320.0F);
        // The full-screen background also keeps touches away from the HUD beneath.
        background = new RegionImage(atlas.findRegion("weaponbg"));
        addActor(background);

        titleLabel = new Label(Strings.get(8), new LabelStyle(MainGame.font26, Color.WHITE));
        titleLabel.setWrap(true);
        titleLabel.setWidth(300.0F);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(90.0F, 290.0F);
        titleLabel.setTouchable(Touchable.disabled);
        addActor(titleLabel);

        expLabel = new Label("Exp:" + GamePrefs.getExp(), new LabelStyle(MainGame.font22, Color.WHITE));
        expLabel.setPosition(362.0F, 240.0F);
        expLabel.setTouchable(Touchable.disabled);
        addActor(expLabel);

        closeButton = new RegionImage(atlas.findRegion("btnClose"));
        closeButton.setPosition(435.0F, 280.0F);
        closeButton.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                close();
            }
        });
        addActor(closeButton);

        for (int slot = 1; slot <= 5; slot++)
        {
            rows[slot - 1] = new WeaponUpgradeItem(atlas, slot);
            rows[slot - 1].setPosition(40.0F, rowY[slot - 1]);
            rows[slot - 1].setCallback(this);
            addActor(rows[slot - 1]);
        }
    }

    /** Redraws the rows and the exp label from what is saved, and re-arms the purchase prompt. */
    public final void refreshLevels()
    {
        for (WeaponUpgradeItem row : rows)
        {
            row.updateIcon();
            row.refresh();
        }
        expLabel.setText("Exp:" + GamePrefs.getExp());
        warningShown = false;
    }

    /**
     * Same rule as the upgrade screens: with exp enough, exp pays the next tier's cost and the tier
     * goes up; short of exp, the buy-exp prompt starts once.
     */
    @Override
    public final void onUpgrade(int weaponSlot)
    {
        int cost = WeaponTable.weaponLevel(GamePrefs.getWeaponTier(weaponSlot) + 1, weaponSlot).getCost();
        if (GamePrefs.getExp() >= cost)
        {
            GamePrefs.setExp(GamePrefs.getExp() - cost);
            GamePrefs.setWeaponTier(weaponSlot, GamePrefs.getWeaponTier(weaponSlot) + 1);
            // The HUD's coin label shows exp.
            GameContext.getInstance().gameScreen.refreshCoins();
            refreshLevels();
        }
        else if (!warningShown)
        {
            warningShown = true;
            GameSettings.showBuyExp = false;
            GameContext.getInstance().game.host.purchaseItem();
            GameContext.getInstance().game.host.trackEvent(BuyExpNames.buyExpScreen, BuyExpNames.buyExpName, BuyExpNames.buyExpTitle);
        }
    }

    /** Returns the fight to the state the panel froze (2 to 1, 5 to 4) and takes the panel away. */
    final void close()
    {
        LevelScreen screen = GameContext.getInstance().gameScreen;
        if (screen.state == 2)
        {
            screen.state = 1;
        }
        else if (screen.state == 5)
        {
            screen.state = 4;
        }
        remove();
    }
}
