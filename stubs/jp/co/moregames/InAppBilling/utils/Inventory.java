/*
 * Stand-in for Inventory of the in-app billing helper: the items the app owns and the details of
 * the products that were asked for and that the store lists, by product ID.
 */
package jp.co.moregames.InAppBilling.utils;

import java.util.HashMap;

public class Inventory {
    private final HashMap<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();
    private final HashMap<String, Purchase> purchases = new HashMap<String, Purchase>();

    Inventory() {
    }

    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public boolean hasDetails(String sku) {
        return skuDetails.containsKey(sku);
    }

    void addSkuDetails(SkuDetails details) {
        skuDetails.put(details.getSku(), details);
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
