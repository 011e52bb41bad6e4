/*
 * Shows one question with two answer buttons and an optional image, and lets a host read the
 * chosen option. The question arrives in the fragment arguments and is unwrapped in onCreate, and
 * its first two options label the buttons when the view is built. A tap marks one button selected
 * and clears the other, so the buttons' selected state is the only record of the answer. isValid
 * and getAnswer read that state, so they need a live view and should be called in that order.
 */
package cloud.fennolor.center.fragment.question;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.model.Option;
import cloud.fennolor.center.model.Question;
import cloud.fennolor.center.widget.SquareButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.parceler.Parcels;

public class FragmentQuestionYesNo extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_option_1)
    SquareButton btnOption1;
    @BindView(R.id.btn_option_2)
    SquareButton btnOption2;
    @BindView(R.id.img_question)
    ImageView imgQuestion;
    @BindView(R.id.fl_image)
    FrameLayout flImage;
    @BindView(R.id.pb_image)
    MaterialProgressBar pbImage;
    private Question question;
    /**
     * Taken from the question in onCreate; index 0 backs the first button and index 1 the second,
     * both for the labels and for getAnswer.
     */
    private List<Option> options;
    private Unbinder unbinder;

    /**
     * Stores the question Parceler-wrapped in the arguments bundle, which the framework keeps
     * across recreation, so onCreate can restore it from there.
     */
    public static FragmentQuestionYesNo newInstance(Question question) {
        FragmentQuestionYesNo fragment = new FragmentQuestionYesNo();
        Bundle b = new Bundle();
        b.putParcelable(ARG_QUESTION, Parcels.wrap(question));
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            question = Parcels.unwrap(b.getParcelable(ARG_QUESTION));
        }

        if (question != null) {
            options = question.getOptions();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_question_yesno, container, false);
        unbinder = ButterKnife.bind(this, v);

        btnOption1.setOnClickListener(this);
        btnOption2.setOnClickListener(this);

        // The image view is shown only when the question has an image with a URL; otherwise GONE
        // removes it from the layout so it takes no space.
        if (question.getImage() != null && question.getImage().getUrl() != null) {
            imgQuestion.setVisibility(View.VISIBLE);
            Glide.with(this).load(question.getImage().getUrl()).into(imgQuestion);
        } else {
            imgQuestion.setVisibility(View.GONE);
        }

        txtTitle.setText(question.getSubject());

        // Labels are set only when options exist; with a null or empty list the buttons keep
        // whatever text they already have.
        if (options != null && !options.isEmpty()) {
            btnOption1.setText(options.get(0).getTitle());
            btnOption2.setText(options.get(1).getTitle());
        }

        // Must run after ButterKnife.bind, because initImageView returns early while any view it
        // uses is still null.
        initImageView();
        return v;
    }

    @Override
    public void onClick(View v) {
        // getResources() throws when the fragment is not attached, so taps that arrive after
        // detachment are ignored.
        if (!isAdded()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_option_1:
                btnOption1.setSelected(true);
                btnOption1.setTextColor(getResources().getColor(android.R.color.white));

                btnOption2.setSelected(false);
                btnOption2.setTextColor(getResources().getColor(R.color.greyish_brown));

                break;

            case R.id.btn_option_2:
                btnOption1.setSelected(false);
                btnOption1.setTextColor(getResources().getColor(R.color.greyish_brown));

                btnOption2.setSelected(true);
                btnOption2.setTextColor(getResources().getColor(android.R.color.white));

                break;
        }
    }

    /**
     * Fails and shows a toast when neither button is in the selected state.
     */
    public boolean isValid() {
        if (!btnOption1.isSelected() && !btnOption2.isSelected()) {
            shortToast("Please specify your answer");
            return false;
        }

        return true;
    }

    /**
     * Falls back to the second option whenever the first button is not selected, including when
     * nothing is chosen, so callers should check isValid first.
     */
    public Option getAnswer() {
        if (btnOption1.isSelected()) {
            return options.get(0);
        } else {
            return options.get(1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initImageView() {

        // Bound views are null before binding and after unbind, so nothing is done then, or when
        // the fragment is detached.
        if (imgQuestion == null || pbImage == null || flImage == null || !isAdded()) {
            return;
        }

        if (question.getImage() != null && question.getImage().getUrl() != null) {
            flImage.setVisibility(View.VISIBLE);
            // Both callbacks hide the progress bar whether the image loads or fails, and return
            // false so Glide still applies its usual handling to the target.
            Glide.with(this).load(question.getImage().getUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    showImageLoading(false);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    showImageLoading(false);
                    return false;
                }

            }).into(imgQuestion);
        } else {
            flImage.setVisibility(View.GONE);
        }
    }

    private void showImageLoading(boolean show) {
        // Glide callbacks can arrive after unbind has nulled pbImage, so this check avoids
        // touching a cleared field.
        if (!isAdded() || pbImage == null) {
            return;
        }

        pbImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
