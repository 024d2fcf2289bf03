// Stand-in for the Baidu map SDK's place suggestion result (com.baidu.mapapi.search.sug): the
// places a SuggestionSearch found.
package com.baidu.mapapi.search.sug;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {
    private final List<SuggestionInfo> mSuggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        mSuggestions = suggestions;
    }

    /**
     * The places found, in answer order; empty (never null) when none.
     */
    public List<SuggestionInfo> getAllSuggestions() {
        return mSuggestions;
    }

    /**
     * One place: its name (key), address and point. Parcelable so that it travels in an Intent.
     */
    public static class SuggestionInfo implements Parcelable {
        private final String mKey;
        private final String mAddress;
        private final LatLng mPt;

        SuggestionInfo(String key, String address, LatLng pt) {
            mKey = key;
            mAddress = address;
            mPt = pt;
        }

        public String getKey() {
            return mKey;
        }

        public String getAddress() {
            return mAddress;
        }

        public LatLng getPt() {
            return mPt;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mKey);
            dest.writeString(mAddress);
            dest.writeDouble(mPt.latitude);
            dest.writeDouble(mPt.longitude);
        }

        public static final Creator<SuggestionInfo> CREATOR = new Creator<SuggestionInfo>() {
            @Override
            public SuggestionInfo createFromParcel(Parcel source) {
                String key = source.readString();
                String address = source.readString();
                double latitude = source.readDouble();
                double longitude = source.readDouble();
                return new SuggestionInfo(key, address, new LatLng(latitude, longitude));
            }

            @Override
            public SuggestionInfo[] newArray(int size) {
                return new SuggestionInfo[size];
            }
        };
    }
}
