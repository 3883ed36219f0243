package co.cyberz.fox.service;

/**
 * Stand-in for the FoX library's event: the constructor and the fields the SDK sets.
 */
public class FoxEvent {
    public final String eventName;
    public final int ltvId;
    public String buid;
    public double price;
    public String currency;
    public String sku;
    public int quantity;

    public FoxEvent(String eventName, int ltvId) {
        this.eventName = eventName;
        this.ltvId = ltvId;
    }

    @Override
    public String toString() {
        return "event=" + eventName + " ltvId=" + ltvId + " buid=" + buid + " price=" + price
                + " currency=" + currency + " sku=" + sku + " quantity=" + quantity;
    }
}
