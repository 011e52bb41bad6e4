/*
 * Shows the first registration screen. The description string is loaded in onCreate, and
 * onCreateView colours its tail with a bold, non-underlined span before displaying it. Tapping
 * next replaces the content frame with FragmentProfileName and adds the transaction to the back
 * stack, so the user can return here. View bindings are made in onCreateView and released in
 * onDestroyView.
 */
package cloud.fennolor.center.fragment.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.helper.StringHelper;

public class FragmentProfileStartup extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.txt_info) TextView txtInfo;

    private Unbinder unbinder;
    private String text;

    public static FragmentProfileStartup newInstance() {
        return new FragmentProfileStartup();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field for onCreateView, which indexes into it to place the span.
        text = getString(R.string.desc_startup);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_startup, container, false);
        unbinder = ButterKnife.bind(this, view);

        btnNext.setOnClickListener(this);
        // Colour the last six characters of the description
        SpannableString styledString = new SpannableString(text);
        // The range needs the description to be at least six characters long, otherwise the start
        // index is negative and setSpan throws; for a 20-character string it covers indexes 14 to
        // 20. The empty onClick leaves the span purely visual:
        // NonUnderlinedClickableSpan.updateDrawState applies the watermelon colour and bold, and
        // drops the underline.
        styledString.setSpan(new StringHelper.NonUnderlinedClickableSpan(getResources().getColor(R.color.watermelon)) {
            @Override public void onClick(View widget) { }
        }, text.length() - 6, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtInfo.setText(styledString);
        return view;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Goes to the name step; addToBackStack lets back return to this screen.
                mFragmentManager.beginTransaction()
                        .replace(R.id.frame_content, FragmentProfileName.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            default:
                break;
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
