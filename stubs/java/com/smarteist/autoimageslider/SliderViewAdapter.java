/*
 * Stand-in for the image slider library's adapter (com.smarteist.autoimageslider.SliderViewAdapter), which
 * can't be had here: only what SliderAdapter uses. notifyDataSetChanged re-shows the attached SliderView.
 */
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {
    SliderView sliderView;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    public void notifyDataSetChanged() {
        if (sliderView != null) {
            sliderView.showCurrentItem();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
