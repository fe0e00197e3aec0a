package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;

import app.sprite.RegionImage;

/** Score board of GameOverDialog: the "gameoverbg" plate, sized to it so the dialog can centre it. */
final class GameOverPanel extends Group
{
    RegionImage background;

    GameOverPanel(TextureAtlas atlas)
    {
        background = new RegionImage(atlas.findRegion("gameoverbg"));
        setSize(background.getWidth(), background.getHeight());
        addActor(background);
    }
}
