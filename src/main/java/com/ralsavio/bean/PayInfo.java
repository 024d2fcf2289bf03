/*
 * Carries the parameters of one payment request as strings: a record ID, app id, timestamp, nonce,
 * merchant number, prepay id, signature type, signature and order number. It is Parcelable so it
 * can travel inside an Intent or Bundle. Getters and setters only copy values, and no signing or
 * checking happens here. The Parcel constructor and writeToParcel share one field order that
 * differs from the declaration order, so that shared order, not the declarations, is what must be
 * kept in step.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfo implements Parcelable{
    private String ID;
    /**
     * 应用APPID
     */
    private String appId;
    /**
     * 时间戳
     */
    private String timeStamp;
    /**
     * 随机字符串
     */
    private String nonceStr;
    /**
     * 商户号
     */
    private String partnerId;
    private String prepayId;
    /**
     * 签名算法
     */
    private String signType ;
    /**
     * 签名
     */
    private String sign;
    /**
     * 订单号
     */
    private String orderNumber;

    public PayInfo(){

    }

    /**
     * Reads ID, appId, timeStamp, orderNumber, nonceStr, prepayId, signType, sign, partnerId,
     * exactly mirroring writeToParcel. Adding a field means appending it at the same position in
     * both methods.
     */
    protected PayInfo(Parcel in) {
        ID = in.readString();
        appId = in.readString();
        timeStamp = in.readString();
        orderNumber = in.readString();
        nonceStr = in.readString();
        prepayId = in.readString();
        signType = in.readString();
        sign = in.readString();
        partnerId = in.readString();
    }

    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    public String getID() {
        return ID;
    }

    /**
     * Accessors here use a lowercase letter after get or set (getappId, setsign and so on), so
     * callers must use these exact names.
     */
    public String getappId() {
        return appId;
    }

    public String getnonceStr() {
        return nonceStr;
    }

    public String getorderNumber() { return orderNumber;}

    public String getpartnerId() {
        return partnerId;
    }

    public String getprepayId() {
        return prepayId;
    }

    public String getsign() {
        return sign;
    }

    public String getsignType() {
        return signType;
    }

    public String gettimeStamp() {
        return timeStamp;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setappId(String appId) {
        this.appId = appId;
    }

    public void setnonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setorderNumber(String orderNumber) { this.orderNumber = orderNumber;}
    public void setpartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setprepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setsign(String sign) {
        this.sign = sign;
    }

    public void setsignType(String signType) {
        this.signType = signType;
    }

    public void settimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(appId);
        dest.writeString(timeStamp);
        dest.writeString(orderNumber);
        dest.writeString(nonceStr);
        dest.writeString(prepayId);
        dest.writeString(signType);
        dest.writeString(sign);
        dest.writeString(partnerId);
    }
}
