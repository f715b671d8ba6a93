/*
 * Response shape whose payload sits in msg as a MsgAuto object rather than a string, unlike the
 * sibling models that keep text in msg and data in res. MsgAuto stores every announcement value,
 * times and state included, as a string, so any date handling or comparison is left to the caller.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class ModelAnnouncement {
    private String code;
    /**
     * Typed as MsgAuto, not String, so getMsg returns the whole announcement record.
     */
    private MsgAuto msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public MsgAuto getMsg() {
        return msg;
    }

    public void setMsg(MsgAuto msg) {
        this.msg = msg;
    }

    public static class MsgAuto {
        private String id;
        private String announcement;
        /**
         * ann_time, ann_state and ann_start are raw strings, with no parsing or validation here.
         */
        private String ann_time;
        private String ann_state;
        private String ann_start;

        public String getAnn_end() {
            return ann_end;
        }

        public void setAnn_end(String ann_end) {
            this.ann_end = ann_end;
        }

        public String getAnn_author() {
            return ann_author;
        }

        public void setAnn_author(String ann_author) {
            this.ann_author = ann_author;
        }

        /**
         * Declared after their accessors. Field placement in Java has no effect on access, so
         * these behave like the fields above.
         */
        private String ann_end;
        private String ann_author;

        public String getAnn_start() {
            return ann_start;
        }

        public void setAnn_start(String ann_start) {
            this.ann_start = ann_start;
        }

        public String getAnn_state() {
            return ann_state;
        }

        public void setAnn_state(String ann_state) {
            this.ann_state = ann_state;
        }

        public String getAnn_time() {
            return ann_time;
        }

        public void setAnn_time(String ann_time) {
            this.ann_time = ann_time;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
