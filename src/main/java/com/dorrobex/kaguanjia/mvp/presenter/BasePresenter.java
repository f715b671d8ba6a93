/*
 * An empty base class that the presenters here extend. It holds no state and adds no behavior.
 */
package com.dorrobex.kaguanjia.mvp.presenter;

public class BasePresenter {
}
