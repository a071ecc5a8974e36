// Stand-in for the Baidu Search SDK's IndoorRouteResult (vendor route service, not served): the
// app never searches indoor routes, so none is ever delivered.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
