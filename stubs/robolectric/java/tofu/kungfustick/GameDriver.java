// Not a stand-in: drives MainActivity under Robolectric on the renderer stand-in (EGLImpl, EGLContextImpl,
// ShadowGLES20), for the tests and for Start. No GL thread draws, so this class plays the GL thread: it creates the
// surface, then draws each frame after moving Robolectric's clock (and the main looper) on by 1/60 s. Taps are given
// in the game's 480x320 stage coordinates (y up) and sent to the game's view scaled to the surface size.
package tofu.kungfustick;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

public class GameDriver {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final AndroidGraphics graphics;
    public final int width, height;
    /** Where each new screen and its labels are printed; null prints nothing. */
    public PrintStream log;
    private final GL10 gl;
    private String shown;
    private long drawn;

    public GameDriver(int width, int height) {
        this.width = width;
        this.height = height;
        // Robolectric's MediaPlayer accepts only data sources it has media info for: each is a ten-minute track (its
        // looping doubles the pending events at each loop, so a short track would soon fill the heap).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, width, height);
    }

    public GameDriver() {
        this(480, 320);
    }

    /** Draws n frames, 1/60 s apart (Robolectric's clock counts whole milliseconds: 16 or 17 each). */
    public GameDriver frames(int n) {
        for (int i = 0; i < n; i++, drawn++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((drawn + 1) * 1000 / 60 - drawn * 1000 / 60));
            graphics.onDrawFrame(gl);
            String now = screen();
            if (log != null && !now.equals(shown)) log.println(now + " " + labels());
            shown = now;
        }
        return this;
    }

    public GameDriver seconds(float s) {
        return frames(Math.round(s * 60));
    }

    /** Draws frames until the named screen shows, for at most maxSeconds; tells whether it showed. */
    public boolean waitFor(String screenName, float maxSeconds) {
        for (int i = 0; i < maxSeconds * 60 && !screen().equals(screenName); i++) frames(1);
        return screen().equals(screenName);
    }

    /** A tap at (x, y) in the 480x320 stage, y up: down, a frame, up, a frame. */
    public GameDriver tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        return frames(1);
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x * width / 480f, (320 - y) * height / 320f, 0);
        view().dispatchTouchEvent(e);
        e.recycle();
    }

    /** The back key, pressed and released, as the activity's window delivers it. */
    public GameDriver back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return frames(1);
    }

    public View view() {
        return graphics.getView();
    }

    public Screen currentScreen() {
        return Gdx.app.getApplicationListener() instanceof Game ? ((Game) Gdx.app.getApplicationListener()).getScreen() : null;
    }

    /** The simple class name of the current screen ("none" before the first). */
    public String screen() {
        Screen s = currentScreen();
        return s == null ? "none" : s.getClass().getSimpleName();
    }

    /** The stages the current screen holds in its fields (its own and inherited). */
    public List<Stage> stages() {
        List<Stage> stages = new ArrayList<>();
        Object s = currentScreen();
        for (Class<?> c = s == null ? Object.class : s.getClass(); c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (Stage.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    try {
                        Object stage = f.get(s);
                        if (stage != null && !stages.contains(stage)) stages.add((Stage) stage);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
        return stages;
    }

    /** The texts of the visible labels on the current screen's stages, in drawing order. */
    public List<String> labels() {
        List<String> texts = new ArrayList<>();
        for (Stage stage : stages()) collect(stage.getRoot(), texts);
        return texts;
    }

    private static void collect(Actor actor, List<String> texts) {
        if (!actor.isVisible()) return;
        if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child, texts);
    }
}
