package tofu.texture;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ETC1TextureData;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

public final class TextureFileLoader extends TextureLoader
{
    PendingTexture pending;
    
    @Override
    public final void loadAsync(final AssetManager manager, final String fileName, final FileHandle file, final TextureLoader.TextureParameter textureParameter) {
        this.pending.fileName = fileName;
        // Without prebuilt texture data, the file is read and decoded here.
        if (textureParameter == null || (textureParameter != null && textureParameter.textureData == null)) {
            this.pending.texture = null;
            Pixmap.Format format = null;
            boolean genMipMaps = false;
            if (textureParameter != null) {
                format = textureParameter.format;
                genMipMaps = textureParameter.genMipMaps;
                this.pending.texture = textureParameter.texture;
            }
            // The key row comes from the file name alone.
            final DecryptingFileHandle decryptingFileHandle = new DecryptingFileHandle(this.resolve(fileName), ResourceKeys.checksumOfName(fileName));
            // The checks use contains, not endsWith, so ".etc1" or ".cim" anywhere in the path
            // picks that decoder.
            if (!fileName.contains(".etc1")) {
                Pixmap pixmap;
                if (fileName.contains(".cim")) {
                    pixmap = PixmapIO.readCIM(decryptingFileHandle);
                }
                else {
                    pixmap = new Pixmap(decryptingFileHandle);
                }
                this.pending.textureData = new FileTextureData(decryptingFileHandle, pixmap, format, genMipMaps);
            }
            else {
                this.pending.textureData = new ETC1TextureData(decryptingFileHandle, genMipMaps);
            }
        }
        else {
            // Supplied texture data is used as is and is prepared only if it is not already.
            this.pending.textureData = textureParameter.textureData;
            if (!this.pending.textureData.isPrepared()) {
                this.pending.textureData.prepare();
            }
            this.pending.texture = textureParameter.texture;
        }
    }
    
    @Override
    public final Texture loadSync(final AssetManager manager, final String fileName, final FileHandle file, final TextureLoader.TextureParameter textureParameter) {
        Texture loadedTexture;
        if (this.pending == null) {
            loadedTexture = null;
        }
        else {
            // A texture given in the parameter is reloaded with the new data instead of creating a
            // new one.
            loadedTexture = this.pending.texture;
            if (loadedTexture != null) {
                loadedTexture.load(this.pending.textureData);
            }
            else {
                loadedTexture = new Texture(this.pending.textureData);
            }
            if (textureParameter != null) {
                // Parameter settings apply to new and reused textures alike.
                loadedTexture.setFilter(textureParameter.minFilter, textureParameter.magFilter);
                loadedTexture.setWrap(textureParameter.wrapU, textureParameter.wrapV);
            }
        }
        return loadedTexture;
    }
    
    public TextureFileLoader(final FileHandleResolver fileHandleResolver) {
        super(fileHandleResolver);
        this.pending = new PendingTexture();
    }
}
