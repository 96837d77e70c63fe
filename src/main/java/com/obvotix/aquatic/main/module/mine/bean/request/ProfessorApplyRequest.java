/*
 * Write-only request object for a professor application: it has twelve fields and a setter for
 * each, but no getters. Its values can be read back only by code that reaches the fields directly,
 * such as reflection.
 */
package com.obvotix.aquatic.main.module.mine.bean.request;

public class ProfessorApplyRequest {

    private String icon;
    private String name;
    /**
     * The only primitive field, so it defaults to 0 rather than null when never set; an unset
     * gender cannot be told apart from an explicit 0.
     */
    private int gender;
    private String phonenumber;
    private String wxid;
    private String idcardZ;
    private String idcardF;
    private String certificate;
    private String field;
    private String selfIntroduction;
    /**
     * Held as a String rather than a number, so whatever text the setter receives is kept
     * unchecked.
     */
    private String workYear;
    private String address;

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdcardF(String idcardF) {
        this.idcardF = idcardF;
    }

    public void setIdcardZ(String idcardZ) {
        this.idcardZ = idcardZ;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setSelfIntroduction(String selfIntroduction) {
        this.selfIntroduction = selfIntroduction;
    }

    public void setWorkYear(String workYear) {
        this.workYear = workYear;
    }
}
