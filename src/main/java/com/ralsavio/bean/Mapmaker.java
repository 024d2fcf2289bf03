/*
 * Stores a map point as an int ID plus latitude and longitude text. writeToParcel, CREATOR and the
 * Parcel constructor carry those three values through a Parcel in one fixed order: int, then
 * latitude, then longitude.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Mapmaker implements Parcelable
{
	private int ID;
	private String Latitude;
	private String Longitude;

	public Mapmaker( )
	{

	}
	public Mapmaker( int ID, String Latitude,String Longitude, String Address,String UserID,String Name, String Tel)
	{
		this.ID = ID ;
		this.Latitude = Latitude;
		this.Longitude = Longitude;
	}

	/**
	 * Reads the int before the two strings, the same order writeToParcel uses; swapping the reads
	 * would misassign the values.
	 */
	protected Mapmaker(Parcel in )
	{
	    ID= in.readInt( );
		Latitude= in.readString( );
		Longitude = in.readString( );
	}

	/**
	 * Android finds this field by its name CREATOR when it rebuilds Mapmaker objects.
	 */
	public static final Creator<Mapmaker> CREATOR = new Creator<Mapmaker>( )
	{
		@Override
		public Mapmaker createFromParcel( Parcel in )
		{
			return new Mapmaker( in );
		}

		@Override
		public Mapmaker[] newArray(int size )
		{
			return new Mapmaker[ size ];
		}
	};


	public int getID()
	{
		return ID;
	}

	public void setID(int ID)
	{
		this.ID = ID;
	}


	public String getLatitude()
	{
		return Latitude;
	}

	public void setLatitude(String Latitude )
	{
		this.Latitude = Latitude;
	}

	public String getLongitude(){
		return this.Longitude;
	}

	public void setLongitude( String Longitude ){
		this.Longitude = Longitude;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes ID, Latitude and Longitude in that order, and the flags argument i does not change
	 * the output.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(ID);
		parcel.writeString(Latitude);
		parcel.writeString(Longitude);


	}

}
