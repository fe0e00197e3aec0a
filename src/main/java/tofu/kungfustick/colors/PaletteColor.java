/*
 * Defines a fixed set of RGB colours as shared constants and maps small integer indices to them.
 * The constructor is private, so no instances can be created outside this class. fromIndex picks
 * one of the fourteen numbered swatches, or falls back to the default one.
 */
package tofu.kungfustick.colors;

public final class PaletteColor {
    /**
     * Returned by fromIndex for every index outside 1 to 14.
     */
    static PaletteColor SWATCH_DEFAULT = new PaletteColor(87, 254, 255);
    static PaletteColor SWATCH_HOT_PINK = new PaletteColor(255, 110, 180);
    static PaletteColor SWATCH_KHAKI = new PaletteColor(173, 169, 110);
    static PaletteColor SWATCH_PINK = new PaletteColor(252, 96, 171);
    static PaletteColor SWATCH_OLIVE = new PaletteColor(129, 115, 57);
    static PaletteColor SWATCH_ROSE = new PaletteColor(238, 139, 139);
    static PaletteColor SWATCH_LIGHT_CORAL = new PaletteColor(240, 128, 128);
    static PaletteColor SWATCH_TOMATO = new PaletteColor(238, 92, 66);
    static PaletteColor SWATCH_SKY_BLUE = new PaletteColor(67, 198, 219);
    static PaletteColor SWATCH_LIGHT_GREEN = new PaletteColor(87, 233, 100);
    static PaletteColor SWATCH_CHARTREUSE = new PaletteColor(138, 251, 23);
    static PaletteColor SWATCH_YELLOW_GREEN = new PaletteColor(188, 233, 84);
    static PaletteColor SWATCH_1 = new PaletteColor(47, 79, 79);
    static PaletteColor SWATCH_2 = new PaletteColor(139, 69, 19);
    static PaletteColor SWATCH_3 = new PaletteColor(25, 25, 112);
    static PaletteColor SWATCH_4 = new PaletteColor(0, 139, 139);
    static PaletteColor SWATCH_5 = new PaletteColor(46, 139, 87);
    static PaletteColor SWATCH_6 = new PaletteColor(0, 139, 69);
    static PaletteColor SWATCH_7 = new PaletteColor(139, 58, 58);
    static PaletteColor SWATCH_8 = new PaletteColor(0, 128, 128);
    static PaletteColor SWATCH_9 = new PaletteColor(93, 71, 139);
    static PaletteColor SWATCH_10 = new PaletteColor(128, 0, 128);
    static PaletteColor SWATCH_11 = new PaletteColor(7, 21, 133);
    static PaletteColor SWATCH_12 = new PaletteColor(139, 10, 80);
    static PaletteColor SWATCH_13 = new PaletteColor(205, 55, 0);
    static PaletteColor SWATCH_14 = new PaletteColor(0, 104, 139);
    /**
     * The channel fields are public and mutable, and fromIndex returns the shared constant itself,
     * so writing to a returned colour changes it for every later caller.
     */
    public int red;
    public int green;
    public int blue;

    private PaletteColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    // Indices 1..14 select a numbered swatch; anything else gives the default.
    public static PaletteColor fromIndex(int index) {
        // Worked through: fromIndex(3) returns SWATCH_3, (25, 25, 112), while fromIndex(0),
        // fromIndex(15) and fromIndex(-1) all fall through to SWATCH_DEFAULT, (87, 254, 255).
        return index == 1 ? SWATCH_1 : (index == 2 ? SWATCH_2 : (index == 3 ? SWATCH_3 : (index == 4 ? SWATCH_4 : (index == 5 ? SWATCH_5 : (index == 6 ? SWATCH_6 : (index == 7 ? SWATCH_7 : (index == 8 ? SWATCH_8 : (index == 9 ? SWATCH_9 : (index == 10 ? SWATCH_10 : (index == 11 ? SWATCH_11 : (index == 12 ? SWATCH_12 : (index == 13 ? SWATCH_13 : (index == 14 ? SWATCH_14 : SWATCH_DEFAULT)))))))))))));
    }
}
