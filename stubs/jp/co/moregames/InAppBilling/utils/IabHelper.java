/*
 * Stand-in for IabHelper, the helper for the Play store's in-app billing that MainActivity's three
 * shops use. No store is contacted: the store is a small table held here, shared by every helper
 * of the app, and each call answers at once on the calling thread.
 * - Setup always succeeds.
 * - The inventory holds the items the store has for the app and, when asked, the details of the
 *   products it lists (only those; an unlisted product has no details).
 * - launchPurchaseFlow opens the store's purchase screen (an Intent with PURCHASE_ACTION) with
 *   startActivityForResult and the request code given; handleActivityResult answers the listener
 *   of that request.
 * - It answers unpaid: no purchase succeeds, nothing is owned and no product is listed, unless a
 *   test's own call sets it. Consuming removes the item.
 * Test-facing store (static; nothing in the app calls it): listProduct (a product's details),
 * ownPurchase (an item the app owns, with its developer payload), payNextPurchase (the next
 * purchase screen answers paid), isOwned, resetStore.
 */
package jp.co.moregames.InAppBilling.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final String PURCHASE_ACTION = "jp.co.moregames.InAppBilling.PURCHASE";
    private static final String TAG = "IabHelper";

    // The stand-in store: the products it lists, the items the app owns, and the next screen's answer
    private static final HashMap<String, SkuDetails> products = new HashMap<String, SkuDetails>();
    private static final HashMap<String, Purchase> owned = new HashMap<String, Purchase>();
    private static boolean nextPurchasePaid = false;

    private boolean debugLogging = false;
    private boolean setupDone = false;
    private int purchaseRequestCode;
    private String purchaseSku;
    private String purchasePayload;
    private OnIabPurchaseFinishedListener purchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public IabHelper(Context context, String base64PublicKey) {
        // the stand-in store signs nothing, so there is no signature to check with the key
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        setupDone = true;
        logDebug("Setup successful.");
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void dispose() {
        logDebug("Disposing.");
        setupDone = false;
        purchaseListener = null;
    }

    /** Owned items, with the details of the owned and the given products that the store lists. */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        if (!setupDone) {
            throw new IabException(new IabResult(BILLING_RESPONSE_RESULT_ERROR, "IAB helper is not set up."));
        }
        Inventory inventory = new Inventory();
        for (Purchase purchase : owned.values()) {
            inventory.addPurchase(purchase);
        }
        if (querySkuDetails) {
            List<String> skus = new ArrayList<String>(owned.keySet());
            if (moreSkus != null) {
                skus.addAll(moreSkus);
            }
            for (String sku : skus) {
                if (products.containsKey(sku)) {
                    inventory.addSkuDetails(products.get(sku));
                }
            }
        }
        logDebug("Inventory: " + owned.keySet());
        return inventory;
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        try {
            Inventory inventory = queryInventory(true, null);
            listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
        } catch (IabException e) {
            listener.onQueryInventoryFinished(e.getResult(), null);
        }
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, consume(purchase));
    }

    public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
        List<IabResult> results = new ArrayList<IabResult>();
        for (Purchase purchase : purchases) {
            results.add(consume(purchase));
        }
        listener.onConsumeMultiFinished(purchases, results);
    }

    private IabResult consume(Purchase purchase) {
        if (owned.remove(purchase.getSku()) == null) {
            return new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku());
        }
        logDebug("Consumed " + purchase.getSku());
        return new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        purchaseRequestCode = requestCode;
        purchaseSku = sku;
        purchasePayload = extraData;
        purchaseListener = listener;
        logDebug("Launching purchase screen for " + sku + ", request code " + requestCode);
        Intent intent = new Intent(PURCHASE_ACTION);
        intent.putExtra("sku", sku);
        intent.putExtra("developerPayload", extraData);
        act.startActivityForResult(intent, requestCode);
    }

    /** Answers the listener of the purchase screen opened with this request code; false for any other. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        if (!nextPurchasePaid || resultCode != Activity.RESULT_OK) {
            logDebug("Purchase not paid: " + purchaseSku);
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase not paid."), null);
            return true;
        }
        nextPurchasePaid = false;
        Purchase purchase = new Purchase(purchaseSku, purchasePayload);
        owned.put(purchaseSku, purchase);
        logDebug("Purchase paid: " + purchase);
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        return true;
    }

    private void logDebug(String message) {
        if (debugLogging) {
            Log.d(TAG, message);
        }
    }

    // --- the stand-in store, for tests ---

    public static void listProduct(String sku, String title, String description, String price) {
        products.put(sku, new SkuDetails(sku, title, description, price));
    }

    public static void ownPurchase(String sku, String developerPayload) {
        owned.put(sku, new Purchase(sku, developerPayload));
    }

    public static void payNextPurchase() {
        nextPurchasePaid = true;
    }

    public static boolean isOwned(String sku) {
        return owned.containsKey(sku);
    }

    public static void resetStore() {
        products.clear();
        owned.clear();
        nextPurchasePaid = false;
    }
}
