/*
 * Adds a reward_type filter to the paging fields inherited from PageIndex.
 */
package net.galvotro.i365.bean.request;

public class ShareAwardPageIndex extends PageIndex {
    private int reward_type;

    public ShareAwardPageIndex(int reward_type) {
        this.reward_type = reward_type;
    }
}
