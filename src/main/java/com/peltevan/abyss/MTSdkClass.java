/*
 * Connects a Unity game to the PelteVanJPSDK. Unity calls these static methods with plain strings
 * or JSON text, and each one forwards to a single shared SDK instance. Asynchronous SDK results
 * are rebuilt as JSON strings and sent back through UnityPlayer.UnitySendMessage to the game
 * object and method names saved from the calls. init must run first, because it creates the
 * instance that the account, migration, purchase and mail calls use without a null check.
 * Lifecycle calls are forwarded only after the init result has reached Unity. User and migrate ids
 * from successful results are cached in static fields for later requests.
 */
package com.peltevan.abyss;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;

import com.evremex.morningtecsdk.MtJPSDK.PelteVanJPSDK;
import com.evremex.morningtecsdk.MtJPSDK.MtPayInfo;
import com.evremex.morningtecsdk.MtJPSDK.Overseas.UserPurchaseCallbackListener;
import com.evremex.morningtecsdk.MtJPSDK.Utils.PelteVanJPSDKCallbackListener;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MTSdkClass {
	//初始化回调区：
	private static String _cbObjName = "";
	private static String _initCbFucName = "";
	private static String _loginCbFucName= "";
    private static String _payCbFucName= "";
	/**
	 * ExtendLogin, getMigrateId and setMigratePass all share this name, so a pending result goes
	 * to whichever method the latest of those calls named.
	 */
	private static String _customCbFucName = "";

	/**
	 * Delivers msg as the single string argument of method fucName on the object named by
	 * _cbObjName.
	 */
	private static void UnityCallBack(String fucName, String msg)
	{
		UnityPlayer.UnitySendMessage(_cbObjName, fucName, msg);
	}
	
	public static void InitCallBack(String msg)
	{
		UnityCallBack(_initCbFucName, msg);
	}

	public static void LoginCallBack(String msg) {
		UnityCallBack(_loginCbFucName, msg);
	}
	
	public static void CustomCallBack(String msg) {
		UnityCallBack(_customCbFucName, msg);
	}

	public static void PayCallBack(String msg) {
		UnityCallBack(_payCbFucName, msg);
	}

	/**
	 * Created once by init and reused by every later call; stays null until init runs.
	 */
	static PelteVanJPSDK mTecJPSDK = null;

	/**
	 * Becomes true only after the first init result has been sent to Unity, whatever its status,
	 * and gates the lifecycle forwards at the end of the class.
	 */
	static boolean _initDone = false;

	public static void init(String objName, String funcName)
	{
		_cbObjName = objName;
		_initCbFucName = funcName;

        // The SDK is built and given onCreate only once, so a repeated init reruns initialize on
        // the same instance and only replaces the callback names.
        if (mTecJPSDK == null) {
            mTecJPSDK = new PelteVanJPSDK(UnityPlayer.currentActivity.getApplicationContext());
            mTecJPSDK.onCreate(UnityPlayer.currentActivity);
        }
		
			mTecJPSDK.initialize(new PelteVanJPSDKCallbackListener() {
			@Override
			public void onResult(Map<String, String> params) {
				try {
					JSONObject json = new JSONObject();

					String tmpStatus = params.get("status");

					// When the SDK gives no status, Unity receives an empty object "{}"; for
					// example status "200" with token "abc" yields {"status":200,"token":"abc"}.
					if (tmpStatus != null) {
						int status = Integer.parseInt(tmpStatus);
						json.put("status", status);

						if (status == 200) {
							json.put("token", params.get("token").toString());
						}
					}

					InitCallBack(json.toString());
					_initDone = true;
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * m_uid is filled by a successful login or ExtendLogin and is sent by getMigrateId; m_extendId
	 * is filled by ExtendLogin and getMigrateId.
	 */
	protected static String m_uid = "";
	protected static String m_extendId = "";

	public static void login(String funcName)
	{
		_loginCbFucName = funcName;

		mTecJPSDK.guestLogin(new PelteVanJPSDKCallbackListener() {
			@Override
			public void onResult(Map<String, String> params) {
				try {
					JSONObject json = new JSONObject();

					String tmpStatus = params.get("status");

					// A missing status is reported as 800 so Unity always gets a status field;
					// success gives, for example, {"status":200,"userId":"u1"}.
					if (tmpStatus != null) {
						int status = Integer.parseInt(tmpStatus);
						json.put("status", status);

						if (status == 200) {
							m_uid = params.get("userId").toString();

							json.put("userId", m_uid);
						}
					}
					else {
						json.put("status", 800);
					}

					LoginCallBack(json.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void CopyTextToClipboard(final String text){	
		// The clipboard write is posted to the activity's UI thread, so this method returns before
		// the copy happens.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			public void run(){	
			    ClipboardManager clipboardManager = (ClipboardManager) (UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE));
			    // "playerId" is only the clip's descriptive label; text is the copied content.
			    ClipData clipData = ClipData.newPlainText("playerId",text);
			    clipboardManager.setPrimaryClip(clipData);
			}
		});
	}

	/**
	 * Expects JSON with "extendId" and "password"; if either key is missing, a JSONException is
	 * thrown before the SDK call, so no callback reaches Unity.
	 */
	public static void ExtendLogin(String jsonStr,String funcName)
	{
		_customCbFucName = funcName;

		try {
			JSONObject json = new JSONObject(jsonStr);

			String extendId = json.getString("extendId");
			String password = json.getString("password");

            mTecJPSDK.migratedevice(extendId, password, new PelteVanJPSDKCallbackListener() {
                @Override
                public void onResult(Map<String, String> params) {
                    try {
                        JSONObject json = new JSONObject();

                        String tmpStatus = params.get("status");

                        if (tmpStatus != null) {
                            int status = Integer.parseInt(tmpStatus);
                            json.put("status", status);

                            // On success both the user id and the migrate id are cached and echoed
                            // back, which replaces any id cached from an earlier guest login.
                            if (status == 200) {
                                m_uid = params.get("userId").toString();
                                json.put("userId", m_uid);

                                m_extendId = params.get("migrateId").toString();
                                json.put("migrateId", m_extendId);
                            }
                        }
                        else {
                            json.put("status", 800);
                        }

                        CustomCallBack(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

    /**
     * Expects JSON with serverName, productId, playerId, productName, an integer price and
     * tradeNo; playerId is not put into MtPayInfo but is held for the purchase report after
     * success.
     */
    public static void pay(String jsonStr,String funcName)
    {
        _payCbFucName = funcName;

        try {
			JSONObject json = new JSONObject(jsonStr);

			String serverName = json.getString("serverName");
			String productId = json.getString("productId");
            String playerId = json.getString("playerId");
            String productName = json.getString("productName");
            int price = json.getInt("price");
            String tradeNo = json.getString("tradeNo");

            // Currency is fixed to JPY, so price is read as a whole yen amount.
            MtPayInfo payInfo = MtPayInfo.Builder();
            payInfo.setServerName(serverName)
                    .setProductId(productId)
                    .setProductName(productName)
                    .setPrice(price)
                    .setCurrency("JPY")
                    .setTradeNo(tradeNo);

            mTecJPSDK.purchaseItem(payInfo, new UserPurchaseCallbackListener() {
                @Override
                public void onUserPurchaseResult(Map<String, String> params)
                {
                    try {
                        JSONObject json = new JSONObject();

                        String tmpStatus = params.get("status");

                        if (tmpStatus != null) {
                            int status = Integer.parseInt(tmpStatus);
                            json.put("status", status);

                            if (status == 200) {
                                // org.json drops a key whose value is null, so any field the SDK
                                // leaves out is simply absent from the message.
                                json.put("signature", params.get("signature"));
                                json.put("orderNumber", params.get("orderNumber"));
                                json.put("lk", params.get("lk"));
                                json.put("receipt", params.get("receipt"));

                                // After a successful purchase it also reports the item, with price
                                // turned into text (480 becomes "480"), quantity "1" and a fixed
                                // event id.
                                mTecJPSDK.foxPlayerPurchasedItem(playerId, productId, ""+price, "1", 11361);
                            }
                        }
                        else {
                            json.put("status", 800);
                        }

                        PayCallBack(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes Base64 text to a string in the platform default charset; "aGk=" returns "hi".
     */
    public static String GetReceipt(String reCode) {
        return new String(Base64.decode(reCode.getBytes(), Base64.DEFAULT));
    }
	
	/**
	 * The request uses m_uid cached by an earlier successful login or ExtendLogin, not anything in
	 * jsonStr.
	 */
	public static void getMigrateId(String jsonStr,String funcName)
	{
		_customCbFucName = funcName;

		mTecJPSDK.getMigrateId(m_uid, new PelteVanJPSDKCallbackListener() {
			@Override
			public void onResult(Map<String, String> params) {
				try {
					JSONObject json = new JSONObject();

					String tmpStatus = params.get("status");

					if (tmpStatus != null) {
						int status = Integer.parseInt(tmpStatus);
						json.put("status", status);

						if (status == 200) {
							m_extendId = params.get("migrateId").toString();

							json.put("migrateId", m_extendId);
						}
					}
					else {
						json.put("status", 800);
					}

					CustomCallBack(json.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void setMigratePass(String jsonStr,String funcName)
	{
		_customCbFucName = funcName;

		// Only a status comes back, with 800 standing in when the SDK omits it.
		mTecJPSDK.setMigratePass(jsonStr, jsonStr, new PelteVanJPSDKCallbackListener() {
			@Override
			public void onResult(Map<String, String> params) {
				try {
					JSONObject json = new JSONObject();

					String tmpStatus = params.get("status");

					if (tmpStatus != null) {
						int status = Integer.parseInt(tmpStatus);
						json.put("status", status);
					}
					else {
						json.put("status", 800);
					}
					
					CustomCallBack(json.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Returns null when the package lookup throws; the exception is printed.
	 */
	private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
	
	/**
	 * Expects JSON with serverId, serverName and playerId, and adds the app's versionName from its
	 * package info.
	 */
	public static void OpenCSMail(String jsonStr) {
		String versionName = getPackageInfo(UnityPlayer.currentActivity.getApplicationContext()).versionName;
		
		try {
			JSONObject json = new JSONObject(jsonStr);

			String serverId = json.getString("serverId");
			String serverName = json.getString("serverName");
			String playerId = json.getString("playerId");
			
			mTecJPSDK.openCSMail(playerId, serverId, serverName, versionName);
	    }
		catch(JSONException e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Returns an empty string when init has not yet created the SDK.
	 */
	public static String getUserId(String jsonStr) {
		if(mTecJPSDK != null) {
	        return mTecJPSDK.getUserId();
	    }
		
		return "";
    }
	
	/**
	 * Returns false when init has not created the SDK yet, which is the same answer as no password
	 * being set.
	 */
	public static boolean getPasswordIsSet(String jsonStr) {
		if(mTecJPSDK != null) {
	        return mTecJPSDK.isPasswordSet();
	    }
		
		return false;
    }
	
	public static void OpenHomeUrl(String jsonStr) {
		if(mTecJPSDK != null) {
	        mTecJPSDK.openHomePageUrl();
	    }
    }
	
	public static void OpenTwitter(String jsonStr) {
		if(mTecJPSDK != null) {
	        mTecJPSDK.openOfficialTwitterPageUrl();
	    }
    }
	
	public static void logout() {
		if(mTecJPSDK != null) {
            mTecJPSDK.userLogout();
        }
    }
	
	/**
	 * Expects JSON with foxEventName, an integer foxEventId and playerId; it does nothing before
	 * init creates the SDK.
	 */
	public static void foxPlayerEvent(String jsonStr) {
		if(mTecJPSDK != null) {
			try {
				JSONObject json = new JSONObject(jsonStr);

				String foxEventName = json.getString("foxEventName");
				int foxEventId = json.getInt("foxEventId");
				String playerId = json.getString("playerId");
				
				mTecJPSDK.foxPlayerEventCalledWithEventNameAndEventId(foxEventName,foxEventId,playerId);
		    }
			catch(JSONException e) {
				e.printStackTrace();
			}
        }
    }


    // Asks the media scanner to index the saved picture
    public static void SetCameraPicture(String path) {
        UnityPlayer.currentActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
    }

	/**
	 * Unlike the report made inside pay, price and quantity are passed on as the strings given in
	 * the JSON, together with the caller's event id.
	 */
	public static void foxPlayerPurchasedItem(String jsonStr) {
		if(mTecJPSDK != null) {
			try {
				JSONObject json = new JSONObject(jsonStr);

				String playerId = json.getString("playerId");
				String sku = json.getString("sku");
				String price = json.getString("price");
				String quantity = json.getString("quantity");
				int foxEventId = json.getInt("foxEventId");
				
				mTecJPSDK.foxPlayerPurchasedItem(playerId,sku,price,quantity,foxEventId);
		    }
			catch(JSONException e) {
				e.printStackTrace();
			}
        }
    }

	/**
	 * Lifecycle events that arrive before the init result has been delivered are dropped, not
	 * queued, and each method below uses the same gate.
	 */
	public static void onStart() {
        if(mTecJPSDK != null && _initDone) {
			mTecJPSDK.onStart();
        }
    }

    public static void onRestart() {
        if(mTecJPSDK != null && _initDone) {
			mTecJPSDK.onRestart();
        }
    }

    public static void onResume() {
        if(mTecJPSDK != null && _initDone) {
			mTecJPSDK.onResume();
        }
    }
    
    public static void onPause() {
        if(mTecJPSDK != null && _initDone) {
			mTecJPSDK.onPause();
        }
    }

    public static void onStop() {
        if(mTecJPSDK != null && _initDone) {
			mTecJPSDK.onStop();
        }
    }
    
    public static void onDestroy() {
        if(mTecJPSDK != null && _initDone) {
			mTecJPSDK.onDestroy();
        }
    }

    /**
     * Activity results get the same gate, so results that return before init completes never reach
     * the SDK.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(mTecJPSDK != null && _initDone) {
			mTecJPSDK.onActivityResult(requestCode, resultCode, data);
        }
    }
}
