package tofu.kungfustick.enemy;

import app.sprite.RegionImage;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import tofu.kungfustick.save.GamePrefs;

/**
 * Popup row of five skill buttons; it waits off screen at y 400 and slides in on show().
 */
public final class SkillMenu  extends Group{
    public boolean open = false;

    /**
     * These flags are never read in this class.
     */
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
        this.c(250, 55);

        background =  new RegionImage(atlas.a("popmenubg"));
        background.c(230, 55);
        // Centred on x 240 with a width of 230, so the background spans 125 to 355.
        background.a(240 - background.i() / 2, 91);
        // Tints the background with a colour and alpha below 1 so the scene shows through.
        background.s().s = 0.7f;
        background.s().r = 0.8f;
        background.s().q = 0.7f;
        background.s().p = 0.7f;
        quanButton = new RegionImage(atlas.a("quan"));
        quanButton.c(40,40);
        quanButton.a(background.g() + 5, background.h() + 7);
        quanButton.a(clickListener);

        daoButton = new RegionImage(atlas.a("daoDeactive"));
        daoButton.c(40,40);
        // Each button sits 5 units right of the one before it and shares one row.
        daoButton.a(quanButton.g() + quanButton.i() + 5, quanButton.h());
        daoButton.a(clickListener);

        shuangButton = new RegionImage(atlas.a("shuangDeactive"));
        shuangButton.c(40,40);
        shuangButton.a(daoButton.g() + daoButton.i() + 5, daoButton.h());
        shuangButton.a(clickListener);

        jianButton = new RegionImage(atlas.a("jianDeactive"));
        jianButton.c(40,40);
        jianButton.a(shuangButton.g() + shuangButton.i() + 5, daoButton.h());
        jianButton.a(clickListener);

        gunButton = new RegionImage(atlas.a("gunDeactive"));
        gunButton.c(40,40);
        gunButton.a(jianButton.g() + jianButton.i() + 5, daoButton.h());
        gunButton.a(clickListener);

        c(background);
        c(daoButton);
        c(gunButton);
        c(jianButton);
        c(quanButton);
        c(shuangButton);
        // Starts parked at y 400, off the visible area, until show() is called.
        a(0,400);
    }

    public final void setListener(SkillListener l){
        listener = l;
    }

    public final void show(){
        open =  true;

        // swap in the active icons of the skills that are unlocked
        if (GamePrefs.getLevelScore(2) != 0) {
            daoButton.setRegion(atlas.a("dao"));
            // The size is set again after the region swap so the new region keeps the 40 by 40
            // button size.
            daoButton.c(40,40);
        }
        if (GamePrefs.getLevelScore(5) != 0) {
            gunButton.setRegion(atlas.a("gun"));
            gunButton.c(40,40);
        }
        if (GamePrefs.getLevelScore(3) != 0) {
            shuangButton.setRegion(atlas.a("shuang"));
            shuangButton.c(40,40);
        }
        if (GamePrefs.getLevelScore(4) != 0) {
            jianButton.setRegion(atlas.a("jian"));
            jianButton.c(40,40);
        }

        // Slides to x 120 minus half the background width minus 15, which is -10 for a width of
        // 230.
        a(Actions.a(120 - background.i() / 2 - 15, 0));
    }

    public final void hide(){
        open = false;
        this.a(Actions.a(0, 400));
    }

    ClickListener clickListener = new SkillClickListener(this);

}
