/*
 * Keeps only the first value of the given list, so the list must hold at least one element.
 */
package net.galvotro.i365.bean.request;

import java.util.List;

public class GIndexRequest {

    private int guarantee;

    public GIndexRequest(List<Integer> guarantee) {
        this.guarantee = guarantee.get(0);
    }
}
