/*
 * Response shape whose res payload is a FromGet holding one FromList record and a sum string.
 * FromGet and FromList expose their fields as public as well as through accessors, so a value can
 * be written directly and the setters are not the only way in. Every amount, time and status is a
 * string that the caller must parse.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class ModelFromGet {
    private String code;
    private String msg;
    private FromGet res;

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

    public FromGet getRes() {
        return res;
    }

    public void setRes(FromGet res) {
        this.res = res;
    }

    public static class FromGet {
        /**
         * Holds one FromList record, not a collection; getList returns that single object.
         */
        public FromList list;
        /**
         * Kept as text, so summing or comparing needs a parse in the caller, with a null check
         * first.
         */
        public String sum_borrow_money;

        public String getSum_borrow_money() {
            return sum_borrow_money;
        }

        public void setSum_borrow_money(String sum_borrow_money) {
            this.sum_borrow_money = sum_borrow_money;
        }

        public FromList getList() {
            return list;
        }

        public void setList(FromList list) {
            this.list = list;
        }

        /**
         * Static nested inside FromGet, so construction needs no enclosing instance. All five
         * fields are public strings that start null.
         */
        public static class FromList {
            public String id;
            public String borrow_money;
            public String shenhe_money;
            public String add_time;
            public String borrow_status;

            public String getBorrow_money() {
                return borrow_money;
            }

            public void setBorrow_money(String borrow_money) {
                this.borrow_money = borrow_money;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShenhe_money() {
                return shenhe_money;
            }

            public void setShenhe_money(String shenhe_money) {
                this.shenhe_money = shenhe_money;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getBorrow_status() {
                return borrow_status;
            }

            public void setBorrow_status(String borrow_status) {
                this.borrow_status = borrow_status;
            }
        }
    }
}
