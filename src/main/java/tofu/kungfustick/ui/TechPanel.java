package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.text.Strings;

/**
 * In-game counterpart of TechUpgradeScreen's page: its background and title. LevelScreen builds
 * it but never shows it.
 */
public final class TechPanel extends Group
{
    RegionImage background;
    Label titleLabel;

    public TechPanel(TextureAtlas atlas)
    {
        background = new RegionImage(atlas.findRegion("techbg"));
        setSize(background.getWidth(), background.getHeight());
        addActor(background);

        titleLabel = new Label(Strings.get(13), new LabelStyle(MainGame.font24, Color.WHITE));
        titleLabel.setWrap(true);
        titleLabel.setWidth(300.0F);
        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(90.0F, 280.0F);
        titleLabel.setTouchable(Touchable.disabled);
        addActor(titleLabel);
    }
}
