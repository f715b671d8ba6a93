/*
 * Binds the views of a SubmitActivity layout into the activity's fields and sends clicks on three
 * of them to its onClick method, using ButterKnife's Finder to look up each id in the source. bind
 * hands all the work to an InnerUnbinder, whose constructor does every lookup. Each lookup is a
 * required one, so the layout must contain all seven ids. The unbinder keeps the three clickable
 * views so that unbind can detach their listeners and then clear every field.
 */
package com.dorrobex.kahuahua.ui.kactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;

public class SubmitActivity$$ViewBinder<T extends SubmitActivity>
    implements ViewBinder<T>
{

    public SubmitActivity$$ViewBinder()
    {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // Binding happens in the InnerUnbinder constructor, so the object returned here is the
        // only handle that can undo it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends SubmitActivity>
        implements Unbinder
    {

        /**
         * These are kept apart from the target's typed fields so unbind can still reach the views
         * to remove their listeners after those fields are nulled.
         */
        private View flBackView;
        private View llBottomView;
        private View llTopView;
        protected T target;

        @Override
        public void unbind()
        {
            // target works as the bound flag. Only the constructor sets it, and unbind clears it
            // at the end, so a second unbind call reaches this throw.
            if(target == null)
            {
                throw new IllegalStateException("Bindings already cleared.");
            } else
            {
                target.flBack = null;
                target.ivAttest = null;
                target.ivBang = null;
                target.tvAttest = null;
                target.tvBang = null;
                target.llTop = null;
                target.llBottom = null;
                // The listeners capture target, so removing them stops the views from holding a
                // reference to the activity.
                flBackView.setOnClickListener(null);
                flBackView = null;
                llTopView.setOnClickListener(null);
                llTopView = null;
                llBottomView.setOnClickListener(null);
                llBottomView = null;
                target = null;
            }
        }

        protected InnerUnbinder(T target, Finder finder, Object source)
        {
            this.target = target;
            View view = finder.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
            target.flBack = finder.castView(view, R.id.fl_back, "field 'flBack'");
            flBackView = view;
            // doClick passes on the clicked view so that the one onClick method can switch on its
            // id for all three views.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0)
                {
                    target.onClick(p0);
                }
            });
            // These four views take no clicks, so each is found and cast in one call, and the
            // unbinder does not keep them.
            target.ivAttest = finder.findRequiredViewAsType(source, R.id.iv_attest, "field 'ivAttest'", ImageView.class);
            target.ivBang = finder.findRequiredViewAsType(source, R.id.iv_bang, "field 'ivBang'", ImageView.class);
            target.tvAttest = finder.findRequiredViewAsType(source, R.id.tv_attest, "field 'tvAttest'", TextView.class);
            target.tvBang = finder.findRequiredViewAsType(source, R.id.tv_bang, "field 'tvBang'", TextView.class);
            // view is reused for each clickable view, so it is copied to its own field before
            // being reassigned.
            view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onClick'");
            target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
            llTopView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0)
                {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
            target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
            llBottomView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0)
                {
                    target.onClick(p0);
                }
            });
        }
    }

}
