/*
 * Holds one staff entry for display and selection. It has text fields for team, name, id, group,
 * time, location type and address, and media references: an icon URL, a path, a video path and an
 * int resource id. A checked flag lets a list toggle the entry. It is Parcelable, writing strings,
 * one int and one byte in a fixed order that the Parcel constructor reads back the same way.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityStaff implements Parcelable{
    private String team;
    private String iconUrl;
    private String name;
    private String id;      /*员工ID*/
    private String group;
    /**
     * resId is a primitive int, so a bean that never had it set reads and parcels it as 0 rather
     * than null.
     */
    private int resId;
    private String time;
    private String path;
    private String locType;
    private String address;
    private String videoPath;
    /**
     * Defaults to false and crosses the Parcel as a single byte.
     */
    private boolean checked;

    public SecurityStaff(){

    }

    protected SecurityStaff(Parcel in) {
        team = in.readString();
        iconUrl = in.readString();
        name = in.readString();
        id = in.readString();
        group = in.readString();
        // readInt sits between group and time because writeToParcel writes resId there. Mixing up
        // int and string positions misreads every later field.
        resId = in.readInt();
        time = in.readString();
        path = in.readString();
        locType = in.readString();
        address = in.readString();
        videoPath = in.readString();
        // Any nonzero byte reads as true, and writeToParcel only ever writes 1 or 0.
        checked = in.readByte() != 0;
    }

    public static final Creator<SecurityStaff> CREATOR = new Creator<SecurityStaff>() {
        @Override
        public SecurityStaff createFromParcel(Parcel in) {
            return new SecurityStaff(in);
        }

        @Override
        public SecurityStaff[] newArray(int size) {
            return new SecurityStaff[size];
        }
    };

    /**
     * Returns the same static CREATOR instance.
     */
    public static Creator<SecurityStaff> getCREATOR() {
        return CREATOR;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroup() {
        return group;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getTeam() {
        return team;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setLocType(String locType) {
        this.locType = locType;
    }

    public String getLocType() {
        return locType;
    }



    @Override
    public String toString() {
        return "SecurityStaff{" +
                "team='" + team + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", group='" + group + '\'' +
                ", resId=" + resId +
                ", time='" + time + '\'' +
                ", path='" + path + '\'' +
                ", locType='" + locType + '\'' +
                ", address='" + address + '\'' +
                ", checked=" + checked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(team);
        dest.writeString(iconUrl);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(group);
        dest.writeInt(resId);
        dest.writeString(time);
        dest.writeString(path);
        dest.writeString(locType);
        dest.writeString(address);
        dest.writeString(videoPath);
        // The flag goes out as a byte, 1 for true and 0 for false, which the constructor turns
        // back into a boolean with != 0.
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
