package cloud.fennolor.center.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.base.BaseActivity;
import cloud.fennolor.center.adapter.StartupPagerAdapter;
import cloud.fennolor.center.helper.IndicatorHelper;
import cloud.fennolor.center.model.Profile;
import cloud.fennolor.center.model.User;
import cloud.fennolor.center.network.RestClient;
import cloud.fennolor.center.util.NetworkUtil;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. A stored session goes straight to ActMain; otherwise the intro pages and the
 * Facebook sign-in are shown.
 */
public class ActStartup extends BaseActivity {

    private static final int DEVICE_ANDROID = 1;

    @BindView(R.id.vp_startup) ViewPager vpStartup;
    @BindView(R.id.ll_indicator) LinearLayout llIndicator;
    @BindView(R.id.btn_sign_in) Button btnSignIn;

    private CallbackManager callbackManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Hawk.get("auth_token") != null && Hawk.get("new_user") != null) {
            navigateTo(new ActMain());
            finish();
            return;
        }
        setContentView(R.layout.activity_startup);
        ButterKnife.bind(this);

        vpStartup.setAdapter(new StartupPagerAdapter(this));
        IndicatorHelper.initIndicators(this, llIndicator, 4, R.drawable.indicator_page);
        vpStartup.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndicatorHelper.setIndicatorAsSelected(llIndicator, position);
            }
        });

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                submitFbToken(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                shortToast("Sign in cancelled");
            }

            @Override
            public void onError(FacebookException error) {
                shortToast("Sign in failed");
            }
        });
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logInWithReadPermissions(ActStartup.this,
                        Arrays.asList("public_profile", "email"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The app has no email, gender, birth date or push token yet, so those go empty (-1 for no
     * gender).
     */
    private void submitFbToken(String token) {
        if (NetworkUtil.isConnected(this)) {
            showProgressDialog();
            RestClient.getClient().submitFbToken(token, "", -1, "", "", DEVICE_ANDROID)
                    .enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            closeProgressDialog();
                            if (response.isSuccessful() && response.body() != null) {
                                User user = response.body();
                                Hawk.put("new_user", user);
                                Hawk.put("auth_token", user.getToken());
                                Profile profile = user.getProfile();
                                // A profile without gender or birth date is completed in ActRegister first.
                                if (profile == null || TextUtils.isEmpty(profile.getGender())
                                        || TextUtils.isEmpty(profile.getDate_of_birth())) {
                                    navigateTo(new ActRegister());
                                } else {
                                    navigateTo(new ActMain());
                                }
                                finish();
                            } else {
                                showError(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            closeProgressDialog();
                            shortToast(RestClient.getErrorFail(ActStartup.this, t));
                        }
                    });
        }
    }
}
