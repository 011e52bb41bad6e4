/*
 * Shows a survey's title and point value as text. newInstance wraps the survey with Parceler into
 * the arguments. onCreate unpacks it, onCreateView binds and fills the two text views, and
 * onDestroyView unbinds them.
 */
package cloud.fennolor.center.fragment.question;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.model.Survey;

import org.parceler.Parcels;

public class FragmentQuestionStart extends BaseFragment {
    private static final String ARG_SURVEY = "arg_survey";

    private Unbinder unbinder;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_point)
    TextView txtPoint;

    private Survey survey;


    public static FragmentQuestionStart newInstance(Survey survey) {
        FragmentQuestionStart fragment = new FragmentQuestionStart();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SURVEY, Parcels.wrap(survey));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            survey = Parcels.unwrap(args.getParcelable(ARG_SURVEY));
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(
                R.layout.fragment_question_start, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Without a survey, the text views keep whatever the layout gives them.
        if (survey != null) {
            txtTitle.setText(survey.getTitle());
            // The point is turned into a String first, because setText with a bare int would look
            // up a string resource id.
            txtPoint.setText(String.valueOf(survey.getPoint()));
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
