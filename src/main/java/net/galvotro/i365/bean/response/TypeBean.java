/*
 * A name and type pair shown as a single text item in a list.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class TypeBean extends BaseAdapterBean implements DisplayBean {

  private String name;
  private String type;

  /**
   * The type here is a String kept for getType. It is not the int type that displayBean receives.
   */
  public TypeBean(String name, String type) {
    this.name = name;
    this.type = type;
  }

  /**
   * Inside this method, type is the int parameter, which hides the String field; only name is
   * shown.
   */
  @Override
  public void displayBean(BaseActivity activity, int type, View... views) {
    setText((TextView) views[0], name);
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }
}
