package com.evveza.androidmatkaa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView the bet screens use as a button.
 */
public class latobold extends TextView {
    public latobold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
