package vn.soldavio.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.json.JSONArray;

import java.net.HttpURLConnection;
import java.net.URL;

import vn.soldavio.utils.dto.Ball;

/**
 * Loads the images of FloatingActivity's payload (a JSON array of {"image": url}) into its balls,
 * then lays them in a centred row, with the close button on top, and shows the layout.
 */
final class ImageLoaderTask implements Runnable {
    private final FloatingActivity activity;
    private final ImageView closeButton;

    ImageLoaderTask(FloatingActivity activity, ImageView closeButton) {
        this.activity = activity;
        this.closeButton = closeButton;
    }

    @Override
    public void run() {
        try {
            JSONArray items = new JSONArray(activity.payload);
            final Ball[] balls = new Ball[items.length()];
            for (int i = 0; i < balls.length; i++) {
                HttpURLConnection connection = (HttpURLConnection) new URL(items.getJSONObject(i).getString("image")).openConnection();
                balls[i] = new Ball();
                balls[i].bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                connection.disconnect();
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.balls = balls;
                    LinearLayout row = new LinearLayout(activity);
                    for (Ball ball : balls) {
                        ImageView view = new ImageView(activity);
                        view.setImageBitmap(ball.bitmap);
                        row.addView(view);
                    }
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    activity.layout.addView(row, params);
                    activity.layout.addView(closeButton);
                    activity.setContentView(activity.layout);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
