/*
 * Describes one service category: string identifiers, a name, a description, a display order and
 * an update time, plus a boolean status. It moves between Android components as a Parcelable.
 * writeToParcel emits six strings, one status byte and a final string in fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

//获取服务分类

public class JobType implements Parcelable
{
	private String CategoryID;
	private String ID;
	private String CD;
	private String Name;//名称
	private String Description;
	private String ShowOrder;
	/**
	 * A primitive boolean, so a fresh instance reports false until it is set or read from a
	 * Parcel.
	 */
	private boolean Status;


	private String UpdateTime;

	public JobType( )
	{

	}

	protected JobType(Parcel in )
	{
	    CategoryID= in.readString( );
		ID= in.readString( );
		CD  = in.readString( );
		Name = in.readString( );
		Description = in.readString( );
		ShowOrder = in.readString();
		// Parcel is written here through writeByte, so the status is rebuilt from a byte. For
		// example, true is written as 1, and 1 != 0 gives true; false is written as 0 and comes
		// back false.
		Status = in.readByte() != 0;
		UpdateTime= in.readString( ) ;
	}

	public static final Creator<JobType> CREATOR = new Creator<JobType>( )
	{
		@Override
		public JobType createFromParcel( Parcel in )
		{
			return new JobType( in );
		}

		@Override
		public JobType[] newArray(int size )
		{
			return new JobType[ size ];
		}
	};

	public String getName(){
		return Name;
	}

	public void setName(String Name){
		this.Name = Name;
	}



	public String getCategoryID( )
	{
		return CategoryID;
	}

	public void setCategoryID(String CategoryID )
	{
		this.CategoryID = CategoryID;
	}

	public String getID()
	{
		return ID;
	}

	public void setID(String ID)
	{
		this.ID = ID;
	}




	public String getCD(){
		return this.CD;
	}

	public void setCD( String CD ){
		this.CD = CD;
	}

	/**
	 * Returns the Description string typed as Object, so code that needs text must cast it or call
	 * toString.
	 */
	public Object getDescription(){
		return this.Description;
	}

	public void setDescription( String Description ){
		this.Description = Description;
	}

	public String getShowOrder(){
		return this.ShowOrder;
	}

	public void setShowOrder( String ShowOrder ){
		this.ShowOrder = ShowOrder;
	}

	public boolean isStatus(){
		return Status;
	}

	public void setStatus(boolean status) {
		Status = status;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString( CategoryID);
		parcel.writeString( ID );
		parcel.writeString( CD);
		parcel.writeString( Name );
		parcel.writeString( Description);
		parcel.writeString( ShowOrder);
		// Encodes the boolean as byte 1 or 0, matching the != 0 test in the Parcel constructor.
		parcel.writeByte((byte) (Status ? 1 : 0));
		parcel.writeString( UpdateTime );
	}

}
