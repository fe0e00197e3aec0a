package tofu.kungfustick.ui;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.sprite.RegionImage;

/** Tells the result of an exp purchase, from the top-up atlas; OK closes it and resumes the screen. */
public final class ResultPopup extends MessagePopup
{
    ResultCallback callback;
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
        super(atlas, 23);
        okButton = new RegionImage(atlas.findRegion("btnOk"));
        okButton.setPosition(getWidth() / 2.0F - okButton.getWidth() / 2.0F, 20.0F);
        okButton.addListener(buttonListener);
        addActor(okButton);
    }
}
