/*
 * Binds KMainActivity's views for ButterKnife. The constructor looks up each required view in the
 * source by resource id and writes it into the activity's fields. It also attaches debounced click
 * listeners to the six tab containers, and these forward to target.onClick. bind returns the
 * object that holds these references. unbind reverses the work by nulling the activity's fields,
 * detaching every listener and dropping the target, so a second unbind call throws.
 */
package com.dorrobex.kaguanjia.ui.kactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorrobex.kaguanjia.R;
import com.dorrobex.kaguanjia.view.CustomViewPager;

/**
 * The type bound to KMainActivity lets the unbinder write the activity's package-private view
 * fields and call its onClick directly.
 */
public class KMainActivity$$ViewBinder<T extends KMainActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All binding happens in the InnerUnbinder constructor, and the returned object is the
        // only handle for undoing it.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target plus the six clickable containers so that unbind can remove exactly the
     * listeners the constructor added.
     */
    protected static class InnerUnbinder<T extends KMainActivity> implements Unbinder {
        @Override
        public void unbind() {
            T target = this.target;
            // target is set to null at the end of unbind, so this check turns a repeated unbind
            // into a clear IllegalStateException.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            target.vPager = null;
            target.mTvHome = null;
            target.mTvApply = null;
            target.mTvCard = null;
            target.mTvMe = null;
            target.mIvHome = null;
            target.mIvApply = null;
            target.mIvCard = null;
            target.mIvMe = null;
            target.mllHome = null;
            target.mllApply = null;
            target.mllAdd = null;
            target.mllZhangdan = null;
            target.mllCard = null;
            target.mllMe = null;
            // Each listener captures the activity, so clearing them stops the views from keeping
            // the activity reachable after unbinding.
            this.viewHome.setOnClickListener(null);
            this.viewHome = null;
            this.viewApply.setOnClickListener(null);
            this.viewApply = null;
            this.viewAdd.setOnClickListener(null);
            this.viewAdd = null;
            this.viewZhangdan.setOnClickListener(null);
            this.viewZhangdan = null;
            this.viewCard.setOnClickListener(null);
            this.viewCard = null;
            this.viewMe.setOnClickListener(null);
            this.viewMe = null;
            this.target = null;
        }

        /**
         * Non-null from construction until unbind, which makes it the "still bound" flag checked
         * at the top of unbind.
         */
        protected T target;
        /**
         * These six views are the same instances stored in the activity's mll fields, kept here
         * only so unbind can clear their listeners.
         */
        private View viewHome;
        private View viewApply;
        private View viewAdd;
        private View viewZhangdan;
        private View viewCard;
        private View viewMe;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredViewAsType throws if the id is absent from source or the view has a
            // different class, and the quoted text names the field in that error.
            target.vPager = finder.findRequiredViewAsType(source, R.id.k_Vpager, "field 'vPager'", CustomViewPager.class);
            target.mTvHome = finder.findRequiredViewAsType(source, R.id.tv_k_home, "field 'mTvHome'", TextView.class);
            target.mTvApply = finder.findRequiredViewAsType(source, R.id.tv_k_apply, "field 'mTvApply'", TextView.class);
            target.mTvCard = finder.findRequiredViewAsType(source, R.id.tv_k_Card, "field 'mTvCard'", TextView.class);
            target.mTvMe = finder.findRequiredViewAsType(source, R.id.tv_k_me, "field 'mTvMe'", TextView.class);
            target.mIvHome = finder.findRequiredViewAsType(source, R.id.iv_k_home, "field 'mIvHome'", ImageView.class);
            target.mIvApply = finder.findRequiredViewAsType(source, R.id.iv_k_apply, "field 'mIvApply'", ImageView.class);
            target.mIvCard = finder.findRequiredViewAsType(source, R.id.iv_k_Card, "field 'mIvCard'", ImageView.class);
            target.mIvMe = finder.findRequiredViewAsType(source, R.id.iv_k_me, "field 'mIvMe'", ImageView.class);
            // Clickable containers are fetched once as a plain View so the same instance can be
            // cast into the field, remembered for unbind and given the listener. The description
            // names both the field and the method for the error message.
            view = finder.findRequiredView(source, R.id.ll_k_home, "field 'mllHome' and method 'onClick'");
            target.mllHome = finder.castView(view, R.id.ll_k_home, "field 'mllHome'");
            this.viewHome = view;
            // DebouncingOnClickListener suppresses rapid repeat clicks. doClick passes the clicked
            // view on so that onClick can switch on its id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Uses the constructor parameter captured by the anonymous class rather than
                    // this.target.
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_k_apply, "field 'mllApply' and method 'onClick'");
            target.mllApply = finder.castView(view, R.id.ll_k_apply, "field 'mllApply'");
            this.viewApply = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_k_Add, "field 'mllAdd' and method 'onClick'");
            target.mllAdd = finder.castView(view, R.id.ll_k_Add, "field 'mllAdd'");
            this.viewAdd = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_k_zhangdan, "field 'mllZhangdan' and method 'onClick'");
            target.mllZhangdan = finder.castView(view, R.id.ll_k_zhangdan, "field 'mllZhangdan'");
            this.viewZhangdan = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_k_Card, "field 'mllCard' and method 'onClick'");
            target.mllCard = finder.castView(view, R.id.ll_k_Card, "field 'mllCard'");
            this.viewCard = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_k_Me, "field 'mllMe' and method 'onClick'");
            target.mllMe = finder.castView(view, R.id.ll_k_Me, "field 'mllMe'");
            this.viewMe = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }
}
