/*
 * Creates and shares a Branch referral link for the user stored in Hawk under "new_user". The
 * short URL is cached in Hawk under "generate_url": generate can fetch it ahead of time, and
 * shareTo reuses it, creating one only when none is cached. Sharing logs an Answers share event
 * and opens the system chooser with a text holding the referral code and link. Link errors are
 * logged to Answers as a custom event by failedLog.
 */
package cloud.fennolor.center.helper;

import android.content.Context;
import android.content.Intent;

import cloud.fennolor.center.model.User;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.orhanobut.hawk.Hawk;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.util.Date;

public class ShareHelper {

    public static void generate(Context context) {
        String key = "generate_url";
        String url = Hawk.get(key, null);
        User user = Hawk.get("new_user");
        // Does nothing without a stored user or when a URL is already cached; link creation is
        // asynchronous and only a success is written to the cache.
        if (user != null && url == null) {
            BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .addContentMetadata("referral_code", user.getReferral_code())
                    .addContentMetadata("full_name", user.getFull_name())
                    .addContentMetadata("user_id", String.valueOf(user.getId()));

            LinkProperties linkProperties = new LinkProperties()
                    .setChannel("sharing")
                    .setFeature("referral");

            branchUniversalObject.generateShortUrl(context, linkProperties, new Branch.BranchLinkCreateListener() {
                @Override public void onLinkCreate(String url, BranchError branchError) {
                    if (branchError == null) {
                        Hawk.put(key, url);
                    } else {
                        failedLog(branchError.getErrorCode(), branchError.getMessage());
                    }
                }
            });
        }
    }

    public static void shareTo(Context context) {
        String key = "generate_url";
        String url = Hawk.get(key, null);
        User user = Hawk.get("new_user");
        if (user != null) {
            // With no cached URL, the chooser opens only after Branch returns a link; on error
            // nothing is shown and failedLog records it.
            if (url == null) {
                BranchUniversalObject branchUniversalObject = new BranchUniversalObject()
                        .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                        .addContentMetadata("referral_code", user.getReferral_code())
                        .addContentMetadata("full_name", user.getFull_name())
                        .addContentMetadata("user_id", String.valueOf(user.getId()));

                LinkProperties linkProperties = new LinkProperties()
                        .setChannel("sharing")
                        .setFeature("referral");

                branchUniversalObject.generateShortUrl(context, linkProperties, new Branch.BranchLinkCreateListener() {
                    @Override public void onLinkCreate(String url, BranchError branchError) {
                        if (branchError == null) {
                            Hawk.put(key, url);
                            openShareIntent(user, url, context);
                        } else {
                            failedLog(branchError.getErrorCode(), branchError.getMessage());
                        }
                    }
                });
            } else {
                // A cached URL skips Branch entirely and shares at once.
                openShareIntent(user, url, context);
            }
        }
    }

    /**
     * Code and message are joined without a separator, so code 5 with message "x" is logged as
     * "5x".
     */
    public static void failedLog(int errorCode, String message) {
        CustomEvent customEvent = new CustomEvent("FB Share Failed")
                .putCustomAttribute("error message", String.valueOf(errorCode) + message);
        Answers.getInstance().logCustom(customEvent);
    }

    /**
     * Overload for callers with only a message; uses the same event name and attribute key.
     */
    public static void failedLog(String message) {
        CustomEvent customEvent = new CustomEvent("FB Share Failed")
                .putCustomAttribute("error message", message);
        Answers.getInstance().logCustom(customEvent);
    }

    private static void openShareIntent(User user, String url, Context context) {
        String text = "Try CloudCash. Easiest way to earn Cash & Gift Cards for Free just by answering short Survey! " +
                "Input my Code " + user.getReferral_code() + " to get free coins. " +
                "Download it at Google Play. " + url;

        // The content id is the current time in milliseconds, so each share event gets its own id.
        Answers.getInstance().logShare(new ShareEvent()
                .putMethod("Share")
                .putContentName(user.getFull_name())
                .putContentType("Referral")
                .putContentId(String.valueOf(new Date().getTime())));

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Wraps the send intent in a chooser titled "Share with", so the user picks the target app
        // each time.
        context.startActivity(Intent.createChooser(sendIntent, "Share with"));
    }
}
