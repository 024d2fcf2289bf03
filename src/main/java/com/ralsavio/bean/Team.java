/*
 * Holds a team record as eight Parcelable strings: ID, name, keyword, icon, sign, introduce text
 * and two price fields. The Parcel constructor and writeToParcel share one order, ending with
 * Price then price.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Team implements Parcelable{
    private String ID;
    private String Name; //团队
    private String keyword; //特色
    private String Icon;
    private String Sign;
    private String Introduce;
    /**
     * Price and price are separate fields. getPrice and setPrice touch Price, while getprice and
     * setprice touch price, and both are parceled.
     */
    private String Price;
    private String price;

    public Team(){

    }



    /**
     * Eight reads in the same order writeToParcel writes them, with Price before price.
     */
    protected Team(Parcel in) {
        ID = in.readString();
        Name = in.readString();
        keyword = in.readString();
        Icon = in.readString();
        Sign = in.readString();
        Introduce = in.readString();
        Price = in.readString();
        price = in.readString();
    }

    public static final Creator<Team> CREATOR = new Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel in) {
            return new Team(in);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    public String getID() {
        return ID;
    }

    public String getIcon() {
        return Icon;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public String getName() {
        return Name;
    }

    public String getPrice() {
        return Price;
    }

    public String getSign() {
        return Sign;
    }

    public String getkeyword() {
        return keyword;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPrice(String price) {
        Price = price;
    }

    /**
     * Writes the keyword field that getkeyword reads back; there is no setkeyword.
     */
    public void setRemark(String keyword) {
        this.keyword = keyword;
    }

    public void setSign(String sign) {
        Sign = sign;
    }
    public void setprice(String price) {
        this.price = price;
    }
    public String getprice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(Name);
        dest.writeString(keyword);
        dest.writeString(Icon);
        dest.writeString(Sign);
        dest.writeString(Introduce);
        dest.writeString(Price);
        dest.writeString(price);
    }
}
