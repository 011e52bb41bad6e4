// Stand-in for the Pollfish survey SDK: it takes its parameters and shows nothing.
package com.pollfish.main;

import android.app.Activity;

public class PollFish {

    public static class ParamsBuilder {
        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder indicatorPadding(int padding) {
            return this;
        }

        public ParamsBuilder customMode(boolean customMode) {
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }

    public static void initWith(Activity activity, ParamsBuilder params) {
    }

    public static void show() {
    }
}
