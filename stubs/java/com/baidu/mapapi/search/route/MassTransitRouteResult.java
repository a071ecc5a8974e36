// Stand-in for the Baidu Search SDK's MassTransitRouteResult (vendor route service, not served): the
// app never searches intercity transport routes, so none is ever delivered.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
