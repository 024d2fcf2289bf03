package com.ralsavio.constants;

/**
 * DESCRIPTION:1:1授权配置
 *
 */
public class Config {

    // 请使用您从百度人脸识别控制台申请的授权许可证，否则无法正常使用该app

    /**
     * 授权ID，明显标识的字符串（自由设定）
     */
    public static String licenseID = "CACheck-face-android";

    /**
     * 授权文件名称
     */
    public static String licenseFileName = "idl-license.face-android";
}
