/*
 * Robolectric tests for the credential entry activity, which open it, fill the user id and
 * password fields, click next, and check the result. launch checks the activity is the app's
 * launcher, next builds on launch, and assertWentToMain expects MainActivity to start and the
 * entry screen to finish. The shared preferences file is read directly to check what the activity
 * stored.
 */
package beltavex.yeswifireloaded;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class userid_passwordTest {
    /**
     * Mode 0 is private mode on the test application, the same file the activity writes, so the
     * assertions see its stores.
     */
    SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("SharedPref", 0);

    userid_password launch() {
        userid_password activity = Robolectric.setupActivity(userid_password.class);
        // Fails unless this activity is the package's launch entry point.
        assertEquals(activity.getComponentName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent());
        return activity;
    }

    userid_password next(String userId, String password) {
        userid_password activity = launch();
        ((EditText) activity.findViewById(R.id.userid)).setText(userId);
        ((EditText) activity.findViewById(R.id.userpassword)).setText(password);
        activity.findViewById(R.id.next).performClick();
        return activity;
    }

    void assertWentToMain(userid_password activity) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextStoresEncodedCredentialsAndOpensMain() {
        assertWentToMain(next("me", "pw"));
        assertEquals("bWU=\n", sp.getString("ewaefrfybuiomojguyftydecghgvhjgjgfddfghjjkloiuguy", null));
        assertEquals("cHc=\n", sp.getString("fesgrdhvfybuioiopopjoiuyiuttegfdghvjnbkjjhfhtertedytfyugiugu", null));
    }

    @Test
    public void emptyFieldShowsToastAndStays() {
        userid_password activity = next("me", "");
        assertEquals("Fields can't be empty", ShadowToast.getTextOfLatestToast());
        // An empty password must also leave the preferences untouched, not just show the toast.
        assertTrue(sp.getAll().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storedCredentialsSkipToMain() {
        assertWentToMain(next("me", "pw"));
        // A second launch finds the stored credentials and must forward to main with no input.
        assertWentToMain(launch());
    }
}
