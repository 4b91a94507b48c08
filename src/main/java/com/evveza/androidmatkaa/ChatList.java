/*
 * Loads the signed-in user's conversations: onCreate posts the stored session to chat_list.php,
 * and showChats turns the reply's "data" array into Conversation objects shown by a
 * ChatListAdapter. The new-chat and send-to-all views hand their clicks to ActionClickListener
 * kind 2 and ClickDispatcher kind 4.
 */
package com.evveza.androidmatkaa;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.guru999.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.betting.ui.ActionClickListener;
import app.betting.ui.ApiHelper;
import app.betting.ui.ChatCallback;
import app.betting.ui.ChatListAdapter;
import app.betting.ui.Conversation;
import app.clicks.ClickDispatcher;

public class ChatList extends ComponentActivity implements ChatCallback {
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
        recyclerView = findViewById(R.id.chats);
        // Vertical and not reversed, so the first conversation in the reply sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        findViewById(R.id.new_chat).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.send_to_all).setOnClickListener(new ClickDispatcher(4, this));

        // Volley calls showChats on the main thread, so it may set the adapter directly.
        StringRequest request = new StringRequest(Request.Method.POST, ApiHelper.apiBaseUrl + "chat_list.php", this::showChats, null) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // This is the session written at login; getString returns null if none was stored.
                map.put("session", getSharedPreferences("cuevasoft", MODE_PRIVATE).getString("session", null));
                return map;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    public void showChats(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // getBoolean throws when "success" is missing, and the catch below only logs it.
            if (!obj.getBoolean("success")) {
                ApiHelper.showErrorDialog(this, obj);
                return;
            }
            JSONArray data = obj.getJSONArray("data");
            ArrayList<Conversation> conversations = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                JSONObject c = data.getJSONObject(i);
                // Every entry needs all five keys; one missing key throws, and the list is left
                // without an adapter.
                conversations.add(new Conversation(c.getString("id"), c.getString("name"), c.getString("subtitle"),
                        c.getString("last_message"), c.getString("unread")));
            }
            // The adapter is set once after the loop, so a parse failure never shows a partial
            // list.
            recyclerView.setAdapter(new ChatListAdapter(conversations, this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
