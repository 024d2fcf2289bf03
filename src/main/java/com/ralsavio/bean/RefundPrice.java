/*
 * Holds one refund entry as Parcelable strings: record ID, order total, order number, refund
 * amount and Xdtime. Identity is by ID alone, because equals and hashCode compare only ID. Two
 * entries with the same ID but different amounts therefore count as one in sets and as the same
 * map key.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RefundPrice implements Parcelable {

    /**
     * ID must be non-null before equals or hashCode runs, since both call methods on it directly.
     */
    private String ID;
    private String PriceAll;    //订单金额
    private String OrderNumber; //订单号
    /**
     * A field may share the class name. Java resolves RefundPrice as the type in casts and
     * declarations and as this field in expressions such as the getter's return.
     */
    private String RefundPrice; //退款金额
    private String Xdtime;

    public RefundPrice() {
    }

    /**
     * Five reads in the same order writeToParcel writes them.
     */
    protected RefundPrice(Parcel in) {
        ID = in.readString();
        PriceAll = in.readString();
        OrderNumber = in.readString();
        RefundPrice = in.readString();
        Xdtime = in.readString();
    }

    public static final Creator<RefundPrice> CREATOR = new Creator<RefundPrice>() {
        @Override
        public RefundPrice createFromParcel(Parcel in) {
            return new RefundPrice(in);
        }

        @Override
        public RefundPrice[] newArray(int size) {
            return new RefundPrice[size];
        }
    };

    public String getID() {

        return ID;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public String getPriceAll() {
        return PriceAll;
    }

    public String getRefundPrice() {
        return RefundPrice;
    }

    public String getXdtime() {
        return Xdtime;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public void setPriceAll(String priceAll) {
        PriceAll = priceAll;
    }

    public void setRefundPrice(String refundPrice) {
        RefundPrice = refundPrice;
    }

    public void setXdtime(String xdtime) {
        Xdtime = xdtime;
    }

    @Override
    public String toString() {
        return "Category{" +
                "ID='" + ID + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // instanceof is false for null, so equals(null) returns false before ID is touched.
        if (!(obj instanceof RefundPrice))
            return false;
        RefundPrice other = (RefundPrice) obj;
        return ID.equals(other.ID);//主要是看id相等
    }

    @Override
    public int hashCode() {
        // Uses only ID, matching equals, so equal entries always land in the same hash bucket.
        return ID.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(PriceAll);
        dest.writeString(OrderNumber);
        dest.writeString(RefundPrice);
        dest.writeString(Xdtime);
    }
}
