// Stand-in for the Unity Ads SDK (not served): the options of a show.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
