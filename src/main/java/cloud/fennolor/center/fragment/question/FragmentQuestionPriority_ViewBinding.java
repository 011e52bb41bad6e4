/*
 * Assigns FragmentQuestionPriority's five view fields and clears them again. Each lookup finds a
 * view by id in source and casts it, throwing if it is absent or has the wrong type. unbind nulls
 * the fields and throws if called a second time.
 */
package cloud.fennolor.center.fragment.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentQuestionPriority_ViewBinding implements Unbinder {
  /**
   * A null target means the fields were already cleared.
   */
  private FragmentQuestionPriority target;

  @UiThread
  public FragmentQuestionPriority_ViewBinding(FragmentQuestionPriority target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.pbImage = Utils.findRequiredViewAsType(source, R.id.pb_image, "field 'pbImage'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentQuestionPriority target = this.target;
    // A repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's onDestroyView detaches the adapter through rvItem before this runs, because
    // after this line rvItem is null.
    target.rvItem = null;
    target.txtTitle = null;
    target.imgQuestion = null;
    target.flImage = null;
    target.pbImage = null;
  }
}
