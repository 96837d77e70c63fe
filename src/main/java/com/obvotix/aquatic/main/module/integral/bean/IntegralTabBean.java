/*
 * Read-only dictLabel and dictValue pair with no setters, so both fields are filled by reflection.
 */
package com.obvotix.aquatic.main.module.integral.bean;

public class IntegralTabBean {

    private String dictLabel;
    private String dictValue;

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }
}
