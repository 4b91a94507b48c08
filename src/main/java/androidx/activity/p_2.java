package androidx.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Small shared steps of the screens: dialogs, lists, totals and input checks. */
public final class p_2 {
    public static AlertDialog k(AlertDialog.Builder builder, View view, boolean cancelable) {
        builder.setView(view);
        builder.setCancelable(cancelable);
        return builder.create();
    }

    public static int j(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, List<?> list) {
        recyclerView.setAdapter(adapter);
        return list.size();
    }

    public static void v(StringBuilder sb, int n, String suffix, TextView textView) {
        sb.append(n);
        sb.append(suffix);
        textView.setText(sb.toString());
    }

    public static boolean x(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    public static StringBuilder r(List<?> list, StringBuilder sb, String suffix, TextView textView) {
        q_2.u(list, sb, suffix, textView);
        return new StringBuilder();
    }

    public static StringBuilder q(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
