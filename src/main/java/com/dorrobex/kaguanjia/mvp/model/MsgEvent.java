/*
 * An event object that carries an int message and a String type. Both are set together, either by
 * the constructor or by setMessage.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class MsgEvent {

    private int message;
    private String type;

    public int getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    /**
     * Replaces both values at once, so message and type always change as a pair.
     */
    public void setMessage(int message, String type) {
        this.message = message;
        this.type = type;
    }

    public MsgEvent(int message, String type) {
        this.message = message;
        this.type = type;
    }
}
