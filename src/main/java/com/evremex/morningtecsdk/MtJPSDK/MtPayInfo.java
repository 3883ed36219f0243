package com.evremex.morningtecsdk.MtJPSDK;

/**
 * What the game buys: built with Builder() and the chained setters, read by PelteVanJPSDK.
 */
public class MtPayInfo {
    private String serverName;
    private String productId;
    private String productName;
    private int price;
    private String currency;
    private String tradeNo;
    private String notifyUrl;
    private String extra;

    public static MtPayInfo Builder() {
        return new MtPayInfo();
    }

    public MtPayInfo setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public MtPayInfo setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public MtPayInfo setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public MtPayInfo setPrice(int price) {
        this.price = price;
        return this;
    }

    public MtPayInfo setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public MtPayInfo setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
        return this;
    }

    public String getServerName() {
        return serverName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPrice() {
        return price;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    /** No setter is called: the order is notified at the billing server's own address. */
    public String getNotifyUrl() {
        return notifyUrl;
    }

    /** No setter is called: the order carries no extra data. */
    public String getExtra() {
        return extra;
    }
}
