// Stand-in for TwinklingRefreshLayout's IHeaderView (not served by any registry): the view that a
// TwinklingRefreshLayout shows at its top while it refreshes.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {

    View getView();
}
