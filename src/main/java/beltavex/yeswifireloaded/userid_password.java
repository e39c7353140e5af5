/*
 * Collects a user ID and password once, stores them Base64-encoded in private shared preferences,
 * then hands control to MainActivity. On creation it reads both values under fixed keys, and if
 * both are non-empty it starts MainActivity and finishes at once. Otherwise the button handler
 * checks both fields, saving them and moving on, or shows a toast when either is empty.
 */
package beltavex.yeswifireloaded;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class userid_password extends AppCompatActivity {
    EditText userIdInput;
    EditText passwordInput;
    String userId;
    String password;
    Intent mainIntent;
    Button nextButton;
    WebView webView;
    /**
     * Encodes the string's bytes in the platform default charset; Base64.DEFAULT ends the output
     * with a newline, so "abc" becomes "YWJj\n".
     */
    public static String encodeToBase64(String str) {
        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userid_password);
        mainIntent = new Intent(this, MainActivity.class);
        userIdInput = findViewById(R.id.userid);
        nextButton = findViewById(R.id.next);
        passwordInput = findViewById(R.id.userpassword);
        webView = findViewById(R.id.vweb);
        webView.getSettings().setJavaScriptEnabled(true);

        SharedPreferences sp = getSharedPreferences("SharedPref",MODE_PRIVATE);
        // These keys must match the ones in the click handler, since both read or write the same
        // preference entries.
        String userIdKey = "ewaefrfybuiomojguyftydecghgvhjgjgfddfghjjkloiuguy";
        String passwordKey = "fesgrdhvfybuioiopopjoiuyiuttegfdghvjnbkjjhfhtertedytfyugiugu";
        // A missing key yields "", which counts as nothing stored.
        String enteredUserId = sp.getString(userIdKey,"");
        String enteredPassword = sp.getString(passwordKey,"");
        // Skip this screen when credentials are already stored
        if (!enteredUserId.isEmpty() && !enteredPassword.isEmpty()){
            startActivity(mainIntent);
            finish();
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userId = userIdInput.getText().toString();
                password = passwordInput.getText().toString();
                boolean isUserIdEmpty = userId.isEmpty();
                boolean isPasswordEmpty = password.isEmpty();
                // Whitespace-only input passes, because isEmpty does not trim.
                if (!isUserIdEmpty && !isPasswordEmpty) {
                    SharedPreferences sp = getSharedPreferences("SharedPref", MODE_PRIVATE);
                    SharedPreferences.Editor spe = sp.edit();
                    String userIdKey = "ewaefrfybuiomojguyftydecghgvhjgjgfddfghjjkloiuguy";
                    String passwordKey = "fesgrdhvfybuioiopopjoiuyiuttegfdghvjnbkjjhfhtertedytfyugiugu";
                    // The fields are overwritten with their encoded form, so any later read of
                    // userId or password sees Base64 text.
                    userId = encodeToBase64(userId);
                    password = encodeToBase64(password);
                    spe.putString(userIdKey, userId);
                    spe.putString(passwordKey, password);
                    // apply saves in the background, so the activity switch below does not wait
                    // for the write.
                    spe.apply();
                    startActivity(mainIntent);
                    // Finishing removes this screen from the back stack, so Back does not return
                    // here.
                    finish();
                } else {
                    Toast.makeText(userid_password.this, "Fields can't be empty", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
