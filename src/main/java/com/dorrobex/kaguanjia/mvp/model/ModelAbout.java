/*
 * Response shape with a string code and msg and a nested InfoAbout payload in res. Callers reach
 * the payload through getRes and then the InfoAbout getters. Every field stays null until it is
 * set, so res should be checked before it is read.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class ModelAbout {
    private String code;
    private String msg;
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
     * Static nested, so it can be built without a ModelAbout instance. It holds four plain
     * strings, each returned exactly as stored.
     */
    public static class InfoAbout {
        private String qqgroup;
        private String servicetelephone;
        private String qqkey;
        private String weixin;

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
    }
}
