/*
 * Holds one order record as 47 String fields, including times, money amounts, counts and
 * coordinates that the field comments describe as numbers, dates or booleans, so any parsing is
 * left to the code that reads them. Getters and setters copy values in and out without checks, and
 * a fresh instance starts with all fields null. The class is an Android Parcelable. writeToParcel
 * flattens the fields into one fixed sequence of strings, and CREATOR rebuilds an instance through
 * the Parcel constructor, which reads that sequence back. The two lists must stay in the same
 * order, because strings in a Parcel carry no names.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GrOderDetail implements Parcelable
{
	/**
	 * Java names are case-sensitive, so ID and the lower-case id on the next line are separate
	 * slots. Each has its own getter (getID, getid) and its own place in the parcel, first and
	 * second.
	 */
	private String ID;//订单IDLong
	private String id;
	private String Address;//服务的地址String
	private String ServiceTime;//开始服务的时间DateTime
	private String DdCd;//订单代码String
	private String YDTime;//预订的时间DateTime
	private String Status;//订单状态Int
	private String ClassID;//服务类型的IDInt
	private String Remark;//备注String
	private String YyNum;//当前预约量Int
	private String distance;//商家到客户的距离		（查看业务员可做）Double
	private String hftime;
	private String CustomerID;//订单的客户IDLong
	private String Phone;//客户的联系电话String
	private String QRBaTime;//确认强派单时候，ba的时间
	private String BeginTime;//开始USE的时间DateTime
	private String EndTime;//结束USE的时间DateTime
	private String BaName;//服务商的名字String
	private String BaPhone;// 服务商的联系电话String
	/**
	 * Differs from BaPhone only by the case of one letter, so it is a separate value with its own
	 * accessors. It is parcelled right after BaPhone, as the 20th string.
	 */
	private String Baphone;// 服务商的联系电话String
	private String BaStatus;//服务商的状态Int
	private String BaChatCount;//正在沟通的商家数量Int
	private String price;//网络价格  (用于修改订单网络价格，商家确认后查看)Double
	private String CName;//往BbCouponMoney返回Abatement专用String
	private String tprice;//正在沟通的商家在订单流水表的订单金额   (查看业务员可做查看)Double
	private String CTel;//产品类型名字String
	private String longitude;//服务的地址经度字符串String
	/**
	 * Travels next to longitude in the parcel: longitude is the 27th string and latitude the 28th.
	 */
	private String latitude;
	/**
	 * Separate from ServiceTime by letter case alone. ServiceTime is the 4th string in the parcel
	 * and this one is the 29th.
	 */
	private String Servicetime;//确认强派单时候，服务商再找ba的时间，即在找ba的时候剩余的有效时间
	/**
	 * Likewise separate from YDTime: YDTime is parcelled 6th and YdTime 30th.
	 */
	private String YdTime;//预约数量为1的时候在抢单页面显示服务时间，为2的时候显示预约时间
	private String BaID;//服务商IDint
	private String PayMoney;//客户支付金额String
	private String IsCoupon;//是否使用优惠券Boolean
	private String BbTel;//取消订单时的原因DateTime
	private String BbName;//用于奖励订单了和取消订单专用,  接口业务员应用 预约单查询时用（取消订单），开始服务，服务完成改变状态传CName的值过来即需判空Abatement
	private String CouponMoney;//所使用的优惠券金额		（优惠券入口也需要，这里返回的是码，跟换钱的时候把码传回，由ITEM返回的价格来算钱）String
	private String BbStatus;//是否点了确认	true为点了	false未点（非代付单）Boolean
	/**
	 * These four coordinate strings go into the parcel as strings 38 to 41, in the order declared
	 * here.
	 */
	private String latitudes;
	private String longitudes;
	private String latitudee;
	private String longitudee;
	private String Baimage;
	private String yprice;//网络价格  (用于修改订单网络价格，商家确认后查看)Double
	private String Ytimespan;//时间段编号
	private String Number;//订购数量
	private String UnitPrice;//项目单价
	private String YyServiceTime;//预约时间

	/**
	 * A new instance has every field null until a setter or the Parcel constructor assigns it.
	 */
	public GrOderDetail( )
	{

	}

	@Override
	public String toString() {
		// Joins field values into one name='value' text. A null field shows as the word null,
		// because string concatenation turns a null reference into that text.
		return "GetOder{" +
				"ID='" + ID + '\'' +
				"id='" + id + '\'' +
				", Address='" + Address + '\'' +
				", ServiceTime='" + ServiceTime + '\'' +
				", DdCd='" + DdCd + '\'' +
				", YDTime='" + YDTime + '\'' +
				", Status='" + Status + '\'' +
				", ClassID='" + ClassID + '\'' +
				", Remark='" + Remark + '\'' +
				", YyNum='" + YyNum + '\'' +
				", distance='" + distance + '\'' +
				", hftime='" + hftime + '\'' +
				", CustomerID='" + CustomerID + '\'' +
				", Phone='" + Phone + '\'' +
				", QRBaTime='" + QRBaTime + '\'' +
				", BeginTime='" + BeginTime + '\'' +
				", EndTime='" + EndTime + '\'' +
				", BaName='" + BaName + '\'' +
				", BaPhone='" + BaPhone + '\'' +
				", Baphone='" + Baphone + '\'' +
				", BaStatus='" + BaStatus + '\'' +
				", BaChatCount='" + BaChatCount + '\'' +
				", price='" + price + '\'' +
				", CName='" + CName + '\'' +
				", tprice='" + tprice + '\'' +
				", CTel='" + CTel + '\'' +
				", longitude='" + longitude + '\'' +
				", Servicetime='" + Servicetime + '\'' +
				", YdTime='" + YdTime + '\'' +
				", BaID='" + BaID + '\'' +
				", PayMoney='" + PayMoney + '\'' +
				", IsCoupon='" + IsCoupon + '\'' +
				", BbTel='" + BbTel + '\'' +
				", BbName='" + BbName + '\'' +
				", CouponMoney='" + CouponMoney + '\'' +
				", BbStatus='" + BbStatus + '\'' +
				", latitudes='" + latitudes + '\'' +
				", longitudes='" + longitudes + '\'' +
				", latitudee='" + latitudee + '\'' +
				", longitudee='" + longitudee + '\'' +
				", Baimage='" + Baimage + '\'' +
				", yprice='" + yprice + '\'' +
				", Ytimespan='" + Ytimespan + '\'' +
				", Number='" + Number + '\'' +
				", UnitPrice='" + UnitPrice + '\'' +
				", YyServiceTime='" + YyServiceTime + '\'' +
				'}';
	}
	/**
	 * Reads 47 strings in exactly the order writeToParcel wrote them, and each assignment takes
	 * whatever string sits at its position. For example, if a write were added before Address but
	 * not mirrored here, Address would receive that extra value and every later field would be off
	 * by one.
	 */
	protected GrOderDetail(Parcel in )
	{
		ID = in.readString();
		id = in.readString();
		Address = in.readString();
		ServiceTime = in.readString();
		DdCd = in.readString();
		YDTime = in.readString( );
		Status = in.readString( );
		ClassID = in.readString( );
		Remark = in.readString( );
		YyNum = in.readString( );
		distance = in.readString();
		hftime = in.readString();
		CustomerID= in.readString( );
		Phone = in.readString( );
		QRBaTime = in.readString( );
		BeginTime = in.readString( );
		EndTime = in.readString( );
		BaName = in.readString( );
		BaPhone = in.readString( );
		Baphone = in.readString( );
		BaStatus =  in.readString();
		BaChatCount = in.readString( );
		price= in.readString( );
		CName = in.readString( );
		tprice = in.readString( );
		CTel = in.readString( );
		longitude = in.readString( );
		latitude = in.readString();
	    // Position 29, right after latitude. It must line up with the write of Servicetime, not
	    // with ServiceTime at position 4.
	    Servicetime = in.readString( );
		YdTime =  in.readString();
		BaID = in.readString( );
		PayMoney = in.readString();
		IsCoupon =   in.readString();
		BbTel = in.readString( );
		BbName = in.readString( );
		CouponMoney = in.readString();
		BbStatus = in.readString( );
		latitudes= in.readString( );
		longitudes = in.readString( );
		latitudee= in.readString( );
		longitudee = in.readString( );
		Baimage= in.readString( );
		yprice = in.readString( );
		Ytimespan = in.readString( );
		Number = in.readString( );
		UnitPrice= in.readString( );
		// Last of the 47 reads, matching the last write. A new field must be added to both lists
		// at the same position to survive a round trip.
		YyServiceTime = in.readString( );
	}
	/**
	 * Android finds this static field by name when it unparcels, so it must stay public, static,
	 * final and named CREATOR.
	 */
	public static final Creator<GrOderDetail> CREATOR = new Creator<GrOderDetail>( )
	{
		@Override
		public GrOderDetail createFromParcel( Parcel in )
		{
			// Hands the Parcel to the constructor above, which consumes this object's 47 strings
			// from the current read position.
			return new GrOderDetail( in );
		}

		@Override
		public GrOderDetail[] newArray(int size )
		{
			// Returns an array of the requested length whose slots are null, for Parcel methods
			// that read arrays of this type.
			return new GrOderDetail[ size ];
		}
	};

	public String getBaChatCount() {
		return BaChatCount;
	}

	public void setBaChatCount(String baChatCount) {
		BaChatCount = baChatCount;
	}

	public String getBaName() {
		return BaName;
	}

	public void setBaName(String baName) {
		BaName = baName;
	}

	public String getBaPhone() {
		return BaPhone;
	}

	public void setBaPhone(String baPhone) {
		BaPhone = baPhone;
	}

	/**
	 * The lower-case-p phone slot is independent of getBaPhone, so setting one leaves the other
	 * unchanged.
	 */
	public String getBaphone() { return Baphone;	}

	public void setBaphone(String baphone) { Baphone = baphone;	}

	public String getCName() {
		return CName;
	}

	public void setCName(String cName) {
		CName = cName;
	}

	public String gettprice() {
		return tprice;
	}
	/**
	 * Returns the raw latitude text. Nothing in this class converts it to a number, so code that
	 * parses it must cope with null or non-numeric text.
	 */
	public  String getlatitude(){return latitude;}
	public void setlatitude(String latitude){
		this.latitude = latitude;
	}
	public void settprice(String tprice) {
		this.tprice = tprice;
	}

	public String getCTel() {
		return CTel;
	}

	public void setCTel(String CTel) {
		this.CTel = CTel;
	}

	public String getlongitude() {
		return longitude;
	}

	public void setlongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getServicetime() {
		return Servicetime;
	}

	public void setServicetime(String servicetime) {
		Servicetime = servicetime;
	}

	public String getYdTime() {
		return YdTime;
	}

	public void setYdTime(String ydTime) {
		YdTime = ydTime;
	}

	public String getBaID() {
		return BaID;
	}

	public void setBaID(String baID) {
		BaID = baID;
	}

	public String getPayMoney() {
		return PayMoney;
	}

	public void setPayMoney(String payMoney) {
		PayMoney = payMoney;
	}

	public String getIsCoupon() {
		return IsCoupon;
	}

	public void setIsCoupon(String isCoupon) {
		IsCoupon = isCoupon;
	}

	public String getBbTel() {
		return BbTel;
	}

	public void setBbTel(String bbTel) {
		BbTel = bbTel;
	}

	public String getBbName() {
		return BbName;
	}

	public void setBbName(String bbName) {
		BbName = bbName;
	}

	public String getCouponMoney() {
		return CouponMoney;
	}

	public void setCouponMoney(String couponMoney) {
		CouponMoney = couponMoney;
	}

	public String getBbStatus() {
		return BbStatus;
	}

	public void setBbStatus(String bbStatus) {
		BbStatus = bbStatus;
	}

	public String getlatitudes() {
		return latitudes;
	}

	public void setlatitudes(String latitudes) {
		this.latitudes = latitudes;
	}

	public String getlongitudes() {
		return longitudes;
	}

	public void setlongitudes(String longitudes) {
		this.longitudes = longitudes;
	}

	public String getlatitudee() {
		return latitudee;
	}

	public void setlatitudee(String latitudee) {
		this.latitudee = latitudee;
	}

	public String getlongitudee() {
		return longitudee;
	}

	public void setlongitudee(String longitudee) {
		this.longitudee = longitudee;
	}

	public String getBaimage() {
		return Baimage;
	}

	public void setBaimage(String baimage) {
		Baimage = baimage;
	}

	public String getBaStatus() {
		return BaStatus;
	}

	public void setBaStatus(String baStatus) {
		BaStatus = baStatus;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getDdCd() {
		return DdCd;
	}

	public void setDdCd(String DdCd) {
		this.DdCd = DdCd;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String Address) {
		this.Address = Address;
	}

	public String getYDTime() {
		return YDTime;
	}

	public void setYDTime(String YDTime) {
		this.YDTime = YDTime;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getQRBaTime() {
		return QRBaTime;
	}

	public void setQRBaTime(String qRBaTime) {
		QRBaTime = qRBaTime;
	}

	public String getYyNum() {
		return YyNum;
	}

	public void setYyNum(String YyNum) {
		this.YyNum = YyNum;
	}

	/**
	 * The distance is kept as text, so comparing or sorting distances requires parsing first.
	 */
	public String getdistance() {
		return distance;
	}

	public void setdistance(String distance) {
		this.distance = distance;
	}

	public String getBeginTime() {
		return BeginTime;
	}

	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	/**
	 * Reads the lower-case id slot, not ID; the two getter names differ only by letter case.
	 */
	public String getid() {
		return id;
	}

	public void setid(String id) {
		this.id = id;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getCustomerID() {
		return CustomerID;
	}

	public void setCustomerID(String customerID) {
		CustomerID = customerID;
	}

	public String getClassID() {
		return ClassID;
	}

	public void setClassID(String classID) {
		ClassID = classID;
	}

	public String getServiceTime() {
		return ServiceTime;
	}

	public void setServiceTime(String serviceTime) {
		ServiceTime = serviceTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public String getyprice() {
		return yprice;
	}

	public void setyprice(String yprice) {
		this.yprice = yprice;
	}

	public String getYtimespan() {
		return Ytimespan;
	}

	public void setYtimespan(String ytimespan) {
		Ytimespan = ytimespan;
	}

	public String getNumber() {
		return Number;
	}

	public void setNumber(String number) {
		Number = number;
	}

	public String getUnitPrice() {
		return UnitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}

	public String getYyServiceTime() {
		return YyServiceTime;
	}

	public void setYyServiceTime(String yyServiceTime) {
		YyServiceTime = yyServiceTime;
	}

	public String gethftime() {
		return hftime;
	}

	public void sethftime(String hftime) {
		this.hftime = hftime;
	}
	/**
	 * Zero declares that the flattened form holds no file descriptors or other special objects.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes all 47 fields as strings in declaration order, and the flags argument i does not
	 * change what is written. Parcel.writeString accepts null and the matching readString returns
	 * null, so unset fields come back as null.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(ID);
		parcel.writeString(id);
		parcel.writeString(Address);
		parcel.writeString(ServiceTime);
		parcel.writeString(DdCd);
		parcel.writeString(YDTime);
		parcel.writeString(Status);
		parcel.writeString(ClassID);
		parcel.writeString(Remark);
		parcel.writeString(YyNum);
		parcel.writeString(distance);
		parcel.writeString(hftime);
		parcel.writeString(CustomerID);
		parcel.writeString(Phone);
		parcel.writeString(QRBaTime);
		parcel.writeString(BeginTime);
		parcel.writeString(EndTime);
		parcel.writeString(BaName);
		parcel.writeString(BaPhone);
		parcel.writeString(Baphone);
		parcel.writeString(BaStatus);
		parcel.writeString(BaChatCount);
		// price goes out 23rd, between BaChatCount and CName, even though its accessors are
		// declared at the end of the class.
		parcel.writeString(price);
		parcel.writeString(CName);
		parcel.writeString(tprice);
		parcel.writeString(CTel);
		parcel.writeString(longitude);
		parcel.writeString(latitude);
		parcel.writeString( Servicetime);
		parcel.writeString(YdTime );
		parcel.writeString(BaID );
		parcel.writeString(PayMoney );
		parcel.writeString(IsCoupon );
		parcel.writeString( BbTel );
		parcel.writeString( BbName );
		parcel.writeString(CouponMoney );
		parcel.writeString( BbStatus );
		parcel.writeString( latitudes );
		parcel.writeString( longitudes );
		parcel.writeString(  latitudee );
		parcel.writeString(  longitudee );
		// Baimage is string 42, and yprice through YyServiceTime follow as strings 43 to 47.
		parcel.writeString(  Baimage );

		parcel.writeString(  yprice );
		parcel.writeString( Ytimespan   );
		parcel.writeString(  Number );
		parcel.writeString(  UnitPrice );
		parcel.writeString(  YyServiceTime  );
	}


	/**
	 * These accessors sit after writeToParcel, but they use the same price field that is parcelled
	 * as the 23rd string.
	 */
	public void setprice(String price) {
		this.price = price;
	}

	public String getprice() {
		return this.price;
	}
}
