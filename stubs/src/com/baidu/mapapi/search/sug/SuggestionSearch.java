// Stand-in for the Baidu map SDK's place suggestion service (com.baidu.mapapi.search.sug), a
// server. It answers the places whose name ("key") holds the keyword, in file order, from the
// backend replacement's data file: the file named by the system property places.file (default
// stubs/server/data.json, relative to the working directory), whose top-level array "places" holds
// objects {"key": name, "address": …, "latitude": …, "longitude": …} (other fields, such as city
// and district, are not read; the only caller asks for the whole country, "全国").
// The file is read for every request, so what a test writes there is answered. No file, or an
// empty keyword, answers no places. The answer comes later on the main thread, as a server's would:
// a test idles the main looper after requestSuggestion.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final String keyword = option.keyword;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SuggestionResult result = new SuggestionResult(findPlaces(keyword));
                if (mListener != null) {
                    mListener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    /**
     * Drops the listener and any answer not yet delivered.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    private static List<SuggestionResult.SuggestionInfo> findPlaces(String keyword) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        File file = new File(System.getProperty("places.file", "stubs/server/data.json"));
        if (keyword == null || keyword.isEmpty() || !file.isFile()) {
            return found;
        }
        JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            data = new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new RuntimeException("cannot read " + file, e);
        }
        JsonArray places = data.getAsJsonArray("places");
        if (places == null) {
            return found;
        }
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            String key = text(place, "key");
            if (key == null || !key.contains(keyword)) {
                continue;
            }
            found.add(new SuggestionResult.SuggestionInfo(key, text(place, "address"),
                    new LatLng(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble())));
        }
        return found;
    }

    private static String text(JsonObject place, String name) {
        JsonElement value = place.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
