/*
 * Tests the conversion of Devanagari input by running MainActivity under Robolectric, with a fresh
 * activity built in start() before each test. Two tests go through the UI: they fill t1, click b1
 * or b3, then read t1, t2, t3 and the latest toast. The others call MangalToKruti and HindiToRoman
 * directly, passing the text's UTF-16 code units and their count.
 */
package hussain.shaikh.fontconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class EnglishTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void englishButtonFillsAllThreeFields() {
        // One click of b1 writes three outputs. t1 gets the romanized text, t2 the text encoded
        // for the K010 font and t3 a third form. Only t3 gets the trailing " \n".
        activity.t1.setText("नमस्ते दुनिया");
        activity.b1.performClick();

        assertEquals("namaste duniyaa", activity.t1.getText().toString());
        assertEquals("ueLrs nqfu;k", activity.t2.getText().toString());
        assertEquals("namasto duinayaa \n", activity.t3.getText().toString());
        assertEquals("Font In Arial", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Undo behaves as a toggle over a single saved state. The first b3 click restores the original
     * text and Typeface object, and the second click brings back the converted ones. assertSame
     * checks that the Typeface instances themselves are swapped, not just typefaces that compare
     * equal.
     */
    @Test
    public void undoSwapsBackAndForth() {
        activity.t1.setText("नमस्ते दुनिया");
        Typeface before = activity.t1.getTypeface();
        activity.b1.performClick();
        Typeface arial = activity.t1.getTypeface();

        activity.b3.performClick();
        assertEquals("नमस्ते दुनिया", activity.t1.getText().toString());
        assertSame(before, activity.t1.getTypeface());

        activity.b3.performClick();
        assertEquals("namaste duniyaa", activity.t1.getText().toString());
        assertSame(arial, activity.t1.getTypeface());
    }

    @Test
    public void krutiHandlesTheEndOfTheTextAsADelimiter() throws IOException {
        // Neither word ends in a space, so the last letter is converted only if reaching the end
        // of the input closes the word.
        assertEquals("dey", kruti("कमल"));
        assertEquals("D;k", kruti("क्या"));
    }

    @Test
    public void krutiMovesRephAndShortI() throws IOException {
        // In both expectations the output order differs from the Unicode order, for example "f"
        // before "g" in "fganh".
        assertEquals("/keZ", kruti("धर्म"));
        assertEquals("fganh", kruti("हिंदी"));
    }

    @Test
    public void krutiReplacesALongerConjunctBeforeTheShorterOneInIt() throws IOException {
        assertEquals("\u00f3h", kruti("स्त्री"));
    }

    @Test
    public void romanPutsAnABetweenConsonantsAndDropsTheHalant() throws IOException {
        // A trailing consonant gets no inserted "a" ("namas"). The halant in स्ते also suppresses
        // the "a" between s and t.
        assertEquals("namas", roman("नमस"));
        assertEquals("namaste", roman("नमस्ते"));
    }

    private String kruti(String hindi) throws IOException {
        return activity.MangalToKruti(codes(hindi), hindi.length());
    }

    private String roman(String hindi) throws IOException {
        return activity.HindiToRoman(codes(hindi), hindi.length());
    }

    /**
     * String.chars() yields UTF-16 units, so the array length always equals hindi.length(), the
     * count passed alongside it.
     */
    private static int[] codes(String text) {
        return text.chars().toArray();
    }
}
