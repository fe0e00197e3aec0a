package tofu.texture;

import com.badlogic.gdx.files.FileHandle;

import java.io.InputStream;

/**
 * Reads the source file through DecryptingInputStream and takes its path fields, so name-based
 * lookups still work.
 */
public final class DecryptingFileHandle extends FileHandle
{
    FileHandle source;
    int keyIndex;
    
    @Override
    public final FileHandle a(final String name) {
        // Child handles decrypt with the same key index.
        return new DecryptingFileHandle(super.a(name), keyIndex);
    }
    
    public DecryptingFileHandle(final FileHandle source, final int keyIndex) {
        super();
        this.keyIndex = 0;
        // With a null source the path fields stay unset and b() cannot open a stream.
        if (source != null) {
            this.b = source.k();
            this.c = source.j();
            this.source = source;
        }
        this.keyIndex = keyIndex;
    }
    
    @Override
    public final InputStream b() {
        return new DecryptingInputStream(source.b(), keyIndex);
    }
}
