/*
 * Tests the Roman-to-Devanagari direction of MainActivity under Robolectric. Clicking b2 fills t2
 * and t3 with converted forms and rewrites t1 as Unicode text, and each output ends with " \n".
 * Other tests call RomanToKruti and ShushaToMangal directly with a one-element String[] and a
 * count of 1.
 */
package hussain.shaikh.fontconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MangalTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void mangalButtonFillsAllThreeFields() {
        activity.t1.setText("namaste kamal");
        activity.b2.performClick();

        assertEquals("ueLrs dey \n", activity.t2.getText().toString());
        assertEquals("namasto kmala \n", activity.t3.getText().toString());
        assertEquals("नमस्ते कमल \n", activity.t1.getText().toString());
        assertEquals("Font In Mangal", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mangalButtonKeepsMoreThanFiftyUnicodeWords() {
        // The 51 copies check that every word past the fiftieth survives, each followed by a
        // space.
        activity.t1.setText(String.join(" ", Collections.nCopies(51, "नमस्ते")));
        activity.b2.performClick();

        assertEquals("नमस्ते ".repeat(51) + "\n", activity.t1.getText().toString());
    }

    @Test
    public void krutiLooksUpEveryWordList() throws IOException {
        // Each of the four words is expected to come from a lookup in a different word list.
        assertEquals("gS ueLrs nqfu;k Hkkjr \n",
                activity.RomanToKruti(new String[] {"hai namaste duniyaa bhaarat"}, 1));
    }

    @Test
    public void krutiSpellsAnUnlistedWordLetterByLetter() throws IOException {
        // Neither word is in a list, so each is built letter by letter.
        assertEquals("çse vke \n", activity.RomanToKruti(new String[] {"prem aam"}, 1));
    }

    /**
     * With t1 empty, b2 takes its input from t2 and leaves t2 unchanged, writing "कमल \n" into t1.
     */
    @Test
    public void emptyTextSkipsTheKrutiStage() {
        activity.t2.setText("dey");
        activity.b2.performClick();

        assertEquals("dey", activity.t2.getText().toString());
        assertEquals("कमल \n", activity.t1.getText().toString());
    }

    @Test
    public void mangalPutsAHalantBetweenHalfAndFullLetters() throws IOException {
        // The backtick after "p" marks a half letter, and a halant must join it to the following
        // full letter to form प्र.
        assertEquals("नमस्ते प्रेम \n", activity.ShushaToMangal(new String[] {"namasto p`oma"}, 1));
    }
}
