package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;

import app.sprite.RegionImage;

/** Game-over window. */
public final class GameOverDialog extends Group
{
    TextureAtlas atlas;
    RegionImage background;
    RegionImage character;
    GameOverPanel scoreBoard;

    public GameOverDialog(TextureAtlas atlas)
    {
        this.atlas = atlas;

        // Added first, so it is drawn beneath the character.
        background = new RegionImage(atlas.a("gameoverbg"));
        c(background);

        character = new RegionImage(atlas.a("gameoverren"));
        character.c(character.i() / 1.5F, character.j() / 1.5F);
        // Placed at its own negative width, so it starts left of the dialog's origin.
        character.a(-character.i(), 20.0F);
        c(character);

        scoreBoard = new GameOverPanel(atlas);
        // Centred on 240,160, the middle of a 480x320 layout, but never added to this group.
        scoreBoard.a(240.0F - scoreBoard.i() / 2.0F, 160.0F - scoreBoard.j() / 2.0F);
    }
}
