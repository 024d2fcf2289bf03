/*
 * Carries data for an image upload as Parcelable strings: user id, image URL, name, address, ID
 * number and birthday. The Parcel constructor and writeToParcel use the same six-field order,
 * starting with userId, so the two must change together.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadImageBean implements Parcelable{
    private String userId;
    private String imageUrl;
    private String Name;
    private String Address;
    private String IdNumber;
    private String BirthDay;
    public UploadImageBean(){
    }


    /**
     * Reads userId, imageUrl, Name, Address, IdNumber, BirthDay, mirroring writeToParcel.
     */
    protected UploadImageBean(Parcel in) {
        userId = in.readString();
        imageUrl = in.readString();
        Name = in.readString();
        Address = in.readString();
        IdNumber = in.readString();
        BirthDay = in.readString();
    }

    public static final Creator<UploadImageBean> CREATOR = new Creator<UploadImageBean>() {
        @Override
        public UploadImageBean createFromParcel(Parcel in) {
            return new UploadImageBean(in);
        }

        @Override
        public UploadImageBean[] newArray(int size) {
            return new UploadImageBean[size];
        }
    };

    public String getAddress() {
        return Address;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public String getIdNumber() {
        return IdNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return Name;
    }

    /**
     * userId is reached through the lowercase-named getuserId and setuserId.
     */
    public String getuserId() { return userId;}

    public void setAddress(String address) {
        Address = address;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public void setIdNumber(String idNumber) {
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setuserId(String userId) {this.userId = userId;}

    @Override
    public String toString() {
        return "UploadImageBean{" +
                "userId='" + userId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", Name='" + Name + '\'' +
                ", Address='" + Address + '\'' +
                ", BirthDay='" + BirthDay + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(imageUrl);
        dest.writeString(Name);
        dest.writeString(Address);
        dest.writeString(IdNumber);
        dest.writeString(BirthDay);
    }
}
