/*
 * An empty activity with no layout or logic.
 */
package com.evveza.androidmatkaa;

import androidx.activity.ComponentActivity;

public class single_panna_bulk extends ComponentActivity {
}
