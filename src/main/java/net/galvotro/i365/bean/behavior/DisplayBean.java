/*
 * Contract for a bean that fills the given views itself, with viewType choosing which layout is
 * filled.
 */
package net.galvotro.i365.bean.behavior;

import android.view.View;

import net.galvotro.i365.base.BaseActivity;

public interface DisplayBean {

    void displayBean(BaseActivity context, int viewType, View... views);

}
