/*
 * Collects the user's name as one step of registration. The user object is read from Hawk storage
 * under "new_user" when the fragment is created, and its stored full name pre-fills the field.
 * Tapping next checks that the field is not empty, then replaces the content frame with
 * FragmentProfileEmail, passing the user and the typed name. The transaction goes on the back
 * stack, so back returns to this step. Views are bound in onCreateView and unbound in
 * onDestroyView.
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
import cloud.fennolor.center.model.User;

import com.orhanobut.hawk.Hawk;

public class FragmentProfileName extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.field_name) EditText fieldName;

    private Unbinder unbinder;
    private User user;

    public static FragmentProfileName newInstance() {
        return new FragmentProfileName();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per fragment instance; onCreateView dereferences it, so an entry must exist
        // under this key before this step is shown.
        this.user = Hawk.get("new_user");
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_name, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A missing full name is mapped to an empty field.
        fieldName.setText(user.getFull_name() == null ? "" : user.getFull_name());
        btnNext.setOnClickListener(this);
        return view;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                if (isValidationSuccess()) {
                    mFragmentManager.beginTransaction()
                            .replace(R.id.frame_content, FragmentProfileEmail.newInstance(user, fieldName.getText().toString()))
                            .addToBackStack(null)
                            .commit();
                }
                break;
            default:
                break;
        }
    }

    private boolean isValidationSuccess() {
        // Only a zero-length entry fails; on failure the error is shown on the field and no
        // navigation happens.
        if (TextUtils.isEmpty(fieldName.getText().toString())) {
            fieldName.setError("Please enter your name");
            return false;
        }
        return true;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView; the fragment and its user field stay
        // alive without the view.
        unbinder.unbind();
    }
}
