// Stand-in for Facebook sign-in: signs in at once as this device's stand-in account (one id made
// on first sign-in and kept in SharedPreferences) and answers through the CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {
    private static final int REQUEST_CODE = 0xFB01;
    private static final String EXTRA_TOKEN = "access_token";
    private static final LoginManager INSTANCE = new LoginManager();
    private CallbackManager callbackManager;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, new CallbackManager() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                    return true;
                }
                AccessToken accessToken = new AccessToken(data.getStringExtra(EXTRA_TOKEN));
                AccessToken.setCurrentAccessToken(accessToken);
                callback.onSuccess(new LoginResult(accessToken));
                return true;
            }
        });
    }

    /**
     * Unlike the Facebook SDK, which opens a sign-in screen, this ignores the permissions and
     * posts a success result with a made-up token to the last registered CallbackManager. Before
     * registerCallback it does nothing.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final CallbackManager target = callbackManager;
        if (target == null) return;
        final Intent data = new Intent().putExtra(EXTRA_TOKEN, "fb-standin-" + deviceAccountId(activity));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, data);
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private static String deviceAccountId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("facebook_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("account_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("account_id", id).apply();
        }
        return id;
    }
}
