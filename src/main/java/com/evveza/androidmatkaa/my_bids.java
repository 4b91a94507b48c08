/*
 * An empty activity that only extends ComponentActivity.
 */
package com.evveza.androidmatkaa;

import androidx.activity.ComponentActivity;

public class my_bids extends ComponentActivity {
}
