package com.dorrobex.kahuahua.mvp.model;

/**
 * EventBus event of the password-reset flow; FindPwdActivity reloads its captcha on "Find".
 */
public class FindEvent {

    private String message;

    public FindEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
