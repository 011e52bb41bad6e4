// Stand-in for a loaded AppLovin ad; it has nothing to show.
package com.applovin.sdk;

public class AppLovinAd {
}
