/*
 * Click handler for a chat list row. It looks up the conversation at its stored position in the
 * adapter's items when clicked and starts ChatScreen with that conversation's id under "id".
 */
package app.betting.ui;

import android.content.Intent;
import android.view.View;

import com.evveza.androidmatkaa.ChatScreen;

/**
 * Opens ChatScreen with the id of the conversation at position. The type is only stored.
 */
public final class ConversationClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final int position;
    public final int type;

    public ConversationClickListener(ChatListAdapter adapter, int position, int type) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(v.getContext(), ChatScreen.class);
        // The item is looked up at click time, so the position must still be a valid index in
        // items.
        intent.putExtra("id", adapter.items.get(position).id);
        // The view's own context starts the activity, so the adapter needs no context of its own.
        v.getContext().startActivity(intent);
    }
}
