/*
 * Holds app-wide static values: page URLs built on one host string, storage key names,
 * external-storage folder paths, activity request and result codes, and face-liveness settings.
 * The key names are all built the same way from CLASS_NAME, and the folder paths read external
 * storage once, when the class is first loaded. Only livenessList and isLivenessRandom can change
 * at run time, so they act as state shared across the app rather than as constants.
 */
package com.ralsavio.constants;

import android.os.Environment;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 常量类
 */
public class Constants {

    /**
     * Prefix for every key below: each key is CLASS_NAME, an underscore, then its own name, so
     * USER_ID becomes "Constants_USER_ID"; renaming this changes every key string at once.
     */
    public static final String CLASS_NAME = "Constants";


    /**
     * Host string for all page URLs below; each one is formed by appending a page path to it.
     */
    public static final String IP_URL="https://www.security-platform.example/";
    public static final String BASE_URL = IP_URL + "/Handler/Interface/";

    public static final String KEY_H5_RETURNAPP = "returnApp";


    /**
     * URLs ending in "ID=" are incomplete until an ID is appended, e.g. INFO_URL plus "5" ends in
     * "NewsDetail.aspx?ID=5".
     */
    public static final String INFO_URL =  IP_URL +"/FrontPage/NewsDetail.aspx?ID=";//关于我们等
    public static final String ALINFO_URL =  IP_URL +"/FrontPage/AlInfoList.aspx?ID=";//安保知识库
    public static final String WORK_URL =  IP_URL +"/FrontPage/ReportAuswer.aspx?ID=";//提交答案
    /**
     * Holds only a query fragment, with no host and no leading separator.
     */
    public static final String WORK_URLL =  "Type=";//提交答案
    public static final String ArticleINFO_URL = IP_URL + "/FrontPage/Article/ArticleList.aspx?ID=";//微商城商品详情
    public static final String ArticleAddINFO_URL = IP_URL  + "/FrontPage/Article/AddArticleInfo.aspx?ID=";//微商城发件人信息
    /**
     * Unlike its neighbours, this URL ends without an ID parameter.
     */
    public static final String PRIVACY_URL = IP_URL +"/FrontPage/PrivacyInfo.aspx";//隐私政策
    public static final String CHECKINFO_URL = IP_URL  + "/FrontPage/UserAgreement.aspx?ID=";//用户协议


    public static final String USER_CD = CLASS_NAME.concat("_").concat("USER_CD");
    public static final String USER_WX = CLASS_NAME.concat("_").concat("USER_WX");

    public static final String QUERY_ROLE_INFO = "2";




    /**
     * SP实例化
     **/

    public static final String USER_ID = CLASS_NAME.concat("_").concat("USER_ID");
    public static final String USER_TEL = CLASS_NAME.concat("_").concat("USER_TEL");
    public static final String USER_ZlwsStatus = CLASS_NAME.concat("_").concat("USER_ZlwsStatus");
    public static final String USER_NAME = CLASS_NAME.concat("_").concat("USER_NAME");
    public static final String USER_TCIdentity = CLASS_NAME.concat("_").concat("USER_TCIdentity");
    public static final String USER_ADDRESS = CLASS_NAME.concat("_").concat("USER_ADDRESS");
    public static final String USER_IDNUMBER = CLASS_NAME.concat("_").concat("USER_IDNUMBER");
    public static final String USER_BIRTH = CLASS_NAME.concat("_").concat("USER_BIRTH");
    public static final String PAY_TYPE = CLASS_NAME.concat("_").concat("PAY_TYPE");
    public static final String PAY_ORDERNUMBER = CLASS_NAME.concat("_").concat("PAY_ORDERNUMBER");
    public static final String PAY_MONEY = CLASS_NAME.concat("_").concat("PAY_MONEY");
    public static final String PAY_COUPONID = CLASS_NAME.concat("_").concat("PAY_COUPONID");



    public static final String USER_TEAM_IsPatrol = CLASS_NAME.concat("_").concat("USER_TEAM_IsPatrol");
    public static final String USER_TEAMID = CLASS_NAME.concat("_").concat("USER_TEAMID");
    public static final String USER_TEAMIDx = CLASS_NAME.concat("_").concat("USER_TEAMIDx");
    public static final String USER_TEAM_PARENTID = CLASS_NAME.concat("_").concat("USER_TEAM_PARENTID");
    public static final String USER_TEAM_IDPath = CLASS_NAME.concat("_").concat("USER_TEAM_IDPath");

