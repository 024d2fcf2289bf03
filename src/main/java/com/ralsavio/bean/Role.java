/*
 * Holds a role record of four strings (category ID, ID, name and openid) and makes it Parcelable.
 * The Parcel constructor and writeToParcel both start with CategoryID rather than ID, and that
 * shared order must be kept when fields change.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Role implements Parcelable{
    private String CategoryID;
    private String ID;
    private String Name;
    private String openid;

    public Role(){

    }

    /**
     * Reads CategoryID, ID, Name, openid, mirroring writeToParcel one-for-one.
     */
    protected Role(Parcel in) {
        CategoryID = in.readString();
        ID = in.readString();
        Name = in.readString();
        openid = in.readString();
    }

    public static final Creator<Role> CREATOR = new Creator<Role>() {
        @Override
        public Role createFromParcel(Parcel in) {
            return new Role(in);
        }

        @Override
        public Role[] newArray(int size) {
            return new Role[size];
        }
    };

    public String getCategoryID() {
        return CategoryID;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    /**
     * openid is reached through the lowercase-named getopenid and setopenid.
     */
    public String getopenid() {
        return openid;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setopenid(String openid) {
        this.openid = openid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CategoryID);
        dest.writeString(ID);
        dest.writeString(Name);
        dest.writeString(openid);
    }
}
