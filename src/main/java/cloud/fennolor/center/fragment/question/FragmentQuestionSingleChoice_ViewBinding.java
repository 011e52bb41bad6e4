/*
 * Connects FragmentQuestionSingleChoice's bound view fields to an inflated layout and clears them
 * again. ButterKnife.bind creates it in the fragment's onCreateView, and the fragment's
 * onDestroyView calls unbind. Each lookup requires a view with that id and type, and the quoted
 * field name describes the error raised when the view is missing.
 */
package cloud.fennolor.center.fragment.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentQuestionSingleChoice_ViewBinding implements Unbinder {
  private FragmentQuestionSingleChoice target;

  @UiThread
  public FragmentQuestionSingleChoice_ViewBinding(FragmentQuestionSingleChoice target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRecyclerView'", RecyclerView.class);
    target.fieldText = Utils.findRequiredViewAsType(source, R.id.field_text, "field 'fieldText'", EditText.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.pbImage = Utils.findRequiredViewAsType(source, R.id.pb_image, "field 'pbImage'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentQuestionSingleChoice target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.mRecyclerView = null;
    target.fieldText = null;
    target.imgQuestion = null;
    target.flImage = null;
    target.pbImage = null;
  }
}
