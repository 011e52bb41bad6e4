/*
 * Fills ActClaim's eight view fields from the layout by id and expected type, and nulls them all
 * again on unbind, after which this binding cannot be unbound again.
 */
package cloud.fennolor.center.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;
import cloud.fennolor.center.widget.DetailImageView;

public class ActClaim_ViewBinding implements Unbinder {
  private ActClaim target;

  @UiThread
  public ActClaim_ViewBinding(ActClaim target) {
    // The single-argument form searches the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActClaim_ViewBinding(ActClaim target, View source) {
    this.target = target;

    // Every field uses a required lookup, so a missing id or a view of a different class fails
    // during binding instead of surfacing later as a null field.
    target.txtExpired = Utils.findRequiredViewAsType(source, R.id.txt_expired, "field 'txtExpired'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.fieldNotes = Utils.findRequiredViewAsType(source, R.id.field_notes, "field 'fieldNotes'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", DetailImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActClaim target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.txtExpired = null;
    target.txtDesc = null;
    target.fieldNotes = null;
    target.btnSend = null;
    target.mRecyclerView = null;
    target.imgBg = null;
    target.toolbar = null;
    target.toolbarLayout = null;
  }
}
