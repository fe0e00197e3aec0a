package vn.soldavio.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;

import vn.soldavio.utils.wservice.HttpFetcher;

/** Helpers of the ad SDK: screen, network, JSON and app metadata. */
public final class Utils {

    /** The application meta-data entry that holds the publisher key of the floating ads. */
    public static final String APP_KEY = "vn.soldavio.APP_KEY";

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Bitmap decodeBase64(String input) {
        byte[] bytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean hasHoneyComb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Calls the download callback link on a worker thread; the answer is not used. */
    public static void requestCallBack(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new HttpFetcher(url).request("GET");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Asks the ad network at url for an ad of the given screen size, mode and type; returns its JSON text. */
    public static String getInfoAds(Context context, int width, int height, String admode, String type, String url)
            throws IOException {
        String request = Uri.parse(url).buildUpon().appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height)).appendQueryParameter("admode", admode)
                .appendQueryParameter("type", type).appendQueryParameter("package", context.getPackageName())
                .build().toString();
        return new HttpFetcher(request).request("GET").body;
    }

    /** A new cls whose public String fields are set from the JSON keys of the same names. */
    public static Object getObjectInJSON(Class<?> cls, JSONObject json) throws Exception {
        Object object = cls.newInstance();
        for (Field field : cls.getFields()) {
            if (json.has(field.getName())) {
                field.set(object, json.getString(field.getName()));
            }
        }
        return object;
    }

    /** The publisher key from the application's meta-data, or null when it has none. */
    public static String[] loadMetaData(Context context) throws PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData;
        if (metaData == null || metaData.getString(APP_KEY) == null) {
            return null;
        }
        return new String[] {metaData.getString(APP_KEY)};
    }
}
