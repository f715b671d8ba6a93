/*
 * Holds a reply made of a code string, a msg string and a nested InfoAbout record in res.
 * InfoAbout carries four plain strings that are read and written only through accessors.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 *
 * 关于我们
 *
 */

public class ModelAbout {

    private String code;
    private String msg;
    /**
     * Stays null until setRes stores an InfoAbout, so callers of getRes must handle null.
     */
    private InfoAbout res;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InfoAbout getRes() {
        return res;
    }

    public void setRes(InfoAbout res) {
        this.res = res;
    }

    /**
     * Static nested, so it can be created without a ModelAbout instance. No field is checked
     * against another or derived from another.
     */
    public static class InfoAbout{

        public String getQqgroup() {
            return qqgroup;
        }

        public void setQqgroup(String qqgroup) {
            this.qqgroup = qqgroup;
        }

        public String getServicetelephone() {
            return servicetelephone;
        }

        public void setServicetelephone(String servicetelephone) {
            this.servicetelephone = servicetelephone;
        }

        public String getQqkey() {
            return qqkey;
        }

        public void setQqkey(String qqkey) {
            this.qqkey = qqkey;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        /**
         * These fields are declared after the accessors that use them, which Java allows.
         */
        private String qqgroup;
        private String servicetelephone;
        private String qqkey;
        private String weixin;
    }
}
