/*
 * Wires the three option buttons of ImgOptionsDialog (camera, album, cancel) to the dialog's
 * single onClick, which tells them apart by the clicked view. The constructor binds all three.
 * unbind drops the listeners and references and may run only once. After that, a second call
 * throws.
 */
package net.galvotro.i365.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ImgOptionsDialog_ViewBinding<T extends ImgOptionsDialog> implements Unbinder {
  protected T target;

  private View viewCamera;

  private View viewAlbum;

  private View viewCancel;

  @UiThread
  public ImgOptionsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the layout has no view with this id, so a renamed id fails
    // when the dialog binds rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.bt_camera, "method 'onClick'");
    viewCamera = view;
    // DebouncingOnClickListener shares one enabled flag across its instances, so a double tap, or
    // taps on two of these buttons before the next frame, reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_album, "method 'onClick'");
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the listeners also drops the anonymous listeners' hold on the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
