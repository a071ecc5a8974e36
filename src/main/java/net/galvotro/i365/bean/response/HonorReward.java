/*
 * Plain data holder for one honor reward entry, with public string fields and no display logic.
 */
package net.galvotro.i365.bean.response;

public class HonorReward {

    /**
     * 荣誉prize_time
     */
    public String date;

    public String addtime;
    public String amount;
    public String remark;
    public String month;
}
