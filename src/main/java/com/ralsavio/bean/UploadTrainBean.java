/*
 * Holds an ID and a theme string and makes them Parcelable, writing ID then Theme and reading them
 * back in that order.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadTrainBean implements Parcelable{
    private String ID;
    private String Theme;
    public UploadTrainBean(){
    }

    /**
     * Two reads must match the two writes in writeToParcel, so a new field goes at the same
     * position in both.
     */
    protected UploadTrainBean(Parcel in) {
        ID = in.readString();
        Theme = in.readString();
    }

    public static final Creator<UploadTrainBean> CREATOR = new Creator<UploadTrainBean>() {
        @Override
        public UploadTrainBean createFromParcel(Parcel in) {
            return new UploadTrainBean(in);
        }

        @Override
        public UploadTrainBean[] newArray(int size) {
            return new UploadTrainBean[size];
        }
    };

    public String getID() {
        return ID;
    }

    public String getTheme() {
        return Theme;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setTheme(String theme) {
        Theme = theme;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(Theme);
    }
}
