/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.dorrobex.kahuahua.mvp.model;

public class SmsInfo {
}
