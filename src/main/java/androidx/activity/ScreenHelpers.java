/*
 * Shared helper steps for the screens. One helper builds a dialog, another binds an adapter and
 * returns the item count, one checks input fields, and others write counts and totals into
 * TextViews. showCountAndStartNew writes through BetHelpers.showCount into the builder it is
 * given, then hands back a fresh empty builder for the next text.
 */
package androidx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Small shared steps of the screens: dialogs, lists, totals and input checks. */
public final class ScreenHelpers {
    public static AlertDialog createDialog(AlertDialog.Builder builder, View view, boolean cancelable) {
        builder.setView(view);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    /**
     * The returned size lets a caller choose visibility in the same step, as BetListAdapter.show
     * does.
     */
    public static int setAdapterAndCount(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, List<?> list) {
        recyclerView.setAdapter(adapter);
        return list.size();
    }

    public static void showTotal(StringBuilder sb, int n, String suffix, TextView textView) {
        sb.append(n);
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    /**
     * Only zero-length text counts as empty, so a field holding only spaces passes.
     */
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    public static StringBuilder showCountAndStartNew(List<?> list, StringBuilder sb, String suffix, TextView textView) {
        BetHelpers.showCount(list, sb, suffix, textView);
        return new StringBuilder();
    }

    /**
     * builderOf("Total ", "30") yields a builder holding "Total 30", ready for more appends.
     */
    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
