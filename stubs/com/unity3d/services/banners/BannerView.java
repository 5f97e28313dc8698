// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): a placeholder banner of the
// given size, one solid colour with the word "Ad". A load fails while the device has no network and
// succeeds otherwise; its result reaches the listener at once, or when one is set.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class BannerView extends TextView {
    private final String placementId;
    private IListener listener;
    private boolean loading;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        setBackgroundColor(Color.rgb(255, 204, 0));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }

    public void load() {
        Log.i("UnityAds", "load " + placementId);
        loading = true;
        deliver();
    }

    public void setListener(IListener listener) {
        this.listener = listener;
        deliver();
    }

    private void deliver() {
        if (listener == null || !loading) {
            return;
        }
        loading = false;
        NetworkInfo network = getContext().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo());
        } else {
            listener.onBannerLoaded(this);
        }
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
