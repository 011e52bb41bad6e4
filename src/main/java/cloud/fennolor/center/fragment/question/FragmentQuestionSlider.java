/*
 * Shows one question as a slider with one stop per option, next to a row of option labels and an
 * optional image. onCreate unpacks the question, builds one label TextView per option and takes
 * the first option as the default answer. onCreateView binds the views, sizes the slider to the
 * option count, attaches the prebuilt labels and listens for slides. Each slide's stop index picks
 * the option at the same position. getAnswer returns the option last picked, with no validation
 * step.
 */
package cloud.fennolor.center.fragment.question;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.model.Option;
import cloud.fennolor.center.model.Question;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.channguyen.rsv.RangeSliderView;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.parceler.Parcels;

public class FragmentQuestionSlider extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rsv)
    RangeSliderView rsv;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.img_question)
    ImageView imgQuestion;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.pb_image)
    MaterialProgressBar pbImage;

    private List<Option> options;
    /**
     * One label per option, built once in onCreate and reused by every view the fragment creates.
     */
    private TextView[] txtContent;
    /**
     * Starts as the first option so that an untouched slider still gives an answer; the slide
     * listener updates it.
     */
    private Option selectedValue;
    private Question question;


    /**
     * The question is wrapped by Parceler and stored in the arguments under the question key that
     * onCreate reads.
     */
    public static FragmentQuestionSlider newInstance(Question question) {
        FragmentQuestionSlider fragment = new FragmentQuestionSlider();
        Bundle args = new Bundle();
        args.putParcelable(ARG_QUESTION, Parcels.wrap(question));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            question = Parcels.unwrap(args.getParcelable(ARG_QUESTION));
        }
        if (question != null) {
            options = question.getOptions();
            // The labels are built here rather than in onCreateView so they outlast a view
            // rebuild; onDestroyView detaches them from the old row.
            txtContent = new TextView[options.size()];
            for (int i = 0; i < options.size(); i++) {
                txtContent[i] = new TextView(getContext());
                txtContent[i].setTextColor(getResources().getColor(android.R.color.white));
                txtContent[i].setTextSize(20f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Weight 1 on every label splits the row's spare space equally, so the labels
                // spread evenly like the slider's stops; three options give each label a third of
                // the leftover space.
                params.weight = 1;
                txtContent[i].setLayoutParams(params);
                txtContent[i].setText(options.get(i).getTitle());
                txtContent[i].setGravity(Gravity.CENTER);
            }
            selectedValue = options.get(0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(
                R.layout.fragment_question_slider, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (question.getImage() != null && question.getImage().getUrl() != null) {
            imgQuestion.setVisibility(View.VISIBLE);
            Glide.with(this).load(question.getImage().getUrl()).into(imgQuestion);
        } else {
            imgQuestion.setVisibility(View.GONE);
        }
        txtTitle.setText(question.getSubject());
        // One stop per option makes slide indexes run from 0 to options.size() - 1, so an index
        // maps directly onto the options list.
        rsv.setRangeCount(options.size());
        rsv.setFilledColor(getResources().getColor(android.R.color.white));
        rsv.setOnSlideListener(new RangeSliderView.OnSlideListener() {
            @Override
            public void onSlide(int index) {
                selectedValue = options.get(index);
            }
        });
        // Labels are added only to an empty row, because a View can have only one parent;
        // onDestroyView empties the previous row first.
        if (llText.getChildCount() == 0) {
            for (int i = 0; i < options.size(); i++) {
                llText.addView(txtContent[i]);
            }
        }
        initImageView();

        return rootView;
    }

    public Option getAnswer() {
        return selectedValue;
    }

    /**
     * Same steps as the single-choice question: return early while unbound or detached, and hide
     * the progress bar when the load either succeeds or fails. Returning false lets Glide still
     * set the result on the view.
     */
    private void initImageView() {
        if (imgQuestion == null || pbImage == null || flImage == null || !isAdded()) return;
        if (question.getImage() != null && question.getImage().getUrl() != null) {
            flImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(question.getImage().getUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            showImageLoading(false);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            showImageLoading(false);
                            return false;
                        }
                    })
                    .into(imgQuestion);
        } else {
            flImage.setVisibility(View.GONE);
        }
    }

    private void showImageLoading(boolean showing) {
        if (!isAdded() || pbImage == null) return;
        pbImage.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    /**
     * The row is emptied before unbinding because unbind sets llText to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The labels outlive the view, so they leave its row for the next view's row to take.
        llText.removeAllViews();
        unbinder.unbind();
    }

}
