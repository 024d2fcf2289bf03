/*
 * Holds a staff face record as Parcelable strings: staff ID, a contrast image, status, name, ID
 * number and household. Equality and hashing use StaffID only, so collections treat two records
 * with the same staff ID as one even if their image or status differ.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffFace implements Parcelable{

    private String StaffID;
    private String ContrastImage;
    private String Status;
    private String Name;
    private String IdNumber;
    private String Household;

    public StaffFace(){

    }

    /**
     * Six reads in the same order writeToParcel writes them, starting with StaffID.
     */
    protected StaffFace(Parcel in) {
        StaffID = in.readString();
        ContrastImage = in.readString();
        Status = in.readString();
        Name = in.readString();
        IdNumber = in.readString();
        Household = in.readString();
    }

    public static final Creator<StaffFace> CREATOR = new Creator<StaffFace>() {
        @Override
        public StaffFace createFromParcel(Parcel in) {
            return new StaffFace(in);
        }

        @Override
        public StaffFace[] newArray(int size) {
            return new StaffFace[size];
        }
    };


    public String getContrastImage() {
        return ContrastImage;
    }

    public String getHousehold() {
        return Household;
    }

    public String getIdNumber() {
        return IdNumber;
    }

    public String getName() {
        return Name;
    }

    public String getStaffID() {
        return StaffID;
    }

    public String getStatus() {
        return Status;
    }

    public void setContrastImage(String contrastImage) {
        ContrastImage = contrastImage;
    }

    public void setHousehold(String household) {
        Household = household;
    }

    public void setIdNumber(String idNumber) {
        IdNumber = idNumber;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setStaffID(String staffID) {
        StaffID = staffID;
    }

    public void setStatus(String status) {
        Status = status;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StaffID);
        dest.writeString(ContrastImage);
        dest.writeString(Status);
        dest.writeString(Name);
        dest.writeString(IdNumber);
        dest.writeString(Household);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass means a subclass instance never equals a plain StaffFace, which an
        // instanceof check would allow.
        if (obj == null || getClass() != obj.getClass()) return false;

        StaffFace staffFace = (StaffFace) obj;
        // flag starts true so that two null StaffIDs fall through and return true. For example,
        // null vs null gives true, null vs "7" returns false early, and "7" vs null gives
        // "7".equals(null), which is false.
        boolean flag =true;
        if (StaffID != null) {
            flag = StaffID.equals(staffFace.StaffID);
        } else if (staffFace.StaffID != null) {
            return false;
        }
        return flag;
    }

    @Override
    public int hashCode() {
        // A null StaffID hashes to 0, consistent with two null IDs being equal.
        return StaffID != null ? StaffID.hashCode() : 0;
    }
}
