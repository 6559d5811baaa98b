package com.peldetia.appinfo.Server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Validations {

    // True for a JSON object or a JSON array, false for anything else.
    public boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }
}
