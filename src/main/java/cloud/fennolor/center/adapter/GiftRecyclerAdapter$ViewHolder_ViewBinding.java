/*
 * Wires a gift row's image, title, ticket-cost and sold views into its holder, and nulls them on
 * unbind. The target is cleared first, so a second unbind throws IllegalStateException instead of
 * clearing twice.
 */
package cloud.fennolor.center.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cloud.fennolor.center.R;
import cloud.fennolor.center.widget.SquareImageView;

public class GiftRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftRecyclerAdapter.ViewHolder target;

  @UiThread
  public GiftRecyclerAdapter$ViewHolder_ViewBinding(GiftRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another class; the image must be a
    // SquareImageView.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'imgItem'", SquareImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTicketCost = Utils.findRequiredViewAsType(source, R.id.txt_ticket_cost, "field 'txtTicketCost'", TextView.class);
    target.txtSold = Utils.findRequiredViewAsType(source, R.id.txt_sold, "field 'txtSold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind fails at the check above.
    this.target = null;

    target.imgItem = null;
    target.txtTitle = null;
    target.txtTicketCost = null;
    target.txtSold = null;
  }
}
