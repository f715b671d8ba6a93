/*
 * Nests the reply as success, then a Data with code, msg and res, then a Res with name and
 * id_card_number.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 * ID-card recognition reply: the name and number read from the photo.
 */
public class ModelResults {

    private String success;

    private Data data;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String code;

        private String msg;

        /**
         * Data.res has the type ModelResults.Res, which is declared beside Data rather than inside
         * it.
         */
        private Res res;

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

        public Res getRes() {
            return res;
        }

        public void setRes(Res res) {
            this.res = res;
        }
    }

    /**
     * Reading the number takes getData().getRes().getId_card_number(); data and res are each null
     * until set, so both need checks.
     */
    public static class Res {

        private String name;

        /**
         * Kept as a string, with no format check in this class.
         */
        private String id_card_number;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }
    }
}
