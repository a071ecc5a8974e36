/*
 * Fills cardList and unfind in a MyBankActivity from the source view and routes clicks on add_card
 * to onViewClicked; unbind undoes both.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class MyBankActivity_ViewBinding<T extends MyBankActivity> implements Unbinder {
  protected T target;

  private View view2131689774;

  @UiThread
  public MyBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", ListView.class);
    target.unfind = Utils.findRequiredViewAsType(source, R.id.unfind, "field 'unfind'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_card, "method 'onViewClicked'");
    // The click target is kept in this field so unbind can later detach its listener.
    view2131689774 = view;
    // Clicks go through a debouncing listener, so taps in quick succession do not each trigger
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardList = null;
    target.unfind = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view2131689774.setOnClickListener(null);
    view2131689774 = null;

    this.target = null;
  }
}
