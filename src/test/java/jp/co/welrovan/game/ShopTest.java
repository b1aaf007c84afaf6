/*
 * Runs every test once for each of the three shops in SHOPS, resetting the store, the recorded
 * game calls and the log at the start of each shop's turn. IabHelper's test controls (listProduct,
 * ownPurchase, payNextPurchase, isOwned, resetStore) set up the store. A shop is then driven
 * through its list and purchase entry points, and buy answers the purchase screen. Results are
 * read from ShadowMainActivity.calls, and Adjust tracking from the log lines tagged Adjust that
 * start with "trackEvent ".
 */
package jp.co.welrovan.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import jp.co.moregames.InAppBilling.utils.IabHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The three shops (regular, side-story, bonus-story packs) as the game calls them: list, restore
 * and buy. The stand-in store answers unpaid and lists nothing unless a test sets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMainActivity.class)
public class ShopTest {
    /**
     * Product ids are this prefix plus a suffix; PREFIX + "009" is in none of the three Adjust
     * tables.
     */
    private static final String PREFIX = "jp.co.welrovan.adv.slg.psychixx_";

    /** One shop's entry points, its Adjust table, and what it reports. */
    private static class Shop {
        final String name;                  // in the report names: on<name>Purchase, onFinished<name>Purchase...
        /**
         * Receives the product ids the game asks the store for; listing also restores items that
         * are still owned.
         */
        final Consumer<String[]> list;
        final Consumer<String> purchase;
        /**
         * Request code that the store's purchase screen must be started with, checked in buy.
         */
        final int requestCode;
        /**
         * Maps a product id to its Adjust event, or to null when this shop's table lacks it.
         */
        final Function<String, AdjustPurchaseEvent> table;
        final String tableId;               // a product of this shop's Adjust table
        final String adjustEvent;           // what Adjust is given for it
        final List<String> listFailure;     // what a failed listing reports

        Shop(String name, Consumer<String[]> list, Consumer<String> purchase, int requestCode,
             Function<String, AdjustPurchaseEvent> table, String tableId, String adjustEvent, List<String> listFailure) {
            this.name = name;
            this.list = list;
            this.purchase = purchase;
            this.requestCode = requestCode;
            this.table = table;
            this.tableId = tableId;
            this.adjustEvent = adjustEvent;
            this.listFailure = listFailure;
        }
    }

    private static final Shop[] SHOPS = {
            new Shop("", MainActivity::getSkuDetailsList, MainActivity::purchaseProductId, 1001,
                    AdjustPurchaseEvent::getPurchaseEvent, PREFIX + "003", "token=wf2u48 revenue=1080.0 JPY",
                    List.of()),
            new Shop("SideStory", MainActivity::getSideStorySkuDetailsList, MainActivity::purchaseSideStoryProductId, 1002,
                    AdjustPurchaseEvent::getSideStoryPurchaseEvent, PREFIX + "sidestory_3001_2_5", "token=vj45b7 revenue=360.0 JPY",
                    List.of("onSuccessGetSideStoryProductId(null, null, null, null)")),
            new Shop("BonusStory", MainActivity::getBonusStorySkuDetailsList, MainActivity::purchaseBonusStoryProductId, 1003,
                    AdjustPurchaseEvent::getBonusStoryPurchaseEvent, PREFIX + "bonusstory_main_1_3_16", "token=c7c2sy revenue=480.0 JPY",
                    List.of("onSuccessGetBonusStoryProductId(null, null, null, null)")),
    };

    private MainActivity activity;

