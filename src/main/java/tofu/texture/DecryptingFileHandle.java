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
    public final FileHandle child(final String name) {
        // Child handles decrypt with the same key index.
        return new DecryptingFileHandle(super.child(name), keyIndex);
    }
    
    public DecryptingFileHandle(final FileHandle source, final int keyIndex) {
        super();
        this.keyIndex = 0;
        // With a null source the path fields stay unset and read() cannot open a stream.
        if (source != null) {
            this.file = source.file();
            this.type = source.type();
            this.source = source;
        }
        this.keyIndex = keyIndex;
    }
    
    @Override
    public final InputStream read() {
        return new DecryptingInputStream(source.read(), keyIndex);
    }
}
