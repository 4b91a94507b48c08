package app.betting.ui;

/**
 * One row of CheckItemAdapter: a title and whether its box is ticked.
 */
public final class CheckItem {
    public String title;
    public boolean checked;

    public CheckItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }
}
