/*
 * Bundles sixteen string fields of one record, among them prices, times, an address and images,
 * and moves them between Android components through a Parcel. The protected constructor and
 * writeToParcel share a single sixteen-step field order, from ID through Number, and CREATOR hands
 * each incoming parcel to that constructor. toString concatenates all sixteen fields into one line
 * for logging. Every value, including Price, RefundPrice, YPrice, Deposit and Number, stays a
 * String, so any arithmetic or comparison has to be done by callers after parsing.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GrOder implements Parcelable {
    /**
     * Returns 0 since the object holds only strings and no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }
    /**
     * Leaves all sixteen fields null until setters fill them, so code that builds an instance
     * field by field starts from this constructor.
     */
    public GrOder() {
    }
    /**
     * Reads mirror writeToParcel line for line; with sixteen reads of the same type, a misplaced
     * line such as reading YPrice before EndTime would not fail, it would just put the EndTime
     * text into YPrice and shift nothing else.
     */
    protected GrOder(Parcel in) {

        ID = in.readString();
        Address = in.readString();
        Servicetime = in.readString();
        DdCd = in.readString();
        YdTime = in.readString();
        Status = in.readString();
        ClassID = in.readString();
        Price = in.readString();
        RefundPrice = in.readString();
        images = in.readString();
        BeginTime = in.readString();
        EndTime = in.readString();
        YPrice = in.readString();
        ArticleName = in.readString();
        Deposit = in.readString();
        Number = in.readString();

        }

    /**
     * Android looks up this static field by name to rebuild instances; newArray allocates an array
     * whose slots are all null.
     */
    public static final Creator<GrOder> CREATOR = new Creator<GrOder>() {
        @Override public GrOder createFromParcel(Parcel source) {
            return new GrOder(source);
        }

        @Override public GrOder[] newArray(int size) {
            return new GrOder[size];
        }
    };

    private String ID;
    private String Address;
    private String Servicetime;
    private String DdCd;
    private String YdTime;
    private String Status;
    private String ClassID;
    private String Price;
    private String RefundPrice;
    /**
     * Held as one String like every other field and parcelled as a single value.
     */
    private String images;
    private String BeginTime;
    private String EndTime;
    private String YPrice;
    private String ArticleName;
    private String Deposit;
    private String Number;



    public String getAddress()
    {


        return Address;
    }


    public String getArticleName()
    {


        return ArticleName;
    }
    public String getBeginTime()
    {


        return BeginTime;
    }

    public String getClassID()
    {


        return ClassID;
    }

    public String getDdCd()
    {


        return DdCd;
    }
    public String getDeposit()
    {


        return Deposit;
    }
    public String getEndTime()
    {


        return EndTime;
    }

    public String getID()
    {


        return ID;
    }

    public String getNumber()
    {


        return Number;
    }
    public String getPrice()
    {


        return Price;
    }

    public String getRefundPrice()
    {


        return RefundPrice;
    }
    public String getServicetime()
    {


        return Servicetime;
    }

    public String getStatus()
    {


        return Status;
    }

    public String getYPrice()
    {


        return YPrice;
    }
    public String getYdTime()
    {


        return YdTime;
    }
    /**
     * The images accessors keep the field's lower-case spelling, so callers use getimages and
     * setimages.
     */
    public String getimages()
    {


        return images;
    }






    public void setAddress(String Address)
    {


        this.Address = Address;
    }

    public void setArticleName(String ArticleName)
    {


        this.ArticleName = ArticleName;
    }

    public void setBeginTime(String BeginTime)
    {


        this.BeginTime = BeginTime;
    }
    public void setClassID(String ClassID)
    {


        this.ClassID = ClassID;
    }

    public void setDdCd(String DdCd)
    {


        this.DdCd = DdCd;
    }
    public void setDeposit(String Deposit)
    {


        this.Deposit = Deposit;
    }
    public void setEndTime(String EndTime)
    {


        this.EndTime = EndTime;
    }
    public void setID(String ID)
    {


        this.ID = ID;
    }

    public void setNumber(String Number)
    {


        this.Number = Number;
    }
    public void setPrice(String Price)
    {


        this.Price = Price;
    }

    public void setRefundPrice(String RefundPrice)
    {


        this.RefundPrice = RefundPrice;
    }
    public void setServicetime(String Servicetime)
    {


        this.Servicetime = Servicetime;
    }

    public void setStatus(String Status)
    {


        this.Status = Status;
    }

    public void setYPrice(String YPrice)
    {


        this.YPrice = YPrice;
    }

    public void setYdTime(String YdTime)
    {


        this.YdTime = YdTime;
    }
    public void setimages(String images) {
        this.images = images;
    }

    @Override
    public String toString() {
        // String concatenation renders a null field as the text null inside quotes: with ID "12"
        // and Address unset the output contains ID='12', Address='null'. The leading label is a
        // fixed literal.
        return "GetOder{" +
                "ID='" + ID + '\'' +
                ", Address='" + Address + '\'' +
                ", Servicetime='" + Servicetime + '\'' +
                ", DdCd='" + DdCd + '\'' +
                ", YdTime='" + YdTime + '\'' +
                ", Status='" + Status + '\'' +
                ", ClassID='" + ClassID + '\'' +
                ", Price='" + Price + '\'' +
                ", RefundPrice='" + RefundPrice + '\'' +
                ", images='" + images + '\'' +
                ", BeginTime='" + BeginTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", YPrice='" + YPrice + '\'' +
                ", ArticleName='" + ArticleName + '\'' +
                ", Deposit='" + Deposit + '\'' +
                ", Number='" + Number + '\'' +
                '}';
    }

    /**
     * Writes the sixteen fields in constructor order; flags is unused, and a null field is written
     * as null and reads back as null, so unset values survive.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(ID);
        dest.writeString(Address);
        dest.writeString(Servicetime);
        dest.writeString(DdCd);
        dest.writeString(YdTime);
        dest.writeString(Status);
        dest.writeString(ClassID);
        dest.writeString(Price);
        dest.writeString(RefundPrice);
        dest.writeString(images);
        dest.writeString(BeginTime);
        dest.writeString(EndTime);
        dest.writeString(YPrice);
        dest.writeString(ArticleName);
        dest.writeString(Deposit);
        dest.writeString(Number);

    }
}
