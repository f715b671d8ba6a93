/*
 * Declares no fields or methods, so it holds no state and does nothing.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

public class Checkin {
}
