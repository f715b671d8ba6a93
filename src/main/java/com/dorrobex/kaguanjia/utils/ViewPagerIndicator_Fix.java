/*
 * A horizontal tab strip tied to a ViewPager. setTabTitle adds one equal-width TextView for each
 * title. The listener added by setViewPager stores the current page and scroll offset, recolours
 * the tabs and asks for a redraw. dispatchDraw then paints a bar along the bottom edge, as wide as
 * the current title's text, at a position that slides between tab centres. Clicking a tab calls
 * back into the ViewPager to change page, which in turn drives the same scroll path.
 */
package com.dorrobex.kaguanjia.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ViewPagerIndicator_Fix extends LinearLayout {
    /** 控件高度 */
    private int mViewHeight;
    /** 控件宽度 */
    private int mViewWidth;
    /** tab 的数量 */
    private int mTabCount;
    /** 要画笔刷的区域 */
    private RectF rectF = new RectF();
    /** 画笔 */
    private Paint mPaint;
    /**
     * The selected and normal colours hold the same value, so recolouring in onPageScrolled shows
     * no visible change until one of them differs. The bar is painted in mSelectedColor.
     */
    private int mSelectedColor = Color.parseColor("#FFFFFF");
    private int mNormalColor = Color.parseColor("#FFFFFF");
    /**
     * Read as sp both by the TextViews and by the paint that measures the bar width, so the bar
     * matches the drawn title width only while both use this value.
     */
    private int mTextSize = 18;
    /** 滑块的高度 */
    private int mPagerIndicatorHeight;
    private ViewPager mViewPager;

    private List<String> mTabTitleList;

    public ViewPagerIndicator_Fix(Context context, AttributeSet attrs) {
        super(context, attrs);

        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        // 初始化画笔
        initPaint();
        // 设置滑块的值
        mPagerIndicatorHeight = dp2px(3);
    }

    /**
     * 将sp转换成px
     */
    private int sp2px(float spValue) {
        // The cast to int truncates: 18 sp at a scaled density of 2.75 gives 49.5, which becomes
        // 49.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * 将dp转换成px
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The text size is set only so that measureText in dispatchDraw returns a title's
        // on-screen width; this paint never draws text.
        mPaint.setTextSize(sp2px(mTextSize));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mSelectedColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 获取控件的宽度和高度
        mViewWidth = w;
        // Cached for dispatchDraw. Both stay 0 until the first size change, so perWidth is 0
        // before layout.
        mViewHeight = h;
    }

    /*
     * 当前页面的滑动偏移比例，用来修改滑块要画制的区域
     */
    private float ration;
    /*
     * 表示当前滑动了第几个 tab
     */
    private int position;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bar is drawn after the children, so it sits on top of the tab text.
        super.dispatchDraw(canvas);

        // Nothing is drawn until titles are set. position starts at 0, so the first title's width
        // sizes the bar before any scroll.
        if (mTabTitleList != null && mTabCount > 0) {
            // 在指定区域画 画笔
            String text = mTabTitleList.get(position);

            // 滑块宽度取当前标题文字的宽度
            int textWidth = (int) mPaint.measureText(text);

            // 每个 tab 的宽度
            int perWidth = mViewWidth / mTabCount;

            // The bar's centre is perWidth*(position+ration) + perWidth/2. With a 900 px view and
            // 3 tabs, perWidth is 300. At position 1 with ration 0.5 the centre is 300*1.5+150 =
            // 600, and a 120 px title gives left 540 and right 660. perWidth/2 and textWidth/2 are
            // integer divisions, done before the float addition.
            rectF.set(perWidth * (position + ration) + perWidth / 2 - textWidth / 2,
                    mViewHeight - mPagerIndicatorHeight,
                    perWidth * (position + ration) + perWidth / 2 + textWidth / 2,
                    mViewHeight);
            canvas.drawRect(rectF, mPaint);
        }
    }

    /**
     * 绑定 ViewPager
     */
    public void setViewPager(ViewPager viewPager) {
        // Stored so the tab click handlers can change page; a click before this call does nothing.
        mViewPager = viewPager;

        // 处理事件刷新
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 当前滑动了哪个 tab
                ViewPagerIndicator_Fix.this.position = position;
                // 滑块要修改的百分百
                ViewPagerIndicator_Fix.this.ration = positionOffset;

                // Rounds to the nearer page, so the highlighted tab changes once a drag passes
                // halfway. Position 1 with offset 0.6 highlights tab 2.
                int pos = Math.round(position + positionOffset);

                for (int i = 0; i < mTabCount; i++) {
                    // Assumes the first mTabCount children are the TextViews added by setTabTitle;
                    // any other kind of child at those indices would fail the cast.
                    TextView textView = (TextView) getChildAt(i);

                    if (i == pos) {
                        textView.setTextColor(mSelectedColor);
                    } else {
                        textView.setTextColor(mNormalColor);
                    }
                }
                // 重绘
                postInvalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 填充数据
     */
    public void setTabTitle(List<String> list) {
        if (list != null) {
            // The list is kept by reference and read on every draw, so later edits to it change
            // the bar width, but they add no new tab views.
            mTabTitleList = list;

            mTabCount = list.size();

            // Children are appended without removing any that are already there, so a second call
            // adds another set of tabs after the first.
            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i);
                addView(generateText(text));
            }

            // 设置单击的监听器
            setTabOnClickListener();
        }
    }

    /**
     * 根据标题生成我们的 TextView
     */
    public TextView generateText(String text) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setTextColor(mNormalColor);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);

        // Width 0 with weight 1 splits the strip equally among the tabs, which matches the
        // mViewWidth / mTabCount slice that dispatchDraw assumes.
        LinearLayout.LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        textView.setLayoutParams(lp);

        return textView;
    }

    /**
     * 设置 tab 点击的响应事件
     */
    public void setTabOnClickListener() {
        if (mTabTitleList != null) {
            for (int i = 0; i < mTabCount; i++) {
                TextView textView = (TextView) getChildAt(i);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index comes from the clicked view's place in the layout rather than
                        // from a captured loop variable, so the target page is that tab's index.
                        int index = indexOfChild(v);
                        if (mViewPager != null) {
                            // The smooth scroll fires onPageScrolled, which moves the bar and
                            // recolours the tabs; the click changes no state itself.
                            mViewPager.setCurrentItem(index, true);
                        }
                    }
                });
            }
        }
    }

}
