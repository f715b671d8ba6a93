/*
 * Wraps a msg, a code and one UserInfo under res, all read and written through plain getters and
 * setters that return null until set.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class ModelUser {

    private String msg;
    private String code;
    private UserInfo res;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UserInfo getRes() {
        return res;
    }

    public void setRes(UserInfo res) {
        this.res = res;
    }

    public static class UserInfo {

        private String real_name;
        /**
         * Stored as a String like the other fields, so any limit check needs the caller to parse
         * it first. It is null until set.
         */
        private String credit_limit;
        private String user_name;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getCredit_limit() {
            return credit_limit;
        }

        public void setCredit_limit(String credit_limit) {
            this.credit_limit = credit_limit;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
