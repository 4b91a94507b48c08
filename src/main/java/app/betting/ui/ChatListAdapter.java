/*
 * RecyclerView adapter that shows one row per Conversation, inflated from conversation_layout.
 * Binding fills the name with the subtitle in parentheses, sets the last message and attaches a
 * ConversationClickListener carrying the row position. Unread rows are styled bold on a tinted
 * background. The list is kept by reference, so callers must notify the adapter after changing it.
 */
package app.betting.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import java.util.ArrayList;

public final class ChatListAdapter extends RecyclerView.Adapter {
    public ArrayList<Conversation> items = new ArrayList<>();
    public final ChatCallback listener;

    public ChatListAdapter(ArrayList<Conversation> items, ChatCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.conversation_layout, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatViewHolder view = (ChatViewHolder) holder;
        // For example, name "A" with subtitle "B" shows as "A ( B )".
        view.nameView.setText(items.get(position).name + " ( " + items.get(position).subtitle + " )");
        view.lastMsgView.setText(items.get(position).lastMessage);
        view.chatLayout.setOnClickListener(new ConversationClickListener(this, position, 0));

        // Both branches set the font and the background, so a recycled view never keeps the
        // previous row's style.
        if (Boolean.valueOf(items.get(position).unread)) {
            view.lastMsgView.setTypeface(view.lastMsgView.getTypeface(), Typeface.BOLD);
            view.chatLayout.setBackgroundColor(Color.parseColor("#ffecec"));
        } else {
            // Deriving a NORMAL typeface from the current one removes the bold that a recycled
            // view may carry over from an unread row.
            view.lastMsgView.setTypeface(Typeface.create(view.lastMsgView.getTypeface(), Typeface.NORMAL));

            view.chatLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class ChatViewHolder extends RecyclerView.ViewHolder {
         public final TextView nameView;
         public final TextView lastMsgView;
         public final LinearLayout chatLayout;

        public ChatViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.name);
            lastMsgView = view.findViewById(R.id.lastmsg);
            chatLayout = view.findViewById(R.id.chat);
        }
    }
}
