/*
 * Binds ProbeActivity's tvName to the tv_name view through the ButterKnife Finder and returns
 * Unbinder.EMPTY, so unbinding has nothing to undo.
 */
package com.dorrobex.kahuahua.ui.base;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;

/** The checked-in binders' form, for ProbeActivity. */
public class ProbeActivity$$ViewBinder<T extends ProbeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        return Unbinder.EMPTY;
    }
}
