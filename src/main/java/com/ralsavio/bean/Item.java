/*
 * Carries one list entry made of an int ID and 14 String fields: a name, image and web links, a
 * normal and a VIP price, an icon, introduction text, question and answer data, an address and an
 * email field. An entry can be built empty and filled through setters, or filled in one call
 * through the 15-argument constructor. As a Parcelable, it is written by writeToParcel and rebuilt
 * by CREATOR through the Parcel constructor. Both walk the fields in one fixed order, an int
 * followed by 14 strings, and that order must stay aligned.
 */
package com.ralsavio.bean;

import android.os.Parcel;
import android.os.Parcelable;

//获取数据  问题和公告的id和名称
public class Item implements Parcelable
{
	private int ID;//用来判断是哪条数据 Int
	private String Name;//名字 String
	private String Remark;//管理员回复 String
	private String ImagesUrl;//路径 String
	private String WebUrl;//网址String
	private String price;//平台价 String
	private String vipprice;//VIP价 String
	private String Address;//服务范围 String
	private String Email;//公告标题 String
	private String Icon;//图标String
	private String ProblemID;//ProblemID
	private String answer;//问题（公告）
	private String answercount;//答案数量
	private String Introduce;//介绍String
	private String problemtime;


	public Item( )
	{
	}
	/**
	 * The parameters come in the same order the parcel uses, from ID through Email, so this call
	 * and the Parcel constructor assign fields in matching sequence. The arguments are stored as
	 * given, with no checks.
	 */
	public Item(int ID, String Name,  String ImagesUrl, String Remark, String price, String vipprice, String Icon, String Introduce, String problemtime, String ProblemID, String answer, String answercount, String WebUrl, String Address, String Email)
	{
		this.ID = ID ;
		this.Name = Name;
		this.ImagesUrl = ImagesUrl;
		this.Remark =Remark;
		this.price = price;
		this.vipprice=vipprice;
		this.Icon = Icon;
		this.Introduce = Introduce;
		this.problemtime=problemtime;
		this.ProblemID=ProblemID;
		this.answer=answer;
		this.answercount=answercount;
		this.WebUrl = WebUrl;
		this.Address = Address;
		this.Email = Email;
	}

	/**
	 * Reads the int first with readInt, then 14 strings with readString. The types and order must
	 * match writeToParcel exactly, or every later field receives a neighbour's value.
	 */
	protected Item(Parcel in )
	{
	    ID= in.readInt( );
		Name= in.readString( );
		ImagesUrl = in.readString( );
		Remark = in.readString( );
		price = in.readString( );
		vipprice= in.readString( ) ;
		Icon= in.readString( );
		Introduce = in.readString( );
		problemtime=in.readString( );
		ProblemID=in.readString( );
		answer=in.readString( );
		answercount=in.readString( );
		WebUrl=in.readString( ) ;
		Address=in.readString( ) ;
		Email=in.readString( ) ;
	}

	/**
	 * Android looks up this public static field named CREATOR to rebuild Item objects from a
	 * Parcel.
	 */
	public static final Creator<Item> CREATOR = new Creator<Item>( )
	{
		@Override
		public Item createFromParcel( Parcel in )
		{
			return new Item( in );
		}

		@Override
		public Item[] newArray(int size )
		{
			// Produces an array of the requested length with null slots, for Parcel methods that
			// read arrays of this type.
			return new Item[ size ];
		}
	};

	public String getAddress(){
		return Address;
	}

	/**
	 * The parameter is named ServiceRange, but its value is stored in Address and read back by
	 * getAddress.
	 */
	public void setAddress(String ServiceRange){
		this.Address = ServiceRange;
	}

	public String getIcon( ){
		return Icon;
	}

	public void setIcon(String Icon){
		this.Icon = Icon;
	}

	public String getanswer( ){
		return answer;
	}

	public void setanswer(String answer){
		this.answer = answer;
	}
	public String getproblemtime( ){
		return problemtime;
	}

	public void setproblemtime(String problemtime){
		this.problemtime = problemtime;
	}
	public String getanswercount( ){
		return answercount;
	}

	public void setanswercount(String answercount){
		this.answercount = answercount;
	}
	public String getEmail(){
		return Email;
	}

	public void setEmail(String Email){
		this.Email = Email;
	}

	public String getIntroduce( )
	{
		return Introduce;
	}

	public void setIntroduce(String Introduce )
	{
		this.Introduce = Introduce;
	}

	public int getID()
	{
		return ID;
	}

	/**
	 * ID is a primitive int, so an Item built by the empty constructor reports 0 here rather than
	 * null.
	 */
	public void setID(int ID)
	{
		this.ID = ID;
	}

	public String getName()
	{
		return Name;
	}

	public void setName(String Name )
	{
		this.Name = Name;
	}

	public String getImagesUrl()
	{
		return ImagesUrl;
	}

	public void setImagesUrl(String ImagesUrl )
	{
		this.ImagesUrl = ImagesUrl;
	}

	public String getRemark(){
		return this.Remark;
	}

	public void setRemark( String Remark ){
		this.Remark = Remark;
	}
	public String getProblemID( )
	{
		return ProblemID;
	}

	public void setProblemID(String ProblemID )
	{
		this.ProblemID = ProblemID;
	}



	public String getprice(){
		return this.price;
	}

	public void setprice( String price ){
		this.price = price;
	}

	public String getvipprice(){
		return this.vipprice;
	}

	public void setvipprice( String vipprice){
		this.vipprice = vipprice;
	}



	public String getWebUrl(){
		return this.WebUrl;
	}

	public void setWebUrl( String WebUrl ){
		this.WebUrl = WebUrl;
	}

	@Override
	public int describeContents() {
		// Zero means the flattened form contains no file descriptors.
		return 0;
	}

	/**
	 * Writes ID with writeInt and the remaining 14 fields with writeString, in the order the
	 * Parcel constructor reads them. Null strings are written as null and come back as null.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(ID);
		parcel.writeString(Name);
		parcel.writeString(ImagesUrl);
		parcel.writeString(Remark);
		parcel.writeString(price);
		parcel.writeString(vipprice);

		parcel.writeString(Icon);
		parcel.writeString(Introduce);
		parcel.writeString(problemtime);
		parcel.writeString(ProblemID);
		parcel.writeString(answer);
		parcel.writeString(answercount);

		parcel.writeString(WebUrl);
		parcel.writeString(Address);
		parcel.writeString(Email);
	}

}
