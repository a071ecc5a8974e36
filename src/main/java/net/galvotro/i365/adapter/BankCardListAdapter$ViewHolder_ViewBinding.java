/*
 * Connects the four views of a bank-card row to a BankCardListAdapter.ViewHolder and releases them
 * later. The constructor finds each view by id in source and stores it in the matching holder
 * field. unbind nulls those fields and drops the holder, so calling unbind a second time throws
 * IllegalStateException.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class BankCardListAdapter$ViewHolder_ViewBinding<T extends BankCardListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the given type.
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", ImageView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardBg = null;
    target.cardNo = null;
    target.mark = null;
    target.delete = null;

    // Clearing target is what lets the null check above reject a repeated unbind.
    this.target = null;
  }
}
