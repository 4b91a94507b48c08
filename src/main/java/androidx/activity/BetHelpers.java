/*
 * Shared helper steps for the bet screens: these lay out a RecyclerView, write a list's size into
 * a TextView, read whole numbers from text fields and stored preferences, and collect field text
 * into lists. Text is built by appending to the StringBuilder the caller passes, so the caller
 * decides any leading text. showTextAndCreateDialog passes dialog building on to
 * ScreenHelpers.createDialog.
 */
package androidx.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Small shared steps of the screens: list layout, counts, amounts and stored limits. */
public final class BetHelpers {
    /**
     * The layout is never reversed, so the first item sits at the top or start.
     */
    public static void setLinearLayout(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /**
     * Appends the size to whatever sb already holds, so an empty builder with 3 items and suffix "
     * bets" shows "3 bets".
     */
    public static void showCount(List<?> list, StringBuilder sb, String suffix, TextView textView) {
        sb.append(list.size());
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    /**
     * Integer.parseInt throws NumberFormatException on empty or non-numeric text, so callers check
     * the field first.
     */
    public static int parseInt(EditText editText) {
        return Integer.parseInt(editText.getText().toString());
    }

    /**
     * The stored value is text. When key is missing, the default is def followed by suffix, so
     * suffix must keep it numeric: def 10 with suffix "" reads back 10.
     */
    public static int getStoredInt(StringBuilder sb, int def, String suffix, SharedPreferences prefs, String key) {
        sb.append(def);
        sb.append(suffix);
        return Integer.parseInt(prefs.getString(key, sb.toString()));
    }

    public static void addText(EditText editText, List<String> list) {
        list.add(editText.getText().toString());
    }

    /**
     * The dialog is only created, not shown.
     */
    public static AlertDialog showTextAndCreateDialog(TextView textView, CharSequence text, AlertDialog.Builder builder, View view, boolean cancelable) {
        textView.setText(text);
        return ScreenHelpers.createDialog(builder, view, cancelable);
    }

    public static void addFour(List<String> list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }
}
