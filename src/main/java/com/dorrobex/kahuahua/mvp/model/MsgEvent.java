/*
 * Pairs an int message with a String type; the constructor requires both, and setMessage replaces
 * both together, so neither can be changed alone.
 */
package com.dorrobex.kahuahua.mvp.model;

public class MsgEvent {

    private  int message;

    private  String type;

    public int getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setMessage(int message, String type) {
        this.message = message;
        this.type = type;
    }

    public MsgEvent(int message, String type) {
        this.message = message;
        this.type = type;
    }
}
