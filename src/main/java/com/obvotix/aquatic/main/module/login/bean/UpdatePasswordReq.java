/*
 * Write-only password change body: it has setters but no getters, so its two fields can only be
 * read by reflection, such as JSON serialization.
 */
package com.obvotix.aquatic.main.module.login.bean;

/**
 * 修改密码
 */
public class UpdatePasswordReq {

    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
