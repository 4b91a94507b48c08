/*
 * An empty activity; it sets no layout and adds no behaviour.
 */
package com.evveza.androidmatkaa;

import androidx.activity.ComponentActivity;

public class fullsangam extends ComponentActivity {
}
