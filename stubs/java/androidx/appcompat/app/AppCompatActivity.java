// Stand-in for AppCompatActivity: a plain Activity.
package androidx.appcompat.app;

/**
 * Needs no AppCompat theme, unlike the real class, which throws without one.
 */
public class AppCompatActivity extends android.app.Activity {
}
