package tofu.texture;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Registers the decrypting loaders for textures and atlases. Both use the resolver passed to
 * AssetManager.
 */
public final class DecryptingAssetManager extends AssetManager
{
    public DecryptingAssetManager() {
        this(new InternalFileHandleResolver());
    }
    
    private DecryptingAssetManager(final FileHandleResolver resolver) {
        super(resolver);
        // Both loaders share this resolver, so they resolve file names the same way.
        this.setLoader(Texture.class, new TextureFileLoader(resolver));
        this.setLoader(TextureAtlas.class, new AtlasLoader(resolver));
    }
}
