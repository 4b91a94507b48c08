/*
 * An empty activity, with no layout set and no members.
 */
package com.evveza.androidmatkaa;

import androidx.activity.ComponentActivity;

public class ledger extends ComponentActivity {
}
