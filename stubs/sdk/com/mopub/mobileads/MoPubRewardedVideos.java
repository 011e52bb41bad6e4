// Stand-in for MoPub rewarded videos: a video loads at once, shows nothing, and reports
// started, completed and closed on the main thread when shown.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class MoPubRewardedVideos {
    private static volatile MoPubRewardedVideoListener listener;
    private static final Set<String> loaded = new HashSet<>();

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    /**
     * Always succeeds, unlike MoPub's, which fetches an ad and may report a load failure.
     */
    public static void loadRewardedVideo(final String adUnitId) {
        synchronized (loaded) {
            loaded.add(adUnitId);
        }
        onMainThread(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        synchronized (loaded) {
            return loaded.contains(adUnitId);
        }
    }

    /**
     * Plays nothing: a loaded id reports started, completed and closed at once on the main thread.
     */
    public static void showRewardedVideo(final String adUnitId) {
        final boolean wasLoaded;
        synchronized (loaded) {
            wasLoaded = loaded.remove(adUnitId);
        }
        onMainThread(new Runnable() {
            @Override
            public void run() {
                if (!wasLoaded) {
                    listener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_NOT_AVAILABLE);
                    return;
                }
                listener.onRewardedVideoStarted(adUnitId);
                listener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
                listener.onRewardedVideoClosed(adUnitId);
            }
        });
    }

    private static void onMainThread(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    callback.run();
                }
            }
        });
    }
}
