/*
 * Asks for the email address during registration, prefilled from the user passed in. On Next it
 * checks the entry, writes it into that user and opens the gender step with the same user and
 * name. Back leaves this step through closeFragment.
 */
package cloud.fennolor.center.fragment.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.helper.EmailValidator;
import cloud.fennolor.center.model.User;

import org.parceler.Parcels;

public class FragmentProfileEmail extends BaseFragment implements View.OnClickListener {

    private static final String FACEBOOK_EMAIL = "@facebook.com";

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.field_email)
    EditText fieldEmail;

    private Unbinder unbinder;
    private User user;
    private String name;

    public static FragmentProfileEmail newInstance(User user, String name) {
        FragmentProfileEmail fragment = new FragmentProfileEmail();
        Bundle b = new Bundle();
        b.putParcelable(ARG_USER, Parcels.wrap(user));
        b.putString(ARG_NAME, name);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            user = Parcels.unwrap(b.getParcelable(ARG_USER));
            name = b.getString(ARG_NAME);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_email, container, false);
        unbinder = ButterKnife.bind(this, v);

        // The field is prefilled only when the user already has a non-empty email.
        if (!TextUtils.isEmpty(user.getEmail())) {
            fieldEmail.setText(user.getEmail());
        }

        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:

                closeFragment();
                break;

            case R.id.btn_next:

                if (isValidationSuccess()) {
                    // setEmail changes the user object held by this fragment, and that object is
                    // what newInstance wraps for the next step.
                    user.setEmail(fieldEmail.getText().toString());
                    // The gender step replaces this one inside frame_content, and the transaction
                    // goes on the back stack, so Back returns to this step.
                    mFragmentManager.beginTransaction()
                            .replace(R.id.frame_content, FragmentProfileGender.newInstance(user, name))
                            .addToBackStack(null)
                            .commit();
                }

                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, putting its message on the field: an
     * empty entry gets the first message, and a non-empty one that EmailValidator rejects gets the
     * format message.
     */
    private boolean isValidationSuccess() {

        if (TextUtils.isEmpty(fieldEmail.getText().toString())) {
            fieldEmail.setError("Please enter your email");
            return false;
        }

        EmailValidator emailValidator = new EmailValidator();
        if (!emailValidator.validate(fieldEmail.getText().toString())) {
            fieldEmail.setError("Invalid email format");
            return false;
        }

        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
