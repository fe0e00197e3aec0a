package vn.soldavio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad SDK's saved settings: the title and callback link of the app download in progress. */
public class AdPreferences {
    public static final String NAME = "soldavio_ad";
    public static final String DOWNLOAD_TITLE = "download_title";
    public static final String CALLBACK_DL_LINK = "callback_dl_link";
    private final SharedPreferences prefs;

    public AdPreferences(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getDownloadTitle() {
        return prefs.getString(DOWNLOAD_TITLE, "");
    }

    public String getCallBackDLLink() {
        return prefs.getString(CALLBACK_DL_LINK, "");
    }
}
