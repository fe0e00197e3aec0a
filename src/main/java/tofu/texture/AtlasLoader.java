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
    public final TextureAtlas load(final AssetManager assetManager, final String fileName, final FileHandle file, final TextureAtlasLoader.TextureAtlasParameter parameter) {
        final Iterator<TextureAtlasData.Page> iterator = this.atlasData.getPages().iterator();
        while (iterator.hasNext()) {
            final TextureAtlasData.Page page = iterator.next();
            page.texture = assetManager.get(page.textureFile.path().replaceAll("\\\\", "/"), Texture.class);
        }
        return new TextureAtlas(this.atlasData);
    }
    
    @Override
    public final Array getDependencies(final String fileName, final FileHandle file, final TextureAtlasLoader.TextureAtlasParameter textureAtlasParameter) {
        final FileHandle atlasFile = this.resolve(fileName);
        final FileHandle decryptingFileHandle = new DecryptingFileHandle(atlasFile, ResourceKeys.checksumOfName(atlasFile.name()));
        // Page image paths resolve relative to the atlas file's directory.
        final FileHandle parent = decryptingFileHandle.parent();
        if (textureAtlasParameter != null) {
            this.atlasData = new TextureAtlasData(decryptingFileHandle, parent, textureAtlasParameter.flip);
        }
        else {
            this.atlasData = new TextureAtlasData(decryptingFileHandle, parent, false);
        }
        final Array<AssetDescriptor> array = new Array<AssetDescriptor>();
        final Iterator<TextureAtlasData.Page> iterator = this.atlasData.getPages().iterator();
        while (iterator.hasNext()) {
            final TextureAtlasData.Page page = iterator.next();
            final FileHandle pageFile = this.resolve(page.textureFile.path());
            final TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
            // Page settings are copied into the texture parameter so the texture loader applies
            // them.
            textureParameter.format = page.format;
            textureParameter.genMipMaps = page.useMipMaps;
            textureParameter.minFilter = page.minFilter;
            textureParameter.magFilter = page.magFilter;
            // Backslashes become slashes so this path matches the lookup in the load step.
            array.add(new AssetDescriptor<Texture>(pageFile.path().replaceAll("\\\\", "/"), Texture.class, textureParameter));
        }
        return array;
    }
    
    public AtlasLoader(final FileHandleResolver resolver) {
        super(resolver);
    }
}
