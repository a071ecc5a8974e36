/*
 * Contract for an object that shows adapter beans in a list view, given the activity and a source
 * of the request used to fetch more pages.
 */
package net.galvotro.i365.bean.behavior;

import android.view.View;

import java.util.List;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.config.Config;

public interface DisplayList<T extends BaseAdapterBean> extends Config {

    void display(BaseActivity context, GetRequest getRequest, View listView, List<T> datas);

}
