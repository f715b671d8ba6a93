/*
 * Response shape holding a string code and msg with an InfoData payload in res. InfoData carries
 * four strings that are stored and returned unchanged. Nothing here parses them, so any numeric or
 * date use happens in the caller. All references start null.
 */
package com.dorrobex.kaguanjia.mvp.model;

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
     * Static nested, so it can be built without an outer ModelDetail.
     */
    public static class InfoData {
        private String koutime;
        private String huan;

        public String getKoutime() {
            return koutime;
        }

        public void setKoutime(String koutime) {
            this.koutime = koutime;
        }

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

        /**
         * Declared after the accessors that use them; placement has no effect on behaviour.
         */
        private String kou;
        private String huantime;
    }
}
