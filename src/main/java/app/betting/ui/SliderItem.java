package app.betting.ui;

/**
 * One image of the main screen slider.
 */
public final class SliderItem {
    public String imageUrl;
    public String data;
    public String description;
}
