/*
 * Keeps two numbered front tiles looping past the camera as the hero moves. Unlike the backdrop,
 * this class never shifts the tiles itself. It only runs their actions and, depending on the
 * hero's direction, moves whichever tile has fully left the view to the far end of the other. Tile
 * x is compared directly with the camera, which relies on the group sitting at x 0.
 */
package tofu.kungfustick.enemy;

import app.sprite.RegionImage;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import tofu.kungfustick.config.Layout;
import tofu.kungfustick.screens.LevelScreen;

public final class ScrollingFrontLayer extends Group {
    LevelScreen game;
    TextureAtlas atlas;
    RegionImage tileA;
    RegionImage tileB;

    float offsetX;
    int layerIndex;
    public ScrollingFrontLayer (TextureAtlas atlas,LevelScreen game){
        layerIndex = 1;
        offsetX = 0;
        this.game = game;
        this.atlas = atlas;

        this.setSize(1024, 256);
        this.setPosition(0, 90);
        this.setTouchable(Touchable.disabled);
        // Regions 1 and 2 of the level's front name are two separate images, laid end to end
        // starting from x 0.
        tileA =  new RegionImage(this.atlas.findRegion("level_" + Layout.progress + "_front",1));
        tileA.setX(0);
        tileB = new RegionImage(this.atlas.findRegion("level_" + Layout.progress + "_front",2));
        tileB.setX(tileA.getX() + tileA.getWidth());
        addActor(tileA);
        addActor(tileB);

    }

    @Override
    public final void act(float delta) {
        // Lets the child tiles run any queued actions before the wrap check.
        super.act(delta);

        Camera camera = game.stage.getCamera();

        // move the tile that has left the view to the other end so the two tiles loop
        if (game.getHero().getVelocity() > 0){
            // Example: with the camera at x 600 and a viewport of 480, the left edge is 360. A
            // tile A whose right edge is at 324 jumps to B's right end.
            if ( tileA.getX() + tileA.getWidth() <= camera.position.x - camera.viewportWidth / 2){
                tileA.setX(tileB.getX() + tileB.getWidth());
            } else if ( tileB.getX() + tileB.getWidth()<= camera.position.x - camera.viewportWidth/2){
                tileB.setX(tileA.getX() + tileA.getWidth());
            }
        }

        if (game.getHero().getVelocity() < 0){
            if (  tileB.getX() >= camera.position.x + camera.viewportWidth /2){
                tileB.setX(tileA.getX() - tileB.getWidth());
            } else if (  tileA.getX() >=  camera.position.x + camera.viewportWidth / 2){
                tileA.setX(tileB.getX() - tileA.getWidth());
            }
        }

    }


}
