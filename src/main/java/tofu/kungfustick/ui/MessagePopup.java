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

/** A popup of the top-up atlas centred on the screen: its panel and one message; the buttons are the subclass's. */
abstract class MessagePopup extends Group
{
    RegionImage background;
    Label messageLabel;

    MessagePopup(TextureAtlas atlas, int messageId)
    {
        background = new RegionImage(atlas.findRegion("popupbg"));
        setSize(background.getWidth(), background.getHeight());
        setPosition(240.0F - getWidth() / 2.0F, 160.0F - getHeight() / 2.0F);
        addActor(background);

        messageLabel = new Label(Strings.get(messageId), new LabelStyle(MainGame.font22, Color.WHITE));
        messageLabel.setWrap(true);
        messageLabel.setAlignment(Align.center);
        messageLabel.setSize(getWidth() - 40.0F, 60.0F);
        messageLabel.setPosition(20.0F, 80.0F);
        messageLabel.setTouchable(Touchable.disabled);
        addActor(messageLabel);
    }
}
