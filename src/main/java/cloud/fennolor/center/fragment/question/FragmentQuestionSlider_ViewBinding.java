/*
 * Connects FragmentQuestionSlider's bound view fields (title, slider, label row, image frame,
 * image and progress bar) to an inflated layout and clears them again. The fragment's onCreateView
 * creates it through ButterKnife.bind, and its onDestroyView calls unbind. Each lookup requires a
 * view with that id and type.
 */
package cloud.fennolor.center.fragment.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;

import com.github.channguyen.rsv.RangeSliderView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class FragmentQuestionSlider_ViewBinding implements Unbinder {
  private FragmentQuestionSlider target;

  @UiThread
  public FragmentQuestionSlider_ViewBinding(FragmentQuestionSlider target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rsv = Utils.findRequiredViewAsType(source, R.id.rsv, "field 'rsv'", RangeSliderView.class);
    target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    target.pbImage = Utils.findRequiredViewAsType(source, R.id.pb_image, "field 'pbImage'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentQuestionSlider target = this.target;
    // The target is dropped before the fields are nulled, so a repeated unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rsv = null;
    target.llText = null;
    target.imgQuestion = null;
    target.flImage = null;
    target.pbImage = null;
  }
}
