/*
 * Binds SendBeanActivity's views for ButterKnife. The constructor looks up each view in the source
 * layout, assigns it to the activity's field and attaches debounced click listeners that all call
 * onViewClicked with the clicked view. unbind reverses this, clearing the fields and listeners,
 * and may run only once.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import net.galvotro.i365.R;
import net.galvotro.i365.widget.ScrollGridView;

public class SendBeanActivity_ViewBinding<T extends SendBeanActivity> implements Unbinder {
	/**
	 * This is set to null by unbind, so a second unbind finds it null and throws.
	 */
	protected T target;

	/**
	 * The clicked views are kept only so unbind can detach their listeners; find_pay_pwd has no
	 * activity field, so findPayPwdView is its only reference here.
	 */
	private View btRightView;
	private View btConfirmView;
	private View findPayPwdView;

	@UiThread
	public SendBeanActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from the layout, so every bound id must
		// exist there; the description string goes into that error.
		view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
		target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
		btRightView = view;
		// DebouncingOnClickListener ignores repeated clicks in quick succession before handing the
		// view to onViewClicked, which chooses its action by the view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
		target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
		btConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", TextInputEditText.class);
		target.silverBeanIndex = Utils.findRequiredViewAsType(source, R.id.silver_bean_index, "field 'silverBeanIndex'", TextView.class);
		target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextInputEditText.class);
		target.changeAmount = Utils.findRequiredViewAsType(source, R.id.change_amount, "field 'changeAmount'", TextInputEditText.class);
		target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", TextInputEditText.class);
		target.include_proof = Utils.findRequiredViewAsType(source, R.id.include_proof, "field 'include_proof'", AutoLinearLayout.class);
		target.gridView = Utils.findRequiredViewAsType(source, R.id.img_gride, "field 'gridView'", ScrollGridView.class);
		target.warningTitle = Utils.findRequiredViewAsType(source, R.id.warning_title, "field 'warningTitle'", AutoFrameLayout.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		// This view is only a click target: onViewClicked routes its id to the case that opens
		// FindPayPwdActivity.
		view = Utils.findRequiredView(source, R.id.find_pay_pwd, "method 'onViewClicked'");
		findPayPwdView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btRight = null;
		target.btConfirm = null;
		target.payPwd = null;
		target.silverBeanIndex = null;
		target.phone = null;
		target.changeAmount = null;
		target.orderInfo = null;
		target.include_proof = null;
		target.gridView = null;
		target.warningTitle = null;
		target.name = null;

		// Listeners are removed before the references are dropped, so the views no longer hold the
		// target.
		btRightView.setOnClickListener(null);
		btRightView = null;
		btConfirmView.setOnClickListener(null);
		btConfirmView = null;
		findPayPwdView.setOnClickListener(null);
		findPayPwdView = null;

		this.target = null;
	}
}
