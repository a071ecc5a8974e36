/*
 * Identifies an area by the int id given to the constructor and writes areaName into rootView[0].
 * areaName has no setter, so a Region made with this constructor keeps a null name unless the name
 * is filled by other means.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class Region extends BaseAdapterBean implements DisplayBean{
    private int areaId;
    private String areaName;

    public Region(int areaId){
        this.areaId = areaId;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    @Override
    public void displayBean(BaseActivity contex, int positon, View... rootView) {
        setText((TextView) rootView[0], areaName);
    }
}
