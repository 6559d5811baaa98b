/*
 * Holds the API base address as one constant shared across the app.
 */
package com.peldetia.appinfo.Server.Helper;

public class URL {

    public static final String  baseURL = "https://api.example/wp-json/api/";

}
