// Not a stand-in: the start command. Creates MainActivity under Robolectric (GameDriver) and prints each screen the
// game shows, with its labels, while it plays the steps given in -Dstart.args, e.g.
//   mvn -q test -Dtest=Start -Dstart.args="until:MoreGamesScreen tap:360,160 until:MenuScreen"
// Steps: tap:X,Y (480x320 stage, y up), back, wait:SECONDS, frames:N, until:SCREEN (at most
// 3600 game seconds: the assets load in real time while the frames run fast).
// The ad network's stand-in (AdNetworkServer) answers every HTTP request the app sends.
// Its name keeps it out of the default test run.
package tofu.kungfustick;

import adnetwork.AdNetworkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AdNetworkServer adNetwork = AdNetworkServer.start();
        GameDriver game = new GameDriver();
        game.log = System.out;
        game.frames(1);
        for (String step : System.getProperty("start.args", "wait:5").trim().split("\\s+")) {
            String[] s = step.split("[:,]");
            if (s[0].equals("tap")) game.tap(Float.parseFloat(s[1]), Float.parseFloat(s[2]));
            else if (s[0].equals("back")) game.back();
            else if (s[0].equals("wait")) game.seconds(Float.parseFloat(s[1]));
            else if (s[0].equals("frames")) game.frames(Integer.parseInt(s[1]));
            else if (!s[0].equals("until")) throw new IllegalArgumentException("unknown step " + step);
            else if (!game.waitFor(s[1], 3600)) throw new AssertionError("no " + s[1] + " in 3600 s, still " + game.screen());
        }
        System.out.println("now " + game.screen() + " " + game.labels()
                + (game.activity.isFinishing() ? " (activity finished)" : ""));
        adNetwork.stop();
    }
}
