/*
 * Login details for one server; @NotNull is checked only when bean validation runs, not by
 * Lombok's setters.
 */
package com.belletia.nbiapi.bean;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class UserBean
{
    // 系统登录的账号密码
    @NotNull
    private String user_name;
    @NotNull
    private String pass_word;
    // 站点加端口才可以确定唯一一台服务器。
    @NotNull
    private String ip_address;
    @NotNull
    private String port;
}
