/*
 * Runs the same tests against both multi-WebView screens, each run set by the screen class, the
 * ids of its URL field and sync button, the WebView id prefix and the number of WebViews. Before
 * each test, UnityAds' static initialized flag is set back to false. The tests then check WebView
 * setup, syncing the typed URL, back navigation and banner placement. They also count ad calls
 * through the messages logged under the "UnityAds" tag.
 */
package com.zennevan.multitabviewbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Both screens, through the Unity Ads stand-in; each run starts as a fresh process would. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Per-run values, filled from one row of screens().
     */
    private final Class<? extends Activity> screen;
    private final String field;
    private final String button;
    private final String webPrefix;
    private final int webCount;

    /**
     * The parameter order must match the order of values in each row returned by screens().
     */
    public ScreensTest(Class<? extends Activity> screen, String field, String button, String webPrefix, int webCount) {
        this.screen = screen;
        this.field = field;
        this.button = button;
        this.webPrefix = webPrefix;
        this.webCount = webCount;
    }

    /**
     * The name pattern "{0}" labels each run with its screen class.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(
                new Object[] {ScreenTen.class, "editTextUrl3", "syncLink3", "webView", 10},
                new Object[] {ScreenThirty.class, "editTextUrl5", "syncLink5", "webShow", 30});
    }

    @Before
    public void freshSdk() throws Exception {
        // Static fields keep their values from one test to the next in the same JVM, so the flag
        // is cleared by reflection and isInitialized stays false until this run's own initialize
        // completes.
        Field initialized = UnityAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }

    @Test
    public void syncLoadsTheTypedUrlIntoEveryWebView() {
        Activity activity = Robolectric.setupActivity(screen);
        for (int i = 1; i <= webCount; i++) {
            // Ids are the prefix plus a 1-based index, for example webView1 to webView10 or
            // webShow1 to webShow30.
            WebView webView = (WebView) view(activity, webPrefix + i);
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            assertNotNull(shadowOf(webView).getWebViewClient());
            assertTrue(shadowOf(webView).didClearCacheIncludeDiskFiles());
        }
        // The empty string is included: the last loaded URL must equal the field text exactly,
        // even when nothing was typed.
        for (String url : new String[] {"https://example.com/", "http://example.org/b", ""}) {
            ((EditText) view(activity, field)).setText(url);
            view(activity, button).performClick();
            for (int i = 1; i <= webCount; i++) {
                assertEquals(url, shadowOf((WebView) view(activity, webPrefix + i)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void backStartsMainActivityDestroysWebViewsAndFinishes() {
        Activity activity = Robolectric.setupActivity(screen);
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        for (int i = 1; i <= webCount; i++) {
            assertTrue(shadowOf((WebView) view(activity, webPrefix + i)).wasDestroyCalled());
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerIsPlacedInBannerAds() {
        Activity activity = Robolectric.setupActivity(screen);
        ViewGroup bannerAds = (ViewGroup) view(activity, "banner_ads");
        assertTrue(bannerAds.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void interstitialWaitsForInitialisationThenShowsOnEachSync() {
        // Only create runs, and initialize posts its completion to the main looper, so nothing is
        // initialised until the looper is idled.
        Activity activity = Robolectric.buildActivity(screen).create().get();
        view(activity, button).performClick();
        // A sync click before initialisation shows no interstitial.
        assertEquals(0, count("show Interstitial_Android"));

        // 5000 ms is the boundary: at 4999 ms one interstitial load has been logged, and one more
        // millisecond brings the count to three, still with no show.
        ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
        assertEquals(1, count("load Interstitial_Android"));
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(3, count("load Interstitial_Android"));
        assertEquals(0, count("show Interstitial_Android"));

        // Once loads have succeeded, a click logs one further load and one show.
        view(activity, button).performClick();
        assertEquals(4, count("load Interstitial_Android"));
        assertEquals(1, count("show Interstitial_Android"));
    }

    @Test
    public void offlineAdLoadsRetryEveryFiveSecondsUntilDestroyed() {
        // With no active network, UnityAds.load and BannerView's delivery both take their failure
        // path.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        assertEquals(1, count("load Banner_Android"));
        assertEquals(1, count("load Interstitial_Android"));

        // After five seconds the retries add one banner load and two interstitial loads.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(2, count("load Banner_Android"));
        assertEquals(3, count("load Interstitial_Android"));

        // After destroy, ten more seconds add no loads, so this test requires destroy to stop
        // pending retries.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
        assertEquals(2, count("load Banner_Android"));
        assertEquals(3, count("load Interstitial_Android"));
    }

    private static View view(Activity activity, String id) {
        // Views are looked up by resource name, so one test body can serve screens whose ids
        // differ.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static long count(String message) {
        // Only exact message matches count, for example "load Banner_Android"; UnityAds and
        // BannerView both log under this tag.
        return ShadowLog.getLogsForTag("UnityAds").stream().filter(log -> log.msg.equals(message)).count();
    }
}
