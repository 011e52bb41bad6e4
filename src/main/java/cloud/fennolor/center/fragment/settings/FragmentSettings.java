/*
 * Shows the settings and information screen: the app's version name, a link to a web screen for
 * the rules, and logout behind a confirmation dialog. The dialog is built once in onCreate and
 * reused for every tap on logout. Confirming sends a logout request through RestClient. Only a
 * successful response clears local data, logs out of Facebook and restarts at ActStartup; an error
 * response or a network failure is reported to the user instead. The host activity must be an
 * ActSetting, whose action bar title is set here.
 */
package cloud.fennolor.center.fragment.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.ActSetting;
import cloud.fennolor.center.activity.ActStartup;
import cloud.fennolor.center.activity.ActWeb;
import cloud.fennolor.center.constant.Const;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.NetworkUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.login.LoginManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSettings extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.txt_version) TextView txtVersion;
    @BindView(R.id.btn_rules) TextView btnRules;
    @BindView(R.id.btn_logout) TextView btnLogout;

    private Unbinder unbinder;
    /**
     * Built once in onCreate and kept for the fragment's lifetime, so each logout tap shows the
     * same instance.
     */
    private MaterialDialog dialogLogout;

    public static FragmentSettings newInstance() {
        return new FragmentSettings();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than on each tap, so its listeners are wired once; getContext is
        // available because the fragment is attached before onCreate.
        initLogoutDialog();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);

        ((ActSetting) getActivity()).getSupportActionBar().setTitle("INFORMASI");

        btnRules.setOnClickListener(this);
        btnLogout.setOnClickListener(this);

        try {
            // Reads the version name from the package manager; a NameNotFoundException is only
            // printed, leaving the version text as it is in the layout.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            txtVersion.setText(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rules:
                navigateToAct(4);
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Starts ActWeb and passes the given value as the int extra "page"; the rules button uses this
     * to pick its page.
     */
    private void navigateToAct(int position) {
        Intent intent = new Intent(getContext(), ActWeb.class);
        intent.putExtra("page", position);
        startActivity(intent);
    }

    private void navigateTo(Fragment fragment) {
        mFragmentManager.beginTransaction().replace(R.id.frame_content, fragment).addToBackStack(null).commit();
    }

    private void initLogoutDialog() {
        dialogLogout = new MaterialDialog.Builder(getContext())
                .customView(R.layout.dialog_two_actions, true)
                .build();
        // These views come from the dialog_two_actions layout passed to customView; the first
        // button confirms and the second cancels.
        TextView txtTitle = (TextView) dialogLogout.findViewById(R.id.txt_title);
        TextView txtDescription = (TextView) dialogLogout.findViewById(R.id.txt_description);
        Button actionA = (Button) dialogLogout.findViewById(R.id.btn_action_1);
        Button actionB = (Button) dialogLogout.findViewById(R.id.btn_action_2);

        txtTitle.setText("Keluar?");
        txtDescription.setText("Apakah anda yakin ingin keluar?");
        actionA.setText("Iya");
        actionB.setText("Batal");

        actionA.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The dialog closes right after logout starts; the request goes on in the
                // background and reports through the callbacks in logout.
                logout();
                dialogLogout.dismiss();
            }
        });
        actionB.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialogLogout.dismiss();
            }
        });
    }

    private void showLogoutDialog() {
        // Stops the same dialog from being shown twice when logout is tapped repeatedly.
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    private void logout() {
        hideKeyboard();
        // The request is sent only when a connection is available; the progress dialog opens just
        // before it and is closed in both callbacks.
        if (NetworkUtil.isConnected(getContext())) {
            showProgressDialog();
            RestClient.getClient().logout().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    closeProgressDialog();

                    try {
                        if (response.isSuccessful()) {
                            // Local data and the Facebook session are cleared only after the
                            // server confirms, then navigateToClearTask moves to ActStartup.
                            Const.clearData();
                            LoginManager.getInstance().logOut();
                            navigateToClearTask(new ActStartup());
                        } else {
                            showError(response);
                        }
                    } catch (Exception e) {
                        // Any exception from clearing data, navigating or showing the error is
                        // printed and otherwise ignored.
                        e.printStackTrace();
                    }
                }

                @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                    closeProgressDialog();
                    // Failures with no response become a short toast whose text is built by
                    // RestClient.getErrorFail.
                    shortToast(RestClient.getErrorFail(getContext(), t));
                }
            });
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
