// Stand-in for the Baidu Search SDK's TransitRouteResult (vendor route service, not served): the
// app never searches public transport routes, so none is ever delivered.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
