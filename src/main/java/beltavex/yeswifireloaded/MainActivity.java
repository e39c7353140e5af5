/*
 * Declares an activity with no behavior of its own beyond AppCompatActivity.
 */
package beltavex.yeswifireloaded;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
