/*
 * Checks MainActivity's starting state under Robolectric: the asset fonts on t2 and t3, the three
 * button labels, and that Undo before any conversion empties t1.
 */
package hussain.shaikh.fontconverter;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsWithTheLayoutFontsAndButtons() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("fonts/K010.ttf", fontOf(activity.t2.getTypeface()));
        assertEquals("fonts/shusha.ttf", fontOf(activity.t3.getTypeface()));
        assertEquals("English", ((Button) activity.findViewById(R.id.b1)).getText().toString());
        assertEquals("Mangal", ((Button) activity.findViewById(R.id.b2)).getText().toString());
        assertEquals("Undo", ((Button) activity.findViewById(R.id.b3)).getText().toString());

        activity.t1.setText("abc");
        activity.b3.performClick();
        assertEquals("", activity.t1.getText().toString());
    }

    private static String fontOf(Typeface typeface) {
        // For typefaces built from assets, the legacy typeface shadow records the asset path as
        // the family name, so fontOf returns paths like "fonts/K010.ttf".
        return ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }
}
