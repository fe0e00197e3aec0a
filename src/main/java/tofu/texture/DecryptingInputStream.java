package tofu.texture;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * XORs each byte with the key row chosen by keyIndex modulo the row count. keyIndex must not be
 * negative, or the row index is negative.
 */
public final class DecryptingInputStream extends FilterInputStream
{
    private int position;
    private int[] key;
    
    protected DecryptingInputStream(final InputStream in, final int keyIndex) {
        super(in);
        position = 0;
        key = ResourceKeys.keyRows[keyIndex % ResourceKeys.keyRows.length];
    }
    
    @Override
    public final int read() throws IOException {
        final int value = this.in.read();
        if (value == -1) {
            return -1;
        }
        final int decoded = value ^ key[position % ResourceKeys.keyRowLength];
        // position is shared by both read methods, so mixing single-byte and block reads keeps the
        // key aligned.
        ++position;
        return decoded;
    }
    
    @Override
    public final int read(final byte[] array, final int offset, final int length) throws IOException {
        final int read = this.in.read(array, offset, length);
        // At end of stream read is -1, so the loop runs zero times and -1 passes through.
        for (int i = offset; i < read + offset; ++i) {
            array[i] ^= key[position % ResourceKeys.keyRowLength];
            ++position;
        }
        return read;
    }
}
