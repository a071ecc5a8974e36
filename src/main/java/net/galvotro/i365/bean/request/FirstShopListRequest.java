/*
 * Carries a shop list query by coordinates, area, sort order and page. recommend_type is fixed at
 * 2, and keyword is left null by the constructor.
 */
package net.galvotro.i365.bean.request;

public class FirstShopListRequest {
    //终端用户首页商圈请求
    private double lng;
    private double lat;
    private String area;
    private String orderby;
    private int page;
    private int recommend_type = 2;
    private String keyword;

    public FirstShopListRequest(double lng, double lat, String area, String orderby,int page) {
        this.lng = lng;
        this.lat = lat;
        this.area = area;
        this.orderby = orderby;
        this.page = page;
    }
}
