package tofu.kungfustick;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

import game.platform.PlatformServices;
import tofu.kungfustick.screens.GameContext;
import tofu.kungfustick.screens.SplashScreen;

/** The libGDX application: keeps the host bridge, makes the fonts and opens the splash screen. */
public class MainGame extends Game
{
    public static BitmapFont font14;
    public static BitmapFont font22;
    public static BitmapFont font24;
    public static BitmapFont font26;
    /**
     * LevelScreen's HUD fonts: numberFont for lives, coins, stage name and tip, textFont for the
     * captions on the health and rage bars.
     */
    public static BitmapFont defaultFont;
    public static BitmapFont numberFont;
    public static BitmapFont textFont;

    public PlatformServices host;

    public MainGame(PlatformServices host)
    {
        this.host = host;
    }

    @Override
    public void create()
    {
        GameContext.getInstance().game = this;

        // The fonts hold the English letters and every Vietnamese one: Latin-1 is in DEFAULT_CHARS,
        // the rest are these twelve and the U+1EA0..U+1EF9 block.
        StringBuilder characters = new StringBuilder(FreeTypeFontGenerator.DEFAULT_CHARS + "ĂăĐđĨĩŨũƠơƯư");
        for (char c = '\u1EA0'; c <= '\u1EF9'; c++)
            characters.append(c);
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/fonts/DejaVuSans.ttf"));
        font14 = makeFont(generator, 14, characters.toString());
        font22 = makeFont(generator, 22, characters.toString());
        font24 = makeFont(generator, 24, characters.toString());
        font26 = makeFont(generator, 26, characters.toString());
        defaultFont = makeFont(generator, 20, characters.toString());
        numberFont = makeFont(generator, 16, characters.toString());
        textFont = makeFont(generator, 12, characters.toString());
        generator.dispose();

        setScreen(GameContext.getInstance().splashScreen = new SplashScreen());
    }

    private static BitmapFont makeFont(FreeTypeFontGenerator generator, int size, String characters)
    {
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        parameter.size = size;
        parameter.characters = characters;
        return generator.generateFont(parameter);
    }
}
