package tofu.texture;

public final class ResourceKeys
{
    // XOR key rows; a file's name checksum selects its row
    public static final int[][] keyRows;
    /**
     * All rows must have this length, because any row is indexed by it.
     */
    public static final int keyRowLength;
    public static final byte[] signatureBytes;
    public static final String byteString;
    public static final byte[] byteSequence;
    public static int keyBase;
    public static int keyLimit;
    public static int keyMax;
    public static int dataOffsetA;
    public static int dataOffsetB;
    public static int dataOffsetC;
    public static int dataOffsetD;
    
    static {
        keyRows = new int[][] { { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
        keyRowLength = ResourceKeys.keyRows[0].length;
        signatureBytes = new byte[] { -119, 80, 78, 71, 13, 10, 26, 10 };
        byteString = new String(new byte[] { 46, 112, 110, 103 });
        byteSequence = new byte[] { 47, 116, 102, 108, 105, 98, 47 };
        ResourceKeys.keyBase = 48;
        ResourceKeys.keyLimit = 58;
        // 48 * 2 + 1 = 97.
        ResourceKeys.keyMax = ResourceKeys.keyBase * 2 + 1;
        ResourceKeys.dataOffsetA = 5;
        ResourceKeys.dataOffsetB = 5;
        ResourceKeys.dataOffsetC = 5;
        ResourceKeys.dataOffsetD = 5;
    }
    
    // Sum of the characters of the last path segment
    public static int checksumOfName(final String str) {
        int sum = 0;
        // Trailing empty strings are dropped by split, so "dir/" yields "dir".
        final String[] split = str.split("/");
        if (split.length > 0) {
            final String s = split[split.length - 1];
            for (int i = 0; i < s.length(); ++i) {
                sum += s.charAt(i);
            }
        }
        return sum;
    }
}
