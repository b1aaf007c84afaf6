/*
 * Each @Implementation below replaces the MainActivity method with the same name and signature,
 * static for static, and only appends a line to the shared calls list.
 */
package jp.co.welrovan.game;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test shadow of MainActivity: records each call into the C++ game (its native methods), as
 * "name(arg, arg)" with arrays written by Arrays.toString, so tests can see what the game was told.
 */
@Implements(MainActivity.class)
public class ShadowMainActivity extends ShadowActivity {
    /**
     * Static, so it is shared by every activity and test in the run and grows until a test clears
     * it; the test setups clear it before they assert.
     */
    public static final List<String> calls = new ArrayList<>();

    /**
     * For example, record("onFinishedPurchase", true, "p") gives "onFinishedPurchase(true, p)",
     * and a String[] argument {"a", "b"} is written as "[a, b]". A null argument is not an
     * Object[], so it is appended as "null".
     */
    static void record(String name, Object... args) {
        StringBuilder sb = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            sb.append(i > 0 ? ", " : "").append(a instanceof Object[] ? Arrays.toString((Object[]) a) : a);
        }
        calls.add(sb.append(')').toString());
    }

    /**
     * Instance methods are shadowed as instance methods and static ones as static; Robolectric
     * applies a shadow only when its signature matches the real method.
     */
    @Implementation protected void cocosEnd() { record("cocosEnd"); }
    @Implementation protected void addTicket(int value) { record("addTicket", value); }
    @Implementation protected void showAfterBanner(boolean isShow) { record("showAfterBanner", isShow); }
    @Implementation protected void openingMovieEnd() { record("openingMovieEnd"); }
    @Implementation protected void keyBackEvent() { record("keyBackEvent"); }
    @Implementation protected static void enableBGMSound(boolean enabled) { record("enableBGMSound", enabled); }

    /**
     * Each ad network's finish callback records whether the ad was shown and the request code it
     * belongs to.
     */
    @Implementation protected static void onAdmobRewardVideoFinished(boolean isShown, int req_code) { record("onAdmobRewardVideoFinished", isShown, req_code); }
    @Implementation protected static void onAdColonyAdFinished(boolean isShown, int req_code) { record("onAdColonyAdFinished", isShown, req_code); }
    @Implementation protected static void onMaioAdFinished(boolean isShown, int req_code) { record("onMaioAdFinished", isShown, req_code); }
    @Implementation protected static void onVungleAdFinished(boolean isShown, int req_code) { record("onVungleAdFinished", isShown, req_code); }
    @Implementation protected static void onSmaadAdFinished(boolean isShown, int req_code) { record("onSmaadAdFinished", isShown, req_code); }
    @Implementation protected static void onSmaadCloseEndCard() { record("onSmaadCloseEndCard"); }
    @Implementation protected static void onCBAdFinished(boolean isShown, int req_code) { record("onCBAdFinished", isShown, req_code); }
    @Implementation protected static void onCBCloseEndCard() { record("onCBCloseEndCard"); }
    @Implementation protected static void onAppLovinRewardVideoFinished(boolean isShown, int req_code) { record("onAppLovinRewardVideoFinished", isShown, req_code); }

    /**
     * The four parallel arrays are recorded in the order given; ShopTest expects a failed listing
     * to appear as four nulls.
     */
    @Implementation protected static void onSuccessGetProductId(String[] ids, String[] title, String[] desc, String[] price) { record("onSuccessGetProductId", ids, title, desc, price); }
    @Implementation protected static void onSuccessGetSideStoryProductId(String[] ids, String[] title, String[] desc, String[] price) { record("onSuccessGetSideStoryProductId", ids, title, desc, price); }
    @Implementation protected static void onSuccessGetBonusStoryProductId(String[] ids, String[] title, String[] desc, String[] price) { record("onSuccessGetBonusStoryProductId", ids, title, desc, price); }
    @Implementation protected static void onPurchase(String price) { record("onPurchase", price); }
    @Implementation protected static void onSideStoryPurchase(String price) { record("onSideStoryPurchase", price); }
    @Implementation protected static void onBonusStoryPurchase(String price) { record("onBonusStoryPurchase", price); }
    /**
     * The flag is a boxed Boolean, so it is written as true, false or null.
     */
    @Implementation protected static void onFinishedPurchase(Boolean isSuccess, String productId) { record("onFinishedPurchase", isSuccess, productId); }
    @Implementation protected static void onFinishedSideStoryPurchase(Boolean isSuccess, String productId) { record("onFinishedSideStoryPurchase", isSuccess, productId); }
    @Implementation protected static void onFinishedBonusStoryPurchase(Boolean isSuccess, String productId) { record("onFinishedBonusStoryPurchase", isSuccess, productId); }
    @Implementation protected static void onSendMailResult(boolean successful) { record("onSendMailResult", successful); }

    /**
     * These record the reward web view's link commands; ScreenTest checks their order.
     */
    @Implementation protected static void onGotoDLPageFromRewardWebView() { record("onGotoDLPageFromRewardWebView"); }
    @Implementation protected static void onCloseFromRewardWebView() { record("onCloseFromRewardWebView"); }
    @Implementation protected static void onReloadFromRewardWebView() { record("onReloadFromRewardWebView"); }
    @Implementation protected static void onRewardCompleteFromRewardWebView() { record("onRewardCompleteFromRewardWebView"); }
}
