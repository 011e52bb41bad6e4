// Stand-in for Facebook's share dialog: shows nothing and answers success (a post id) through
// the CallbackManager.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

import java.util.UUID;

public class ShareDialog {
    private static final int REQUEST_CODE = 0xFB02;
    private static final String EXTRA_POST_ID = "post_id";
    private CallbackManager callbackManager;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        this.callbackManager = callbackManager;
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, new CallbackManager() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                    return true;
                }
                callback.onSuccess(new Sharer.Result(data.getStringExtra(EXTRA_POST_ID)));
                return true;
            }
        });
    }

    /**
     * Unlike Facebook's dialog, this ignores the content and shows nothing: it posts an OK result
     * with a random post id to the main thread, and does nothing if registerCallback has not run.
     */
    public void show(ShareLinkContent content) {
        final CallbackManager target = callbackManager;
        if (target == null) return;
        final Intent data = new Intent().putExtra(EXTRA_POST_ID, "standin-post-" + UUID.randomUUID());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, data);
            }
        });
    }
}
