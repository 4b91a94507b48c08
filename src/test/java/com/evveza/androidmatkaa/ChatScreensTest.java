/*
 * Robolectric tests for the chat list, send-to-all dialog, notifications and back buttons, run
 * against the stub ApiServer. Before each test, a fresh server session for the demo user is saved
 * in the app's preferences, where the screens read it. The screens load their data from the server
 * off the main flow, so the tests wait with Wait.until for rows or dialogs to appear before
 * checking them.
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.guru999.live.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.betting.ui.ChatListAdapter;
import stubs.ApiServer;
import testutil.Wait;

@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {
    ApiServer server;
    String session;

    @Before
    public void logIn() throws Exception {
        // Each test gets its own server, so messages or sessions seeded in one test do not carry
        // into another.
        server = ApiServer.start();
        session = server.newSession("demo");
        // commit() writes synchronously, so the session is stored before any screen reads it at
        // startup.
        RuntimeEnvironment.getApplication().getSharedPreferences("cuevasoft", Context.MODE_PRIVATE).edit().putString("session", session).commit();
    }

    View firstRow(ChatList chatList) {
        RecyclerView chats = chatList.findViewById(R.id.chats);
        // The rows arrive only after the server replies, so the wait comes before reading child 0.
        Wait.until(() -> chats.getChildCount() > 0);
        return chats.getChildAt(0);
    }

    AlertDialog openSendToAll(ChatList chatList) {
        chatList.findViewById(R.id.send_to_all).performClick();
        // The dialog is fetched through Robolectric's record of the most recent dialog, not from
        // the screen.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void chatListShowsConversationsOpensThemAndSendsToAll() {
        ChatList chatList = Robolectric.buildActivity(ChatList.class).setup().get();
        View row = firstRow(chatList);
        assertEquals("Admin ( Support )", ((TextView) row.findViewById(R.id.name)).getText().toString());
        TextView last = row.findViewById(R.id.lastmsg);
        assertEquals("Welcome, Demo User", last.getText().toString());
        // Bold text on a pink background marks the welcome conversation as unread.
        assertEquals(Typeface.BOLD, last.getTypeface().getStyle());
        assertEquals(Color.parseColor("#ffecec"), ((ColorDrawable) row.getBackground()).getColor());

        row.performClick();
        // Robolectric records started intents instead of launching them, so the target class and
        // its extras can be checked.
        Intent chat = shadowOf(chatList).getNextStartedActivity();
        assertEquals(ChatScreen.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("id"));
        chatList.findViewById(R.id.new_chat).performClick();
        assertEquals(ChatStart.class.getName(), shadowOf(chatList).getNextStartedActivity().getComponent().getClassName());

        AlertDialog dialog = openSendToAll(chatList);
        ((EditText) dialog.findViewById(R.id.message)).setText("Results at 9");
        dialog.findViewById(R.id.submit).performClick();
        // The dialog closes only after the server reply, hence the wait before the toast is
        // checked.
        Wait.until(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals("Message sent", ShadowToast.getTextOfLatestToast());

        // Reloaded, the conversation shows what was sent, read, also on the recycled row that showed it unread.
        ChatList reloaded = Robolectric.buildActivity(ChatList.class).setup().get();
        // A fresh list loads the updated conversation. Its adapter then binds position 0 onto the
        // old list's row holder, proving that a recycled row loses its unread bold text and pink
        // background.
        firstRow(reloaded);
        ((ChatListAdapter) ((RecyclerView) reloaded.findViewById(R.id.chats)).getAdapter())
                .onBindViewHolder(((RecyclerView) chatList.findViewById(R.id.chats)).getChildViewHolder(row), 0);
        assertEquals("Results at 9", last.getText().toString());
        assertEquals(Typeface.NORMAL, last.getTypeface().getStyle());
        assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void emptyMessageIsRefusedAndCancelCloses() {
        ChatList chatList = Robolectric.buildActivity(ChatList.class).setup().get();
        AlertDialog dialog = openSendToAll(chatList);
        EditText message = dialog.findViewById(R.id.message);
        // Submitting with an empty message keeps the dialog open and puts an error on the field.
        dialog.findViewById(R.id.submit).performClick();
        assertEquals("Enter message", message.getError().toString());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notificationsShowOneRowEach() {
        // Seeds one extra message for this session, so the list is expected to show two rows: the
        // welcome one and this one.
        server.messages.put(session, new java.util.ArrayList<>(java.util.List.of("Market opens at 10")));
        Notifications notifications = Robolectric.buildActivity(Notifications.class).setup().get();
        LinearLayout list = notifications.findViewById(R.id.notifications);
        Wait.until(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertEquals("Welcome", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("Market opens at 10", ((TextView) list.getChildAt(1).findViewById(R.id.msg)).getText().toString());
    }

    @Test
    public void backViewsCloseTheirScreens() {
        for (Class<? extends ComponentActivity> screen : java.util.List.of(ChatStart.class, ChatScreen.class, Videos.class, Notifications.class)) {
            ComponentActivity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.back).performClick();
            // The screen's simple name is the assertion message, so a failure shows which screen
            // did not finish.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
