/*
 * An empty activity that declares nothing beyond its base class.
 */
package com.evveza.androidmatkaa;

import androidx.activity.ComponentActivity;

public class funds extends ComponentActivity {
}
