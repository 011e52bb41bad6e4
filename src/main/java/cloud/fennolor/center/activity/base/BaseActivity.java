/*
 * Gives every activity the same helpers. onCreate fills mFragmentManager and mHandler and builds
 * one reusable error dialog; shortToast and the error paths use these, so a subclass must call
 * super.onCreate before it uses them. showError sends a failed response by status code: 404 shows
 * a fixed message, 401 restarts at ActStartup and wipes stored data, and any other code goes to
 * parseError. parseError reads the JSON "errors" field. Every error message ends in
 * showErrorDialog, which reuses the one dialog.
 */
package cloud.fennolor.center.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.ActStartup;
import cloud.fennolor.center.constant.Const;
import cloud.fennolor.center.model.User;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.hawk.Hawk;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Shared helpers for activities: progress and alert dialogs, toasts, navigation and server error
 * handling, as BaseFragment gives fragments.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Filled in onCreate from getSupportFragmentManager.
     */
    protected FragmentManager mFragmentManager;
    /**
     * Holds the progress dialog that is showing, or null once closeProgressDialog has dismissed
     * it.
     */
    protected MaterialDialog mMaterialDialog;
    protected Handler mHandler;
    private MaterialDialog dialogError;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
        mHandler = new Handler();
        // Built once per activity. The custom layout is wrapped in a scroll view, and
        // showErrorDialog fills its title, text and button each time it is shown.
        dialogError = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_alert, true).build();
    }

    protected void closePage() {
        finish();
    }

    protected void closeActivity() {
        finish();
    }

    protected void adjustHomeToolbar(boolean show) {
        // getSupportActionBar is only set once setSupportActionBar has run or the theme supplies
        // an action bar. Call this after that, as ActWeb does.
        getSupportActionBar().setDisplayHomeAsUpEnabled(show);
        getSupportActionBar().setHomeButtonEnabled(show);
    }

    protected void shortToast(final String text) {
        // Posted to the main thread, so callers on other threads may use it too.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void showProgressDialog() {
        // cancelable(false) stops back presses and outside taps, so the dialog stays until
        // closeProgressDialog dismisses it.
        mMaterialDialog = new MaterialDialog.Builder(this)
                .content(getString(R.string.msg_please_wait))
                .progress(true, 0).cancelable(false)
                .show();
    }

    protected void closeProgressDialog() {
        // Calling this with no dialog, or with one already dismissed, does nothing.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            mMaterialDialog = null;
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // window holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Only the class of the passed instance is used; the instance itself is never started.
     */
    public void navigateTo(Activity activity) {
        startActivity(new Intent(this, activity.getClass()));
    }

    public User getStoredUser() {
        return Hawk.get("new_user");
    }

    public void showError(Response response) {
        // Only the status code decides the branch. A 404 shows the text "Internal Server Error"
        // and never looks at the body.
        if (response.code() == 404) {
            showErrorDialog("Internal Server Error");
        } else if (response.code() == 401) {
            // Unauthorized: return to startup as a fresh task and drop stored session data
            Intent intent = new Intent(this, ActStartup.class);
            // NEW_TASK with CLEAR_TASK empties the task, so back cannot return to the screens
            // behind.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // Runs after startActivity, wiping everything Hawk stores, the user that getStoredUser
            // reads included.
            Const.clearData();
        } else {
            parseError(response);
        }
    }

    public void parseError(Response response) {
        try {
            // A missing body or non-JSON text is logged and shown as the general error.
            JSONObject json = new JSONObject(response.errorBody().string());
            // A JSON body without "errors" shows nothing. For example, {"errors":"Code expired"}
            // shows "Code expired", while {"message":"x"} shows no dialog.
            if (json.has("errors")) {
                showErrorDialog(json.getString("errors"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog(getString(R.string.error_check_connection));
        }
    }

    private void showErrorDialog(String message) {
        // Only one alert is shown at a time; messages arriving while it is visible are dropped.
        if (!dialogError.isShowing()) {
            // The views come from the dialog's custom layout. The click listener is set again on
            // each show; it only dismisses.
            TextView txtTitle = (TextView) dialogError.findViewById(R.id.txt_title);
            TextView txtMessage = (TextView) dialogError.findViewById(R.id.txt_description);
            Button btnAction = (Button) dialogError.findViewById(R.id.btn_action);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogError.dismiss();
                }
            });
            txtTitle.setText("Error");
            txtMessage.setText(message);
            btnAction.setText("OK");
            dialogError.show();
        }
    }
}
