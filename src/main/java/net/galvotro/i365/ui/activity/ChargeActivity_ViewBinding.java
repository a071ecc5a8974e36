/*
 * Butter Knife binding for ChargeActivity. The constructor finds each bound view in the source
 * view, casts it to its field's type and assigns it on the target. It also attaches debounced
 * click listeners that send bt_right and bt_pay clicks to onViewClicked. unbind clears every field
 * and both listeners and may run only once; a second call throws.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import net.galvotro.i365.R;
import net.galvotro.i365.widget.ScrollGridView;

public class ChargeActivity_ViewBinding<T extends ChargeActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131690109;

  private View view2131689714;

  /**
   * Lookups throw with a message naming the field when a view is missing or has the wrong type, so
   * the layout must contain every listed id.
   */
  @UiThread
  public ChargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
    view2131690109 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chargeBeanIndex = Utils.findRequiredViewAsType(source, R.id.charge_bean_index, "field 'chargeBeanIndex'", EditText.class);
    target.awardBeanIndex = Utils.findRequiredViewAsType(source, R.id.award_bean_index, "field 'awardBeanIndex'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", TextView.class);
    view2131689714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.handselBean = Utils.findRequiredViewAsType(source, R.id.handsel, "field 'handselBean'", TextView.class);
    target.applyBean = Utils.findRequiredViewAsType(source, R.id.apply_bean, "field 'applyBean'", TextView.class);
    target.recommendPhone = Utils.findRequiredViewAsType(source, R.id.recommend_phone, "field 'recommendPhone'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_open, "field 'mCheckBox'", CheckBox.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", AutoLinearLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'phoneLayout'", AutoFrameLayout.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.messagelayout, "field 'messageLayout'", AutoFrameLayout.class);
    target.stockBean = Utils.findRequiredViewAsType(source, R.id.double_bean, "field 'stockBean'", TextView.class);
    target.giftBean = Utils.findRequiredViewAsType(source, R.id.double_gift, "field 'giftBean'", TextView.class);
    target.logo_up = Utils.findRequiredViewAsType(source, R.id.logo_up, "field 'logo_up'", ImageView.class);
    target.include_proof = Utils.findRequiredViewAsType(source, R.id.include_proof, "field 'include_proof'", AutoLinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.img_gride, "field 'gridView'", ScrollGridView.class);
    target.warningTitle = Utils.findRequiredViewAsType(source, R.id.warning_title, "field 'warningTitle'", AutoFrameLayout.class);
    target.recommend_name = Utils.findRequiredViewAsType(source, R.id.recommend_name, "field 'recommend_name'", AutoLinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.chargeBeanIndex = null;
    target.awardBeanIndex = null;
    target.cost = null;
    target.btPay = null;
    target.handselBean = null;
    target.applyBean = null;
    target.recommendPhone = null;
    target.message = null;
    target.mCheckBox = null;
    target.warning = null;
    target.phoneLayout = null;
    target.messageLayout = null;
    target.stockBean = null;
    target.giftBean = null;
    target.logo_up = null;
    target.include_proof = null;
    target.gridView = null;
    target.warningTitle = null;
    target.recommend_name = null;
    target.name = null;

    // Listeners are removed so the views no longer call into the activity once it is unbound.
    view2131690109.setOnClickListener(null);
    view2131690109 = null;
    view2131689714.setOnClickListener(null);
    view2131689714 = null;

    this.target = null;
  }
}
