/*
 * Shows a profile screen built as a fragment with an unread count in its arguments; its layout
 * views are bound through ButterKnife in onCreateView and released in onDestroyView. Each onResume
 * reloads the user stored in Hawk into the avatar, name and referral-code views, so they show
 * whatever is stored at that moment. A single click handler routes the five buttons to sharing,
 * the profile and settings screens, or a web screen opened with a numeric page extra.
 */
package cloud.fennolor.center.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.activity.ActProfile;
import cloud.fennolor.center.activity.ActSetting;
import cloud.fennolor.center.activity.ActWeb;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.helper.ShareHelper;
import cloud.fennolor.center.model.User;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;

public class FragmentProfile extends BaseFragment implements View.OnClickListener {

    /**
     * Key under which newInstance stores the unread count and onCreate reads it back.
     */
    private static final String UNREAD_NOTIF = "unread_notif";
    private MaterialDialog dialogLogout;

    @BindView(R.id.img_profile) RoundedImageView imgProfile;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.txt_referral_code) TextView txtReferralCode;
    @BindView(R.id.btn_share) Button btnShare;
    @BindView(R.id.btn_profile) Button btnProfile;
    @BindView(R.id.btn_setting) Button btnSetting;
    @BindView(R.id.btn_partnership) Button btnPartnership;
    @BindView(R.id.btn_faq) Button btnFaq;

    /**
     * Unread count copied from the fragment arguments in onCreate, 0 when the key is absent.
     */
    private int unreadNotif;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to null the view
     * fields.
     */
    private Unbinder unbinder;

    public FragmentProfile() {

    }

    /**
     * The count goes through the arguments Bundle rather than a field, so the framework restores
     * it when it recreates the fragment through the empty constructor.
     */
    public static FragmentProfile newInstance(int unreadNotif) {
        FragmentProfile fragment = new FragmentProfile();

        Bundle args = new Bundle();
        args.putInt(UNREAD_NOTIF, unreadNotif);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Precondition: arguments must be set, as newInstance does; with none, getArguments()
        // returns null and this line throws.
        unreadNotif = getArguments().getInt(UNREAD_NOTIF, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before the listener calls below, since it fills the button fields they
        // dereference.
        unbinder = ButterKnife.bind(this, view);

        btnShare.setOnClickListener(this);
        btnProfile.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnFaq.setOnClickListener(this);
        btnPartnership.setOnClickListener(this);

        return view;
    }

    /**
     * Does nothing when no user is stored under "new_user". The avatar check reads getUser() from
     * the base class and loads an image only when both the avatar and its URL are present, leaving
     * the previous image otherwise.
     */
    private void initUser() {
        User user = Hawk.get("new_user");
        if (user != null) {
            if (getUser().getAvatar() != null && getUser().getAvatar().getUrl() !=null) {
                Glide.with(this).load(getUser().getAvatar().getUrl()).into(imgProfile);
            }
            txtName.setText(user.getFull_name());
            txtReferralCode.setText(user.getReferral_code());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the views are refreshed from storage each
        // time the fragment returns to view.
        initUser();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.btn_share:
                ShareHelper.shareTo(getContext());
                break;
            case R.id.btn_profile:
                navigateTo(new ActProfile());
                break;
            case R.id.btn_setting:
                navigateTo(new ActSetting());
                break;
            case R.id.btn_faq: {
                Intent intent = new Intent(getActivity(), ActWeb.class);
                // The FAQ and partnership buttons both open ActWeb and differ only in this page
                // extra, 15 here and 16 below.
                intent.putExtra("page", 15);
                startActivity(intent);
            }
            break;
            case R.id.btn_partnership: {
                Intent intent = new Intent(getActivity(), ActWeb.class);
                intent.putExtra("page", 16);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references once the view hierarchy is gone; a second unbind
        // throws, so this must run once per onCreateView.
        unbinder.unbind();
    }
}
