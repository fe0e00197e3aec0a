package tofu.kungfustick.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import java.util.Locale;

import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.assets.AssetLoader;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.save.GamePrefs;

/**
 * Timed intro sequence; leaving it with a touch is only possible once the first panel has finished
 * its animation.
 */
public final class StoryScreen extends BaseScreen
{
    RegionImage story1;
    RegionImage story2;
    RegionImage story3;
    RegionImage story4;
    RegionImage story5;
    RegionImage story6;
    Image background;
    RegionImage storyBackground;
    LabelStyle labelStyle;
    Label fromLabel;
    Label bangkokLabel;
    boolean started = false;

    public StoryScreen()
    {
        this.setBackKeyEnabled(false);
        // Runs in the constructor, so this call happens whenever the screen is built, not each
        // time it is shown.
        GameContext.getInstance().game.host.a(true);
    }

    @Override
    public final void show()
    {
        super.show();
        if (GamePrefs.isMusicEnabled())
            AudioManager.stageMusic.a();
        // Built here and not in the constructor because the labels below depend on it and show
        // rebuilds them each time.
        this.labelStyle = new LabelStyle(MainGame.font14, Color.b);
        // Falls back to "Home" when the country is unknown or is Thailand itself
        String txtFrom = "Home";
        // The country name is asked for in English, so the comparison with "Thailand" works
        // whatever the device language is.
        if (!Locale.getDefault().getDisplayCountry(new Locale("en")).equals("")
                && !Locale.getDefault().getDisplayCountry(new Locale("en")).equals("Thailand")) {
            txtFrom = Locale.getDefault().getDisplayCountry(new Locale("en"));
        }
        System.err.println("txtFrom:" + txtFrom);
        this.fromLabel = new Label("" + txtFrom, this.labelStyle);
        this.fromLabel.y();
        this.fromLabel.d(50.0F);
        this.fromLabel.a(1);
        this.fromLabel.x();
        this.fromLabel.a(125.0F, 225.0F);
        this.bangkokLabel = new Label("Bangkok", this.labelStyle);
        this.bangkokLabel.d(200.0F);
        this.bangkokLabel.a(1);
        this.bangkokLabel.y();
        this.bangkokLabel.x();
        this.bangkokLabel.a(247.0F, 82.0F);
        this.storyBackground = new RegionImage(this.getStoryAtlas().a("storybg"));
        this.storyBackground.a(0.0F, 0.0F);
        this.story1 = new RegionImage(this.getStoryAtlas().a("story1"));
        this.story1.a(0.0F, 340.0F);
        // Waits 0.5s, jumps off screen to x 480, slides to x 354 over 0.5s, then lets touches skip
        // the story.
        this.story1.a(Actions.a(Actions.c(1.0F, 0.5F), Actions.a(480.0F, 0.0F), Actions.a(354.0F, 0.0F, 0.5F), Actions.a(new StoryFinishTask(this))));
        this.story2 = new RegionImage(this.getStoryAtlas().a("story2"));
        this.story2.a(480.0F, 244.0F);
        // Origin set to the centre so the 1.2x pulses scale around the middle of the image, not
        // its corner.
        this.story2.e(this.story2.i() / 2.0F, this.story2.j() / 2.0F);
        // Delays of 0.5, 1.5, 2.5, 3.5 and 4.5s make the panels appear one after another, one
        // second apart.
        this.story2.a(Actions.a(Actions.c(1.0F, 1.5F), Actions.a(156.0F, 244.0F), Actions.b(1.2F, 1.2F, 0.2F), Actions.b(1.0F, 1.0F, 0.2F), Actions.b(1.2F, 1.2F, 0.2F), Actions.b(1.0F, 1.0F, 0.2F)));
        this.story3 = new RegionImage(this.getStoryAtlas().a("story3"));
        // Starts 200px off the left edge with its top at the 320px screen height, then slides in
        // to x 0.
        this.story3.a(-200.0F, 320.0F - this.story3.j());
        this.story3.a(Actions.a(Actions.c(1.0F, 2.5F), Actions.a(0.0F, this.story3.h(), 0.5F)));
        this.story4 = new RegionImage(this.getStoryAtlas().a("story4"));
        this.story4.a(12.0F, 320.0F);
        this.story4.a(Actions.a(Actions.c(1.0F, 3.5F), Actions.a(12.0F, 282.0F), Actions.b(1.2F, 1.2F, 0.2F), Actions.b(1.0F, 1.0F, 0.2F), Actions.b(1.2F, 1.2F, 0.2F), Actions.b(1.0F, 1.0F, 0.2F)));
        this.story5 = new RegionImage(this.getStoryAtlas().a("story5"));
        this.story5.a(480.0F, 320.0F - this.story5.j());
        // Ends flush with the right edge at 480 minus its width; after 1.5s more, panels 1 to 5
        // are hidden.
        this.story5.a(Actions.a(Actions.c(1.0F, 4.5F), Actions.a(480.0F, this.story5.h()), Actions.a(480.0F - this.story5.i(), this.story5.h(), 0.5F), Actions.c(1.0F, 1.5F), Actions.a(new HideStoryTask(this))));
        this.background = new Image(this.getStoryAtlas().a("bgtransparent"));
        // Sized to the full 480x320 virtual screen and placed off screen until it snaps in at 6.5s
        // to cover the panels.
        this.background.c(480.0F, 320.0F);
        this.background.a(480.0F, 0.0F);
        this.background.a(Actions.a(Actions.c(1.0F, 6.5F), Actions.a(0.0F, 0.0F)));
        this.story6 = new RegionImage(this.getStoryAtlas().a("story6"));
        this.story6.a(480.0F, 69.0F);
        // Labels are added at 7.5s when panel 6 arrives; the final task runs 2.5s later.
        this.story6.a(Actions.a(Actions.c(1.0F, 7.5F), Actions.a(129.0F, 69.0F), Actions.a(new ShowLabelsTask(this)), Actions.c(1.0F, 2.5F), Actions.a(new ReturnAfterClearITask(this))));
        // Order of adding sets draw order, so the background is drawn first and panel 6 on top.
        this.stage.a(this.storyBackground);
        this.stage.a(this.story1);
        this.stage.a(this.story2);
        this.stage.a(this.story3);
        this.stage.a(this.story4);
        this.stage.a(this.story5);
        this.stage.a(this.background);
        this.stage.a(this.story6);
    }

    @Override
    public final void render(float delta)
    {
        Gdx.g.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.g.glClear(16384);
        super.render(delta);
        this.stage.b();
        this.stage.a();
        // Clearing the context field first makes a later request for the story screen build a new
        // one.
        if (Gdx.d.a() && this.started) {
            GameContext.getInstance().storyScreen = null;
            GameContext.getInstance().game.a(GameContext.getInstance().getProfile());
        }
    }

    @Override
    public final void resize(int width, int height)
    {
        super.resize(width, height);
        // The view is kept at a 480x320 virtual size, which all positions above rely on.
        this.stage.a(480.0f, 320.0f, false);
    }

    @Override
    public final void onBack() {
        super.onBack();
        Gdx.a.c();
    }

    @Override
    public final void dispose()
    {
        super.dispose();
        // Unloads the story atlas description by path on dispose, so it is loaded again the next
        // time.
        AssetLoader.loader.a("data/" + GameSettings.assetDir + "/story/output/FileMoTa.txt");
    }

}
