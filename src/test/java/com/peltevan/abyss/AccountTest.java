package com.peltevan.abyss;

import android.provider.Settings;

import com.evremex.morningtecsdk.MtJPSDK.Utils.HttpUtil;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Init, guest login, account state, migrate id, migrate password, device migration. */
public class AccountTest extends SdkTestCase {

    private static JSONObject getMigrateId() throws Exception {
        // The first argument is an empty JSON object.
        return result(() -> MTSdkClass.getMigrateId("{}", "OnMigrateId"));
    }

    private static int setMigratePass(String pass) throws Exception {
        return result(() -> MTSdkClass.setMigratePass(pass, "OnMigratePass")).getInt("status");
    }

    private static JSONObject extendLogin(String extendId, String password) throws Exception {
        String json = new JSONObject().put("extendId", extendId).put("password", password).toString();
        return result(() -> MTSdkClass.ExtendLogin(json, "OnExtendLogin"));
    }

    @Test
    public void initAnswersTheServersToken() throws Exception {
        String message = send(() -> MTSdkClass.init(GAME, "OnInit"));
        // The token must have a UUID's shape, 36 characters of hex digits and dashes.
        assertTrue(message, message.matches("SDKManager\\.OnInit\\(\\{\"status\":200,\"token\":\"[-0-9a-f]{36}\"\\}\\)"));
    }

    @Test
    public void initWithTheServerDownAnswers600() throws Exception {
        server.stop();
        // A stopped server still answers the game, with status 600 rather than silence.
        assertEquals(600, result(() -> MTSdkClass.init(GAME, "OnInit")).getInt("status"));
        // A mistyped port: the error's message quotes it.
        System.setProperty(HttpUtil.SERVER_PROPERTY, server.address() + "x");
        assertEquals(600, result(() -> MTSdkClass.init(GAME, "OnInit")).getInt("status"));
    }

    @Test
    public void guestLoginAnswersThisDevicesAccount() throws Exception {
        String userId = initAndLogin();
        assertTrue(userId.length() > 0);
        // A second guest login on the same device returns the same account.
        JSONObject again = result(() -> MTSdkClass.login("OnLogin"));
        assertEquals(200, again.getInt("status"));
        assertEquals(userId, again.getString("userId"));
    }

    @Test
    public void accountStateIsSavedAndLogoutClearsIt() throws Exception {
        String userId = initAndLogin();
        assertEquals(userId, MTSdkClass.getUserId(""));
        assertFalse(MTSdkClass.getPasswordIsSet(""));
        MTSdkClass.logout();
        assertEquals("", MTSdkClass.getUserId(""));
    }

    @Test
    public void migrateIdComesFromTheServerThenFromWhatWasSaved() throws Exception {
        initAndLogin();
        JSONObject first = getMigrateId();
        assertEquals(200, first.getInt("status"));
        // A migrate id is 6 to 20 digits with no leading zero.
        assertTrue(first.getString("migrateId").matches("^[1-9][0-9]{5,19}$"));
        server.stop();
        // The server is down, so the matching id can only come from what the SDK saved.
        assertEquals(first.getString("migrateId"), getMigrateId().getString("migrateId"));
    }

    @Test
    public void migrateIdBeforeLoginAnswers401() throws Exception {
        result(() -> MTSdkClass.init(GAME, "OnInit"));
        // Init alone is not a login, so the request is refused with 401.
        assertEquals(401, getMigrateId().getInt("status"));
    }

    @Test
    public void migratePasswordIsSet() throws Exception {
        initAndLogin();
        getMigrateId();
        assertEquals(200, setMigratePass("abc12345"));
        assertTrue(MTSdkClass.getPasswordIsSet(""));
    }

    @Test
    public void migratePasswordIsCheckedBeforeItIsSent() throws Exception {
        initAndLogin();
        // No migrate id has been issued yet, so the SDK answers 304.
        assertEquals(304, setMigratePass("abc12345"));
        getMigrateId();
        assertEquals(301, setMigratePass(" "));
        assertEquals(303, setMigratePass("abc"));
        final String[] status = new String[1];
        // The listener runs before setMigratePass returns, which the assert just after relies on.
        // Its status goes into an array because a lambda cannot assign a local variable. The two
        // passwords differ, so the answer is 302.
        MTSdkClass.mTecJPSDK.setMigratePass("abc12345", "abc12346", params -> status[0] = params.get("status"));
        assertEquals("302", status[0]);
        // None of the rejected passwords set the flag.
        assertFalse(MTSdkClass.getPasswordIsSet(""));
    }

    @Test
    public void extendLoginMovesTheAccountToThisDevice() throws Exception {
        String userId = initAndLogin();
        String migrateId = getMigrateId().getString("migrateId");
        setMigratePass("abc12345");
        MTSdkClass.logout();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "second-device");

        JSONObject moved = extendLogin(migrateId, "abc12345");
        assertEquals(200, moved.getInt("status"));
        assertEquals(userId, moved.getString("userId"));
        assertEquals(migrateId, moved.getString("migrateId"));
        assertEquals(userId, MTSdkClass.getUserId(""));
        // A plain login on the new device now returns the migrated user.
        assertEquals(userId, result(() -> MTSdkClass.login("OnLogin")).getString("userId"));
    }

    @Test
    public void extendLoginRefusesAWrongPasswordAndMalformedInput() throws Exception {
        initAndLogin();
        String migrateId = getMigrateId().getString("migrateId");
        setMigratePass("abc12345");
        assertEquals(403, extendLogin(migrateId, "abc99999").getInt("status"));
        // A leading zero does not fit the migrate id form, so the SDK answers 304.
        assertEquals(304, extendLogin("0123456", "abc12345").getInt("status"));
        // The password is too short, as with "abc" above, so the answer is 303.
        assertEquals(303, extendLogin(migrateId, "ab").getInt("status"));
    }
}
