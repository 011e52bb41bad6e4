// Stand-in for MoPub's rewarded-video reward; the app only receives it.
package com.mopub.common;

public class MoPubReward {
}
