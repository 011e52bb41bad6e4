/*
 * Lets the user pick a gender during registration and passes the choice as an index to the
 * date-of-birth step. Two tappable layouts act as a toggle pair: maleSelected and femaleSelected
 * set one selected and the other not, and swap the icons and text colours. That selected state is
 * read back when Next is pressed. The starting choice comes from the user's stored profile gender,
 * or is male when none is stored.
 */
package cloud.fennolor.center.fragment.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.model.User;

import org.parceler.Parcels;

public class FragmentProfileGender extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_male)
    RelativeLayout btnMale;
    @BindView(R.id.btn_female)
    RelativeLayout btnFemale;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.txt_male)
    TextView txtMale;
    @BindView(R.id.txt_female)
    TextView txtFemale;
    private User user;
    private String name;
    private Unbinder unbinder;
    /**
     * In this class 0 stands for male and 1 for female; it starts at 0 and is overwritten from the
     * profile and again on Next.
     */
    private int genderPos = 0;

    public static FragmentProfileGender newInstance(User user, String name) {
        FragmentProfileGender fragment = new FragmentProfileGender();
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
        View v = inflater.inflate(R.layout.fragment_profile_gender, container, false);
        unbinder = ButterKnife.bind(this, v);

        btnMale.setOnClickListener(this);
        btnFemale.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        // The stored gender is parsed as an integer; a value other than 0 or 1, such as 2, selects
        // neither button, and Next then passes that parsed value on unchanged.
        if (user.getProfile() != null && user.getProfile().getGender() != null) {
            genderPos = Integer.parseInt(user.getProfile().getGender());
            if (genderPos == 0) {
                maleSelected();
            } else if (genderPos == 1) {
                femaleSelected();
            }
        } else {
            maleSelected();
        }

        return v;
    }

    /**
     * Each helper sets both buttons, so exactly one is selected after the call; the icons are set
     * as top drawables, white for the chosen side.
     */
    private void maleSelected() {
        btnMale.setSelected(true);
        txtMale.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_pria_white, 0, 0);
        txtMale.setTextColor(getResources().getColor(android.R.color.white));

        btnFemale.setSelected(false);
        txtFemale.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_wanita, 0, 0);
        txtFemale.setTextColor(getResources().getColor(R.color.greyish_brown));
    }

    private void femaleSelected() {
        btnMale.setSelected(false);
        txtMale.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_pria, 0, 0);
        txtMale.setTextColor(getResources().getColor(R.color.greyish_brown));

        btnFemale.setSelected(true);
        txtFemale.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ico_wanita_white, 0, 0);
        txtFemale.setTextColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                closeFragment();
                break;

            case R.id.btn_male:
                maleSelected();
                break;

            case R.id.btn_female:
                femaleSelected();
                break;

            case R.id.btn_next:

                // Neither branch runs when no button is selected, so genderPos keeps its earlier
                // value.
                if (btnMale.isSelected()) {
                    genderPos = 0;
                } else if (btnFemale.isSelected()) {
                    genderPos = 1;
                }

                // Puts the date step on the back stack, so Back there returns here.
                mFragmentManager.beginTransaction()
                        .replace(R.id.frame_content, FragmentProfileDob.newInstance(user, name, genderPos))
                        .addToBackStack(null)
                        .commit();

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
