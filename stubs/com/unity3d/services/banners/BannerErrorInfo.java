// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): a banner error, given when
// the device has no network.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