    public static final String ARTICLE_NAME = CLASS_NAME.concat("_").concat("ARTICLE_NAME");
    public static final String ARTICLE_ID = CLASS_NAME.concat("_").concat("ARTICLE_ID");
    public static final String ARTICLE_PRICE = CLASS_NAME.concat("_").concat("ARTICLE_PRICE");

    public static final String TRAIN_CLASS_ID = CLASS_NAME.concat("_").concat("TRAIN_CLASS_ID");
    public static final String ROLE_CLASS_NAME = CLASS_NAME.concat("_").concat("ROLE_CLASS_NAME");
    public static final String USER_S_ID = CLASS_NAME.concat("_").concat("USER_S_ID");

    public static final String POSTCLASSID = CLASS_NAME.concat("_").concat("POSTCLASSID");
    public static final String POSTORGID = CLASS_NAME.concat("_").concat("POSTORGID");

    public static final String DICTIONARY_NAME = CLASS_NAME.concat("_").concat("DICTIONARY_NAME");

    public static final String ONLYONE_ORGID = CLASS_NAME.concat("_").concat("ONLYONE_ORGID");
    public static final String ZBYYORDER_ID = CLASS_NAME.concat("_").concat("ZBYYORDER_ID");
    public static final String YYORDER_ID = CLASS_NAME.concat("_").concat("YYORDER_ID");

    public static final String GRORDER_ID = CLASS_NAME.concat("_").concat("GRORDER_ID");
    public static final String GRBBORDER_ID = CLASS_NAME.concat("_").concat("GRBBORDER_ID");
    public static final String GRBAORDER_ID = CLASS_NAME.concat("_").concat("GRBAORDER_ID");
    public static final String GRORDER_CLASSID = CLASS_NAME.concat("_").concat("GRORDER_CLASSID");
    public static final String GRORDER_YDTIME = CLASS_NAME.concat("_").concat("GRORDER_YDTIME");


    /**
     * Computed once at class load from the external storage root, so the path stays fixed for the
     * process; the two folders sit side by side under SecuritySystem.
     */
    public static final String PATH_VIDEO = Environment.getExternalStorageDirectory().getPath() + File.separator + "SecuritySystem" + File.separator + "Camera";
    public static final String PATH_RECOGNIZED = Environment.getExternalStorageDirectory().getPath() + File.separator + "SecuritySystem" + File.separator + "Recognized";
    /**
     * Relative forms of the two folders above: the same trailing segments without the storage
     * root.
     */
    public static final String PATH_RECOGNIZED_RELATIVE = "SecuritySystem" + File.separator + "Recognized";
    public static final String PATH_VIDEO_RELATIVE = "SecuritySystem" + File.separator + "Camera";

    public static final int MAX_DISTANCE = 500;
    /**
     * The request codes 99, 100, 10000 and 10001 all differ, so a result handler can tell which
     * request returned.
     */
    public static final int GET_PERMISSION_REQUEST = 100;
    public static final int GET_CAMERA_PERMISSION_REQUEST = 99;

    /**
     * Each liveness request code pairs with a result code: 10000 with 1000, and 10001 with 1001.
     */
    public static final int REQEUST_FACE_LIVENESS = 10000;//人脸识别的返回码
    public static final int RESULET_FACE_LIVENESS = 1000;

    public static final int REQEUST_FACE_LIVENESSDZ = 10001;//人脸识别的返回码
    public static final int RESULET_FACE_LIVENESSDZ = 1001;
    /**
     * Same value as PATH_RECOGNIZED_RELATIVE, so both names point at one folder.
     */
    public static final String PATH_RECOGNIZED_RELATIVEDZ = "SecuritySystem" + File.separator + "Recognized";

    /**
     * Static and not final, and empty when the class loads; anything added to it is seen by every
     * later reader.
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    /**
     * Also static and writable, and it starts as true.
     */
    public static boolean isLivenessRandom = true;





}
