package app.betting.ui;

/**
 * A bet screen that lists its bets through BetListAdapter; a row's delete control calls removeItem.
 */
public interface BetListCallback {
    void removeItem(int position);
}
