/*
 * Declares an activity that adds nothing to ComponentActivity.
 */
package com.evveza.androidmatkaa;

import androidx.activity.ComponentActivity;

public class Update extends ComponentActivity {
}
