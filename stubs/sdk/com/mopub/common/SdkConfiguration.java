// Stand-in for MoPub's SDK configuration; the stand-in SDK needs none of its values.
package com.mopub.common;

import java.util.List;

public class SdkConfiguration {

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withNetworksToInit(List<String> networks) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
