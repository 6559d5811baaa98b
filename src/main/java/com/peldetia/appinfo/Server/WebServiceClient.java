/*
 * Sends Volley string requests for an activity and hands successful bodies to a registered
 * Response. The constructor stores the activity and form parameters, and registerListener must run
 * before any response arrives. getWebService shows a progress dialog, sends a bearer token and
 * form fields, and checks that the body is JSON. getWebServicenot does the same without the dialog
 * and with an apikey header. getRowService sends a raw JSON string and forwards any body. Each
 * call builds its own queue with a 30 s timeout and one retry, stops the queue when done, and
 * reports failures as toasts.
 */
package com.peldetia.appinfo.Server;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.peldetia.appinfo.R;
import com.peldetia.appinfo.Server.Helper.SPreferences;

import java.util.HashMap;
import java.util.Map;

public class WebServiceClient {

    /**
     * Used as the Context for queues, toasts and the progress dialog, and for the token lookup.
     */
    AppCompatActivity mActivity;
	/**
	 * Null until registerListener is called. Every success path calls it, so it must be registered
	 * before a response arrives.
	 */
	Response listener;
	String Message = "Please wait...";
	/**
	 * Returned by getParams in getWebService and getWebServicenot, so Volley sends these as
	 * form-encoded fields on methods that carry a body.
	 */
	Map<String, String> jsonParam;
	/**
	 * Created on each getWebService call and dismissed in either callback of that request.
	 */
	TransparentProgressDialog progressDialog;

	public WebServiceClient(AppCompatActivity mActivity, Map<String, String> json) {
		this.mActivity = mActivity;
		this.jsonParam = json;
	}

	public void getWebService(int Method, String URL) {

		progressDialog  = new TransparentProgressDialog(mActivity, R.drawable.logo);
		// Each call builds its own queue and clears its cache, so no response comes from an
		// earlier cached copy.
		final RequestQueue queue = Volley.newRequestQueue(mActivity);
		queue.getCache().clear();

		progressDialog.show();
		StringRequest request = new StringRequest(Method, URL,
				new com.android.volley.Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						progressDialog.dismiss();

						// A body reaches the listener only when Validations accepts it as JSON and
						// it is neither empty nor the literal "null". A JSON-valid "null" body
						// gets the timeout toast instead.
						if (new Validations().isJSONValid(response)) {
							if (response != null && !response.equalsIgnoreCase("null") && !response.equalsIgnoreCase("")) {
								listener.gotoGetResponse(response);
							} else {
								Toast.makeText(mActivity, "Oops. Timeout error!", Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(mActivity, "Oops. JSON format is not valid!", Toast.LENGTH_LONG).show();
						}
					}
				}, new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						progressDialog.dismiss();
						// An exact class match, checked first. A response with a body means the
						// server answered with an error status; anything else, such as no network,
						// is treated as a connection failure.
						if (error.getClass().equals(TimeoutError.class)) {
							Toast.makeText(mActivity, "Oops. Timeout error!", Toast.LENGTH_LONG).show();
						} else if (error.networkResponse!=null && error.networkResponse.data != null) {

                            Toast.makeText(mActivity, "The network is under maintenance, please try again after some time", Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(mActivity, "Oops. error in connection!", Toast.LENGTH_SHORT).show();
						}
					}
				}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				// The token is read from SPreferences when Volley builds the headers, not when the
				// request is created.
				headers.put("Authorization","Bearer "+ SPreferences.getinstance().getToken(mActivity));
				headers.put("Accept", "*/*");
				return headers;
			}

			@Override
			protected Map<String, String> getParams()
			{
				return jsonParam;
			}
		};
		// 30000 ms timeout, one retry, multiplier 1.0. The retry's timeout grows to 30000 + 30000
		// × 1.0 = 60000 ms, so a silent server takes about 90 s to reach the error callback.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
		// Stops this per-call queue's dispatcher threads once the request finishes, since the
		// queue is never reused.
		queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
			@Override
			public void onRequestFinished(Request<Object> request) {
				queue.stop();
			}
		});
		queue.add(request);
	}
	/**
	 * One listener serves all three request methods; registering again replaces it.
	 */
	public void registerListener(Response types) {
		this.listener = types;
	}

	/**
	 * Sends input as the raw body with a JSON content type and no extra headers. Because getBody
	 * is overridden, jsonParam is not sent. There is no progress dialog and no JSON check.
	 */
	public void getRowService(int Method, String URL, final String input) {

		final RequestQueue queue = Volley.newRequestQueue(mActivity);
		queue.getCache().clear();
		StringRequest request = new StringRequest(Method, URL, createMyReqSuccessListener(), createMyReqErrorListener()) {
			@Override
			public byte[] getBody() throws AuthFailureError {
				return input.getBytes();
			}

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				return headers;
			}

			@Override
			public String getBodyContentType() {
				return "application/json; charset=utf-8";
			}
		};

		request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
		queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
			@Override
			public void onRequestFinished(Request<Object> request) {
				queue.stop();
			}
		});
		queue.add(request);
	}

	private com.android.volley.Response.Listener<String> createMyReqSuccessListener() {
		return new com.android.volley.Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				// Passes the body through unchecked, including an empty one.
				listener.gotoGetResponse(response);
			}
		};
	}

	private com.android.volley.Response.ErrorListener createMyReqErrorListener() {
		return new com.android.volley.Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Same classification as in getWebService, but every toast here is long.
				if (error.getClass().equals(TimeoutError.class)) {
					Toast.makeText(mActivity, "Oops. Timeout error!", Toast.LENGTH_LONG).show();
				} else if (error.networkResponse!=null && error.networkResponse.data != null) {

					Toast.makeText(mActivity, "The network is under maintenance, please try again after some time", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(mActivity, "Oops. error in connection!", Toast.LENGTH_LONG).show();
				}
			}
		};
	}

	/**
	 * Like getWebService, but without the progress dialog and with an apikey header in place of
	 * the bearer token.
	 */
	public void getWebServicenot(int Method, String URL) {

		final RequestQueue queue = Volley.newRequestQueue(mActivity);
		queue.getCache().clear();
		StringRequest request = new StringRequest(Method, URL,
				new com.android.volley.Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
                        if (new Validations().isJSONValid(response)) {
                            if (response != null && !response.equalsIgnoreCase("null") && !response.equalsIgnoreCase("")) {
                                listener.gotoGetResponse(response);
                            } else {
                                Toast.makeText(mActivity, "Oops. Timeout error!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mActivity, "Oops. JSON format is not valid!", Toast.LENGTH_LONG).show();
                        }
					}
				}, new com.android.volley.Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

						if (error.getClass().equals(TimeoutError.class)){
							// Show timeout error message
							Toast.makeText(mActivity, "Oops. Timeout error!", Toast.LENGTH_LONG).show();
						}else if(error.networkResponse!=null && error.networkResponse.data != null ){
							Toast.makeText(mActivity, "The network is under maintenance, please try again after some time", Toast.LENGTH_LONG).show();
						}else{
							Toast.makeText(mActivity, "Oops. error in connection!", Toast.LENGTH_SHORT).show();
						}
					}
				}) {
			
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("apikey","YOUR_API_KEY");
				return headers;
			}

			@Override
			protected Map<String, String> getParams()
			{
				return jsonParam;
			}
		};
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
		queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
			@Override
			public void onRequestFinished(Request<Object> request) {
				// Clears the cache once more before stopping the queue.
				queue.getCache().clear();
				queue.stop();
			}
		});
		queue.add(request);
	}

}
