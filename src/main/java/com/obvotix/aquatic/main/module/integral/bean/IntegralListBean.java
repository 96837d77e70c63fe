/*
 * Read-only product holder with no setters, so its fields can only be filled by reflection, as by
 * a JSON parser.
 */
package com.obvotix.aquatic.main.module.integral.bean;

public class IntegralListBean {

    private String id;
    private String pic;
    private String proName;
    /**
     * Kept as text; IntegralListAdapter appends 积分 to it without parsing.
     */
    private String integralPrice;
    private String sale;
    private String unit;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getProName() {
        return proName;
    }

    public String getIntegralPrice() {
        return integralPrice;
    }

    public String getSale() {
        return sale;
    }

    public String getUnit() {
        return unit;
    }
}
