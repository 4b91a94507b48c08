/*
 * An empty activity with no layout or behaviour of its own.
 */
package com.evveza.androidmatkaa;

import androidx.activity.ComponentActivity;

public class charts extends ComponentActivity {
}
