package com.evremex.morningtecsdk.MtJPSDK.Overseas;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Signs the parameters of a billing request: "key=value&..." in key order, followed by
 * "sign=" and the MD5 (hex) of those pairs and the billing key bk. signType 2, the only one
 * the SDK uses, is this MD5 sign.
 */
public class SignMaker {

    public static String getSign(JSONObject params, int signType, Context context) {
        return sign(params, false);
    }

    /** The same, with each value URL-encoded, ready to follow "?" in a URL. */
    public static String getSignData(JSONObject params, int signType, Context context) {
        return sign(params, true);
    }

    private static String sign(JSONObject params, boolean forUrl) {
        List<String> keys = new ArrayList<String>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);

        StringBuilder pairs = new StringBuilder();
        StringBuilder signed = new StringBuilder();
        try {
            for (String key : keys) {
                String value = params.optString(key);
                String separator = pairs.length() == 0 ? "" : "&";
                pairs.append(separator).append(key).append('=').append(value);
                signed.append(separator).append(key).append('=')
                        .append(forUrl ? URLEncoder.encode(value, "UTF-8") : value);
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((pairs + UserUtil.getInstance().getBk()).getBytes("UTF-8"));
            return signed.append("&sign=").append(String.format("%032x", new BigInteger(1, digest))).toString();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
