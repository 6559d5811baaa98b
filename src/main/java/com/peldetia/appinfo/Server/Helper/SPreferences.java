/*
 * Reads and writes eight string settings in the app's default SharedPreferences, with one getter
 * and setter pair per key. Every getter reads storage again on each call and returns an empty
 * string when the key is absent. Every setter writes with commit(), which finishes before
 * returning. The instance fields only mirror the last value read or written and are never used in
 * place of storage, so separate instances returned by getinstance see the same data.
 */
package com.peldetia.appinfo.Server.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPreferences {
    private static SPreferences sp;
    SharedPreferences sharedPreferences;
    /**
     * Mirror fields: id starts as an empty string, and the others are null until their getter or
     * setter runs.
     */
    String state,id="",token,url,Searchstring,size,darktheme,notification;

    /**
     * Returns sp when it is set and otherwise a new object; no getter depends on instance state,
     * so a new object reads the same stored values.
     */
    public static SPreferences getinstance() {
        if(sp!=null)
            return sp;
        else
            return new SPreferences();
    }

    public String getState(Context context) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        state = sharedPreferences.getString("state", "");

        return state;
    }

    public void setState(Context context, String s) {
        state = s;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // putString with a null value removes the key, after which getState returns an empty
        // string.
        editor.putString("state", s);
        editor.commit();
    }

    public String getId(Context context) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        id = sharedPreferences.getString("id", "");

        return id;
    }

    public void setId(Context context, String s) {
        id = s;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("id", s);
        editor.commit();
    }
    public String getToken(Context context) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        token = sharedPreferences.getString("token", "");

        return token;
    }

    public void setToken(Context context, String s) {
        token = s;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("token", s);
        editor.commit();
    }
    /**
     * Named geturl, but it pairs with setUrl through the shared key "url".
     */
    public String geturl(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        url = sharedPreferences.getString("url", "");
        return url;
    }

    public void setUrl(Context context, String s) {
        url = s;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("url", s);
        editor.commit();
    }

    public String getSearchstring(Context context)
    {
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        // The key keeps its capital S; setSearchstring must use the same spelling, or the two
        // would address different entries.
        Searchstring=sharedPreferences.getString("Searchstring","");
        return Searchstring;
    }

    public void setSearchstring(Context context,String s)
    {
        Searchstring=s;
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString("Searchstring",s);
        editor.commit();
    }

    public String getSize(Context context) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // size is kept as text, and an unset key yields "", so a caller that parses it as a number
        // would throw on that empty default.
        size = sharedPreferences.getString("size", "");

        return size;
    }

    public void setSize(Context context, String s) {
        size = s;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("size", s);
        editor.commit();
    }

    public String getDarktheme(Context context) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The theme flag is stored as a string, not a boolean, so reads must compare against the
        // same text that setDarktheme stored.
        darktheme = sharedPreferences.getString("darktheme", "");

        return darktheme;
    }

    public void setDarktheme(Context context, String s) {
        darktheme = s;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("darktheme", s);
        editor.commit();
    }
    public String getNotification(Context context) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        notification = sharedPreferences.getString("notification", "");

        return notification;
    }

    public void setNotification(Context context, String s) {
        notification = s;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("notification", s);
        editor.commit();
    }
}
