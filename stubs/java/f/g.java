// Stand-in for AppCompatActivity: a plain Activity.
package f;

public class g extends android.app.Activity {
}
