/*
 * An empty activity; no layout, fields or callbacks.
 */
package com.evveza.androidmatkaa;

import androidx.activity.ComponentActivity;

public class passbook extends ComponentActivity {
}
