/*
 * Carries nine string fields for a single record and makes them Parcelable so an instance can pass
 * between Android components. writeToParcel and the protected constructor walk the fields in one
 * shared order (ID, Name, Money, SyStartTime, SyEndTime, EndDateTime, Remark, Status, sign), and
 * CREATOR connects incoming parcels to that constructor. Values such as Money and the time fields
 * are kept as raw strings; nothing here parses or validates them.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {
    /**
     * Returns 0 because only strings are parcelled, with no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }
    public Coupon() {
    }
    /**
     * Reads must follow writeToParcel's order exactly; swapping two reads, say SyStartTime and
     * SyEndTime, still compiles and runs but silently exchanges their values.
     */
    protected Coupon(Parcel in) {

        ID = in.readString();
        Name = in.readString();
        Money = in.readString();
        SyStartTime = in.readString();
        SyEndTime = in.readString();
        EndDateTime = in.readString();
        Remark = in.readString();
        Status = in.readString();
        sign = in.readString();

        }

    /**
     * Parcelable requires this public static field; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    private String ID;
    private String Name;
    private String Money;
    private String SyStartTime;
    private String SyEndTime;
    private String EndDateTime;
    private String Remark;
    private String Status;
    private String sign;



    public String getEndDateTime()
    {


        return EndDateTime;
    }


    public String getID()
    {


        return ID;
    }
    public String getMoney()
    {
        return Money;
    }


    public String getName()
    {


        return Name;
    }

    public String getRemark()
    {


        return Remark;
    }

    public String getStatus()
    {
        return Status;
    }


    public String getSyEndTime()
    {
        return SyEndTime;
    }


    public String getSyStartTime()
    {


        return SyStartTime;
    }
    /**
     * The accessors for sign keep its lower-case spelling, so callers use getsign and setsign.
     */
    public String getsign()
    {


        return sign;
    }







    public void setID(String ID)
    {


        this.ID = ID;
    }

    public void setMoney(String Money)
    {


        this.Money = Money;
    }

    public void setName(String Name)
    {


        this.Name = Name;
    }
    public void setRemark(String Remark)
    {


        this.Remark = Remark;
    }

    public void setStatus(String Status)
    {


        this.Status = Status;
    }
    public void setSyEndTime(String SyEndTime)
    {


        this.SyEndTime = SyEndTime;
    }
    public void setSyStartTime(String SyStartTime)
    {


        this.SyStartTime = SyStartTime;
    }

    public void setsign(String sign)
    {


        this.sign = sign;
    }
    public void setEndDateTime(String EndDateTime) {
        this.EndDateTime = EndDateTime;
    }

    /**
     * Writes nine strings in constructor order; a null field is written as null and reads back as
     * null, and flags is ignored.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(ID);
        dest.writeString(Name);
        dest.writeString(Money);
        dest.writeString(SyStartTime);
        dest.writeString(SyEndTime);
        dest.writeString(EndDateTime);
        dest.writeString(Remark);
        dest.writeString(Status);
        dest.writeString(sign);

    }
}
