/*
 * Maps the SMS-code reply to a status string and a nested Data that holds msg.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 * SMS-code reply: status "true" on success; data.msg is shown either way.
 */
public class ModelBody {

    private String status;

    /**
     * data is null until set, so reading getData().getMsg() requires the reply to carry data.
     */
    private Data data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
