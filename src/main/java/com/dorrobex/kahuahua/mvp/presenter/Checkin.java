/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.dorrobex.kahuahua.mvp.presenter;

public class Checkin {
}
