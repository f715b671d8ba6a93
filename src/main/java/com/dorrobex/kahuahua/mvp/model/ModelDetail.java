/*
 * Holds a reply of code, msg and a nested InfoData in res. InfoData keeps four independent
 * strings: huan, kou, huantime and koutime.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 *
 *借款详情
 *
 */

public class ModelDetail {

    private String code;
    private String msg;
    private InfoData res;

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

    public InfoData getRes() {
        return res;
    }

    public void setRes(InfoData res) {
        this.res = res;
    }

    /**
     * No field is derived from another, so setting huan does not touch huantime, and setting kou
     * does not touch koutime.
     */
    public static class InfoData{

        public String getKoutime() {
            return koutime;
        }

        public void setKoutime(String koutime) {
            this.koutime = koutime;
        }

        /**
         * Declared between accessors rather than with the other fields; its placement has no
         * effect on behaviour.
         */
        private String koutime;


        public String getHuan() {
            return huan;
        }

        public void setHuan(String huan) {
            this.huan = huan;
        }

        public String getKou() {
            return kou;
        }

        public void setKou(String kou) {
            this.kou = kou;
        }

        public String getHuantime() {
            return huantime;
        }

        public void setHuantime(String huantime) {
            this.huantime = huantime;
        }

        private String huan;
        private String kou;
        private String huantime;
    }
}
