/*
 * Empty marker interface; ChatListAdapter stores an instance as its listener.
 */
package app.betting.ui;

public interface ChatCallback {
}
