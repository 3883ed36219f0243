package com.evremex.morningtecsdk.MtJPSDK.Utils;

import android.util.Base64;

import com.evremex.morningtecsdk.MtJPSDK.Overseas.UserTokensCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the login and billing servers. Each runs on a thread of its own and answers its
 * listener there: onFinish with the response body, or onError when the request fails or the
 * server answers an HTTP error.
 */
public class HttpUtil {
    /**
     * A Java system property such as "http://127.0.0.1:8080". When set, it replaces the scheme,
     * host and port of every request address; unset, the addresses stand as given.
     */
    public static final String SERVER_PROPERTY = "mtjpsdk.server";

    /** POSTs a form body with Basic authorization made from "id:secret". */
    public static void sendPostRequestForToken(String address, String body, String idAndSecret,
                                               HttpCallbackListener listener) {
        String auth = "Basic " + Base64.encodeToString(idAndSecret.getBytes(), Base64.NO_WRAP);
        send("POST", address, auth, "application/x-www-form-urlencoded", body, listener);
    }

    /** GETs with the bearer token. */
    public static void sendGetRequest(String address, String token, HttpCallbackListener listener) {
        send("GET", address, "Bearer " + token, null, null, listener);
    }

    /** POSTs a JSON body with the bearer token. */
    public static void sendPostRequest(String address, String token, String json, HttpCallbackListener listener) {
        send("POST", address, "Bearer " + token, "application/json", json, listener);
    }

    public static void sendGetTokensRequestForBilling(String address, UserTokensCallbackListener listener) {
        send("GET", address, null, null, null, listener);
    }

    public static void sendGetRequestForBilling(String address, HttpCallbackListener listener) {
        send("GET", address, null, null, null, listener);
    }

    private static void send(final String method, final String address, final String authorization,
                             final String contentType, final String body, final HttpCallbackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                String response;
                try {
                    connection = (HttpURLConnection) new URL(serverAddress(address)).openConnection();
                    connection.setRequestMethod(method);
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    if (authorization != null) {
                        connection.setRequestProperty("Authorization", authorization);
                    }
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", contentType);
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                    }
                    int code = connection.getResponseCode();
                    if (code >= 400) {
                        throw new IOException("HTTP " + code + " from " + address);
                    }
                    response = read(connection.getInputStream());
                } catch (Exception e) {
                    listener.onError(e);
                    return;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Outside the try, so that a listener's own failure is not reported as a request's.
                listener.onFinish(response);
            }
        }).start();
    }

    private static String serverAddress(String address) throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0) {
            return address;
        }
        return server + new URL(address).getFile();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
