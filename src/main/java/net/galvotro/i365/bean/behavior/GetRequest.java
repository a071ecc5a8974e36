/*
 * Supplies the request object that a paging display reuses for each page fetch.
 */
package net.galvotro.i365.bean.behavior;

import net.galvotro.i365.base.BaseRequest;

public interface GetRequest {

    BaseRequest getRequest();

}
