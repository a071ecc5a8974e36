/*
 * Wires MyMsgActivity to its layout. Five text views are stored into the activity's fields, and
 * five buttons that have no fields on the activity get click listeners that call its
 * onViewClicked. Because the activity does not hold those buttons, this binding keeps its own
 * references to them so that unbind can detach the listeners. unbind clears the fields, removes
 * the listeners and drops the target, and a repeated call throws.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class MyMsgActivity_ViewBinding<T extends MyMsgActivity> implements Unbinder {
  protected T target;

  /**
   * These five references exist only so unbind can reach the buttons; the activity never sees
   * them.
   */
  private View consumeMsgButton;

  private View silverbeanMsgButton;

  private View goldenbeanMsgButton;

  private View cashMsgButton;

  private View platformMsgButton;

  @UiThread
  public MyMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or the view is not a TextView.
    target.consumeMsg = Utils.findRequiredViewAsType(source, R.id.consume_msg, "field 'consumeMsg'", TextView.class);
    target.silverbeanMsg = Utils.findRequiredViewAsType(source, R.id.silverbean_msg, "field 'silverbeanMsg'", TextView.class);
    target.goldenbeanMsg = Utils.findRequiredViewAsType(source, R.id.goldenbean_msg, "field 'goldenbeanMsg'", TextView.class);
    target.cashMsg = Utils.findRequiredViewAsType(source, R.id.cash_msg, "field 'cashMsg'", TextView.class);
    target.platformMsg = Utils.findRequiredViewAsType(source, R.id.platform_msg, "field 'platformMsg'", TextView.class);
    // The description names only the method, because this button is bound for clicks but stored in
    // no field; a missing id still fails at bind time.
    view = Utils.findRequiredView(source, R.id.bt_consume_msg, "method 'onViewClicked'");
    consumeMsgButton = view;
    // All five buttons share onViewClicked, which tells them apart by the view id passed in as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_silverbean_msg, "method 'onViewClicked'");
    silverbeanMsgButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goldenbean_msg, "method 'onViewClicked'");
    goldenbeanMsgButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cash_msg, "method 'onViewClicked'");
    cashMsgButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_platform_msg, "method 'onViewClicked'");
    platformMsgButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.consumeMsg = null;
    target.silverbeanMsg = null;
    target.goldenbeanMsg = null;
    target.cashMsg = null;
    target.platformMsg = null;

    // Each listener must be removed before its reference is dropped, since afterwards the binding
    // can no longer reach the button.
    consumeMsgButton.setOnClickListener(null);
    consumeMsgButton = null;
    silverbeanMsgButton.setOnClickListener(null);
    silverbeanMsgButton = null;
    goldenbeanMsgButton.setOnClickListener(null);
    goldenbeanMsgButton = null;
    cashMsgButton.setOnClickListener(null);
    cashMsgButton = null;
    platformMsgButton.setOnClickListener(null);
    platformMsgButton = null;

    // Clearing target last lets the steps above use the local copy, and it makes any later unbind
    // call fail the check.
    this.target = null;
  }
}
