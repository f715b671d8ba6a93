/*
 * Holds a reply whose msg is a nested MsgAuto record, unlike ModelAbout where msg is a String, and
 * which has no res field. MsgAuto carries seven string fields, each with its own getter and
 * setter.
 */
package com.dorrobex.kahuahua.mvp.model;

/**
 * 公告
 */

public class ModelAnnouncement {
    private String code;
    /**
     * Null until setMsg is called. Code and msg are set independently, so either can be present
     * without the other.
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

    /**
     * Start, end and time values are kept as strings with no parsing or range check. Any
     * comparison of ann_start against ann_end is therefore up to the caller.
     */
    public static class MsgAuto{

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

        private String ann_end;
        private String ann_author;
        private String ann_start;
        private String ann_state;
        private String ann_time;
        private String announcement;
        private String id;
    }
}
