/*
 * Holds one comment record as eleven String fields: score, remark, times, address, order codes and
 * an images string. Getters and setters copy references without checks. writeToParcel and the
 * Parcel constructor, reached through CREATOR, carry the eleven strings in one shared order, and
 * toString prints them all in a readable form.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyComment implements Parcelable
{
	private String ID;
	private String Score;
	private String Remark;
	private String CreateTime;
	private String YdTime;
	private String Address;
	private String DdCd;
	private String OrderID;
	private String BbName;
	private String BbCd;
	/**
	 * Holds all image references as one string; this class does not split or validate it.
	 */
	private String images;



	/**
	 * Starts with every field null until setters or the Parcel constructor fill them.
	 */
	public MyComment( )
	{

	}


	/**
	 * Reads eleven strings, from ID to images, in the order writeToParcel wrote them. Adding a
	 * field means adding it at the same position in both methods.
	 */
	protected MyComment(Parcel in )
	{
		ID= in.readString( );
		Score= in.readString( );
		Remark = in.readString( );
		CreateTime= in.readString( );
		YdTime  = in.readString( );
		Address = in.readString( );
		DdCd = in.readString( );
		OrderID = in.readString( );
		BbName = in.readString( );
		BbCd = in.readString( );
		images= in.readString( ) ;
	}

	/**
	 * Android uses this field, by its exact name, to rebuild MyComment objects and arrays from a
	 * Parcel.
	 */
	public static final Creator<MyComment> CREATOR = new Creator<MyComment>( )
	{
		@Override
		public MyComment createFromParcel( Parcel in )
		{
			return new MyComment( in );
		}

		@Override
		public MyComment[] newArray(int size )
		{
			// The returned array has the requested length and null slots.
			return new MyComment[ size ];
		}
	};

	public String getimages(){
		return images;
	}

	public void setimages(String images){
		this.images = images;
	}



	public String getCreateTime( )
	{
		return CreateTime;
	}

	public void setCreateTime(String CreateTime )
	{
		this.CreateTime = CreateTime;
	}

	public String getYdTime()
	{
		return YdTime;
	}

	public void setYdTime(String YdTime)
	{
		this.YdTime = YdTime;
	}




	public String getID(){
		return this.ID;
	}

	public void setID( String ID){
		this.ID = ID;
	}

	public String getScore( ){
		return this.Score;
	}

	public void setScore( String Score ){
		this.Score = Score;
	}

	public String getRemark(){
		return this.Remark;
	}

	public void setRemark( String Remark ){
		this.Remark = Remark;
	}

	public String getAddress(){
		return this.Address;
	}

	public void setAddress( String Address ){
		this.Address = Address;
	}

	public String getDdCd(){
		return this.DdCd;
	}

	public void setDdCd( String DdCd){
		this.DdCd = DdCd;
	}

	public String getOrderID(){
		return OrderID;
	}

	public void setOrderID( String OrderID ){
		this.OrderID = OrderID;
	}

	public String getBbName() {
		return BbName;
	}

	public void setBbName(String bbName) {
		BbName = bbName;
	}

	public String getBbCd() {
		return BbCd;
	}

	public void setBbCd(String bbCd) {
		BbCd = bbCd;
	}

	@Override
	public int describeContents() {
		// Zero declares that no file descriptors are part of the flattened data.
		return 0;
	}

	/**
	 * Writes the eleven fields in declaration order. Null values pass through writeString and come
	 * back as null, so unset fields survive the round trip unchanged.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString( ID);
		parcel.writeString( Score);
		parcel.writeString( Remark);
		parcel.writeString( CreateTime );
		parcel.writeString( YdTime);
		parcel.writeString( Address );
		parcel.writeString( DdCd);
		parcel.writeString( OrderID);
		parcel.writeString( BbName );
		parcel.writeString( BbCd );
		parcel.writeString( images);
	}
	/**
	 * Joins all eleven fields as name='value' pairs, and a null field appears as the word null.
	 */
	@Override
	public String toString() {
		return "MySalary{" +
				"ID='" + ID + '\'' +
				", Score='" + Score + '\'' +
				", Remark='" + Remark + '\'' +
				", CreateTime='" + CreateTime + '\'' +
				", YdTime='" + YdTime + '\'' +
				", Address='" + Address + '\'' +
				", DdCd='" + DdCd + '\'' +
				", OrderID='" + OrderID + '\'' +
				", BbName='" + BbName + '\'' +
				", BbCd='" + BbCd + '\'' +
				", images='" + images + '\'' +
				'}';
	}
}
