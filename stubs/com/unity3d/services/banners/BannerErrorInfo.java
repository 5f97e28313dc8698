// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): a banner error; this
// stand-in never fails.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
