/*
 * Holds a profile record of seventeen string fields covering identity, contact details, body
 * measurements, account links, status flags and an avatar image, and makes it Parcelable. The
 * Parcel constructor and writeToParcel both walk the fields in declaration order, which is the one
 * rule that keeps parceling correct. The rest is plain accessors plus a toString that prints every
 * field.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Protecter implements Parcelable{
    /**
     * Every value, including height, weight and birthday, is kept as a String, so units and
     * formats are decided by whoever fills the bean.
     */
    private String ID;
    private String Name;
    private String ZlwsStatus;     //资料完善状态
    private String CIdentity;       //保镖类型
    /**
     * Cd is reached through getCD and setCD, whose casing differs from the field name.
     */
    private String Cd;              //保镖等级
    private String Tel;
    /**
     * userId is reached through getuserId and setuserId with a lowercase u, unlike most accessors
     * in this class.
     */
    private String userId;             /*绑定的用户id*/
    private String Status;             /*状态*/
    private String OnlineStatus;          /*在线状态*/
    private String IdNumber;
    private String Address;
    private String Height;             //身高
    private String Weight;
    private String Reason;
    private String Images;            //头像
    private String BirthDay;
    private String WxOpenId;

    public Protecter(){

    }


    /**
     * Seventeen reads in declaration order must line up one-for-one with the seventeen writes in
     * writeToParcel. Inserting a field in only one place shifts every later value into the wrong
     * field.
     */
    protected Protecter(Parcel in) {
        ID = in.readString();
        Name = in.readString();
        ZlwsStatus = in.readString();
        CIdentity = in.readString();
        Cd = in.readString();
        Tel = in.readString();
        userId = in.readString();
        Status = in.readString();
        OnlineStatus = in.readString();
        IdNumber = in.readString();
        Address = in.readString();
        Height = in.readString();
        Weight = in.readString();
        Reason = in.readString();
        Images = in.readString();
        BirthDay = in.readString();
        WxOpenId = in.readString();
    }

    /**
     * Android finds this field by name when rebuilding a Protecter from a Parcel.
     */
    public static final Creator<Protecter> CREATOR = new Creator<Protecter>() {
        @Override
        public Protecter createFromParcel(Parcel in) {
            return new Protecter(in);
        }

        @Override
        public Protecter[] newArray(int size) {
            return new Protecter[size];
        }
    };

    public String getAddress() {
        return Address;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public String getCD() {
        return Cd;
    }

    public String getCIdentity() {
        return CIdentity;
    }

    public String getHeight() {
        return Height;
    }

    public String getID() {
        return ID;
    }

    public String getIdNumber() {
        return IdNumber;
    }

    public String getImages() {
        return Images;
    }

    public String getName() {
        return Name;
    }

    public String getOnlineStatus() {
        return OnlineStatus;
    }

    public String getReason() {
        return Reason;
    }

    public String getStatus() {
        return Status;
    }

    public String getTel() {
        return Tel;
    }

    public String getWeight() {
        return Weight;
    }

    public String getWxOpenId() {
        return WxOpenId;
    }

    public String getZlwsStatus() {
        return ZlwsStatus;
    }

    public String getuserId() { return userId;}

    public void setAddress(String address) {
        Address = address;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public void setCD(String CD) {
        this.Cd = CD;
    }

    public void setCIdentity(String CIdentity) {
        this.CIdentity = CIdentity;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIdNumber(String idNumber) {
        IdNumber = idNumber;
    }

    public void setImages(String images) {
        Images = images;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOnlineStatus(String onlineStatus) {
        OnlineStatus = onlineStatus;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public void setWxOpenId(String wxOpenId) {
        WxOpenId = wxOpenId;
    }

    public void setZlwsStatus(String zlwsStatus) {
        ZlwsStatus = zlwsStatus;
    }

    public void setuserId(String userId) {this.userId = userId;}


    @Override
    public String toString() {
        return "Protecter{" +
                "ID='" + ID + '\'' +
                ", Name='" + Name + '\'' +
                ", ZlwsStatus='" + ZlwsStatus + '\'' +
                ", CIdentity='" + CIdentity + '\'' +
                ", Cd='" + Cd + '\'' +
                ", Tel='" + Tel + '\'' +
                ", userId='" + userId + '\'' +
                ", Status='" + Status + '\'' +
                ", OnlineStatus='" + OnlineStatus + '\'' +
                ", IdNumber='" + IdNumber + '\'' +
                ", Address='" + Address + '\'' +
                ", Height='" + Height + '\'' +
                ", Weight='" + Weight + '\'' +
                ", Reason='" + Reason + '\'' +
                ", Images='" + Images + '\'' +
                ", BirthDay='" + BirthDay + '\'' +
                ", WxOpenId='" + WxOpenId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(Name);
        dest.writeString(ZlwsStatus);
        dest.writeString(CIdentity);
        dest.writeString(Cd);
        dest.writeString(Tel);
        dest.writeString(userId);
        dest.writeString(Status);
        dest.writeString(OnlineStatus);
        dest.writeString(IdNumber);
        dest.writeString(Address);
        dest.writeString(Height);
        dest.writeString(Weight);
        dest.writeString(Reason);
        dest.writeString(Images);
        dest.writeString(BirthDay);
        dest.writeString(WxOpenId);
    }
}
