package com.evremex.morningtecsdk.MtJPSDK.Overseas;

import com.evremex.morningtecsdk.MtJPSDK.MtPayInfo;

/**
 * The one shared holder of the billing tokens (ik, lk, bk) and the purchase under way.
 * The tokens stay null until the billing server has sent them after a login.
 */
public class UserUtil {
    private static final UserUtil instance = new UserUtil();

    private String ik;
    private String lk;
    private String bk;
    private MtPayInfo payInfo;

    public static UserUtil getInstance() {
        return instance;
    }

    public void setIk(String ik) {
        this.ik = ik;
    }

    public void setLk(String lk) {
        this.lk = lk;
    }

    public void setBk(String bk) {
        this.bk = bk;
    }

    public String getLk() {
        return lk;
    }

    public String getBk() {
        return bk;
    }

    public void setMtPayInfo(MtPayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public MtPayInfo getPayInfo() {
        return payInfo;
    }
}
