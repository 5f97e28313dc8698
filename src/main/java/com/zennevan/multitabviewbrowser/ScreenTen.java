/*
 * Shows ten WebViews from its layout and loads one typed URL into all ten at once, with a Unity
 * Ads banner and interstitial placed around them. onCreate starts the ads SDK, adds a 320x50
 * banner to the banner container, then finds, configures and clears each WebView before it wires
 * the sync button. Each tap reads the text field, sends the URL to all ten views in order, and
 * then calls loadInterestial, so every sync is followed by an interstitial request. Banner and
 * interstitial load failures are retried after 5000 ms, but only while the activity is not
 * destroyed.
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

public class ScreenTen extends AppCompatActivity {
    /**
     * BannerId names the bottom banner placement, and interId names the interstitial placement
     * that every load and show call uses. GameID and testMode are read only once, by
     * UnityAds.initialize.
     */
    private static final String BannerId = "Banner_Android";
    private static final String interId = "Interstitial_Android";
    private static final String GameID = "YOUR_UNITY_GAME_ID";
    private static final boolean testMode = false;
    /**
     * Container from the layout that receives the BannerView created in code; the banner is not
     * declared in the layout itself.
     */
    LinearLayout bannerAd;
    /**
     * The ten WebViews are assigned in onCreate and read again by the click listener,
     * onBackPressed and onDestroy. All ten stay null until findViewById has run in onCreate.
     */
    WebView multiOne,multiTwo,multiThree,multiFour,multiFive,multiSix,multiSeven,multiEight,multiNine,multiTen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_ten);

        // myAdsListener is a field initializer, so it is already set when this call runs. On
        // success it starts the first interstitial load.
        UnityAds.initialize(this, GameID, testMode,  myAdsListener);

        // If the SDK is not initialized yet at this point, loadInterestial only schedules a load
        // 5000 ms later and shows nothing.
        loadInterestial();

        bannerAd = findViewById(R.id.banner_ads);

        BannerView.IListener bannerListener = new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {}
            @Override
            public void onBannerClick(BannerView bannerView) {}
            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                // Reloads 5000 ms later, until this screen is destroyed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDestroyed()) {
                            bannerView.load();
                        }
                    }
                }, 5000);
            }
            @Override
            public void onBannerLeftApplication(BannerView bannerView) {}
        };

        // load is started before the view is added to bannerAd and before bannerListener is
        // attached.
        BannerView bottom = new BannerView(this, BannerId, new UnityBannerSize(320, 50));
        bottom.load();
        bannerAd.addView(bottom);

           bottom.setListener(bannerListener);



        ImageButton  syncLink3 = findViewById(R.id.syncLink3);
        EditText editLink3 = findViewById(R.id.editTextUrl3);


        multiOne = findViewById(R.id.webView1);
        multiTwo = findViewById(R.id.webView2);
        multiThree = findViewById(R.id.webView3);
        multiFour = findViewById(R.id.webView4);
        multiFive = findViewById(R.id.webView5);
        multiSix = findViewById(R.id.webView6);
        multiSeven = findViewById(R.id.webView7);
        multiEight = findViewById(R.id.webView8);
        multiNine = findViewById(R.id.webView9);
        multiTen = findViewById(R.id.webView10);


        // A plain WebViewClient keeps link navigation inside each WebView instead of handing URLs
        // to another app.
        multiOne.setWebViewClient(new WebViewClient());
        multiTwo.setWebViewClient(new WebViewClient());
        multiThree.setWebViewClient(new WebViewClient());
        multiFour.setWebViewClient(new WebViewClient());
        multiFive.setWebViewClient(new WebViewClient());
        multiSix.setWebViewClient(new WebViewClient());
        multiSeven.setWebViewClient(new WebViewClient());
        multiEight.setWebViewClient(new WebViewClient());
        multiNine.setWebViewClient(new WebViewClient());
        multiTen.setWebViewClient(new WebViewClient());

        // Passing true also removes disk cache files, not only in-memory entries.
        multiOne.clearCache(true);
        multiTwo.clearCache(true);
        multiThree.clearCache(true);
        multiFour.clearCache(true);
        multiFive.clearCache(true);
        multiSix.clearCache(true);
        multiSeven.clearCache(true);
        multiEight.clearCache(true);
        multiNine.clearCache(true);
        multiTen.clearCache(true);



        // JavaScript is switched on for every view before any URL can be loaded by the sync
        // button.
        multiOne.getSettings().setJavaScriptEnabled(true);
        multiTwo.getSettings().setJavaScriptEnabled(true);
        multiThree.getSettings().setJavaScriptEnabled(true);
        multiFour.getSettings().setJavaScriptEnabled(true);
        multiFive.getSettings().setJavaScriptEnabled(true);
        multiSix.getSettings().setJavaScriptEnabled(true);
        multiSeven.getSettings().setJavaScriptEnabled(true);
        multiEight.getSettings().setJavaScriptEnabled(true);
        multiNine.getSettings().setJavaScriptEnabled(true);
        multiTen.getSettings().setJavaScriptEnabled(true);

        syncLink3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is passed to loadUrl exactly as typed: no scheme is added, and an empty
                // field is still sent to all ten views.
                String url = editLink3.getText().toString();

                multiOne.loadUrl(url);
                multiTwo.loadUrl(url);
                multiThree.loadUrl(url);
                multiFour.loadUrl(url);
                multiFive.loadUrl(url);
                multiSix.loadUrl(url);
                multiSeven.loadUrl(url);
                multiEight.loadUrl(url);
                multiNine.loadUrl(url);
                multiTen.loadUrl(url);

                // With the SDK initialized, every sync tap both loads and shows an interstitial.
                loadInterestial();


            }
        });



    }


    /**
     * onInitializationFailed does nothing, so a failed initialization leaves only
     * loadInterestial's delayed load path.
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
     * The same listener is used by myAdsListener, by loadInterestial and by its own retry. A
     * successful load takes no action here; showing is left to loadInterestial.
     */
    IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {

        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Retries 5000 ms later, until this screen is destroyed; naming loadListener inside its
            // own initializer works because this body only runs after the field is assigned.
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
     * All four show callbacks are empty, so the outcome of a show never changes any state in this
     * screen.
     */
    IUnityAdsShowListener showListener =new IUnityAdsShowListener() {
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
     * Two paths. If the SDK is initialized, it loads and then immediately requests a show of the
     * same placement. Otherwise it posts a single load after 5000 ms, with no show and no
     * isDestroyed check. Example: a tap before initialization finishes gives only that delayed
     * load.
     */
    private void loadInterestial() {

        if (UnityAds.isInitialized()){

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
        // MainActivity is started before the WebViews are destroyed and super.onBackPressed()
        // finishes this screen.
        Intent intent = new Intent(this, MainActivity.class);
        // Back press opens a new MainActivity instead of only returning to the previous task
        // entry.
        startActivity(intent);

        multiOne.destroy();
        multiTwo.destroy();
        multiThree.destroy();
        multiFour.destroy();
        multiFive.destroy();
        multiSix.destroy();
        multiSeven.destroy();
        multiEight.destroy();
        multiNine.destroy();
        multiTen.destroy();

        super.onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Runs however the activity ends, including after onBackPressed has already called destroy
        // on these same ten views.
        for (WebView web : new WebView[] {multiOne, multiTwo, multiThree, multiFour, multiFive,
                multiSix, multiSeven, multiEight, multiNine, multiTen}) {
            web.destroy();
        }
        super.onDestroy();
    }
}
