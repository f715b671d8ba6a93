/*
 * Holds the server base addresses; BaseImage reuses BaseUrls, the form without the trailing slash.
 */
package com.dorrobex.kaguanjia.constant;

public class Constants {
    public static String BaseUrl = "http://test.app-server.example/";
    public static String BaseUrls = "http://test.app-server.example";
    public static String BaseImage = BaseUrls;
}
