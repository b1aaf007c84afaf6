/*
 * Stand-in for Purchase of the in-app billing helper: an item the app owns, with the developer
 * payload given to its purchase flow. The stand-in store signs nothing, so the signature is empty.
 */
package jp.co.moregames.InAppBilling.utils;

public class Purchase {
    private final String sku;
    private final String developerPayload;
    private final String originalJson;

    Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.originalJson = "{\"productId\":\"" + sku + "\",\"developerPayload\":\"" + developerPayload + "\"}";
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return "";
    }

    @Override
    public String toString() {
        return "PurchaseInfo:" + originalJson;
    }
}
