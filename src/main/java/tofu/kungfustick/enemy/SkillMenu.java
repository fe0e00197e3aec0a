/*
 * Builds a bar of five skill buttons over a tinted background and toggles it between (0, 400) and
 * (-10, 0). show swaps in the unlocked icons before jumping into place, and hide jumps back.
 * Button presses go to a shared SkillClickListener, which reports each choice to the SkillListener
 * given by setListener.
 */
package tofu.kungfustick.enemy;

import app.sprite.RegionImage;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import tofu.kungfustick.save.GamePrefs;

public final class SkillMenu  extends Group{
    /**
     * Set by show and cleared by hide.
     */
    public boolean open = false;

    public static boolean quanEnabled = true;
    public static boolean daoEnabled = true;
    public static boolean shuangEnabled  = true;
    public static boolean jianEnabled =  true;
    RegionImage background, quanButton, daoButton, shuangButton, jianButton, gunButton;
    SkillListener listener;
    TextureAtlas atlas;

    public SkillMenu(TextureAtlas atlas){
        super();
        this.atlas = atlas;
        this.setSize(250, 55);

        background =  new RegionImage(atlas.findRegion("popmenubg"));
        background.setSize(230, 55);
        // The background is 230 wide, so x is 240 - 115 = 125, centring it on x 240.
        background.setPosition(240 - background.getWidth() / 2, 91);
        // Changes the actor's own color, giving 70% alpha and a slightly stronger blue channel.
        background.getColor().a = 0.7f;
        background.getColor().b = 0.8f;
        background.getColor().g = 0.7f;
        background.getColor().r = 0.7f;
        quanButton = new RegionImage(atlas.findRegion("quan"));
        quanButton.setSize(40,40);
        // Buttons are 40 wide with 5-unit gaps from x 130, which puts dao at 175, shuang at 220,
        // jian at 265 and gun at 310, all at y 98.
        quanButton.setPosition(background.getX() + 5, background.getY() + 7);
        // clickListener is a field initializer, so it is already set when this constructor body
        // runs, even though it is declared below.
        quanButton.addListener(clickListener);

        // dao, shuang, jian and gun start on their Deactive regions, and show swaps each one once
        // its tier is nonzero. quan starts on its plain region.
        daoButton = new RegionImage(atlas.findRegion("daoDeactive"));
        daoButton.setSize(40,40);
        daoButton.setPosition(quanButton.getX() + quanButton.getWidth() + 5, quanButton.getY());
        daoButton.addListener(clickListener);

        shuangButton = new RegionImage(atlas.findRegion("shuangDeactive"));
        shuangButton.setSize(40,40);
        shuangButton.setPosition(daoButton.getX() + daoButton.getWidth() + 5, daoButton.getY());
        shuangButton.addListener(clickListener);

        jianButton = new RegionImage(atlas.findRegion("jianDeactive"));
        jianButton.setSize(40,40);
        jianButton.setPosition(shuangButton.getX() + shuangButton.getWidth() + 5, daoButton.getY());
        jianButton.addListener(clickListener);

        gunButton = new RegionImage(atlas.findRegion("gunDeactive"));
        gunButton.setSize(40,40);
        gunButton.setPosition(jianButton.getX() + jianButton.getWidth() + 5, daoButton.getY());
        gunButton.addListener(clickListener);

        // The background is added first so it draws beneath the buttons.
        addActor(background);
        addActor(daoButton);
        addActor(gunButton);
        addActor(jianButton);
        addActor(quanButton);
        addActor(shuangButton);
        setPosition(0,400);
    }

    public final void setListener(SkillListener l){
        listener = l;
    }

    public final void show(){
        open =  true;

        // swap in the active icons of the skills that are unlocked
        if (GamePrefs.getWeaponTier(2) != 0) {
            daoButton.setRegion(atlas.findRegion("dao"));
            daoButton.setSize(40,40);
        }
        if (GamePrefs.getWeaponTier(5) != 0) {
            gunButton.setRegion(atlas.findRegion("gun"));
            gunButton.setSize(40,40);
        }
        if (GamePrefs.getWeaponTier(3) != 0) {
            shuangButton.setRegion(atlas.findRegion("shuang"));
            shuangButton.setSize(40,40);
        }
        if (GamePrefs.getWeaponTier(4) != 0) {
            jianButton.setRegion(atlas.findRegion("jian"));
            jianButton.setSize(40,40);
        }

        // moveTo without a duration moves the bar at once. Here x works out to 120 - 115 - 15 =
        // -10.
        addAction(Actions.moveTo(120 - background.getWidth() / 2 - 15, 0));
    }

    public final void hide(){
        open = false;
        this.addAction(Actions.moveTo(0, 400));
    }

    ClickListener clickListener = new SkillClickListener(this);

}
