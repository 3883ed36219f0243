/*
 * Wraps an Android app's account, device migration, billing and event tracking around several HTTP
 * endpoints, local storage helpers and an in-app billing helper. initialize stores an access token
 * in accessToken, and guestLogin, getMigrateId, setMigratePass and migratedevice send that token
 * with each request. Results reach callers as flat string maps built by parseJSON2Map. A
 * successful login or migration also runs getIabTokens, which fills the UserUtil singleton;
 * purchaseItem needs those values to create an order on the billing server before
 * purchaseItemBySku starts the store purchase. onCreate must run before any purchase or mail call,
 * because it sets the static activity and creates the billing helper that onActivityResult and
 * onDestroy use.
 */
package com.evremex.morningtecsdk.MtJPSDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Base64;

import co.cyberz.fox.Fox;
import co.cyberz.fox.service.FoxEvent;

import com.evremex.morningtecsdk.MtJPSDK.Overseas.SignMaker;
import com.evremex.morningtecsdk.MtJPSDK.Overseas.UserCreateOrderCallbackListener;
import com.evremex.morningtecsdk.MtJPSDK.Overseas.UserPurchaseCallbackListener;
import com.evremex.morningtecsdk.MtJPSDK.Overseas.UserTokensCallbackListener;
import com.evremex.morningtecsdk.MtJPSDK.Overseas.UserUtil;
import com.evremex.morningtecsdk.MtJPSDK.Utils.HttpCallbackListener;
import com.evremex.morningtecsdk.MtJPSDK.Utils.HttpUtil;
import com.evremex.morningtecsdk.MtJPSDK.Utils.EvreMexIabUtil;
import com.evremex.morningtecsdk.MtJPSDK.Utils.PelteVanJPSDKCallbackListener;
import com.evremex.morningtecsdk.MtJPSDK.Utils.StringUtils;
import com.evremex.morningtecsdk.MtJPSDK.Utils.iabutil.IabResult;
import com.evremex.morningtecsdk.MtJPSDK.Utils.iabutil.Inventory;
import com.evremex.morningtecsdk.MtJPSDK.Utils.iabutil.Purchase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PelteVanJPSDK {
    /**
     * Null until initialize succeeds; every login-server request passes whatever value it holds at
     * that moment.
     */
    private String accessToken;
    private EvreMexIabUtil mTecJPIabUtil;
    private Context context;

    /**
     * Static, so every instance shares one Activity, and the most recent onCreate decides which
     * one it is.
     */
    static Activity activity;

    /**
     * PelteVanJPSDK constructor method, try to using this method at main activity
     * 构造方法，使用初始化后，建议在游戏主入口（Activity）进行SDK构造
     *
     * @param context context
     */
    public PelteVanJPSDK(Context context) {
        // Used for the stored-value helpers in StringUtils and for starting the browser;
        // openSDKURL adds FLAG_ACTIVITY_NEW_TASK because this may not be an Activity.
        this.context = context;
    }

    /**
     * Initialize the SDK by requesting an access token.
     *
     * @param sdkCallback callback listener
     */
    public void initialize(final PelteVanJPSDKCallbackListener sdkCallback) {
        // The id and secret pair goes to HttpUtil together with the client-credentials grant body;
        // the helper decides how to encode it.
        String idAndSecret = "CLIENT_ID:CLIENT_SECRET";
        final String tokenUrl = "https://login.example:8443/oauth/token";

        HttpUtil.sendPostRequestForToken(tokenUrl, "grant_type=client_credentials", idAndSecret,
                new HttpCallbackListener() {
                    @Override
                    public void onFinish(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // If access_token is missing, getString throws, so control goes to the
                            // catch below and the caller receives status 400.
                            if (jsonObject.getString("access_token") != null) {
                                PelteVanJPSDK.this.accessToken = jsonObject.getString("access_token");

                                // The token is spliced into the reply text; for a token "abc" the
                                // caller gets the map status "200", token "abc", message "init
                                // ok".
                                sdkCallback.onResult(parseJSON2Map(
                                        "{\"status\":200,\"token\":\"" + PelteVanJPSDK.this.accessToken + "\",\"message\":\"init ok\"}"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            sdkCallback.onResult(parseJSON2Map("{\"status\":400,\"message\":\"init failed\"}"));
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        sdkCallback.onResult(
                                parseJSON2Map("{\"status\":600,\"message\":" + JSONObject.quote(e.getMessage()) + "}"));
                    }
                });
    }

    /**
     * User login to SDK API method, Try to do this before doing any functions of SDK
     * 用户登录方法，建议在SDK各功能之前首先进行
     * ```
     * sdkCallback: onResult
     * ```
     *
     * @param sdkCallback callback listener
     */
    public void guestLogin(final PelteVanJPSDKCallbackListener sdkCallback) {
        // The device id goes into the query unencoded, as do all ids placed into URLs in this
        // class.
        String deviceId = StringUtils.getDeviceId(context);
        final String toRealURL = "https://login.example:8443/user/guestLogin?udid={0}&os=1".replace(
                "{0}", deviceId);
        HttpUtil.sendGetRequest(toRealURL, accessToken, new HttpCallbackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Local state changes only on status 200, but the raw response reaches the
                    // callback in every case; text that is not JSON turns into an empty map.
                    if (jsonObject.getInt("status") == 200) {
                        String userId = jsonObject.getString("userId");
                        StringUtils.saveUserId(context, userId);

                        Boolean migratePasswordSet = false;
                        // Any positive isPassSet counts as set: 0 stores false and 1 stores true.
                        int isPassSetVal = jsonObject.getInt("isPassSet");
                        if (isPassSetVal > 0) {
                            migratePasswordSet = true;
                        }
                        StringUtils.savePasswordSetted(context, migratePasswordSet);
                        // Runs after saveUserId because getIabTokens reads the user id back from
                        // storage.
                        getIabTokens();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sdkCallback.onResult(parseJSON2Map(response));
            }

            @Override
            public void onError(Exception e) {
                sdkCallback.onResult(parseJSON2Map("{\"status\":600,\"message\":\"network failed\"}"));
            }
        });
    }

    /**
     * Get user id method.
     * This api will return the user id.
     * 用户ID取得方法
     *
     * @return saved user id
     */
    public String getUserId() {
        return StringUtils.getUserId(context);
    }

    /**
     * Get migrate id method.
     * This is to set password for your users, if you want.
     * The nams is for migrate your device while registing this id during the game.
     * 注册移行ID取得方法
     * ```
     * sdkCallback: onResult
     * ```
     *
     * @param userId      user id
     * @param sdkCallback callback listener
     */
    public void getMigrateId(String userId, final PelteVanJPSDKCallbackListener sdkCallback) {
        String migrateId, deviceId;
        // An empty user id is answered with 401 and no request; the stored values are read only on
        // the other path.
        if (userId.length() == 0) {
            sdkCallback.onResult(parseJSON2Map("{\"status\":401,\"message\":\"please login firstly\"}"));
            return;
        } else {
            migrateId = StringUtils.getMigrateId(context);
            deviceId = StringUtils.getDeviceId(context);
        }

        // When StringUtils reports the same user, the stored migrate id is returned at once with
        // status 200 and no server call.
        if (!StringUtils.isTheSameUser(context)) {
            String toRealURL =
                    "https://login.example:8443/user/getMigrateid?udid={0}&userId={1}".replace(
                            "{0}", deviceId).replace("{1}", userId);
            HttpUtil.sendGetRequest(toRealURL, accessToken, new HttpCallbackListener() {
                @Override
                public void onFinish(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("status") == 200) {
                            // Shadows the outer migrateId; only the stored copy is updated here.
                            String migrateId = jsonObject.getString("migrateId");
                            StringUtils.saveMigrateId(context, migrateId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sdkCallback.onResult(parseJSON2Map(response));
                }

                @Override
                public void onError(Exception e) {
                    sdkCallback.onResult(parseJSON2Map("{\"status\":600,\"message\":\"network failed\"}"));
                }
            });
        } else {
            sdkCallback.onResult(parseJSON2Map(
                    "{\"status\":200,\"migrateId\":\"" + migrateId + "\",\"message\":\"ok\"}"));
        }
    }

    /**
     * User logout method.
     * This method will remove all saved information about the user.
     * 用户登出方法
     */
    public void userLogout() {
        StringUtils.clearAllSavedInfo(context);
    }

    /**
     * Check if password has been set.
     * 查看是否设置注册密码
     *
     * @return true if password has been set, vice versa.
     */
    public Boolean isPasswordSet() {
        return StringUtils.getIsPasswordSetted(context);
    }

    /**
     * Set migrate password method.
     * 设置注册密码方法
     * ```
     * sdkCallback: onResult
     * ```
     *
     * @param pass1       password 1
     * @param pass2       password 2
     * @param sdkCallback callback listener
     */
    public void setMigratePass(String pass1, String pass2, final PelteVanJPSDKCallbackListener sdkCallback) {
        // The checks run in a fixed order: a blank or whitespace-only password gives 301, a
        // mismatch gives 302, a pattern failure gives 303, and a missing migrate id gives 304.
        if (pass1.trim().length() == 0 || pass2.trim().length() == 0) {
            sdkCallback.onResult(parseJSON2Map("{\"status\":301,\"message\":\"need password\"}"));
            return;
        }

        if (!pass1.equals(pass2)) {
            sdkCallback.onResult(parseJSON2Map("{\"status\":302,\"message\":\"not same\"}"));
            return;
        }

        //密码的正则表达式
        String regexStr = "^[0-9a-zA-Z]{6,12}$";
        // Requires 6 to 12 ASCII letters or digits: "abc123" passes, while "abc12" (too short) and
        // "abc_123" (underscore) fail.
        if (!pass1.matches(regexStr)) {
            sdkCallback.onResult(parseJSON2Map("{\"status\":303,\"message\":\"password is invalid\"}"));
            return;
        }

        String migrateId = StringUtils.getMigrateId(context);
        // The migrate id is stored only by getMigrateId or migratedevice, so one of them has to
        // succeed first.
        if (migrateId.length() == 0) {
            sdkCallback.onResult(parseJSON2Map("{\"status\":304,\"message\":\"please login\"}"));
            return;
        }
        String deviceId = StringUtils.getDeviceId(context);

        // The passwords go in the request body, not in the address.
        String toRealURL = "https://login.example:8443/user/setMigratePass";
        // The four placeholders are filled by plain text replacement, in order, into a JSON body.
        String params = "{\"udid\":\"{0}\",\"migrateId\":\"{1}\",\"pass\":\"{2}\",\"pass2\":\"{3}\"}".replace(
                "{0}", deviceId).replace("{1}", migrateId).replace("{2}", pass1).replace("{3}", pass2);
        HttpUtil.sendPostRequest(toRealURL, accessToken, params, new HttpCallbackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        // Makes isPasswordSet return true without another server call.
                        StringUtils.savePasswordSetted(context, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                sdkCallback.onResult(parseJSON2Map(response));
            }

            @Override
            public void onError(Exception e) {
                sdkCallback.onResult(parseJSON2Map("{\"status\":600,\"message\":\"network failed\"}"));
            }
        });

    }

    /**
     * Function for migrate the game using migrate id and migrate password.
     * 登录注册模式后，使用注册密码和注册ID切换不同设备
     * ```
     * sdkCallback: onResult
     * ```
     *
     * @param migrateId   user migrate id
     * @param password    password
     * @param sdkCallback callback listener
     */
    public void migratedevice(String migrateId, String password, final PelteVanJPSDKCallbackListener sdkCallback) {
        // Requires 6 to 20 digits with no leading zero: "123456" passes, while "012345" and a
        // 21-digit id fail with status 304.
        final String regexIdStr = "^[1-9][0-9]{5,19}$";
        if (!migrateId.matches(regexIdStr)) {
            sdkCallback.onResult(parseJSON2Map("{\"status\":304,\"message\":\"id is invalid\"}"));
            return;
        }

        if (migrateId.trim().length() == 0) {
            sdkCallback.onResult(parseJSON2Map("{\"status\":301,\"message\":\"need migrateId\"}"));
            return;
        }

        // 密码的正则表达式
        final String regexStr = "^[0-9a-zA-Z]{6,12}$";
        // Uses the same password rule as setMigratePass, so a password accepted there also passes
        // here.
        if (!password.matches(regexStr)) {
            sdkCallback.onResult(parseJSON2Map("{\"status\":303,\"message\":\"password is invalid\"}"));
            return;
        }

        String deviceId = StringUtils.getDeviceId(context);

        // The id is written without quotes, so it becomes a JSON number; os is fixed at "1",
        // matching guestLogin's os=1.
        String params =
                "{\"migratePass\":\"{0}\",\"id\":{1},\"deviceId\":\"{2}\",\"os\":\"{3}\"}".replace("{0}",
                        password).replace("{1}", migrateId).replace("{2}", deviceId).replace("{3}", "1");
        HttpUtil.sendPostRequest("https://login.example:8443/user/migratedevice",
                accessToken, params, new HttpCallbackListener() {
                    @Override
                    public void onFinish(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("status") == 200) {
                                // save new guest id, migrate id, password new flag, and iab token
                                String userId = jsonObject.getString("userId");
                                StringUtils.saveUserId(context, userId);
                                String migrateId = jsonObject.getString("migrateId");
                                StringUtils.saveMigrateId(context, migrateId);
                                StringUtils.savePasswordSetted(context, true);
                                getIabTokens();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sdkCallback.onResult(parseJSON2Map(response));
                    }

                    @Override
                    public void onError(Exception e) {
                        sdkCallback.onResult(parseJSON2Map("{\"status\":600,\"message\":\"network failed\"}"));
                    }
                });
    }

    /**
     * Open home page.
     * 打开开发制作官网
     */
    public void openHomePageUrl() {
        String strURL = "https://www.game.example";
        openSDKURL(strURL);
    }

    /**
     * Twitter页面打开方法
     */
    public void openOfficialTwitterPageUrl() {
        String strURL = "https://twitter.com/example_official";
        openSDKURL(strURL);
    }

    /**
     * 公共打开URL的方法
     *
     * @param strURL url to open
     */
    private void openSDKURL(String strURL) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
        // An activity started from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // or startActivity throws.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);
    }

    /**
     * Open mail contact to customer service.
     * 打开邮件客服方法
     *
     * @param userId        user id
     * @param serverId      server id
     * @param serverName    server name
     * @param clientVersion client version
     */
    public void openCSMail(String userId, String serverId, String serverName, String clientVersion) {
        String title = "【アビス・ホライズン】お問い合わせ";
        String[] mailto = {"support@support.example"};
        Intent data = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto: URI limits the chooser to mail apps; only the first address
        // in mailto is used.
        data.setData(Uri.parse("mailto:" + mailto[0]));
        data.putExtra(Intent.EXTRA_SUBJECT, title);

        StringBuffer sb = new StringBuffer();
        // The device model and OS release are added to the body below so support receives them
        // with the message.
        String phoneModel = Build.MODEL;
        String phoneOS = Build.VERSION.RELEASE;

        sb
                .append("<html><body>")
                .append("※お問い合わせの件名、およびお問い合わせ内容などの必要事項をご記入の上、ご送信してください。")
                .append("<br/>" + "ーーーーーーーーーーーーーーーー" + "<br/>")
                .append("①問題が発生した日時：<br/>")
                .append("②お問い合わせ内容：<br/><br/><br/><br/><br/>")
                .append("<br/>" + "ーーーーーーーーーーーーーーーー" + "<br/>")
                .append("③スクリーンショットがあればご添付ください<br/><br/><br/><br/><br/>")
                .append("<br/>" + "ーーーーーーーーーーーーーーーー" + "<br/>")
                .append("お客様情報（下記の情報は削除しないでください）")
                .append("<br/>【端末】").append(phoneModel)
                .append("<br/>【OS】").append(phoneOS)
                .append("<br/>【現在サーバー】").append(serverName)
                .append("<br/>【ユーザーID】").append(userId)
                .append("<br/>【アプリバージョン】").append(clientVersion)
                .append("<br/>" + "ーーーーーーーーーーーーーーーーー" + "</body></html>");

        // Html.fromHtml parses the markup and toString drops the styling, so each <br/> turns into
        // a line break in a plain-text body.
        data.putExtra(
                Intent.EXTRA_TEXT,
                Html.fromHtml(sb.toString()).toString()
        );
        // Starts the mail app from the static activity rather than context, so onCreate must have
        // run first.
        activity.startActivity(data);
    }

    /**
     * Get iab tokens method.
     * This method will save ik, lk, bk which are used during purchase at the billing server.
     */
    private void getIabTokens() {
        String deviceId = StringUtils.getDeviceId(context);
        String userId = StringUtils.getUserId(context);

        // The query uses the stored device id and user id, so it must follow the saveUserId call
        // in the login paths.
        String toGetTokenUrl =
                "https://billing.example/mobile/getalltokens?rid={0}&uid={1}&appid=YOUR_APP_ID".replace(
                        "{0}", deviceId).replace("{1}", userId);
        HttpUtil.sendGetTokensRequestForBilling(toGetTokenUrl, new UserTokensCallbackListener() {

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The billing server reports success as code 0, while the login server uses
                    // status 200.
                    if (jsonObject.getInt("code") == 0) {
                        // data is read as a string and parsed again; getString gives an embedded
                        // object back as its JSON text, so both a nested object and a quoted
                        // string parse here.
                        String dataStr = jsonObject.getString("data");

                        JSONObject dataObject = new JSONObject(dataStr);
                        String ik = dataObject.getString("ik");
                        String lk = dataObject.getString("lk");
                        String bk = dataObject.getString("bk");

                        // Stored in the shared UserUtil singleton, so each login or migration
                        // replaces the previous user's values.
                        UserUtil.getInstance().setIk(ik);
                        UserUtil.getInstance().setLk(lk);
                        UserUtil.getInstance().setBk(bk);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are dropped, so lk keeps its earlier value; if it was never set,
            // purchaseItem answers with 304.
            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * User purchase method
     * 用户购买方法，适用各类商品购买
     * This method is for user to buy in-game items.
     * ```
     * payInfo: MtPayInfo type for user purchase info.
     * purchaseListener: onUserPurchaseResult, return success or failure
     * ```
     *
     * @param payInfo          purchase info covered in MtPayInfo model
     * @param purchaseListener callback listener
     */
    public void purchaseItem(MtPayInfo payInfo, final UserPurchaseCallbackListener purchaseListener) {
        // payInfo is stored before the lk check because the order callback later reads the product
        // id back from the singleton.
        UserUtil.getInstance().setMtPayInfo(payInfo);
        // Refuses with 304 when no lk has been stored, which happens when getIabTokens never
        // succeeded.
        if (UserUtil.getInstance().getLk() == null) {
            purchaseListener.onUserPurchaseResult(parseJSON2Map("{\"status\":304,\"message\":\"please login before iab\"}"));
            return;
        }

        userPurchaseByModel(payInfo, new UserCreateOrderCallbackListener() {
            @Override
            public void onCreateOrderSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 200 starts the store purchase; any other status, such as the 300
                    // sent on a billing network error, goes to the caller unchanged.
                    if (jsonObject.getInt("status") == 200) {
                        String orderId = jsonObject.getString("out_trade_no");
                        purchaseItemBySku(UserUtil.getInstance().getPayInfo().getProductId(), orderId, purchaseListener);
                    } else {
                        purchaseListener.onUserPurchaseResult(parseJSON2Map(response));
                    }

                } catch (JSONException e) {
                    // A malformed response only prints the stack trace; purchaseListener is not
                    // called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onCreateOrderFailed(String response) {
                purchaseListener.onUserPurchaseResult(parseJSON2Map("{\"status\":300,\"message\":\"create order failed\"}"));
            }
        });
    }

    /**
     * 使用MtPayInfo进行求购的方法
     * SDK内部调用，请勿使用
     *
     * @param payInfo          purchase info
     * @param purchaseListener order creation listener
     */
    public void userPurchaseByModel(MtPayInfo payInfo, final UserCreateOrderCallbackListener purchaseListener) {
        // get create order url, extend json string
        String extendStr = payMakeExtend(payInfo.getServerName(), payInfo.getProductId(), payInfo.getProductName(),
                payInfo.getPrice(), payInfo.getTradeNo(), payInfo.getNotifyUrl(), payInfo.getExtra(), false);

        // Fields are filled in the order below; amount and ramount both take price divided by 10,
        // so a price of 1200 is sent as 120.0.
        JSONObject data = new JSONObject();
        try {
            data.put("lk", UserUtil.getInstance().getLk());
            data.put("method", "get");
            data.put("rid", StringUtils.getDeviceId(context));
            data.put("cid", "11");
            data.put("tid", 1);
            data.put("pid", -1);
            data.put("pname", payInfo.getProductName());
            data.put("eid", 1);
            data.put("amount", payInfo.getPrice() / 10.0);
            data.put("ramount", payInfo.getPrice() / 10.0);
            data.put("ip", StringUtils.getIpAddressString());
            data.put("fromsite", "YOUR_APP_ID");
            data.put("extend_p", extendStr);
            data.put("buyaccount", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The string SignMaker returns is used directly as the query after "?".
        String payUrl = SignMaker.getSignData(data, 2, context);
        String toURL = "https://billing.example/mobile/rechargenew?" + payUrl;

        HttpUtil.sendGetRequestForBilling(toURL, new HttpCallbackListener() {

            @Override
            public void onFinish(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // On code 0 the nested data is parsed again and out_trade_no is wrapped in a
                    // status 200 reply; any other code passes the raw response to
                    // onCreateOrderFailed.
                    if (jsonObject.getInt("code") == 0) {
                        String dataStr = jsonObject.getString("data");
                        JSONObject dataJSON = new JSONObject(dataStr);
                        String out_trade_no = dataJSON.getString("out_trade_no");
                        purchaseListener.onCreateOrderSuccess(
                                "{\"status\":200,\"message\":\"ok\",\"out_trade_no\":\"" + out_trade_no + "\"}");
                    } else {
                        purchaseListener.onCreateOrderFailed(response);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // Network errors arrive through onCreateOrderSuccess with status 300, so
                // purchaseItem's non-200 branch forwards them.
                purchaseListener.onCreateOrderSuccess("{\"status\":300,\"message\":\"billing server failed\"}");
            }
        });
    }

    /**
     * Builds and signs the extend value. With construction false it returns
     * "function_name=internalchargenotify&" plus the signature, URL-encoded. With true, the
     * signature is computed but dropped and "" is returned. If an exception occurs, "" is returned
     * as well.
     */
    private String payMakeExtend(String serverName, String productId, String productName, int price, String tradeNo,
                                 String notifyUrl, String para, boolean construction) {
        String extendStr = "";
        JSONObject data = new JSONObject();
        try {
            data.put("lk", UserUtil.getInstance().getLk());
            data.put("rid", StringUtils.getDeviceId(context));
            data.put("appid", "YOUR_APP_ID");
            data.put("channel_name", "gulusdk_android");// 跳转渠道名字
            data.put("region", serverName);
            data.put("product_id", productId);
            data.put("product_name", productName);
            // count takes the price unscaled, unlike amount in userPurchaseByModel, which divides
            // by 10.
            data.put("count", price);
            data.put("out_trade_no", tradeNo);
            data.put("notify_url", notifyUrl);
            data.put("para", para);
            data.put("ip", StringUtils.getIpAddressString());
            if (construction) {
                SignMaker.getSign(data, 2, context);
            } else {

                extendStr = "function_name=internalchargenotify&" + SignMaker.getSign(data, 2,
                        context);// 获取到的签名值
                // URL encoding keeps the & and = inside a single field value; for example, "a=b&c"
                // becomes "a%3Db%26c".
                extendStr = URLEncoder.encode(extendStr, "utf-8");// 将签名赋值到extendStr参数中，并进行utf-8编码
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return extendStr;
    }

    /**
     * Google play purchase method.
     * SDK内部调用,请勿直接调用
     *
     * @param itemSku       token sku
     * @param orderNumber   created order number
     * @param sdkCallback   callback listener
     */
    public void purchaseItemBySku(final String itemSku, final String orderNumber, final UserPurchaseCallbackListener sdkCallback) {
        // Uses the static activity and the helper that onCreate creates, so both must exist before
        // a purchase.
        mTecJPIabUtil.purchase(activity, itemSku, new EvreMexIabUtil.OnPurchaseFinishedListener() {
            @Override
            public void onPurchaseSuccess(Purchase info) {
                // The purchase's original JSON is Base64-encoded and returned as receipt, together
                // with the signature and current lk.
                String iabreceipt = new String(Base64.encode(info.getOriginalJson().getBytes(), Base64.DEFAULT));

                sdkCallback.onUserPurchaseResult(
                        parseJSON2Map("{\"status\":200,\"orderNumber\":\"" + orderNumber + "\",\"receipt\":\""
                                + iabreceipt + "\",\"signature\":\"" + info.getSignature() + "\",\"lk\":\""
                                + UserUtil.getInstance().getLk() + "\"}"));
            }

            @Override
            public void onPurchaseFail(IabResult result) {
                // A reported failure gives status 300, while an error or cancel gives 301, so
                // callers can tell them apart.
                sdkCallback.onUserPurchaseResult(parseJSON2Map("{\"status\":300,\"message\":\"purchase failed\"}"));
            }

            @Override
            public void onPurchError() {
                sdkCallback.onUserPurchaseResult(
                        parseJSON2Map("{\"status\":301,\"message\":\"purchase error or cancel\"}"));
            }
        });
    }

    /**
     * Event calling for FoX method
     * FoXイベントを呼ぶための方法
     *
     * @param foxEventName fox event name
     * @param foxEventId   fox event id
     * @param playerId     player id
     */
    public void foxPlayerEventCalledWithEventNameAndEventId(String foxEventName, int foxEventId, String playerId) {
        // buid carries the player id so the event is tied to that player.
        FoxEvent foxEvent = new FoxEvent(foxEventName, foxEventId);
        foxEvent.buid = playerId;
        Fox.trackEvent(foxEvent);
    }

    /**
     * FoX purchase event
     * 課金処理があるときに、FoXのためにイベントを呼ぶ方法
     *
     * @param playerId     player id
     * @param sku          item sku
     * @param price        real price
     * @param quantity     item quantity
     * @param foxEventId   custom fox event id
     */
    public void foxPlayerPurchasedItem(String playerId, String sku, String price, String quantity, int foxEventId) {
        FoxEvent foxEvent = new FoxEvent("_purchase", foxEventId);
        foxEvent.buid = playerId;
        // Double.valueOf and Integer.parseInt throw NumberFormatException for text such as
        // "1,200", so callers must pass plain numbers; currency is always JPY.
        foxEvent.price = Double.valueOf(price);
        foxEvent.currency = "JPY";
        foxEvent.sku = sku;
        foxEvent.quantity = Integer.parseInt(quantity);
        Fox.trackEvent(foxEvent);
    }

    /**
     * Every method is empty, so setup success, failure and error all go unhandled.
     */
    private class MyOnStartSetupFinishedListener implements EvreMexIabUtil.OnStartSetupFinishedListener {

        @Override
        public void onSetupSuccess() {
        }

        @Override
        public void onSetupFail(IabResult result) {
        }

        @Override
        public void onSetupError() {
        }

    }

    /**
     * Query results and failures are likewise ignored.
     */
    private class MyOnQueryFinishedListener implements EvreMexIabUtil.OnQueryFinishedListener {

        @Override
        public void onQuerySuccess(Inventory inv) {

        }

        @Override
        public void onQueryFail(IabResult result) {

        }

        @Override
        public void onQueryError() {

        }

    }

    public void onCreate(Activity activity) {
        PelteVanJPSDK.activity = activity;

        // The helper is created here, and each later purchase, result or dispose call depends on
        // it.
        mTecJPIabUtil = new EvreMexIabUtil(context, new MyOnQueryFinishedListener());
        mTecJPIabUtil.setOnStartSetupFinishedListener(new MyOnStartSetupFinishedListener());
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {

        // Depends on onCreate having created the helper.
        mTecJPIabUtil.dispose();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the purchase request code is forwarded; the null check covers results that arrive
        // before onCreate.
        switch (requestCode) {
            // purchase flow request code
            case EvreMexIabUtil.PURCHASE_REQUEST_CODE:
                if (mTecJPIabUtil == null) {
                    return;
                }
                mTecJPIabUtil.handleActivityResult(requestCode, resultCode, data);
                break;

            default:
                break;
        }
    }

    /**
     * Parse json text to map method.
     *
     * @param jsonStr json string
     * @return transformed map
     */
    private static Map<String, String> parseJSON2Map(String jsonStr) {
        // Every value becomes a string through getString, so "status":200 appears as "200"; text
        // that is not valid JSON yields an empty map instead of an exception.
        Map<String, String> newMap = new HashMap<String, String>();
        try {
            JSONObject json = new JSONObject(jsonStr);
            Iterator<String> iter = json.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = json.getString(key);
                newMap.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newMap;
    }

}
