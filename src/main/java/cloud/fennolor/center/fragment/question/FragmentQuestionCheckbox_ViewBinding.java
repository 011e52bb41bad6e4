/*
 * Assigns FragmentQuestionCheckbox's view fields and clears them again. The constructor looks up
 * each view by id in the inflated source and casts it to the field's type, throwing if a required
 * view is missing or has the wrong type. unbind sets the same fields to null and can run only once
 * per binding.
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

public class FragmentQuestionCheckbox_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private FragmentQuestionCheckbox target;

  @UiThread
  public FragmentQuestionCheckbox_ViewBinding(FragmentQuestionCheckbox target, View source) {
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
    FragmentQuestionCheckbox target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.txtTitle = null;
    target.mRecyclerView = null;
    target.fieldText = null;
    target.imgQuestion = null;
    target.flImage = null;
    target.pbImage = null;
  }
}
