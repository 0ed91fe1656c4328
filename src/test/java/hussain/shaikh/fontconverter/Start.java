package hussain.shaikh.fontconverter;

import static java.nio.charset.StandardCharsets.UTF_8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Objects;

/**
 * The start: launches MainActivity in its host, Robolectric, puts -Dtext into t1, clicks the
 * buttons named in -Dpress in order, and prints the fields and the latest toast after each click.
 * Run with: mvn -q test -Dtest=Start -Dtext="..." -Dpress=b1,b3
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.t1.setText(text());
        for (String button : System.getProperty("press", "").split(",")) {
            if (button.isEmpty()) continue;
            activity.findViewById(activity.getResources()
                    .getIdentifier(button, "id", activity.getPackageName())).performClick();
            print("t1", activity.t1.getText());
            print("t2", activity.t2.getText());
            print("t3", activity.t3.getText());
            print("toast", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * -Dtext as typed. Under a POSIX locale Java turns each non-ASCII byte of an argument into a
     * replacement char, so the bytes are read back from the command line of the Maven process.
     */
    private static String text() throws IOException {
        for (ProcessHandle p = ProcessHandle.current(); p != null; p = p.parent().orElse(null)) {
            Path cmdline = Paths.get("/proc", String.valueOf(p.pid()), "cmdline");
            if (!Files.isReadable(cmdline)) break;
            for (String arg : new String(Files.readAllBytes(cmdline), UTF_8).split("\0")) {
                if (arg.startsWith("-Dtext=")) return arg.substring("-Dtext=".length());
            }
        }
        return System.getProperty("text", "");
    }

    private static void print(String field, CharSequence text) {
        System.out.println(field + ": " + Objects.toString(text, "").replace("\n", "\\n"));
    }
}
