/*
 * An empty activity with nothing of its own.
 */
package com.evveza.androidmatkaa;

import androidx.activity.ComponentActivity;

public class played extends ComponentActivity {
}
