/*
 * Packs thirteen string fields of one record, mostly times, prices, statuses and the BaName and
 * BaPhone contact fields, into a Parcel so it can pass between Android components. writeToParcel
 * and the protected constructor walk the fields in one order, and CREATOR routes incoming parcels
 * to that constructor. Accessors store and return the strings as given, and toString joins all
 * thirteen fields for logging.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GrOderBa implements Parcelable {
    /**
     * Returns 0 because every parcelled value is a String, never a file descriptor.
     */
    @Override public int describeContents() {
        return 0;
    }
    public GrOderBa() {
    }
    /**
     * The thirteen reads must match writeToParcel's order; since all are strings, a swap such as
     * reading timec before timecha goes unnoticed at runtime and just exchanges the two values.
     */
    protected GrOderBa(Parcel in) {

        ID = in.readString();
        BbServiceTime = in.readString();
        BeginTime = in.readString();
        EndTime = in.readString();
        timecha = in.readString();
        timec = in.readString();
        BaName = in.readString();
        BaPhone = in.readString();
        BaStatus = in.readString();
        price = in.readString();
        RefundPrice = in.readString();
        Status = in.readString();
        BaJdTime = in.readString();

        }

    /**
     * Required public static field for Parcelable; newArray only allocates an array of nulls.
     */
    public static final Creator<GrOderBa> CREATOR = new Creator<GrOderBa>() {
        @Override public GrOderBa createFromParcel(Parcel source) {
            return new GrOderBa(source);
        }

        @Override public GrOderBa[] newArray(int size) {
            return new GrOderBa[size];
        }
    };

    private String ID;
    private String BbServiceTime;
    private String BeginTime;
    private String EndTime;
    /**
     * timecha and timec are separate fields with separate accessors, gettimecha and gettimec, and
     * the parcel order puts timecha first.
     */
    private String timecha;
    private String timec;
    private String BaName;
    private String BaPhone;
    private String BaStatus;
    private String price;
    private String RefundPrice;
    private String Status;
    private String BaJdTime;


    public String getBaJdTime()
    {


        return BaJdTime;
    }


    public String getBaName()
    {


        return BaName;
    }
    public String getBaPhone()
    {


        return BaPhone;
    }

    public String getBaStatus()
    {


        return BaStatus;
    }

    public String getBbServiceTime()
    {


        return BbServiceTime;
    }
    public String getBeginTime()
    {


        return BeginTime;
    }


    public String getEndTime()
    {


        return EndTime;
    }

    public String getID()
    {


        return ID;
    }

    public String getRefundPrice()
    {


        return RefundPrice;
    }
    public String getStatus()
    {


        return Status;
    }

    public String getprice()
    {


        return price;
    }

    public String gettimec()
    {


        return timec;
    }
    public String gettimecha()
    {


        return timecha;
    }








    public void setBaJdTime(String BaJdTime)
    {


        this.BaJdTime = BaJdTime;
    }


    public void setBaName(String BaName)
    {


        this.BaName = BaName;
    }


    /**
     * This is the only setter that writes BaPhone; no method named setBaPhone is declared in this
     * class, so callers must use setBaPhonek.
     */
    public void setBaPhonek(String BaPhone)
    {


        this.BaPhone = BaPhone;
    }
    public void setBaStatus(String BaStatus)
    {


        this.BaStatus = BaStatus;
    }

    public void setBbServiceTime(String BbServiceTime)
    {


        this.BbServiceTime = BbServiceTime;
    }
    public void setBeginTime(String BeginTime)
    {


        this.BeginTime = BeginTime;
    }


    public void setEndTime(String EndTime)
    {


        this.EndTime = EndTime;
    }
    public void setID(String ID)
    {


        this.ID = ID;
    }

    public void setRefundPrice(String RefundPrice)
    {


        this.RefundPrice = RefundPrice;
    }

    public void setStatus(String Status)
    {


        this.Status = Status;
    }
    /**
     * Setters for price, timec and timecha keep the lower-case field spelling.
     */
    public void setprice(String price) {
        this.price = price;
    }


    public void settimec(String timec) {
        this.timec = timec;
    }
    public void settimecha(String timecha) {
        this.timecha = timecha;
    }

    @Override
    public String toString() {
        // A null field appears as 'null' through string concatenation, e.g. BaName unset gives
        // BaName='null'; the leading label is a fixed literal.
        return "GetOder{" +
                "ID='" + ID + '\'' +
                ", BbServiceTime='" + BbServiceTime + '\'' +
                ", BeginTime='" + BeginTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", timecha='" + timecha + '\'' +
                ", timec='" + timec + '\'' +
                ", BaName='" + BaName + '\'' +
                ", BaPhone='" + BaPhone + '\'' +
                ", BaStatus='" + BaStatus + '\'' +
                ", price='" + price + '\'' +
                ", RefundPrice='" + RefundPrice + '\'' +
                ", Status='" + Status + '\'' +
                ", BaJdTime='" + BaJdTime + '\'' +
                '}';
    }

    /**
     * flags is ignored; null fields are written as null and read back as null, keeping the round
     * trip lossless for unset values.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(ID);
        dest.writeString(BbServiceTime);
        dest.writeString(BeginTime);
        dest.writeString(EndTime);
        dest.writeString(timecha);
        dest.writeString(timec);
        dest.writeString(BaName);
        dest.writeString(BaPhone);
        dest.writeString(BaStatus);
        dest.writeString(price);
        dest.writeString(RefundPrice);
        dest.writeString(Status);
        dest.writeString(BaJdTime);

    }
}
