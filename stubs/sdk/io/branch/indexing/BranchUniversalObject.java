// Stand-in for Branch's content object: builds the link itself, with the link properties and
// the content metadata as query parameters, and needs a referral code to link.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.LinkedHashMap;
import java.util.Map;

public class BranchUniversalObject {
    private static final int ERR_NO_REFERRAL_CODE = -1;

    public enum CONTENT_INDEX_MODE {
        PUBLIC
    }

    private final Map<String, String> metadata = new LinkedHashMap<>();

    public BranchUniversalObject setContentIndexingMode(CONTENT_INDEX_MODE mode) {
        return this;
    }

    public BranchUniversalObject addContentMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    /**
     * Unlike Branch's, which asks its service for a short link, this builds a long link itself and
     * fails with code -1 when the referral_code metadata is empty.
     */
    public void generateShortUrl(Context context, LinkProperties linkProperties,
                                 final Branch.BranchLinkCreateListener callback) {
        final String url;
        final BranchError error;
        if (TextUtils.isEmpty(metadata.get("referral_code"))) {
            url = null;
            error = new BranchError("No referral code to link", ERR_NO_REFERRAL_CODE);
        } else {
            Uri.Builder link = new Uri.Builder().scheme("https").authority("link.example").path("/")
                    .appendQueryParameter("channel", linkProperties.getChannel())
                    .appendQueryParameter("feature", linkProperties.getFeature());
            for (Map.Entry<String, String> entry : metadata.entrySet()) {
                if (entry.getValue() != null) link.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = link.build().toString();
            error = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLinkCreate(url, error);
            }
        });
    }
}
