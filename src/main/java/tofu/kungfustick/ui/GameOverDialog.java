/*
 * Assembles a game-over window from a background image, a character image shrunk to two thirds of
 * its size and a score panel centred on (240, 160).
 */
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

        background = new RegionImage(atlas.findRegion("gameoverbg"));
        addActor(background);

        character = new RegionImage(atlas.findRegion("gameoverren"));
        // Dividing by 1.5 shrinks both sides to two thirds of the region size.
        character.setSize(character.getWidth() / 1.5F, character.getHeight() / 1.5F);
        // The x position equals minus its width, so the image sits just outside the dialog's left
        // edge, at y 20.
        character.setPosition(-character.getWidth(), 20.0F);
        addActor(character);

        scoreBoard = new GameOverPanel(atlas);
        scoreBoard.setPosition(240.0F - scoreBoard.getWidth() / 2.0F, 160.0F - scoreBoard.getHeight() / 2.0F);
    }
}
