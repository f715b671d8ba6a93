/*
 * Holds shared base address strings as mutable static fields; BaseImage copies BaseUrls once, when
 * the class is first loaded.
 */
package com.dorrobex.kahuahua.constant;

/**
 * 类 {@link Constants}
 * 常量
 */
public class Constants {

    public static  String BaseUrl = "http://test.backend.example/";
    public static  String BaseUrls = "http://test.backend.example";

    public static  String BaseImage = BaseUrls;

}
