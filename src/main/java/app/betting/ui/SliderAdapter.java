/*
 * Image slider adapter for MainActivity. Each page inflates slider_item, and Glide loads the
 * item's imageUrl into the page's image view, scaled with fitCenter. The page count follows the
 * current size of sliderItems.
 */
package app.betting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evveza.androidmatkaa.MainActivity;
import com.guru999.live.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

/**
 * The main screen slider: each item's image is loaded with Glide.
 */
public final class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderViewHolder> {
    /**
     * The activity is passed to Glide.with, which ties image loads to that activity's lifecycle.
     */
    public final MainActivity activity;
    /**
     * The list starts empty and is the adapter's own, so the slider has no pages until items are
     * added.
     */
    public final ArrayList<SliderItem> sliderItems = new ArrayList<>();

    public SliderAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(SliderViewHolder holder, int position) {
        // A null or unreachable imageUrl does not throw here; Glide handles the failed load
        // itself.
        Glide.with(activity).load(sliderItems.get(position).imageUrl).fitCenter().into(holder.imageView);
    }

    @Override
    public final int getCount() {
        return sliderItems.size();
    }

    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public final ImageView imageView;

        public SliderViewHolder(View view) {
            super(view);
            // slider_image must exist in slider_item, or into() has no view to load into.
            imageView = view.findViewById(R.id.slider_image);
        }
    }
}
