/*
 * Plays the animated intro story before the menu. show builds the panels and labels, adds them to
 * the stage and schedules each panel's action sequence. render advances and draws the stage, and
 * once StoryFinishTask has set started, any touch sends the player to the menu screen. The
 * sequences call back into small Runnable tasks that hide panels, show labels, set started and
 * finally leave the story.
 */
package tofu.kungfustick.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

import java.util.Locale;

import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.assets.AssetLoader;
import tofu.kungfustick.audio.AudioManager;
import tofu.kungfustick.config.GameSettings;
import tofu.kungfustick.save.GamePrefs;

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
    /**
     * Becomes true about one second in, when story1's sequence ends, not when the whole story
     * ends.
     */
    boolean started = false;

    public StoryScreen()
    {
        // Needs GameContext.game to be set already, since it reaches game.host to show the banner.
        this.setBackKeyEnabled(false);
        GameContext.getInstance().game.host.showBanner(true);
    }

    @Override
    public final void show()
    {
        super.show();
        if (GamePrefs.isMusicEnabled())
            AudioManager.menuMusic.play();
        this.labelStyle = new LabelStyle(MainGame.font14, Color.WHITE);
        // Falls back to "Home" when the country is unknown or is Thailand itself
        String txtFrom = "Home";
        // The country name is asked for in English; for example, a default locale of fr_FR gives
        // "France", which becomes the label text.
        if (!Locale.getDefault().getDisplayCountry(new Locale("en")).equals("")
                && !Locale.getDefault().getDisplayCountry(new Locale("en")).equals("Thailand")) {
            txtFrom = Locale.getDefault().getDisplayCountry(new Locale("en"));
        }
        System.err.println("txtFrom:" + txtFrom);
        this.fromLabel = new Label("" + txtFrom, this.labelStyle);
        this.fromLabel.setEllipsis(true);
        this.fromLabel.setWidth(50.0F);
        this.fromLabel.setAlignment(Align.center);
        this.fromLabel.setWrap(true);
        this.fromLabel.setPosition(125.0F, 225.0F);
        this.bangkokLabel = new Label("Bangkok", this.labelStyle);
        this.bangkokLabel.setWidth(200.0F);
        this.bangkokLabel.setAlignment(Align.center);
        this.bangkokLabel.setEllipsis(true);
        this.bangkokLabel.setWrap(true);
        this.bangkokLabel.setPosition(247.0F, 82.0F);
        this.storyBackground = new RegionImage(this.getStoryAtlas().findRegion("storybg"));
        this.storyBackground.setPosition(0.0F, 0.0F);
        this.story1 = new RegionImage(this.getStoryAtlas().findRegion("story1"));
        this.story1.setPosition(0.0F, 340.0F);
        // Each sequence opens with alpha(1.0F, t), which takes t seconds, so panels start in turn
        // at 0.5, 1.5, 2.5, 3.5 and 4.5 s, the background at 6.5 s and story6 at 7.5 s. story1
        // then jumps to x 480 and slides to 354 over 0.5 s, so StoryFinishTask runs at about 1.0
        // s.
        this.story1.addAction(Actions.sequence(Actions.alpha(1.0F, 0.5F), Actions.moveTo(480.0F, 0.0F), Actions.moveTo(354.0F, 0.0F, 0.5F), Actions.run(new StoryFinishTask(this))));
        this.story2 = new RegionImage(this.getStoryAtlas().findRegion("story2"));
        this.story2.setPosition(480.0F, 244.0F);
        this.story2.setOrigin(this.story2.getWidth() / 2.0F, this.story2.getHeight() / 2.0F);
        // The four 0.2 s scale steps pulse the panel to 1.2 and back twice around the centre
        // origin set above.
        this.story2.addAction(Actions.sequence(Actions.alpha(1.0F, 1.5F), Actions.moveTo(156.0F, 244.0F), Actions.scaleTo(1.2F, 1.2F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F), Actions.scaleTo(1.2F, 1.2F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)));
        this.story3 = new RegionImage(this.getStoryAtlas().findRegion("story3"));
        this.story3.setPosition(-200.0F, 320.0F - this.story3.getHeight());
        this.story3.addAction(Actions.sequence(Actions.alpha(1.0F, 2.5F), Actions.moveTo(0.0F, this.story3.getY(), 0.5F)));
        this.story4 = new RegionImage(this.getStoryAtlas().findRegion("story4"));
        this.story4.setPosition(12.0F, 320.0F);
        this.story4.addAction(Actions.sequence(Actions.alpha(1.0F, 3.5F), Actions.moveTo(12.0F, 282.0F), Actions.scaleTo(1.2F, 1.2F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F), Actions.scaleTo(1.2F, 1.2F, 0.2F), Actions.scaleTo(1.0F, 1.0F, 0.2F)));
        this.story5 = new RegionImage(this.getStoryAtlas().findRegion("story5"));
        this.story5.setPosition(480.0F, 320.0F - this.story5.getHeight());
        // story5 finishes sliding in, with its right edge at x 480, at about 5.0 s. It then holds
        // for 1.5 s, and HideStoryTask hides panels one to five at about 6.5 s.
        this.story5.addAction(Actions.sequence(Actions.alpha(1.0F, 4.5F), Actions.moveTo(480.0F, this.story5.getY()), Actions.moveTo(480.0F - this.story5.getWidth(), this.story5.getY(), 0.5F), Actions.alpha(1.0F, 1.5F), Actions.run(new HideStoryTask(this))));
        this.background = new Image(this.getStoryAtlas().findRegion("bgtransparent"));
        this.background.setSize(480.0F, 320.0F);
        this.background.setPosition(480.0F, 0.0F);
        // At 6.5 s the 480 by 320 background jumps from off screen to cover the whole view, at the
        // same moment the earlier panels are hidden.
        this.background.addAction(Actions.sequence(Actions.alpha(1.0F, 6.5F), Actions.moveTo(0.0F, 0.0F)));
        this.story6 = new RegionImage(this.getStoryAtlas().findRegion("story6"));
        this.story6.setPosition(480.0F, 69.0F);
        // story6 arrives at 7.5 s and the labels are added then; LeaveStoryTask runs 2.5 s later,
        // at about 10 s.
        this.story6.addAction(Actions.sequence(Actions.alpha(1.0F, 7.5F), Actions.moveTo(129.0F, 69.0F), Actions.run(new ShowLabelsTask(this)), Actions.alpha(1.0F, 2.5F), Actions.run(new LeaveStoryTask(this))));
        // Later actors draw on top, so the background covers panels one to five and story6 stays
        // above it.
        this.stage.addActor(this.storyBackground);
        this.stage.addActor(this.story1);
        this.stage.addActor(this.story2);
        this.stage.addActor(this.story3);
        this.stage.addActor(this.story4);
        this.stage.addActor(this.story5);
        this.stage.addActor(this.background);
        this.stage.addActor(this.story6);
    }

    @Override
    public final void render(float delta)
    {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        super.render(delta);
        this.stage.act();
        this.stage.draw();
        // isTouched is polled each frame, so a touch already held when started turns true also
        // leaves. Clearing storyScreen makes the next getStoryScreen build a fresh story.
        if (Gdx.input.isTouched() && this.started) {
            GameContext.getInstance().storyScreen = null;
            GameContext.getInstance().game.setScreen(GameContext.getInstance().getMenuScreen());
        }
    }

    @Override
    public final void resize(int width, int height)
    {
        super.resize(width, height);
        // Passing true recentres the camera on the viewport after each resize.
        this.stage.getViewport().update(width, height, true);
    }

    @Override
    public final void onBack() {
        super.onBack();
        // Back on the story screen quits the application after the base handling.
        Gdx.app.exit();
    }

    @Override
    public final void dispose()
    {
        super.dispose();
        // Unloads the story text asset for the current GameSettings.assetQuality.
        AssetLoader.loader.unload("data/" + GameSettings.assetQuality + "/story/output/FileMoTa.txt");
    }

}
