package com.dorrobex.kahuahua.view;

import android.widget.PopupWindow;

/**
 * IdentityActivity keeps a field of this type but never creates or shows one, so the class has
 * nothing beyond what PopupWindow gives it.
 */
public class AttestPopupWindows extends PopupWindow {
}
