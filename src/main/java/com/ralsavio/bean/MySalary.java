/*
 * Holds one salary record as four strings (ID, creation time, pay total, status) and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two lists must change together.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MySalary implements Parcelable{
    /**
     * All four values are strings, so any date formatting or numeric parsing of time and pay is
     * left to callers. Unset fields stay null and are parceled as null.
     */
    private String ID;
    private String CreateTime;
    private String PayAll;
    private String Status;

    public MySalary(){

    }


    /**
     * Parcel reads are positional: swapping two readString calls here without the same change in
     * writeToParcel would silently put one field's value into another.
     */
    protected MySalary(Parcel in) {
        ID = in.readString();
        CreateTime = in.readString();
        PayAll = in.readString();
        Status = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<MySalary> CREATOR = new Creator<MySalary>() {
        @Override
        public MySalary createFromParcel(Parcel in) {
            return new MySalary(in);
        }

        @Override
        public MySalary[] newArray(int size) {
            return new MySalary[size];
        }
    };

    public String getCreateTime() {
        return CreateTime;
    }

    public String getID() {
        return ID;
    }

    public String getPayAll() {
        return PayAll;
    }

    public String getStatus() {
        return Status;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPayAll(String payAll) {
        PayAll = payAll;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String toString() {
        return "MySalary{" +
                "ID='" + ID + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", PayAll='" + PayAll + '\'' +
                ", Status='" + Status + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(CreateTime);
        dest.writeString(PayAll);
        dest.writeString(Status);
    }
}
