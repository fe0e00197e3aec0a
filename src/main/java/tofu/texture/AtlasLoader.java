package tofu.texture;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public final class AtlasLoader extends TextureAtlasLoader
{
    TextureAtlasData atlasData;
    
    @Override
    public final TextureAtlas a(final AssetManager assetManager) {
        final Iterator<TextureAtlasData.Page> iterator = this.atlasData.a().iterator();
        while (iterator.hasNext()) {
            final TextureAtlasData.Page page = iterator.next();
            page.b = (Texture)assetManager.a(page.a.e().replaceAll("\\\\", "/"), Texture.class);
        }
        return new TextureAtlas(this.atlasData);
    }
    
    @Override
    public final Array a(final String s, final TextureAtlasLoader.TextureAtlasParameter textureAtlasParameter) {
        final FileHandle atlasFile = this.a(s);
        final int checksumOfName = ResourceKeys.checksumOfName(atlasFile.f());
        final FileHandle decryptingFileHandle = new DecryptingFileHandle(atlasFile, checksumOfName);
        // Page image paths resolve relative to the atlas file's directory.
        final FileHandle parent = decryptingFileHandle.a();
        if (textureAtlasParameter != null) {
            this.atlasData = new TextureAtlasData(decryptingFileHandle, parent, textureAtlasParameter.b);
        }
        else {
            this.atlasData = new TextureAtlasData(decryptingFileHandle, parent, false);
        }
        final Array<AssetDescriptor> array = new Array<AssetDescriptor>();
        final Iterator<TextureAtlasData.Page> iterator = this.atlasData.a().iterator();
        while (iterator.hasNext()) {
            final TextureAtlasData.Page page = iterator.next();
            final FileHandle pageFile = this.a(page.a.e());
            final TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
            // Page settings are copied into the texture parameter so the texture loader applies
            // them.
            textureParameter.b = page.d;
            textureParameter.c = page.c;
            textureParameter.f = page.e;
            textureParameter.g = page.f;
            // Backslashes become slashes so this path matches the lookup in the load step.
            array.a(new AssetDescriptor<Texture>(pageFile.e().replaceAll("\\\\", "/"), Texture.class, textureParameter));
        }
        return array;
    }
    
    public AtlasLoader(final FileHandleResolver assetLoader) {
        super(assetLoader);
    }
}
