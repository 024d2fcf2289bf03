/*
 * Holds seven string fields for one record and lets Android carry it between components as a
 * Parcel. writeToParcel emits the fields in a fixed order, and the protected constructor, reached
 * through CREATOR, reads them back in that same order, so the two lists must always be edited
 * together. The getters and setters store and return values as given, with no conversion or
 * checks.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaDetail implements Parcelable {
    /**
     * Returns 0 because every field is a String and none is a file descriptor.
     */
    @Override public int describeContents() {
        return 0;
    }
    public BaDetail() {
    }
    /**
     * Parcel carries no field names, only position: if writeToParcel wrote an extra value after
     * ID, zScore here would receive it and every later field would shift by one.
     */
    protected BaDetail(Parcel in) {

        ID = in.readString();
        zScore = in.readString();
        DdCount = in.readString();
        ZSalary = in.readString();
        FaceImg = in.readString();
        Onlinestatus = in.readString();
        OnlineStatus = in.readString();

        }

    /**
     * Android finds this static field by name when rebuilding instances; newArray only allocates,
     * leaving each slot null.
     */
    public static final Creator<BaDetail> CREATOR = new Creator<BaDetail>() {
        @Override public BaDetail createFromParcel(Parcel source) {
            return new BaDetail(source);
        }

        @Override public BaDetail[] newArray(int size) {
            return new BaDetail[size];
        }
    };

    private String ID;
    private String zScore;
    private String DdCount;
    private String ZSalary;
    private String FaceImg;
    /**
     * Distinct from OnlineStatus below although the names differ only by case; each has its own
     * getter, setter and parcel slot, so getOnlinestatus and getOnlineStatus can return different
     * values.
     */
    private String Onlinestatus;
    private String OnlineStatus;
    public String getDdCount()
    {


        return DdCount;
    }


    public String getFaceImg()
    {


        return FaceImg;
    }
    public String getID()
    {


        return ID;
    }

    public String getOnlineStatus()
    {


        return OnlineStatus;
    }
    public String getOnlinestatus()
    {


        return Onlinestatus;
    }

    public String getZSalary()
    {


        return ZSalary;
    }
    public String getzScore() {
        return zScore;
    }


    public void setDdCount(String DdCount)
    {


        this.DdCount = DdCount;
    }


    public void setFaceImg(String FaceImg)
    {


        this.FaceImg = FaceImg;
    }

    public void setID(String ID)
    {


        this.ID = ID;
    }

    public void setOnlineStatus(String OnlineStatus)
    {


        this.OnlineStatus = OnlineStatus;
    }
    public void setOnlinestatus(String Onlinestatus)
    {


        this.Onlinestatus = Onlinestatus;
    }
    public void setZSalary(String ZSalary)
    {


        this.ZSalary = ZSalary;
    }
    public void setzScore(String zScore) {
        this.zScore = zScore;
    }


    /**
     * flags is not used; a null field is written as a null string and reads back as null, so unset
     * values survive the round trip.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(ID);
        dest.writeString(zScore);
        dest.writeString(DdCount);
        dest.writeString(ZSalary);
        dest.writeString(FaceImg);
        dest.writeString(Onlinestatus);
        dest.writeString(OnlineStatus);
    }
}
