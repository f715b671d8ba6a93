/*
 * Declares no members, so subclasses inherit only what Object provides.
 */
package com.dorrobex.kahuahua.mvp.presenter;

public class BasePresenter {
}
