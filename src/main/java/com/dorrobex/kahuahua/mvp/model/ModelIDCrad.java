/*
 * Maps the upload reply as a top-level success string and a Data holding code and msg.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 * Reply to the ID-card upload: success "true", then data.code "0" means accepted.
 */
public class ModelIDCrad {

    private String success;

    /**
     * data is null until set, so the data.code test needs a null check once success has passed.
     */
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
    }
}
