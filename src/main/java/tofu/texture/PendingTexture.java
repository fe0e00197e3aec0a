package tofu.texture;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

/**
 * Data handed from the async loading step to the sync step.
 */
public final class PendingTexture
{
    String fileName;
    TextureData textureData;
    Texture texture;
}
