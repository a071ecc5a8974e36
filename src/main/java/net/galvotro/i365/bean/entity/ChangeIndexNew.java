/*
 * Data bean holding two colligate values and a list of insurance strings, able to render itself
 * into the views of an adapter row. Only viewType 0 renders anything, passing colligate with the
 * first view; p_colligate and insurance are carried but not shown by this class.
 */
package net.galvotro.i365.bean.entity;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class ChangeIndexNew extends BaseAdapterBean implements DisplayBean {

    private String colligate;
    private String p_colligate;
    private List<String> insurance;

    public String getColligate() {
        return colligate;
    }

    public void setColligate(String colligate) {
        this.colligate = colligate;
    }

    public String getP_colligate() {
        return p_colligate;
    }

    public void setP_colligate(String p_colligate) {
        this.p_colligate = p_colligate;
    }

    public List<String> getInsurance() {
        return insurance;
    }

    public void setInsurance(List<String> insurance) {
        this.insurance = insurance;
    }

    @Override
    public void displayBean(BaseActivity context, int viewType, View... views) {
        // Any other viewType leaves the views untouched. For viewType 0, views needs at least one
        // element, and the first must be a TextView or the cast throws ClassCastException.
        switch (viewType) {
            case 0:
                setText((TextView) views[0], this.colligate);
                break;

        }

    }
}
