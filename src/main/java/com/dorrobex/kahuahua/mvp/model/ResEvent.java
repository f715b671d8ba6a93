package com.dorrobex.kahuahua.mvp.model;

/**
 * EventBus event. The register screens react to "Res", the bill report to "update" and "delete".
 */
public class ResEvent {

    private String message;

    public ResEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