    @Before
    public void setUp() {
        // buy reads and answers the purchase screen through this activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Empties the store, the game's calls and the log before each shop's turn. */
    private static void reset() {
        IabHelper.resetStore();
        ShadowMainActivity.calls.clear();
        ShadowLog.clear();
    }

    /** A product that the shop sells but that its Adjust table does not hold. */
    private static String notInTable(Shop shop) {
        return shop.tableId + "_new";
    }

    private static String lastCall() {
        // Throws IndexOutOfBoundsException when nothing has been recorded.
        return ShadowMainActivity.calls.get(ShadowMainActivity.calls.size() - 1);
    }

    @Test
    public void listReportsTheCatalogueInTheGivenOrder() {
        for (Shop shop : SHOPS) {
            reset();
            IabHelper.listProduct(shop.tableId, "A", "about A", "¥120");
            IabHelper.listProduct(notInTable(shop), "B", "about B", "¥240");
            // The ids are requested in the opposite order to the one they were listed in, and the
            // report follows the requested order: B before A.
            shop.list.accept(new String[]{notInTable(shop), shop.tableId});
            assertEquals(List.of("onSuccessGet" + shop.name + "ProductId([" + notInTable(shop) + ", " + shop.tableId
                    + "], [B, A], [about B, about A], [¥240, ¥120])"), ShadowMainActivity.calls);
        }
    }

    @Test
    public void listFailsWhenTheStoreDoesNotListEveryProduct() {
        for (Shop shop : SHOPS) {
            reset();
            IabHelper.listProduct(shop.tableId, "A", "about A", "¥120");
            // The second id was never listed, so the listing fails as a whole.
            shop.list.accept(new String[]{shop.tableId, notInTable(shop)});
            assertEquals(shop.listFailure, ShadowMainActivity.calls);
        }
    }

    @Test
    public void restoreReportsEachOwnedItemByItsPayloadAndConsumesIt() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        for (Shop shop : SHOPS) {
            reset();
            String valid = shop.tableId;
            String foreign = notInTable(shop);
            // left unconsumed by an earlier purchase flow, which stored its payload
            IabHelper.ownPurchase(valid, MainActivity.createPayload(valid));
            // Creating a stored payload for the foreign item means the check fails on a mismatch,
            // not on a missing payload.
            MainActivity.createPayload(foreign);
            IabHelper.ownPurchase(foreign, "payload of another install");

            shop.list.accept(new String[]{valid, foreign});

            assertEquals(List.of("onFinished" + shop.name + "Purchase(true, " + valid + ")",
                    "onFinished" + shop.name + "Purchase(false, " + foreign + ")"), ShadowMainActivity.calls.subList(0, 2));
            // The foreign payload is replaced by an empty string rather than removed, since a
            // removed key would return the null default.
            assertEquals("", pref.getString(foreign + "payload", null));
            // Both items are consumed, whichever way they were reported.
            assertFalse(IabHelper.isOwned(valid) || IabHelper.isOwned(foreign));
        }
    }

    /**
     * Opens the shop with the product (the game lists before it sells), buys it, and answers the
     * store's purchase screen, paid or not. Returns the Adjust events tracked.
     */
    private List<String> buy(Shop shop, String sku, boolean paid) {
        reset();
        IabHelper.listProduct(sku, "A", "about A", "¥120");
        shop.list.accept(new String[]{sku});
        if (paid) {
            // Must be set before the purchase starts so that the next purchase is recorded as
            // paid.
            IabHelper.payNextPurchase();
        }
        shop.purchase.accept(sku);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(shop.requestCode, screen.requestCode);
        // The screen is answered RESULT_OK with no data; whether the item was paid for comes only
        // from the store setting above.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, null);

        List<String> tracked = new ArrayList<>();
        // reset cleared the log, so only this purchase's Adjust events are collected.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Adjust")) {
            if (item.msg.startsWith("trackEvent ")) {
                tracked.add(item.msg.substring("trackEvent ".length()));
            }
        }
        return tracked;
    }

    @Test
    public void unpaidPurchaseReportsNothingBoughtAndTracksNothing() {
        for (Shop shop : SHOPS) {
            assertEquals(List.of(), buy(shop, shop.tableId, false));
            // The last report is the start of the purchase, on<name>Purchase(id); no onFinished
            // report follows when the item is unpaid.
            assertEquals("on" + shop.name + "Purchase(" + shop.tableId + ")", lastCall());
            assertFalse(IabHelper.isOwned(shop.tableId));
        }
    }

    @Test
    public void paidPurchaseIsConsumedReportedAndTrackedWithItsTableEntry() {
        for (Shop shop : SHOPS) {
            // A paid item is tracked exactly once, with the token and revenue from its shop's
            // table.
            assertEquals(List.of(shop.adjustEvent), buy(shop, shop.tableId, true));
            assertEquals("onFinished" + shop.name + "Purchase(true, " + shop.tableId + ")", lastCall());
            assertFalse(IabHelper.isOwned(shop.tableId));
        }
    }

    @Test
    public void paidPurchaseOfAProductMissingFromTheTableTracksNoAdjustEvent() {
        for (Shop shop : SHOPS) {
            // The purchase still finishes and is reported, but with no table entry nothing is sent
            // to Adjust.
            assertEquals(List.of(), buy(shop, notInTable(shop), true));
            assertEquals("onFinished" + shop.name + "Purchase(true, " + notInTable(shop) + ")", lastCall());
        }
    }

    @Test
    public void eachAdjustTableAnswersOnlyItsOwnIds() {
        for (Shop shop : SHOPS) {
            for (Shop other : SHOPS) {
                // Each table answers its own shop's id and returns null for the other two shops'
                // ids.
                assertEquals(shop == other, shop.table.apply(other.tableId) != null);
            }
            assertNull(shop.table.apply(PREFIX + "009"));
            // A null id returns null rather than throwing.
            assertNull(shop.table.apply(null));
        }
    }
}
