/*
 * Base fragment that gives subclasses helpers for progress dialogs, toasts, the keyboard,
 * navigation and error dialogs. onCreate fills mFragmentManager, mHandler and the reusable
 * dialogError, so helpers that use them need onCreate to have run. A failed Retrofit Response goes
 * through showError, which either resets to the startup screen or passes to parseError and then
 * showErrorDialog. The stored user is read from the Hawk key "new_user", the same key DialogPoint
 * reads.
 */
package cloud.fennolor.center.fragment.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

public class BaseFragment extends Fragment {

    protected FragmentManager mFragmentManager;
    protected MaterialDialog mMaterialDialog;
    protected Handler mHandler;
    protected MaterialDialog dialogError;

    /**
     * These String keys are for subclasses; none of them is read in this class.
     */
    protected static final String ARG_GENDER_POS = "arg_gender_pos";
    protected static final String ARG_EDUCATION_POS = "arg_education_pos";
    protected static final String ARG_OCCUPATION_POS = "arg_occupation_pos";
    protected static final String ARG_CITY_POS = "arg_city_pos";
    protected static final String ARG_QUESTION = "arg_question";
    protected static final String ARG_EXPENSE_POS = "arg_expense_pos";
    protected static final String ARG_NAME = "arg_name";
    protected static final String ARG_DOB = "arg_dob";
    protected static final String ARG_USER = "arg_user";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getActivity().getSupportFragmentManager();
        mHandler = new Handler();
        // Built once from the dialog_alert layout; showErrorDialog and showDialog fill in its
        // views on each use.
        dialogError = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_alert, true).build();
    }

    protected void closeActivity() {
        getActivity().finish();
    }

    protected void closeFragment() {
        // getActivity() is null while the fragment is detached, so popping happens only while it
        // is added.
        if (isAdded()) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    protected void shortToast(final String text) {
        if (isAdded()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The fragment can detach between post and run, so the activity is checked
                    // again when the toast actually shows.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    /**
     * cancelable decides whether back or an outside tap dismisses; the listener runs on such a
     * cancel.
     */
    protected void showProgressDialog(boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Each call overwrites mMaterialDialog, so closeProgressDialog dismisses only the most
        // recently shown one.
        if (isAdded()) {
            mMaterialDialog = new MaterialDialog.Builder(getActivity())
                    .content(getString(R.string.msg_please_wait))
                    .progress(true, 0).cancelable(cancelable)
                    .cancelListener(cancelListener)
                    .show();
        }
    }

    protected void showProgressDialog() {
        if (isAdded()) {
            // Non-cancelable, so it stays on screen until closeProgressDialog is called.
            mMaterialDialog = new MaterialDialog.Builder(getActivity())
                    .content(getString(R.string.msg_please_wait))
                    .progress(true, 0).cancelable(false)
                    .show();
        }
    }

    protected void closeProgressDialog() {
        if (isAdded()) {
            // The null and isShowing checks let this be called when no dialog is showing; the
            // reference is cleared after dismissing.
            if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
                mMaterialDialog.dismiss();
                mMaterialDialog = null;
            }
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    public void navigateTo(Activity activity) {
        // Only the class of the passed activity is used; showError, for example, passes new
        // ActStartup() just to name its target.
        Intent intent = new Intent(getActivity(), activity.getClass());
        startActivity(intent);
    }

    public void navigateToClearTask(Activity activity) {
        Intent intent = new Intent(getActivity(), activity.getClass());
        // NEW_TASK together with CLEAR_TASK drops the existing activities of the task, so Back
        // cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public User getUser() {
        // Returns null when nothing is stored under the key.
        return Hawk.get("new_user");
    }

    public void showError(Response response) {
        // Dispatch by status: 404 shows a fixed text, 401 resets to the startup screen, and any
        // other code has its body parsed.
        if (response.code() == 404) {
            showErrorDialog("Internal Server Error");
        } else if (response.code() == 401) {
            // Unauthorized: return to startup and drop stored session data
            navigateToClearTask(new ActStartup());
            Const.clearData();
        } else {
            parseError(response);
        }
    }

    public void parseError(Response response) {
        try {
            // Any failure, such as a missing body or non-JSON text, is logged and shown as the
            // general error.
            JSONObject json = new JSONObject(response.errorBody().string());
            // A JSON body without an "errors" key shows no dialog at all.
            if (json.has("errors")) {
                String message = json.getString("errors");
                showErrorDialog(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // getString needs an attached fragment, hence the isAdded guard.
            if (isAdded()) showErrorDialog(getString(R.string.error_check_connection));
        }
    }

    public void showErrorDialog(String message) {
        // While the dialog is already showing, a new message is dropped rather than replacing the
        // one on screen.
        if (!dialogError.isShowing()) {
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

    /**
     * Same flow as showErrorDialog but with a caller-supplied title; since both share dialogError,
     * either one blocks the other while it is showing.
     */
    public void showDialog(String titleDialog, String msgDialog) {
        if (!dialogError.isShowing()) {
            TextView txtTitle = (TextView) dialogError.findViewById(R.id.txt_title);
            TextView txtMessage = (TextView) dialogError.findViewById(R.id.txt_description);
            Button btnAction = (Button) dialogError.findViewById(R.id.btn_action);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogError.dismiss();
                }
            });
            txtTitle.setText(titleDialog);
            txtMessage.setText(msgDialog);
            btnAction.setText("OK");
            dialogError.show();
        }
    }


}
