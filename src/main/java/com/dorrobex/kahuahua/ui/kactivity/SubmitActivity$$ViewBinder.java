package com.dorrobex.kahuahua.ui.kactivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kahuahua.R;

/**
 * Binds the seven view fields of SubmitActivity and routes clicks on back, top and bottom to its
 * onClick.
 */
public class SubmitActivity$$ViewBinder<T extends SubmitActivity>
    implements ViewBinder<T>
{

    public SubmitActivity$$ViewBinder()
    {
    }

    @Override
    public Unbinder bind(Finder finder, T submitactivity, Object obj)
    {
        return new InnerUnbinder<>(submitactivity, finder, obj);
    }

    protected static class InnerUnbinder<T extends SubmitActivity>
        implements Unbinder
    {

        private View flBackView;
        private View llBottomView;
        private View llTopView;
        protected T target;

        @Override
        public void unbind()
        {
            // A null target marks bindings as cleared, so a second unbind throws.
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
                // Listeners are removed so these views stop referring to the activity after
                // unbind.
                flBackView.setOnClickListener(null);
                flBackView = null;
                llTopView.setOnClickListener(null);
                llTopView = null;
                llBottomView.setOnClickListener(null);
                llBottomView = null;
                target = null;
            }
        }

        protected InnerUnbinder(T t, Finder finder, Object obj)
        {
            target = t;
            // findRequiredView throws if the layout lacks this id, naming the field and method in
            // the message.
            View view = finder.findRequiredView(obj, R.id.fl_back, "field 'flBack' and method 'onClick'");
            t.flBack = (FrameLayout)finder.castView(view, R.id.fl_back, "field 'flBack'");
            flBackView = view;
            // The debouncing listener drops rapid repeat clicks, so one burst cannot finish and
            // start screens twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view1)
                {
                    t.onClick(view1);
                }
            });
            // These views take no clicks, so they are only type-checked and assigned, with no
            // reference kept here.
            t.ivAttest = finder.findRequiredViewAsType(obj, R.id.iv_attest, "field 'ivAttest'", ImageView.class);
            t.ivBang = finder.findRequiredViewAsType(obj, R.id.iv_bang, "field 'ivBang'", ImageView.class);
            t.tvAttest = finder.findRequiredViewAsType(obj, R.id.tv_attest, "field 'tvAttest'", TextView.class);
            t.tvBang = finder.findRequiredViewAsType(obj, R.id.tv_bang, "field 'tvBang'", TextView.class);
            // The local view is reused, so each clickable view is first stored in its own field
            // for unbind to detach.
            view = finder.findRequiredView(obj, R.id.ll_top, "field 'llTop' and method 'onClick'");
            t.llTop = (LinearLayout)finder.castView(view, R.id.ll_top, "field 'llTop'");
            llTopView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view1)
                {
                    t.onClick(view1);
                }
            });
            view = finder.findRequiredView(obj, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
            t.llBottom = (LinearLayout)finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
            llBottomView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view1)
                {
                    t.onClick(view1);
                }
            });
        }
    }

}
