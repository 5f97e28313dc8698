/*
 * Same scheme as the ten-view screen, scaled to thirty WebViews: a single URL typed into a text
 * field is loaded into all thirty at once. onCreate initializes Unity Ads, requests an
 * interstitial, and builds a 320x50 banner into the banner container. It then binds the thirty
 * views and, in three passes over all of them, enables JavaScript, sets a WebViewClient and clears
 * the cache. The sync button reads the field once per tap, loads that URL into web1 through web30
 * in order, then calls loadInterestial. Ad failures are retried after 5000 ms while the activity
 * is alive. The views are destroyed both on back press and in onDestroy.
 */
package com.zennevan.multitabviewbrowser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class ScreenThirty extends AppCompatActivity {
    /**
     * BannerId is the bottom banner placement, and interId is the interstitial placement used by
     * every load and show below. GameID and testMode are only passed to UnityAds.initialize.
     */
    private static final String BannerId = "Banner_Android";
    private static final String interId = "Interstitial_Android";
    private static final String GameID = "YOUR_UNITY_GAME_ID";
    private static final boolean testMode = false;
    /**
     * Receives the BannerView that onCreate builds in code.
     */
    LinearLayout bannerAd;
    /**
     * Thirty WebView fields, all null until onCreate binds them to webShow1 through webShow30. The
     * click listener, onBackPressed and onDestroy all dereference every one of them, so each id
     * must exist in activity_screen_thirty.
     */
    WebView web1, web2, web3, web4, web5, web6, web7, web8, web9, web10,
            web11, web12, web13, web14, web15, web16, web17, web18, web19, web20,
            web21, web22, web23, web24, web25, web26, web27, web28, web29, web30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_thirty);


        // Initialization finishes asynchronously. myAdsListener, already assigned as a field
        // initializer, starts the first interstitial load when it succeeds.
        UnityAds.initialize(this, GameID, testMode, myAdsListener);

        // Runs right after initialize. If the SDK has not finished initializing, this only posts a
        // load 5000 ms later and shows no ad.
        loadInterestial();

        //  Connect layout
        bannerAd = findViewById(R.id.banner_ads);

        // Only onBannerFailedToLoad does anything; loads, clicks and leaving the app are ignored.
        BannerView.IListener bannerListener = new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
            }

            @Override
            public void onBannerClick(BannerView bannerView) {
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                // Reloads 5000 ms after each failure, until this screen is destroyed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            bannerView.load(); // load the banner
                        }
                    }
                }, 5000);
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {
            }
        };

        // banner generation
        BannerView bottom = new BannerView(this, BannerId, new UnityBannerSize(320, 50));
        // load runs before the banner is attached to bannerAd and before bannerListener is set on
        // it.
        bottom.load();
        bannerAd.addView(bottom);

        bottom.setListener(bannerListener);




        //  Connect Webview and Buttons
        ImageButton syncLink5 = findViewById(R.id.syncLink5);
        // The button and field ids carry the suffix 5 in this layout, unlike the views on the
        // ten-view screen.
        EditText editLink5 = findViewById(R.id.editTextUrl5);

        // Binding order matches the index in each id, webShow1 to web1 and so on. Adding or
        // removing a view means changing the field list, this block, the three setup passes, the
        // click listener, onBackPressed and the array in onDestroy together.
        web1 = findViewById(R.id.webShow1);
        web2 = findViewById(R.id.webShow2);
        web3 = findViewById(R.id.webShow3);
        web4 = findViewById(R.id.webShow4);
        web5 = findViewById(R.id.webShow5);
        web6 = findViewById(R.id.webShow6);
        web7 = findViewById(R.id.webShow7);
        web8 = findViewById(R.id.webShow8);
        web9 = findViewById(R.id.webShow9);
        web10 = findViewById(R.id.webShow10);
        web11 = findViewById(R.id.webShow11);
        web12 = findViewById(R.id.webShow12);
        web13 = findViewById(R.id.webShow13);
        web14 = findViewById(R.id.webShow14);
        web15 = findViewById(R.id.webShow15);
        web16 = findViewById(R.id.webShow16);
        web17 = findViewById(R.id.webShow17);
        web18 = findViewById(R.id.webShow18);
        web19 = findViewById(R.id.webShow19);
        web20 = findViewById(R.id.webShow20);
        web21 = findViewById(R.id.webShow21);
        web22 = findViewById(R.id.webShow22);
        web23 = findViewById(R.id.webShow23);
        web24 = findViewById(R.id.webShow24);
        web25 = findViewById(R.id.webShow25);
        web26 = findViewById(R.id.webShow26);
        web27 = findViewById(R.id.webShow27);
        web28 = findViewById(R.id.webShow28);
        web29 = findViewById(R.id.webShow29);
        web30 = findViewById(R.id.webShow30);




        //  Enabling Java script
        web1.getSettings().setJavaScriptEnabled(true);
        web2.getSettings().setJavaScriptEnabled(true);
        web3.getSettings().setJavaScriptEnabled(true);
        web4.getSettings().setJavaScriptEnabled(true);
        web5.getSettings().setJavaScriptEnabled(true);
        web6.getSettings().setJavaScriptEnabled(true);
        web7.getSettings().setJavaScriptEnabled(true);
        web8.getSettings().setJavaScriptEnabled(true);
        web9.getSettings().setJavaScriptEnabled(true);
        web10.getSettings().setJavaScriptEnabled(true);
        web11.getSettings().setJavaScriptEnabled(true);
        web12.getSettings().setJavaScriptEnabled(true);
        web13.getSettings().setJavaScriptEnabled(true);
        web14.getSettings().setJavaScriptEnabled(true);
        web15.getSettings().setJavaScriptEnabled(true);
        web16.getSettings().setJavaScriptEnabled(true);
        web17.getSettings().setJavaScriptEnabled(true);
        web18.getSettings().setJavaScriptEnabled(true);
        web19.getSettings().setJavaScriptEnabled(true);
        web20.getSettings().setJavaScriptEnabled(true);
        web21.getSettings().setJavaScriptEnabled(true);
        web22.getSettings().setJavaScriptEnabled(true);
        web23.getSettings().setJavaScriptEnabled(true);
        web24.getSettings().setJavaScriptEnabled(true);
        web25.getSettings().setJavaScriptEnabled(true);
        web26.getSettings().setJavaScriptEnabled(true);
        web27.getSettings().setJavaScriptEnabled(true);
        web28.getSettings().setJavaScriptEnabled(true);
        web29.getSettings().setJavaScriptEnabled(true);
        web30.getSettings().setJavaScriptEnabled(true);




        //  to open url in webview
        web1.setWebViewClient(new WebViewClient());
        // With a plain WebViewClient, links clicked inside a page open in the same WebView instead
        // of an external browser.
        web2.setWebViewClient(new WebViewClient());
        web3.setWebViewClient(new WebViewClient());
        web4.setWebViewClient(new WebViewClient());
        web5.setWebViewClient(new WebViewClient());
        web6.setWebViewClient(new WebViewClient());
        web7.setWebViewClient(new WebViewClient());
        web8.setWebViewClient(new WebViewClient());
        web9.setWebViewClient(new WebViewClient());
        web10.setWebViewClient(new WebViewClient());
        web11.setWebViewClient(new WebViewClient());
        web12.setWebViewClient(new WebViewClient());
        web13.setWebViewClient(new WebViewClient());
        web14.setWebViewClient(new WebViewClient());
        web15.setWebViewClient(new WebViewClient());
        web16.setWebViewClient(new WebViewClient());
        web17.setWebViewClient(new WebViewClient());
        web18.setWebViewClient(new WebViewClient());
        web19.setWebViewClient(new WebViewClient());
        web20.setWebViewClient(new WebViewClient());
        web21.setWebViewClient(new WebViewClient());
        web22.setWebViewClient(new WebViewClient());
        web23.setWebViewClient(new WebViewClient());
        web24.setWebViewClient(new WebViewClient());
        web25.setWebViewClient(new WebViewClient());
        web26.setWebViewClient(new WebViewClient());
        web27.setWebViewClient(new WebViewClient());
        web28.setWebViewClient(new WebViewClient());
        web29.setWebViewClient(new WebViewClient());
        web30.setWebViewClient(new WebViewClient());





        //  clear cache
        web1.clearCache(true);
        // The true argument removes disk-cached files as well as memory entries. It is done on
        // every onCreate, before any URL is loaded.
        web2.clearCache(true);
        web3.clearCache(true);
        web4.clearCache(true);
        web5.clearCache(true);
        web6.clearCache(true);
        web7.clearCache(true);
        web8.clearCache(true);
        web9.clearCache(true);
        web10.clearCache(true);
        web11.clearCache(true);
        web12.clearCache(true);
        web13.clearCache(true);
        web14.clearCache(true);
        web15.clearCache(true);
        web16.clearCache(true);
        web17.clearCache(true);
        web18.clearCache(true);
        web19.clearCache(true);
        web20.clearCache(true);
        web21.clearCache(true);
        web22.clearCache(true);
        web23.clearCache(true);
        web24.clearCache(true);
        web25.clearCache(true);
        web26.clearCache(true);
        web27.clearCache(true);
        web28.clearCache(true);
        web29.clearCache(true);
        web30.clearCache(true);




        syncLink5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The field is read once per tap, and that one string goes to all thirty views. It
                // is not trimmed or checked, so an empty or scheme-less entry reaches loadUrl
                // unchanged.
                String url = editLink5.getText().toString();

                // Loads are issued one after another on the UI thread. Each loadUrl only starts a
                // load, so all thirty pages fetch at the same time.
                web1.loadUrl(url);
                web2.loadUrl(url);
                web3.loadUrl(url);
                web4.loadUrl(url);
                web5.loadUrl(url);
                web6.loadUrl(url);
                web7.loadUrl(url);
                web8.loadUrl(url);
                web9.loadUrl(url);
                web10.loadUrl(url);
                web11.loadUrl(url);
                web12.loadUrl(url);
                web13.loadUrl(url);
                web14.loadUrl(url);
                web15.loadUrl(url);
                web16.loadUrl(url);
                web17.loadUrl(url);
                web18.loadUrl(url);
                web19.loadUrl(url);
                web20.loadUrl(url);
                web21.loadUrl(url);
                web22.loadUrl(url);
                web23.loadUrl(url);
                web24.loadUrl(url);
                web25.loadUrl(url);
                web26.loadUrl(url);
                web27.loadUrl(url);
                web28.loadUrl(url);
                web29.loadUrl(url);
                web30.loadUrl(url);


                // Runs after all thirty loadUrl calls. With the SDK initialized, each tap loads
                // and shows an interstitial; otherwise it only schedules a delayed load.
                loadInterestial();


            }
        });


    }// end oncreate


    /**
     * onInitializationComplete triggers the first interstitial load. onInitializationFailed is
     * empty, so a failure is not retried from here.
     */
    IUnityAdsInitializationListener myAdsListener = new IUnityAdsInitializationListener() {
        @Override
        public void onInitializationComplete() {
            UnityAds.load(interId, loadListener);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        }
    };

    /**
     * Shared by initialization, loadInterestial and its own retry. A successful load does nothing
     * here, because loadInterestial decides when to show.
     */
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            // Retries 5000 ms later, until this screen is destroyed; the self-reference to
            // loadListener is valid because it is only read when this callback runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        UnityAds.load(interId, loadListener);
                    }
                }
            }, 5000);
        }
    };

    /**
     * Every show callback is empty, so a failed, started, clicked or completed show leaves the
     * screen unchanged.
     */
    IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

        }
    };

    /**
     * Example: tapping sync while initialized calls load and then show for interId right away.
     * Before initialization, only one load is posted after 5000 ms, without the isDestroyed guard
     * used by the retry paths.
     */
    private void loadInterestial() {

        if (UnityAds.isInitialized()) {

            UnityAds.load(interId, loadListener);
            UnityAds.show(this, interId, showListener);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UnityAds.load(interId, loadListener);
                }
            }, 5000);

        }
    }


    @Override
    public void onBackPressed() {
        // A fresh MainActivity is started before the views are torn down and super.onBackPressed
        // finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        // Each of the thirty views is destroyed here. onDestroy later calls destroy on the same
        // objects again.
        web1.destroy();
        web2.destroy();
        web3.destroy();
        web4.destroy();
        web5.destroy();
        web6.destroy();
        web7.destroy();
        web8.destroy();
        web9.destroy();
        web10.destroy();
        web11.destroy();
        web12.destroy();
        web13.destroy();
        web14.destroy();
        web15.destroy();
        web16.destroy();
        web17.destroy();
        web18.destroy();
        web19.destroy();
        web20.destroy();
        web21.destroy();
        web22.destroy();
        web23.destroy();
        web24.destroy();
        web25.destroy();
        web26.destroy();
        web27.destroy();
        web28.destroy();
        web29.destroy();
        web30.destroy();
        super.onBackPressed();
    }

    /**
     * onPause and onResume only call through to the superclass and add no WebView or ad handling.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Destroys the thirty WebViews however the screen ends, not only through the back button.
     */
    @Override
    public void onDestroy() {
        // The array is built from the fields as they are at destroy time, in the same web1 to
        // web30 order used elsewhere.
        for (WebView web : new WebView[] {web1, web2, web3, web4, web5, web6, web7, web8, web9, web10,
                web11, web12, web13, web14, web15, web16, web17, web18, web19, web20,
                web21, web22, web23, web24, web25, web26, web27, web28, web29, web30}) {
            web.destroy();
        }
        // super.onDestroy is called only after every WebView has been destroyed.
        super.onDestroy();
    }


}
