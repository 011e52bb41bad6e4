/*
 * Shows an open-text question as a title, an optional image and a text field. The question arrives
 * as a Parceler-wrapped argument from newInstance and is unwrapped in onCreate. onCreateView binds
 * the views, fills the title and sets up the image. isValid requires at least ten characters after
 * trimming, and getAnswer returns the field's text untrimmed. Both read the text field, so they
 * need the view to be bound.
 */
package cloud.fennolor.center.fragment.question;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cloud.fennolor.center.R;
import cloud.fennolor.center.fragment.base.BaseFragment;
import cloud.fennolor.center.model.Question;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.parceler.Parcels;

/**
 * Extends BaseFragment for ARG_QUESTION, shortToast and the fragment base behaviour.
 */
public class FragmentQuestionEditText extends BaseFragment {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.field_text)
    EditText fieldText;

    @BindView(R.id.img_question)
    ImageView imgQuestion;

    @BindView(R.id.fl_image)
    FrameLayout flImage;

    @BindView(R.id.pb_image)
    MaterialProgressBar pbImage;

    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null the view fields.
     */
    private Unbinder unbinder;
    private Question question;

    /**
     * The framework re-creates fragments through this empty constructor, so the question must come
     * from arguments.
     */
    public FragmentQuestionEditText() {}

    public static FragmentQuestionEditText newInstance(Question question) {
        FragmentQuestionEditText fragment = new FragmentQuestionEditText();
        Bundle args = new Bundle();
        args.putParcelable(ARG_QUESTION, Parcels.wrap(question));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the question stays null, and onCreateView reads it unchecked.
        Bundle args = getArguments();
        if (args != null) {
            question = Parcels.unwrap(args.getParcelable(ARG_QUESTION));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_question_edittext, container, false);

        unbinder = ButterKnife.bind(this, root);

        // This block only toggles the ImageView itself; initImageView below handles its enclosing
        // frame and progress bar.
        if (question.getImage() != null && question.getImage().getUrl() != null) {
            imgQuestion.setVisibility(View.VISIBLE);
            Glide.with(this).load(question.getImage().getUrl()).into(imgQuestion);
        } else {
            imgQuestion.setVisibility(View.GONE);
        }

        initImageView();
        txtTitle.setText(question.getSubject());

        return root;
    }

    /**
     * Counts characters after trimming, so surrounding spaces don't count. For example, "  abc  "
     * trims to 3 characters and fails with the toast "Answer Min 10 Character", while "short text"
     * has exactly 10 and passes.
     */
    public boolean isValid() {
        int minChar = 10;

        if (fieldText.getText().toString().trim().length() < minChar) {
            shortToast("Answer Min " + String.valueOf(minChar) + " Character");
            return false;
        }

        return true;
    }

    /**
     * Returns early unless the image views are bound and the fragment is attached. Both Glide
     * callbacks hide the progress bar, and returning false lets Glide put the result or the
     * failure on the ImageView as usual.
     */
    private void initImageView() {
        if (imgQuestion == null || pbImage == null || flImage == null || !isAdded()) {
            return;
        }

        if (question.getImage() != null && question.getImage().getUrl() != null) {
            flImage.setVisibility(View.VISIBLE);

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

    /**
     * Guards against Glide callbacks arriving after the fragment is detached or the view is
     * unbound.
     */
    private void showImageLoading(boolean active) {
        if (!isAdded() || pbImage == null) {
            return;
        }

        pbImage.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the raw text without trimming, so it can differ from the length that isValid
     * checked.
     */
    public String getAnswer() {
        return fieldText.getText().toString();
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound view fields once the view is destroyed.
        super.onDestroyView();

        unbinder.unbind();
    }
}
