package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;
import tofu.kungfustick.MainGame;
import tofu.kungfustick.text.Strings;

/** Tells the result of an exp purchase, from the top-up atlas; OK closes it and resumes the screen. */
public final class ResultPopup extends Group
{
    ResultCallback callback;
    RegionImage background;
    Label messageLabel;
    RegionImage okButton;
    ClickListener buttonListener = new ClickListener()
    {
        @Override
        public void clicked(InputEvent event, float x, float y)
        {
            remove();
            callback.onResume();
        }
    };

    public final void setCallback(ResultCallback callback)
    {
        this.callback = callback;
    }

    public ResultPopup(TextureAtlas atlas)
    {
        background = new RegionImage(atlas.findRegion("popupbg"));
        setSize(background.getWidth(), background.getHeight());
        setPosition(240.0F - getWidth() / 2.0F, 160.0F - getHeight() / 2.0F);
        addActor(background);

        messageLabel = new Label(Strings.get(23), new LabelStyle(MainGame.font22, Color.WHITE));
        messageLabel.setWrap(true);
        messageLabel.setAlignment(1);
        messageLabel.setSize(getWidth() - 40.0F, 60.0F);
        messageLabel.setPosition(20.0F, 80.0F);
        messageLabel.setTouchable(Touchable.disabled);
        addActor(messageLabel);

        okButton = new RegionImage(atlas.findRegion("btnOk"));
        okButton.setPosition(getWidth() / 2.0F - okButton.getWidth() / 2.0F, 20.0F);
        okButton.addListener(buttonListener);
        addActor(okButton);
    }
}
