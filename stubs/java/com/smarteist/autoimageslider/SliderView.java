/*
 * Stand-in for the image slider library's view (com.smarteist.autoimageslider.SliderView), which can't be
 * had here: a plain FrameLayout with no pager, no paging and no auto-cycling. setSliderAdapter shows the
 * adapter's current item, which is always its first.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private SliderViewAdapter adapter;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.adapter = adapter;
        adapter.sliderView = this;
        showCurrentItem();
    }

    @SuppressWarnings("unchecked")
    void showCurrentItem() {
        removeAllViews();
        if (adapter.getCount() > 0) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, 0);
            addView(holder.itemView);
        }
    }
}
