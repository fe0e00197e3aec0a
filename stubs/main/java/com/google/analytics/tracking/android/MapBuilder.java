// Stand-in for com.google.analytics.tracking.android.MapBuilder (Google Analytics v3 SDK), which no
// registry serves. Collects the fields of one hit; build() returns the fields set.
package com.google.analytics.tracking.android;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> map = new HashMap<String, String>();

    public static MapBuilder createAppView() {
        return new MapBuilder().set("&t", "appview");
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        return new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label)
                .set("&ev", value == null ? null : Long.toString(value));
    }

    public MapBuilder set(String key, String value) {
        map.put(key, value);
        return this;
    }

    public MapBuilder setAll(Map<String, String> params) {
        map.putAll(params);
        return this;
    }

    /** Sets the campaign fields from the utm_* parameters (and gclid) of the URL. */
    public MapBuilder setCampaignParamsFromUrl(String url) {
        Uri uri = Uri.parse(url);
        String[][] params = {{"utm_content", "&cc"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
                {"utm_source", "&cs"}, {"utm_term", "&ck"}, {"utm_id", "&ci"}, {"gclid", "&gclid"}};
        for (String[] param : params) {
            if (uri.getQueryParameter(param[0]) != null) {
                set(param[1], uri.getQueryParameter(param[0]));
            }
        }
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(map);
    }
}
