// Stand-in for MoPub's SDK init callback.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
