package app.betting.ui;

/**
 * One row of ItemAdapter: its image, title, image background, line colour and the screen it opens.
 */
public final class ItemModel {
    public final int imageRes;
    public final String title;
    public final int backgroundRes;
    public final int colorRes;
    public final Class<?> target;

    public ItemModel(int imageRes, String title, int backgroundRes, int colorRes, Class<?> target) {
        this.imageRes = imageRes;
        this.title = title;
        this.backgroundRes = backgroundRes;
        this.colorRes = colorRes;
        this.target = target;
    }
}
