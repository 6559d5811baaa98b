/*
 * Callback through which WebServiceClient hands a response body string to its caller.
 */
package com.peldetia.appinfo.Server;

public interface Response {
    public void gotoGetResponse(String response);
}
