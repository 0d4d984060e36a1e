package com.obsadex;

/**
 * The ad server's address; the app, a run or a test sets it before requests are made.
 */
public class ConfigUrls {

    public static String REQUEST_URL = "http://localhost:8080/";
}
