/*
 * Converts text between several encodings across three text fields: t1 holds the input and the
 * final result, t2 is shown in the K010 asset font and t3 in the shusha asset font. The english
 * handler reads t1 as character codes, writes roman text back to t1 and kruti text to t2, then
 * passes t2's lines through KrutiToShusha into t3. The mangal handler runs the reverse chain: t1
 * through RomanToKruti into t2, KrutiToShusha into t3, and ShushaToMangal back into t1, each step
 * reading the field the previous step just set. Every conversion reloads its tables from asset
 * files on each call. The undo and undoTypeface fields let undo swap t1 back to its earlier state.
 */
package hussain.shaikh.fontconverter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

/**
 * The three EditText and three Button fields are looked up once in onCreate, and every handler
 * depends on that having run first.
 */
public class MainActivity extends AppCompatActivity {
    public View view;
    /**
     * Holds the typeface t1 had before the latest conversion or undo, kept together with undo so
     * that text and font are restored as a pair.
     */
    Typeface undoTypeface;

    public Button b1, b2,b3;
    public EditText t1,t2,t3;
    /**
     * Holds the text t1 had before the latest conversion or undo; because it starts empty, an undo
     * before any conversion clears t1.
     */
    String undo="";

    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define views with the ids t1, t2, t3, b1, b2 and b3. Otherwise
        // findViewById returns null and the first handler that uses that field fails.
        setContentView(R.layout.activity_main);

        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);
        t3 = findViewById(R.id.t3);

        b1=findViewById(R.id.b1);
        b2=findViewById(R.id.b2);
        b3=findViewById(R.id.b3);

        // Only t2 and t3 get fixed fonts here; t1's font is set by each conversion, to arial after
        // english and to mangal.ttf after mangal.
        Typeface type = Typeface.createFromAsset(getAssets(),"fonts/K010.ttf");
        t2.setTypeface(type);
        Typeface type2 = Typeface.createFromAsset(getAssets(),"fonts/shusha.ttf");
        t3.setTypeface(type2);

    }

    /**
     * The View parameter gives the signature Android needs for a handler named in a layout onClick
     * attribute. The steps run in a fixed order: roman text goes to t1 first, then kruti text to
     * t2, then shusha text to t3, which is built from t2's displayed text.
     */
    public void english(View view){
        String s1 =t1.getText().toString();

        try {
            // Each char becomes its UTF-16 code unit, so num.length equals s1.length(), and a
            // character outside the basic plane arrives as two separate codes. Empty input gives
            // an empty array, so t1 and t2 end up empty.
            char[] charArray = s1.toCharArray();
            int[] num = new int[s1.length()];
            for (int i = 0; i < num.length; i++) {
                num[i] = charArray[i];
            }
            //convert hindi to roman
            String s2 = HindiToRoman(num, num.length);
            // Loading this asset font throws if the file is missing, and that happens before undo
            // is touched.
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/arial.ttf");
            //undo
            undo=s1;
            undoTypeface = t1.getTypeface();
            t1.setTypeface(type);
            t1.setText(s2);
            Toast.makeText(getApplicationContext(), "Font In Arial", Toast.LENGTH_SHORT).show();
            //Convert mangal to kruti
            String s3 = MangalToKruti(num, num.length);
            t2.setText(s3);

            // t2 is read back instead of reusing s3, then split on the platform line separator,
            // which is "\n" on Android and matches the "\n" MangalToKruti writes for code 10.
            // KrutiToShusha appends "\n" after every line it converts.
            String s4 = String.valueOf(t2.getText());
            String [] word1 = s4.split(System.getProperty("line.separator"));
            String s5 = KrutiToShusha(word1, word1.length);
            t3.setText(s5);
        }catch (FileNotFoundException fe){
            fe.printStackTrace();
        }catch (IOException ae){
            ae.printStackTrace();
        }
    }


    /**
     * Each of the three steps has its own try block and reads its input from the field the
     * previous step wrote. If one step fails, the next step converts whatever that field already
     * held.
     */
    public void mangal(View view){

       // The undo state is saved before any conversion runs, even when t1 is empty.
       undo=t1.getText().toString();
        undoTypeface = t1.getTypeface();
        String s1= String.valueOf(t1.getText());
        // Lines of t1; RomanToKruti rewrites the elements of this array in place.
        String[] word = s1.split(System.getProperty("line.separator"));

        try {
            // With an empty t1, RomanToKruti is skipped and t2 keeps its previous text, which the
            // next steps then convert.
            if (!t1.getText().toString().equals("")) {
                String s2 = RomanToKruti(word, word.length);
                t2.setText(s2);
            }

        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException ae) {
            ae.printStackTrace();
        }



        // The same split-by-line hand-off, this time from t2 to KrutiToShusha; an empty t2 leaves
        // t3 unchanged.
        String s2 = String.valueOf(t2.getText());
        String [] word1 = s2.split(System.getProperty("line.separator"));

        try {
            if (!t2.getText().toString().equals("")) {
                String s3 = KrutiToShusha(word1, word1.length);
                t3.setText(s3);
            }
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException ae) {
            ae.printStackTrace();
        }

        // There is no empty check here, so ShushaToMangal runs even on an empty t3, and t1 is
        // overwritten whenever its code file loads.
        String s3=t3.getText().toString();
        String[] word2 = s3.split(System.getProperty("line.separator"));

        try {

            String s4 = ShushaToMangal(word2, word2.length);
            Typeface type = Typeface.createFromAsset(getAssets(),"fonts/mangal.ttf");
            t1.setTypeface(type);

            // ShushaToMangal writes a space after each word it passes through unchanged and
            // another for the slot that word reserved, so such words arrive followed by two
            // spaces. This single pass turns each pair of spaces into one, so a run of four spaces
            // becomes two.
            String s8 = s4.replace("  ", " ");

            t1.setText(s8);

            Toast.makeText(getApplicationContext(), "Font In Mangal", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException ae) {
            ae.printStackTrace();
        }

}

    /**
     * Swaps the saved and current text and typeface, so a second undo redoes the conversion.
     * undoTypeface is null until english or mangal has run.
     */
    public void undo (View v){
        // The saved values are copied into locals first because the next two statements overwrite
        // the fields with t1's current text and font.
        String str = undo;
        Typeface t = undoTypeface;

        undo=t1.getText().toString();
        undoTypeface=t1.getTypeface();

        t1.setText(str);
        t1.setTypeface(t);
    }



    /**
     * Converts an array of character codes into roman text using two line-parallel tables. Line k
     * of MangalToRomanMangalCode.txt holds a decimal code, and line k of
     * MangalToRomanRomanCode.txt holds its roman spelling. Only the first size entries of a are
     * read. Each code is found by a linear scan, so the work grows with the number of codes times
     * the number of table lines.
     */
    public String HindiToRoman(int a[], int size) throws IOException {
        String s1 = "";
        String s2 = "";
        String s3 = "";
        String[] romanArray = new String[201];
        String[] mangalArray = new String[201];

        // Bytes are read one at a time and each is cast to char, so every byte of the file becomes
        // one char. An entry is stored only when byte 10 ends it, so text after the last line
        // break is dropped. Each table has 201 slots, so a file with more lines overflows the
        // array.
        InputStream fin = getAssets().open("MangalToRomanRomanCode.txt");
        int ch;
        int cnt = 0;

//reading roman codes from file
        while ((ch = fin.read()) != (-1)) {
            if (ch == 10) {
                // A blank line is stored as " " instead of "", so its code maps to a space in the
                // output.
                romanArray[cnt] = s1.trim();
                if (romanArray[cnt].equals("")) {
                    romanArray[cnt] = " ";
                }
                s1 = "";
                cnt++;
            } else
                s1 = s1 + (char) ch;
        }

        InputStream fin1 = getAssets().open("MangalToRomanMangalCode.txt");
        // cnt is reset and ends as the number of code lines. It bounds the scan below, so roman
        // entries beyond that count are never reached.
        cnt = 0;
//reading mangal codes from file
        while ((ch = fin1.read()) != (-1)) {
            if (ch == 10) {
                mangalArray[cnt] = s2.trim();
                s2 = "";
                cnt++;
            } else
                s2 = s2 + (char) ch;
        }

        // s2 is reused as the output buffer. temp holds the table row of the previous matched code
        // and starts at -1, so the first character never gets an inserted "a".
        s2 = "";
        int temp = -1;
        boolean flag;
        for (int i = 0; i < size; i++) {
            // Codes are compared as decimal text. For example, 2325 becomes "2325" and must equal
            // a trimmed line of the code file exactly.
            s3 = "" + a[i];
            // Code 2364 is skipped outright: it adds no output and leaves temp unchanged, so the
            // characters on either side of it count as adjacent.
            if (a[i]!=2364)
        {
            flag = true;
            for (int j = 0; j < cnt; j++) {

                if (s3.equals(mangalArray[j])) {
                    flag = false;

                    // When this row and the previous matched row both lie among the first 41 rows,
                    // an "a" is placed between them. For example, row 3 followed by row 7 gives
                    // roman[3] + "a" + roman[7]. temp keeps the last matched row across unmatched
                    // characters, which never reset it.
                    if(temp>=0 && temp<41 && j<41)
                        s2 = s2 + "a";

                    // The table entries "|" and "^" act as markers: they produce a line break and
                    // a space instead of themselves.
                    if (romanArray[j].equals("|"))
                        s2 = s2 + "\n";
                    else if (romanArray[j].equals("^"))
                        s2 = s2 + " ";
                    else
                        s2 = s2 + romanArray[j];
                    temp=j;

                    // If a code appears twice in the file, only its first row is ever used.
                    break;
                }
            }
            // A code with no row is copied as its own character, so anything missing from the
            // table passes through unchanged.
            if (flag == true) {
                s2 = s2 + (char) a[i];
            }
        }
        }
        fin.close();
        fin1.close();
        // These rewrites run in this order over the whole text. "~a" is removed before the lone
        // "~", so "k~a" becomes "k". "aaa" is cut to "aa" before "uuaa" becomes "oo".
        s2 = s2.replace("jgy", "gy");
        s2 = s2.replace("~a", "");
        s2 = s2.replace("~", "");
        s2 = s2.replace("aaa", "aa");
        s2 = s2.replace("uuaa", "oo");

        return s2;
    }


    /**
     * Converts lines of roman text into kruti text, one output line per input line. Each token is
     * first looked up as a whole word in four sorted word lists, tried in a fixed order. Only when
     * none of them has the word is it spelled out by a long ordered chain of string replacements.
     * The elements of a1 are rewritten in place while this runs.
     */
    public String RomanToKruti(String[] a1, int num) throws IOException {
        String s = "", s1 = "", s3 = "";
        int ch, cnt, cnt1, i;
        int a;

        InputStream fin,fin1;
        String[] roman10 = new String[14678];
        String[] kruti10 = new String[14678];
        String[] roman101 = new String[16260];
        String[] kruti101 = new String[16260];
        String[] roman102 = new String[4003];
        String[] kruti102 = new String[4003];
        String[] roman1 = new String[393];
        String[] kruti1 = new String[393];

        cnt = 0;
        cnt1 = 0;

        // load the sorted roman word lists and their kruti equivalents
        fin = getAssets().open("roman1.txt");
        // Roman word files are split on byte 32. The space is appended before the test, so trim
        // removes it along with any line breaks around the word. The slot after the last stored
        // word gets " ", and any text after the final space is discarded.
        while ((ch = fin.read()) != (-1)) {
            s = s + (char) ch;
            if (ch == 32) {
                roman1[cnt] = s.trim();
                s = "";
                cnt++;
            }
        }
        // search below covers slots 0 to 392 of roman1, so the file is expected to hold 392 words,
        // which puts the " " sentinel in the top slot. A file with 393 words makes this store
        // overflow.
        roman1[cnt] = " ";
        fin.close();
        // Kruti files are also split on byte 32, but the space is never appended and nothing is
        // trimmed, so line breaks stay inside the entries. kruti1[a] is used for the word found at
        // roman1[a], so the two files must list their entries in the same order.
        fin1 = getAssets().open("kruti1.txt");
        s = "";
        cnt1 = 0;
        while ((ch = fin1.read()) != (-1)) {
            if (ch == 32) {
                kruti1[cnt1] = s;
                s = "";
                cnt1++;
            } else
                s = s + (char) ch;
        }
        fin1.close();
        // roman10 and kruti10 are loaded in the same way. search covers slots 0 to 14677, the last
        // of which is meant for the " " sentinel, so the roman file is expected to hold 14677
        // words.
        fin1 = getAssets().open("roman10.txt");
        s = "";
        cnt1 = 0;
        while ((ch = fin1.read()) != (-1)) {
            s = s + (char) ch;
            if (ch == 32) {
                roman10[cnt1] = s.trim();
                s = "";
                cnt1++;
            }
        }
        roman10[cnt1] = " ";
        fin1.close();
        fin1 = getAssets().open("kruti10.txt");
        s = "";
        cnt1 = 0;
        while ((ch = fin1.read()) != (-1)) {
            if (ch == 32) {
                kruti10[cnt1] = s;
                s = "";
                cnt1++;
            } else
                s = s + (char) ch;
        }
        fin1.close();
        // Same loading for roman101 and kruti101, with search covering slots 0 to 16259.
        fin1 = getAssets().open("roman101.txt");
        s = "";
        cnt1 = 0;
        while ((ch = fin1.read()) != (-1)) {
            s = s + (char) ch;
            if (ch == 32) {
                roman101[cnt1] = s.trim();
                s = "";
                cnt1++;
            }
        }
        roman101[cnt1] = " ";
        fin1.close();

        fin1 = getAssets().open("kruti101.txt");
        s = "";
        cnt1 = 0;
        while ((ch = fin1.read()) != (-1)) {
            if (ch == 32) {
                kruti101[cnt1] = s;
                s = "";
                cnt1++;
            } else
                s = s + (char) ch;
        }
        fin1.close();
        // Same loading for roman102 and kruti102, with search covering slots 0 to 4002.
        fin1 = getAssets().open("roman102.txt");
        s = "";
        cnt1 = 0;
        while ((ch = fin1.read()) != (-1)) {
            s = s + (char) ch;
            if (ch == 32) {
                roman102[cnt1] = s.trim();
                s = "";
                cnt1++;
            }
        }
        roman102[cnt1] = " ";
        fin1.close();
        fin1 = getAssets().open("kruti102.txt");
        s = "";
        cnt1 = 0;
        while ((ch = fin1.read()) != (-1)) {
            if (ch == 32) {
                kruti102[cnt1] = s;
                s = "";
                cnt1++;
            } else
                s = s + (char) ch;
        }
        fin1.close();
        s = "";
        // Sentence punctuation is split off as its own marker token. For example, "ram." becomes
        // "ram .....", and "?" and "," likewise become five-char runs that the final replacements
        // turn into single symbols. Square and curly brackets are folded into round ones and
        // padded so that they form tokens of their own.
        for (i = 0; i < num; i++) {
            a1[i] = a1[i].replace(".", " .....");
            a1[i] = a1[i].replace("?", " ?????");
            a1[i] = a1[i].replace(",", " ,,,,,");
            a1[i] = a1[i].replace("!", " !");
            a1[i] = a1[i].trim();
            a1[i] = a1[i].replace("*", " * ");
            a1[i] = a1[i].replace("\"", " \" ");
            a1[i] = a1[i].replace("(", " ( ");
            a1[i] = a1[i].replace(")", " ) ");
            a1[i] = a1[i].replace("[", " ( ");
            a1[i] = a1[i].replace("]", " ) ");
            a1[i] = a1[i].replace("{", " ( ");
            a1[i] = a1[i].replace("}", " ) ");
            // Lowercasing makes the lookup ignore case, so the word lists must contain lowercase
            // words to ever match.
            a1[i] = a1[i].toLowerCase();

            // StringTokenizer splits on space, tab, newline, carriage return and form feed, and
            // never returns an empty token, so s1 always has a first char.
            StringTokenizer st = new StringTokenizer(a1[i]);
            while (st.hasMoreTokens()) {
                s1 = st.nextToken();
                // A token whose first char is above 256 is treated as already converted and copied
                // unchanged with a space after it.
                if(s1.charAt(0)>256)
                {
                    s=s+s1+" ";
                }
                else {

                // search needs each list sorted ascending by String.compareTo, with every slot it
                // visits filled. The lists are tried in the order roman1, roman10, roman101,
                // roman102, and the first hit wins. A found word is appended with no space; the
                // space is added after the whole branch.
                a = search(s1, 0, 392, roman1);
                if (a != -1) {
                    s = s + kruti1[a];
                } else {
                    a = search(s1, 0, 14677, roman10);
                    if (a != -1) {
                        s = s + kruti10[a];
                    } else {
                        a = search(s1, 0, 16259, roman101);
                        if (a != -1) {
                            s = s + kruti101[a];
                        } else {
                            a = search(s1, 0, 4002, roman102);
                            if (a != -1) {
                                s = s + kruti102[a];
                            }

                        }
                    }
                }

                // word not found in any list: transliterate it letter by letter
                if (a == -1) {
                    // Quotes and several symbols are swapped for the characters used later. "ee"
                    // and "ii" are collapsed, and "c" before i, e, a, o or u is respelled as "s"
                    // or "k" before any letter rule runs.
                    s1 = s1.replace("\u201c", "\u00df");
                    s1 = s1.replace("\u201d", "\u00df");
                    s1 = s1.replace("\"", "\u00df");
                    s1 = s1.replace("‘", "^");
                    s1 = s1.replace("’", "^");
                    s1 = s1.replace("+", "$");
                    s1 = s1.replace("=", "¾");
                    s1 = s1.replace("÷", "»");
                    s1 = s1.replace("'", "^");
                    s1 = s1.replace(";", "(");
                    s1 = s1.replace("ee", "i");
                    s1 = s1.replace("ci", "si");
                    s1 = s1.replace("ce", "se");
                    s1 = s1.replace("ca", "ka");
                    s1 = s1.replace("co", "ko");
                    s1 = s1.replace("cho", "ko");
                    s1 = s1.replace("cu", "ku");
                    s1 = s1.replace("ii", "i");
                    s1 = s1.replace("ii", "i");
                    // s3 holds a prefix written in front of the rest of the word when the word
                    // starts with a vowel. Each later match assigns s3 rather than appending to
                    // it, so only the last match stands.
                    s3 = "";
                    String t = "";
                    // Only the first two chars are tested, and t stays fixed while s1 shrinks, so
                    // at most one two-letter prefix is removed. For example, "aaj" leaves s1 = "j"
                    // and s3 = "vk".
                    if (s1.length() > 1) {
                        t = s1.substring(0, 2);
                        if (t.equals("aa")) {
                            s1 = s1.substring(2);
                            s3 = "vk";
                        }
                        if (t.equals("ai")) {
                            s1 = s1.substring(2);
                            s3 = ",s";
                        }
                        if (t.equals("au")) {
                            s1 = s1.substring(2);
                            s3 = "v©";
                        }
                        if (t.equals("ou")) {
                            s1 = s1.substring(2);
                            s3 = "vkW";
                        }
                        if (t.equals("an")) {
                            s1 = s1.substring(2);
                            s3 = "va";
                        }
                        if (t.startsWith("ri")) {
                            s1 = s1.substring(2);
                            s3 = "_";
                        }
                        if (t.startsWith("oo")) {
                            s1 = s1.substring(2);
                            s3 = "m";
                        }

                    }
                    s1 = s1.trim();
                    // A word ending in "sh" gets an "a", so that the "sha" rule below takes it
                    // instead of the bare "sh" rule.
                    if (s1.endsWith("sh"))
                        s1 = s1 + "a";
                    // Consonant clusters become single symbols here, before the single-letter
                    // rules can split them. "khr" is tested before "kr", and "kri" before "kr", so
                    // the longer cluster claims its letters first.
                    s1 = s1.replace("dv", "}");
                    s1 = s1.replace("khr", "£");
                    s1 = s1.replace("pr", "ç");
                    s1 = s1.replace("kri", "\u00d1");
                    s1 = s1.replace("kr", "Ø");
                    s1 = s1.replace("fr", "Ý");
                    s1 = s1.replace("hri", "â");
                    s1 = s1.replace("kt", "ä");
                    s1 = s1.replace("dr", "æ");
                    s1 = s1.replace("nru", "n`");

                    // "fa" here and "ph" later become the placeholder "QQQ". Uppercase runs such
                    // as QQQ, SSS, NNN, FFF and HHH are left alone by the lowercase-letter rules
                    // below. They are turned into their final symbols only after the toLowerCase
                    // step.
                    s1 = s1.replace("fa", "QQQ");
                    s1 = s1.replace("sha", "“K");

                    s1 = s1.replace("sh", "“");
                    s1 = s1.replace("ru", "#");
                    s1 = s1.replace("ddh", ")");
                    s1 = s1.replace("aa", "K");
                    s1 = s1.replace("ee", "e");
                    s1 = s1.replace("ii", "i");
                    s1 = s1.replace("oo", "o");
                    s1 = s1.replace("uu", "u");
                    s1 = s1.replace("dd", "Ì");

                    // A vowel now at the front, whether original or exposed by removing a
                    // two-letter prefix, is removed and replaces s3. For example, "ek" leaves s1 =
                    // "k" and s3 = ",".
                    if (s1.length() >= 1) {
                        t = s1.substring(0, 1);
                        if (t.equals("a")) {
                            s1 = s1.substring(1);
                            s3 = "v";
                        }
                        if (t.equals("e")) {
                            s1 = s1.substring(1);
                            s3 = ",";
                        }
                        if (t.equals("i")) {
                            s1 = s1.substring(1);
                            s3 = "Ã";
                        }
                        if (t.equals("o")) {
                            s1 = s1.substring(1);
                            s3 = "v®";
                        }
                        if (t.equals("u")) {
                            s1 = s1.substring(1);
                            s3 = "Å";
                        }
                    }
                    // Vowel pairs inside the word are rewritten so that the second vowel becomes
                    // its own symbol before the consonant rules run.
                    s1 = s1.replace("ea", "ae");
                    s1 = s1.replace("ia", "ai");
                    s1 = s1.replace("oa", "®");
                    s1 = s1.replace("ua", "a®");
                    s1 = s1.replace("ae", "Ae");
                    s1 = s1.replace("ai", "SSS");
                    s1 = s1.replace("ao", "A®");
                    s1 = s1.replace("au", "a©");
                    s1 = s1.replace("ei", "eÃ");
                    s1 = s1.replace("eo", "e®");
                    s1 = s1.replace("eu", "eÅ");
                    s1 = s1.replace("ie", "i,");
                    s1 = s1.replace("io", "i®");
                    s1 = s1.replace("iu", "iÅ");
                    s1 = s1.replace("oe", "o,");
                    s1 = s1.replace("oi", "oÃ");
                    s1 = s1.replace("ou", "oÅ");
                    s1 = s1.replace("ue", "u,");
                    s1 = s1.replace("ui", "uÃ");
                    s1 = s1.replace("uo", "u®");
                    s1 = s1.replace("ng","A");

                    // A final "a" gets a "K", which becomes "k" after the toLowerCase step.
                    if (s1.endsWith("a"))
                        s1 = s1 + "K";
                    s1 = s1.replace("chh", "NNN");
                    s1 = s1.replace("bh", "HHH");
                    s1 = s1.replace("ch", "P");
                    s1 = s1.replace("dh", "/");
                    s1 = s1.replace("jh", "÷");
                    s1 = s1.replace("kh", "[K");
                    s1 = s1.replace("gh", "?");
                    s1 = s1.replace("th", "FFF");
                    s1 = s1.replace("ph", "QQQ");
                    // A consonant followed by "a" is mapped first, then each bare consonant, then
                    // each remaining vowel. Each rule replaces every occurrence at once, so this
                    // order decides which rule claims each letter. Uppercase results are left
                    // alone by the lowercase-only rules that follow. For example, "kam" becomes
                    // "Dm", then "DE", then "de" after toLowerCase.
                    s1 = s1.replace("ba", "C");
                    s1 = s1.replace("da", "N");
                    s1 = s1.replace("ga", "X");
                    s1 = s1.replace("ha", "G");
                    s1 = s1.replace("ja", "T");
                    s1 = s1.replace("ka", "D");
                    s1 = s1.replace("la", "Y");
                    s1 = s1.replace("ma", "E");
                    s1 = s1.replace("na", "U");
                    s1 = s1.replace("pa", "I");
                    s1 = s1.replace("qa", "D");
                    s1 = s1.replace("ra", "J");
                    s1 = s1.replace("sa", "L");
                    s1 = s1.replace("ta", "R");
                    s1 = s1.replace("va", "O");
                    s1 = s1.replace("wa", "O");
                    s1 = s1.replace("xa", "T+");
                    s1 = s1.replace("ya", "¸K");
                    s1 = s1.replace("za", "T+");
                    s1 = s1.replace("**a", "VK");

                    s1 = s1.replace("n", "U");
                    s1 = s1.replace("d", "N");
                    s1 = s1.replace("c", "D");
                    s1 = s1.replace("b", "C");
                    s1 = s1.replace("x", "T+");
                    s1 = s1.replace("g", "X");
                    s1 = s1.replace("h", "G");
                    s1 = s1.replace("f", "¶");
                    s1 = s1.replace("j", "T");
                    s1 = s1.replace("k", "D");
                    s1 = s1.replace("l", "Y");
                    s1 = s1.replace("m", "E");
                    s1 = s1.replace("p", "I");
                    s1 = s1.replace("q", "D");
                    s1 = s1.replace("r", "J");
                    s1 = s1.replace("s", "L");
                    s1 = s1.replace("t", "R");
                    s1 = s1.replace("v", "O");
                    s1 = s1.replace("w", "O");
                    s1 = s1.replace("y", "¸k");
                    s1 = s1.replace("z", "t+");
                    s1 = s1.replace("a", "k");
                    s1 = s1.replace("e", "s");
                    s1 = s1.replace("i", "h");
                    s1 = s1.replace("o", "®");
                    s1 = s1.replace("u", "w");

                   // Everything is lowercased here, which turns the placeholders into "sss", "qqq"
                   // and so on. The doubled-letter rules that follow then restore an uppercase
                   // first letter for pairs, so "dd" becomes "Dd".
                   s1 = s1.toLowerCase();
                    s1 = s1.replace("sss", "S");
                    s1 = s1.replace("qqq", "Q");
                    s1 = s1.replace("nnn", "N");
                    s1 = s1.replace("fff", "F");
                    s1 = s1.replace("hhh", "Hk");
                    s1 = s1.replace("kkk", "kk");
                    s1 = s1.replace("dd", "Dd");
                    s1 = s1.replace("[k[", "[[");
                    s1 = s1.replace("xx", "Xx");
                    s1 = s1.replace("pp", "Pp");
                    s1 = s1.replace("tt", "Tt");
                    s1 = s1.replace("rr", "Rr");
                    s1 = s1.replace("ff", "Ff");
                    s1 = s1.replace("uu", "Uu");
                    s1 = s1.replace("ll", "Ll");
                    s1 = s1.replace("cc", "Cc");
                    s1 = s1.replace("ee", "Ee");
                    s1 = s1.replace("å", "Å");
                    s1 = s1.replace("yy", "Yy");
                    s1 = s1.replace("oo", "Oo");


                    // Accented chars that toLowerCase turned lowercase are put back in uppercase,
                    // and neighbouring sign characters are merged into one.
                    s1 = s1.replace("å", "Å");
                    s1 = s1.replace("ñ", "Ñ");
                    s1 = s1.replace("ø", "Ø");
                    s1 = s1.replace("ý", "Ý");
                    s1 = s1.replace("å", "Å");
                    s1 = s1.replace("\u00e3", "\u00c3");
                    s1 = s1.replace("\u00aek", "\u00ae");
                    s1 = s1.replace("©k", "\u00a9");

                    s1 = s1.replace("©®","\u00a9");
                    s1 = s1.replace("®©","\u00a9");
                    s1 = s1.replace("¨k","\u00ae");
                    s1 = s1.replace("hk","h");

                    s1 = s1.replace("fk","f");
                    s1 = s1.replace("¨f","\u00ae");
                    s1 = s1.replace("f®","®");

                    s1 = s1.replace("®f","®");
                    s1 = s1.replace("©f","©");
                    s1 = s1.replace("f©","©");
                    s1 = s1.replace("¢k","¢");
                    s1 = s1.replace("k¢","¢");
                    s1 = s1.replace("¢©","©");
                    s1 = s1.replace("©¢","©");
                    s1 = s1.replace("©¢","©");
                    s1 = s1.replace("\u201cs", "\u201cks");
                    s1 = s1.replace("\u201ds", "\u201cks");
                    s1 = s1.replace("\u201ch", "\u201ckh");
                    s1 = s1.replace("\u201dh", "\u201ckh");
                    s1 = s1.replace("\u00ae\u00c5", "\u00a9");
                    // s3, the prefix for a leading vowel, goes in front of the converted body; it
                    // is empty when the word began with a consonant.
                    s = s + s3 + s1;

                }
                // Every token that goes through the lookup is followed by one space, whether it
                // was found in a list or spelled out.
                s = s + " ";
                }
            }
            // Each input element ends with "\n", so the result has as many lines as a1, plus a
            // trailing line break.
            s = s + "\n";
        }
        // These passes run over the whole output, including words taken from the lists. A doubled
        // "kk" after each listed character is cut to a single "k", and the "kkk" cases are cut to
        // "kk".
        s = s.replace("y`kk", "y`k");
        s = s.replace("\u00dd"+"kk", "\u00dd"+"k");
        s = s.replace("ykk", "yk");
        s = s.replace("X+kkk", "X+kk");
        s = s.replace("vWkk", "vWk");
        s = s.replace("vkkk", "vk");
        s = s.replace("vakk", "vak");
        s = s.replace("v\u00aekk", "v\u00ae");
        s = s.replace("v\u00a9kk", "v\u00a9");
        s = s.replace("v%kk", "v%k");
        s = s.replace("V\u00aakk", "V\u00aak");
        s = s.replace("Vkk", "Vk");
        s = s.replace("Vkk", "Vk");

        s = s.replace("t+kk", "t+k");
        s = s.replace("rkk", "rk");
        s = s.replace("Qkk", "Qk");
        s = s.replace("pkk", "pk");
        s = s.replace("Q+kk", "Q+k");
        s = s.replace("\u00d8"+"kk", "\u00d8"+"k");
        s = s.replace("\u00f6"+"kk", "\u00f6"+"k");
        s = s.replace("\u00f4"+"kk", "\u00f4"+"k");
        s = s.replace("\u00d2"+"kk", "\u00d2"+"k");
        s = s.replace("\u00f3"+"kk", "\u00f3"+"k");
         s = s.replace("okk", "ok");
         s = s.replace("\u00d1"+"kk", "\u00d1"+"k");
         s = s.replace("Nkk", "Nk");
         s = s.replace("nkk", "nk");
         s = s.replace("M+kk", "M+k");
          s = s.replace("mkk", "m");
         s = s.replace("Mkk", "Mk");
         s = s.replace("lkk", "lk");
         s = s.replace("Kkk", "Kk");
         s = s.replace("kkk", "kk");
         s = s.replace("Jkk", "Jk");
        s = s.replace("jkk", "jk");
        s = s.replace("\u00cc"+"kk", "\u00cc"+"k");
        s = s.replace("\u00ed"+"kk", "\u00ed"+"k");
        s = s.replace("\u00cd"+"kk", "\u00cd"+"k");
         s = s.replace("ikk", "ik");
         s = s.replace("gkk", "gk");
         s = s.replace("Gkk", "Gk");
         s = s.replace("\u00ea"+"kk", "\u00ea"+"k");
         s = s.replace("\u00e9"+"kk", "\u00e9"+"k");
        s = s.replace("ekk", "ek");
        s = s.replace("dZkk", "dZk");
        s = s.replace("dkk", "dk");
         s = s.replace("\u00e7"+"kk", "\u00e7"+"k");
         s = s.replace("ckk", "ck");
         s = s.replace("bkk", "bk");
         s = s.replace("Bkk", "Bk");
         s = s.replace("\u00e6"+"kk", "\u00e6"+"k");
         s = s.replace("\u00c5"+"kk", "\u00c5"+"k");
         s = s.replace("\u00e3"+"kk", "\u00e3"+"k");
         s = s.replace("\u00c3"+"kk", "\u00c3");
        s = s.replace("\u00e4"+"kk", "\u00e4"+"k");
        s = s.replace("\u00c4"+"kk", "\u00c4"+"k");
        s = s.replace("\u00e2"+"kk", "\u00e2"+"k");
        s = s.replace("\u00e0"+"kk", "\u00e0"+"k");
         s = s.replace("\u00e1"+"kk", "\u00e1"+"k");
         s = s.replace("\u00c1"+"kk", "\u00c1"+"k");
         s = s.replace("\u00b3"+"kk", "\u00b3"+"k");
        s = s.replace("\u00a5"+"kk", "\u00a5"+"k");
         s = s.replace("\u00a3"+"kk", "\u00a3"+"k");
         s = s.replace(">kk", ">k");
        s = s.replace("=kk", "=k");

         s = s.replace("<+kk", "<+k");
         s = s.replace("<kk", "<k");
         s = s.replace("\u02dc"+"kk", "\u02dc"+"k");
        s = s.replace("}kk", "}k");
        s = s.replace("|kk", "|k");
         s = s.replace("_kk", "_k");
         s = s.replace("[+kkk", "[+kk");
        s = s.replace(";kk", ";k");
        s = s.replace(":kk", ":");
         s = s.replace(",skk", ",s");
         s = s.replace(",kk", ",");
         s = s.replace(")kk", ")k");
         s = s.replace("—kk", "—k");
         s = s.replace("–kk", "–k");
        s = s.replace("«kkk", "«kk");
        s = s.replace("´kk", "´k");
         s = s.replace("xkk", "xk");
         s = s.replace("\u00ef"+"kk", "\u00ef"+"k");

       // Next, a trailing "k" after these characters is dropped. The "kk" passes above must run
       // first; otherwise a "kk" would lose only one of its letters here.
       s = s.replace("vWk", "vW");
        s = s.replace("vak", "va");
        s = s.replace("v\u00aek", "v\u00ae");
        s = s.replace("v\u00a9k", "v\u00a9");
        s = s.replace("v%k", "v%");
        s = s.replace("\u00dbk", "\u00db");
        s = s.replace("\u00d9", "\u00d9");
        s = s.replace("mk", "m");
        s = s.replace("hk", "h");
         s = s.replace("fk", "f");
         s = s.replace("\u00cak", "\u00ca");
         s = s.replace("\u00c8k", "\u00c8");
         s = s.replace("\u00c9k", "\u00c9");
        s = s.replace("\u00c7k", "\u00c7");
         s = s.replace("bk", "b");
         s = s.replace("\u00c6k", "\u00c6");
         s = s.replace("\u00c5k", "\u00c5");
         s = s.replace("\u00c3k", "\u00c3");
         s = s.replace("Ak", "A");
          s = s.replace("\u00aek", "\u00ae");
          s = s.replace("\u00a9k", "\u00a9");
          s = s.replace("\u201ak", "\u201a");
         s = s.replace("\u00a8k", "\u00a8");
         s = s.replace("\u00a1k", "\u00a1");

        s = s.replace("~k", "~");
        s = s.replace("`k", "`");
        s = s.replace("\\k", "\\");
        s = s.replace("@k", "@");

        s = s.replace(":k", ":");
        s = s.replace(",sk", ",s");
        s = s.replace(",k", ",");
        s = s.replace("*k", "*");
        s = s.replace(")", ")");
        s = s.replace("(k", "(");
        s = s.replace("#k", "#");
        s = s.replace("!k", "!");
        // "%" is expanded before ":" becomes "%", so colons end up as "%" and are not expanded
        // themselves.
        s = s.replace("%", "\u00c1fr\\\"kr");
        s = s.replace(":", "%");
        // The punctuation markers become their final symbols. Each marker is matched together with
        // its leading space, which the preceding token's space supplies, so that space disappears.
        // For example, "X ..... " becomes "XA ".
        s = s.replace(" .....", "A");
        s = s.replace(" ,,,,,", "]");
        s = s.replace(" ?????", "\\");
        s = s.replace(" !", "!");

        return s;
    }

    /**
     * Converts lines of kruti text into shusha text using a table of symbol sequences built in
     * code. At each position of a token, the longest sequence found in the table is replaced.
     * Tokens are split on whitespace, and each input line becomes one output line ending in "\n",
     * with one space after every token.
     */
    public String KrutiToShusha(String a[], int num) throws IOException {

        String s = "";
        String s1 = "";
        String s3 = "";
        String[] kruti = new String[180];
        String[] shusha = new String[180];
        int cnt = 0;

        // Entries are stored in pairs, so kruti[k] is replaced by shusha[k]. Order matters only
        // where a key repeats, as "S", "&" and "!" do: the scan stops at the first equal key, so
        // the earlier entry wins.
        kruti[cnt] = "Z";
        shusha[cnt] = "-";
        cnt++;
        kruti[cnt] = "z";
        shusha[cnt] = "`";
        cnt++;
        kruti[cnt] = "y`";
        shusha[cnt] = ";";
        cnt++;
        kruti[cnt] = "\u00dd";
        shusha[cnt] = "\u00cd";
        cnt++;
        kruti[cnt] = "y";
        shusha[cnt] = "la";
        cnt++;
        kruti[cnt] = "X+k";
        shusha[cnt] = "g,a";
        cnt++;
        kruti[cnt] = "W";
        shusha[cnt] = "^";
        cnt++;
        kruti[cnt] = "w";
        shusha[cnt] = "U";
        cnt++;
        kruti[cnt] = "vW";
        shusha[cnt] = "Aa^";
        cnt++;
        kruti[cnt] = "vk";
        shusha[cnt] = "Aa";
        cnt++;
        kruti[cnt] = "va";
        shusha[cnt] = "AM";
        cnt++;
        kruti[cnt] = "v\u00ae";
        shusha[cnt] = "Aao";
        cnt++;
        kruti[cnt] = "v\u00a9";
        shusha[cnt] = "AaO";
        cnt++;
        kruti[cnt] = "v%";
        shusha[cnt] = "A:";
        cnt++;
        kruti[cnt] = "V\u00aa";
        shusha[cnt] = "T/";
        cnt++;
        kruti[cnt] = "v";
        shusha[cnt] = "A";
        cnt++;
        kruti[cnt] = "V";
        shusha[cnt] = "T";
        cnt++;
        kruti[cnt] = "\u00db";
        shusha[cnt] = "\u2022";
        cnt++;
        kruti[cnt] = "\u00d9";
        shusha[cnt] = "<";
        cnt++;
        kruti[cnt] = "\u00f9";
        shusha[cnt] = "d\\ma";
        cnt++;
        kruti[cnt] = "u";
        shusha[cnt] = "na";
        cnt++;
        kruti[cnt] = "\u2122";
        shusha[cnt] = "nn";
        cnt++;
        kruti[cnt] = "\u00de";
        shusha[cnt] = "\u201c";
        cnt++;
        kruti[cnt] = "t+";
        shusha[cnt] = "j,a";
        cnt++;
        kruti[cnt] = "t";
        shusha[cnt] = "ja";
        cnt++;
        kruti[cnt] = "\u00df";
        shusha[cnt] = "\u201d";
        cnt++;
        kruti[cnt] = "s";
        shusha[cnt] = "o";
        cnt++;
        kruti[cnt] = "S";
        shusha[cnt] = "O";
        cnt++;
        kruti[cnt] = "S";
        shusha[cnt] = "OO";
        cnt++;
        kruti[cnt] = "r";
        shusha[cnt] = "t";
        cnt++;
        kruti[cnt] = "Q";
        shusha[cnt] = "f";
        cnt++;
        kruti[cnt] = "q";
        shusha[cnt] = "u";
        cnt++;
        kruti[cnt] = "p";
        shusha[cnt] = "ca";
        cnt++;
        kruti[cnt] = "Q+";
        shusha[cnt] = "\u00d4";
        cnt++;
        kruti[cnt] = "\u00d8";
        shusha[cnt] = "\u00cb";
        cnt++;
        kruti[cnt] = "\u00f5";
        shusha[cnt] = "O-M";
        cnt++;
        kruti[cnt] = "\u00f6";
        shusha[cnt] = "md";
        cnt++;
        kruti[cnt] = "\u00f4";
        shusha[cnt] = "@k";
        cnt++;
        kruti[cnt] = "\u00d2";
        shusha[cnt] = "Ba";
        cnt++;
        kruti[cnt] = "\u00f3";
        shusha[cnt] = "s~";
        cnt++;
        kruti[cnt] = "o";
        shusha[cnt] = "va";
        cnt++;
        kruti[cnt] = "\u00d1";
        shusha[cnt] = "\u00cc";
        cnt++;
        kruti[cnt] = "N";
        shusha[cnt] = "C";
        cnt++;
        kruti[cnt] = "n";
        shusha[cnt] = "d";
        cnt++;
        kruti[cnt] = "M+";
        shusha[cnt] = "D,";
        cnt++;
        kruti[cnt] = "m";
        shusha[cnt] = "]";
        cnt++;
        kruti[cnt] = "M";
        shusha[cnt] = "D";
        cnt++;
        kruti[cnt] = "l";
        shusha[cnt] = "sa";
        cnt++;
        kruti[cnt] = "K";
        shusha[cnt] = "&";
        cnt++;
        kruti[cnt] = "k";
        shusha[cnt] = "a";
        cnt++;
        kruti[cnt] = "J";
        shusha[cnt] = "Ea";
        cnt++;
        kruti[cnt] = "j";
        shusha[cnt] = "r";
        cnt++;
        kruti[cnt] = "\u00cc";
        shusha[cnt] = "_";
        cnt++;
        kruti[cnt] = "\u00ed";
        shusha[cnt] = "_";
        cnt++;
        kruti[cnt] = "\u00cd";
        shusha[cnt] = "+";
        cnt++;
        kruti[cnt] = "i";
        shusha[cnt] = "p";
        cnt++;
        kruti[cnt] = "h";
        shusha[cnt] = "I";
        cnt++;
        kruti[cnt] = "g";
        shusha[cnt] = "h";
        cnt++;
        kruti[cnt] = "G";
        shusha[cnt] = "L";
        cnt++;
        kruti[cnt] = "f";
        shusha[cnt] = "i";
        cnt++;
        kruti[cnt] = "\u00ea";
        shusha[cnt] = "+";
        cnt++;
        kruti[cnt] = "\u00ca";
        shusha[cnt] = "I-";
        cnt++;
        kruti[cnt] = "\u00c8";
        shusha[cnt] = "IM";
        cnt++;
        kruti[cnt] = "\u00c9";
        shusha[cnt] = "i -M";
        cnt++;
        kruti[cnt] = "\u00e9";
        shusha[cnt] = "\u00d9";
        cnt++;
        kruti[cnt] = "e";
        shusha[cnt] = "ma";
        cnt++;
        kruti[cnt] = "dZ";
        shusha[cnt] = "k-";
        cnt++;
        kruti[cnt] = "d";
        shusha[cnt] = "k";
        cnt++;
        kruti[cnt] = "\u00c7";
        shusha[cnt] = "i M";
        cnt++;
        kruti[cnt] = "\u00e7";
        shusha[cnt] = "p`";
        cnt++;
        kruti[cnt] = "c";
        shusha[cnt] = "ba";
        cnt++;
        kruti[cnt] = "b";
        shusha[cnt] = "[";
        cnt++;
        kruti[cnt] = "B";
        shusha[cnt] = "z";
        cnt++;
        kruti[cnt] = "\u00e6";
        shusha[cnt] = "d`";
        cnt++;
        kruti[cnt] = "\u00c6";
        shusha[cnt] = "i -";
        cnt++;
        kruti[cnt] = "\u00c5";
        shusha[cnt] = "}";
        cnt++;
        kruti[cnt] = "\u00e3";
        shusha[cnt] = "*ma";
        cnt++;
        kruti[cnt] = "\u00c3";
        shusha[cnt] = "\u0161";
        cnt++;
        kruti[cnt] = "\u00e4";
        shusha[cnt] = ">";
        cnt++;
        kruti[cnt] = "\u00c4";
        shusha[cnt] = "Ga";
        cnt++;
        kruti[cnt] = "\u00e2";
        shusha[cnt] = ")";
        cnt++;
        kruti[cnt] = "\u00e0";
        shusha[cnt] = "\u0153";
        cnt++;
        kruti[cnt] = "\u00e1";
        shusha[cnt] = "(";
        cnt++;
        kruti[cnt] = "\u00c1";
        shusha[cnt] = "p`";
        cnt++;
        kruti[cnt] = "A";
        shusha[cnt] = ".";
        cnt++;
        kruti[cnt] = "a";
        shusha[cnt] = "M";
        cnt++;
        kruti[cnt] = "9";
        shusha[cnt] = "9";
        cnt++;
        kruti[cnt] = "8";
        shusha[cnt] = "8";
        cnt++;
        kruti[cnt] = "7";
        shusha[cnt] = "7";
        cnt++;
        kruti[cnt] = "6";
        shusha[cnt] = "6";
        cnt++;
        kruti[cnt] = "5";
        shusha[cnt] = "5";
        cnt++;
        kruti[cnt] = "4";
        shusha[cnt] = "4";
        cnt++;
        kruti[cnt] = "\u00b3";
        shusha[cnt] = "=";
        cnt++;
        kruti[cnt] = "3";
        shusha[cnt] = "3";
        cnt++;
        kruti[cnt] = "2";
        shusha[cnt] = "2";
        cnt++;
        kruti[cnt] = "1";
        shusha[cnt] = "1";
        cnt++;
        kruti[cnt] = "0";
        shusha[cnt] = "0";
        cnt++;
        kruti[cnt] = "\u00ae";
        shusha[cnt] = "\u00dc";
        cnt++;
        kruti[cnt] = "\u00a9";
        shusha[cnt] = "\u00dd";
        cnt++;
        kruti[cnt] = "\u00a5";
        shusha[cnt] = "Ha";
        cnt++;
        kruti[cnt] = "\u00a3";
        shusha[cnt] = "#`a";
        cnt++;
        kruti[cnt] = "\u00a2";
        shusha[cnt] = "\u00aa";
        cnt++;
        kruti[cnt] = ">";
        shusha[cnt] = "Ja";
        cnt++;
        kruti[cnt] = "=";
        shusha[cnt] = "~";
        cnt++;
        kruti[cnt] = "<+";
        shusha[cnt] = "Z,";
        cnt++;
        kruti[cnt] = "<";
        shusha[cnt] = "Z";
        cnt++;
        kruti[cnt] = "+";
        shusha[cnt] = ",";
        cnt++;
        kruti[cnt] = "\u201a";
        shusha[cnt] = "a^";
        cnt++;
        kruti[cnt] = "\u02dc";
        shusha[cnt] = "Bd";
        cnt++;
        kruti[cnt] = "\u00a8";
        shusha[cnt] = "\u00dc";
        cnt++;
        kruti[cnt] = "\u00a1";
        shusha[cnt] = "^\u00d0";
        cnt++;
        kruti[cnt] = "\u00a1";
        shusha[cnt] = "\u00d0";
        cnt++;
        kruti[cnt] = "~";
        shusha[cnt] = "\\";
        cnt++;
        kruti[cnt] = "}";
        shusha[cnt] = "W";
        cnt++;
        kruti[cnt] = "|";
        shusha[cnt] = "V";
        cnt++;
        kruti[cnt] = "`";
        shusha[cnt] = "R";
        cnt++;
        kruti[cnt] = "_";
        shusha[cnt] = "?";
        cnt++;
        kruti[cnt] = "^";
        shusha[cnt] = "\u2019";
        cnt++;
        kruti[cnt] = "]";
        shusha[cnt] = "\u201a";
        cnt++;
        kruti[cnt] = "\\";
        shusha[cnt] = "\u00c6";
        cnt++;
        kruti[cnt] = "[+k";
        shusha[cnt] = "\u00d3";
        cnt++;
        kruti[cnt] = "@";
        shusha[cnt] = "\u00c0";
        cnt++;
        kruti[cnt] = ";";
        shusha[cnt] = "ya";
        cnt++;
        kruti[cnt] = ":";
        shusha[cnt] = "$";
        cnt++;
        kruti[cnt] = ",s";
        shusha[cnt] = "eo";
        cnt++;
        kruti[cnt] = ",";
        shusha[cnt] = "e";
        cnt++;
        kruti[cnt] = "*";
        shusha[cnt] = "\u2019";
        cnt++;
        kruti[cnt] = ")";
        shusha[cnt] = "w";
        cnt++;
        kruti[cnt] = "(";
        shusha[cnt] = "\u00c2";
        cnt++;
        kruti[cnt] = "&";
        shusha[cnt] = "\u2013";
        cnt++;
        kruti[cnt] = "&";
        shusha[cnt] = "\u00b9";
        cnt++;
        kruti[cnt] = "%";
        shusha[cnt] = "\u00c1";
        cnt++;
        kruti[cnt] = "$";
        shusha[cnt] = "\u2020";
        cnt++;
        kruti[cnt] = "#";
        shusha[cnt] = "\u00c9";
        cnt++;
        kruti[cnt] = "!";
        shusha[cnt] = "\u00b2";
        cnt++;
        kruti[cnt] = "!";
        shusha[cnt] = "\u00d1";
        cnt++;
        kruti[cnt] = "---";
        shusha[cnt] = "\u2026";
        cnt++;
        kruti[cnt] = "\u2014";
        shusha[cnt] = "\u00cc";
        cnt++;
        kruti[cnt] = "\u2013";
        shusha[cnt] = "dR";
        cnt++;
        kruti[cnt] = "\u00abk";
        shusha[cnt] = "~";
        cnt++;
        kruti[cnt] = "-";
        shusha[cnt] = "\u00ba";
        cnt++;
        kruti[cnt] = "Y";
        shusha[cnt] = "l";
        cnt++;
        kruti[cnt] = "X";
        shusha[cnt] = "g";
        cnt++;
        kruti[cnt] = "U";
        shusha[cnt] = "n";
        cnt++;
        kruti[cnt] = "T";
        shusha[cnt] = "j";
        cnt++;
        kruti[cnt] = "R";
        shusha[cnt] = "%";
        cnt++;
        kruti[cnt] = "P";
        shusha[cnt] = "c";
        cnt++;
        kruti[cnt] = "\u00d6";
        shusha[cnt] = "J";
        cnt++;
        kruti[cnt] = "\u00ba";
        shusha[cnt] = "*";
        cnt++;
        kruti[cnt] = "O";
        shusha[cnt] = "v";
        cnt++;
        kruti[cnt] = "L";
        shusha[cnt] = "s";
        cnt++;
        kruti[cnt] = "I";
        shusha[cnt] = "P";
        cnt++;
        kruti[cnt] = "H";
        shusha[cnt] = "B";
        cnt++;
        kruti[cnt] = "F";
        shusha[cnt] = "q";
        cnt++;
        kruti[cnt] = "\u00e8";
        shusha[cnt] = "Q";
        cnt++;
        kruti[cnt] = "E";
        shusha[cnt] = "m";
        cnt++;
        kruti[cnt] = "D";
        shusha[cnt] = "@";
        cnt++;
        kruti[cnt] = "C";
        shusha[cnt] = "b";
        cnt++;
        kruti[cnt] = "\u201c";
        shusha[cnt] = "S";
        cnt++;
        kruti[cnt] = "\u201d";
        shusha[cnt] = "S";
        cnt++;
        kruti[cnt] = "\u2022";
        shusha[cnt] = "F";
        cnt++;
        kruti[cnt] = "\u00f7";
        shusha[cnt] = "J";
        cnt++;
        kruti[cnt] = "\u00ab";
        shusha[cnt] = "~\\";
        cnt++;
        kruti[cnt] = "\u2018";
        shusha[cnt] = "Y";
        cnt++;
        kruti[cnt] = "\u2019";
        shusha[cnt] = "Y";
        cnt++;
        kruti[cnt] = "\u00b8";
        shusha[cnt] = "y";
        cnt++;
        kruti[cnt] = "\u00b4";
        shusha[cnt] = "H";
        cnt++;
        kruti[cnt] = "[";
        shusha[cnt] = "#";
        cnt++;
        kruti[cnt] = "J~";
        shusha[cnt] = "E";
        cnt++;
        kruti[cnt] = "{";
        shusha[cnt] = "x";
        cnt++;
        kruti[cnt] = "?";
        shusha[cnt] = "G";
        cnt++;
        kruti[cnt] = "/";
        shusha[cnt] = "Q";
        cnt++;
        kruti[cnt] = ".";
        shusha[cnt] = "N";
        cnt++;
        kruti[cnt] = "x";
        shusha[cnt] = "ga";
        cnt++;
        kruti[cnt] = "\u00ef";
        shusha[cnt] = "Z\\D";
        cnt++;
        kruti[cnt] = "\u00be";
        shusha[cnt] = "\u00c4";
        cnt++;
        kruti[cnt] = "\u00bb";
        shusha[cnt] = "\u00f7";
        cnt++;
        kruti[cnt] = "\u00f0";
        shusha[cnt] = "{";
        cnt++;
        // The last entry is stored without an increment and lands in slot 178, the highest slot
        // the scan below reaches. Slot 179 stays null, and s3.equals(null) is false, so a null
        // slot never matches.
        kruti[cnt] = "\u00c1rf\"kr";
        shusha[cnt] = "\u2030";

        s = "";
        s1 = "";

        int i, i1, i2 = 0, i3, flag = 0, temp = 0;

        // The output grows by one line for each element of a, including empty ones.
        for (i3 = 0; i3 < num; i3++) {
            // Tokens split on the default whitespace set are never empty, so s1.charAt(0) below
            // always exists.
            StringTokenizer st = new StringTokenizer(a[i3]);
            while (st.hasMoreTokens()) {
                s1 = st.nextToken();

                // Each token is normalised before the lookup: "kkk" shrinks, repeated sign
                // characters merge, and any "h" next to an "f" is dropped, so the table meets
                // fewer variants.
                s1 = s1.replace("“","'");
                s1 = s1.replace("ç","Á");
                s1=s1.replace("kkk","kk");

                 s1=s1.replace("}kk","}k");
                 s1=s1.replace("©®","©");
                 s1=s1.replace("ækk","æk");
                 s1=s1.replace("®®","®");
                 s1=s1.replace("dkk","dk");
                 s1=s1.replace("h®","h;");
                 s1=s1.replace("S\u00ae","S;");
                 s1=s1.replace("SS","S");
                 s1=s1.replace("qq","q");

                s1=s1.replace("hh","h");
                s1=s1.replace("ff","f");
                s1=s1.replace("®®","®");
                s1=s1.replace("©©","©");
                s1=s1.replace("®©","©");
                s1 = s1.replace("©®", "©");
                s1 = s1.replace("S®", "©");
                s1 = s1.replace("®S", "©");
                s1 = s1.replace("q®", "©");
                s1 = s1.replace("®q", "©");
                s1 = s1.replace("Sq", "q");
                s1 = s1.replace("qS", "q");
                s1 = s1.replace("hf", "f");
                s1 = s1.replace("fh", "f");
                s1 = s1.replace("hf", "f");
                s1 = s1.replace("hf", "f");
                s1 = s1.replace("hf", "f");
                s1 = s1.replace("hf", "f");

                // Debug output; on Android, System.out is sent to the system log.
                System.out.println("Susha 4" + s1);

                // A token starting above 256 passes through unchanged, followed by a space.
                if (s1.charAt(0)>256) {
                    s = s + s1 + " ";
                } else {
                    char[] ac = s1.toCharArray();
                    int len = s1.length();

                    String[] b = new String[len];
                    String s2 = "";

                    // Each char becomes a one-char string, so any candidate sequence can be
                    // rebuilt by concatenating b[i2] to b[end].
                    for (i2 = 0; i2 < len; i2++)
                        b[i2] = "" + ac[i2];

                    // replace the longest matching symbol sequence at each position
                    for (i2 = 0; i2 < len; i2++) {
                        flag = 0;

                        // i counts the chars cut from the end. The first try is the whole rest of
                        // the token from i2, then one char shorter each time, down to the single
                        // char at i2.
                        for (i = 0; i < (len - i2); i++) {
                            s3 = "";
                            for (i1 = i2; i1 < (len - i); i1++)
                                s3 = s3 + b[i1];

                            temp = -1;
                            for (i1 = 0; i1 < 179; i1++) {
                                if (s3.equals(kruti[i1])) {
                                    temp = i1;
                                    break;
                                }
                            }
                            if (temp != -1) {
                                s2 = s2 + shusha[temp];
                                // After a match covering chars i2 to len-i-1, i2 is set to the
                                // last of them, and the loop's i2++ moves to the first char after
                                // the match. For example, in "vkd" the pair "vk" matches at i=1,
                                // giving "Aa"; i2 becomes 1 and then 2, and "d" gives "k", so the
                                // result is "Aak".
                                i2 = len - i - 1;
                                flag = 1;
                                break;
                            }
                        }
                        // A char with no table entry, even on its own, is copied unchanged.
                        if (flag == 0) {
                            s2 = s2 + b[i2];
                        }
                    }
                    s = s + s2 + " ";
                    System.out.println("susha 5 " + s);
                }
            }
            s = s + "\n";
        }

        // These replacements run over the whole output, so they also reach the tokens passed
        // through unchanged.
        s = s.replace("¼", "³");
        s = s.replace("½", "´");
        s = s.replace("'", "S");
        s = s.replace("\"", "Y");
        s = s.replace("¶", "F");
        s = s.replace("®", "Ü");
        s = s.replace("©", "Ý");
        s = s.replace("¸", "y");
        s = s.replace("Â²", "²");
        s = s.replace("“", "S");

      s = s.replace("Ï","w");
      s=s.replace("ìkk","wk");
      s=s.replace("ì","w");

        return s;
    }

    /**
     * Converts lines of shusha text into a string of character codes. Each line is first
     * rearranged, then every char of a token is looked up in the str1 key list. The match is
     * replaced by the space-separated decimal codes on the matching line of
     * ShushaToMangalMangalCode.txt and collected in out, with 32 after each token and 9 after each
     * line. A second pass reads out, applies lookahead rewrites, turns 9 into a line break and
     * inserts unconverted words at the slots reserved for them.
     */
    public String ShushaToMangal(String a[], int num) throws IOException {
        InputStream fin;
        // out, check and word share a capacity of 50000 entries for the whole call. Every code,
        // space and line end written across all lines must fit within it.
        int[] out = new int[50000];
        int a2 = 0, cnt=0, len;
        int ch;
        String s1;
        String str;
        String str2 = "";
        String[] code = new String[171];
        String[] str1 = new String[171];
        int[] check = new int[out.length];
        String[] word = new String[out.length];

        // Lines end at byte 10 and are trimmed. Line k holds the codes for str1[k], so the file's
        // line order must follow the key list below. Text after the last line break is dropped.
        fin = getAssets().open("ShushaToMangalMangalCode.txt");

        while ((ch = fin.read()) != (-1)) {
            if (ch == 10) {
                code[cnt] = str2.trim();
                str2 = "";
                cnt++;
            } else
                str2 = str2 + (char) ch;
        }
        fin.close();

        // Where a key repeats, such as "%", "H", "=", "&", "h" and "L", the lookup stops at the
        // lowest index. That index is what the thresholds of 34 and 57 below are tested against.
        str1[0] = "\u00de";
        str1[1] = "@";
        str1[2] = "#";
        str1[3] = "g";
        str1[4] = "G";
        str1[5] = "c";
        str1[6] = "j";
        str1[7] = "J";
        str1[8] = "H";
        str1[9] = "N";
        str1[10] = "%";
        str1[11] = "q";
        str1[12] = "Q";
        str1[13] = "n";
        str1[14] = "P";
        str1[15] = "F";
        str1[16] = "b";
        str1[17] = "B";
        str1[18] = "m";
        str1[19] = "y";
        str1[20] = "l";
        str1[21] = "v";
        str1[22] = "s";
        str1[23] = "Y";
        str1[24] = "S";
        str1[25] = "*";
        str1[26] = "E";
        str1[27] = "X";
        str1[28] = "x";
        str1[29] = "%";
        str1[30] = "<";
        str1[31] = "H";
        str1[32] = "\u00bb";
        str1[33] = "`";
        str1[34] = "\u00a2";
        str1[35] = "t";
        str1[36] = "\u00d4";
        str1[37] = "\u00d3";
        str1[38] = "L";
        str1[39] = "K";
        str1[40] = "h";
        str1[41] = "~";
        str1[42] = "=";
        str1[43] = "&";
        str1[44] = "r";
        str1[45] = "k";
        str1[46] = "p";
        str1[47] = "T";
        str1[48] = "z";
        str1[49] = "D";
        str1[50] = "Z";
        str1[51] = "d";
        str1[52] = "f";
        str1[53] = "=";
        str1[54] = "&";
        str1[55] = "h";
        str1[56] = "L";
        str1[57] = "C";
        str1[58] = "\\";
        str1[59] = "A";
        str1[60] = "[";
        str1[61] = "\u0161";
        str1[62] = "]";
        str1[63] = "}";
        str1[64] = "e";
        str1[65] = ".";
        str1[66] = "a";
        str1[67] = "I";
        str1[68] = "i";
        str1[69] = "M";
        str1[70] = "U";
        str1[71] = "u";
        str1[72] = "R";
        str1[73] = "\u00dc";
        str1[74] = "\u00dd";
        str1[75] = "o";
        str1[76] = "O";
        str1[77] = "^";
        str1[78] = "\u00d0";
        str1[79] = "?";
        str1[80] = "!";
        str1[81] = "\u00ae";
        str1[82] = "\u00a9";
        str1[83] = "\u00a5";
        str1[84] = "\u00a3";
        str1[85] = "AM";
        str1[86] = "A:";
        str1[87] = "\u00cb";
        str1[88] = "-";
        str1[89] = "'";
        str1[90] = "|";
        str1[91] = "\"";
        str1[92] = "$";
        str1[93] = "(";
        str1[94] = ")";
        str1[95] = ".";
        str1[96] = "/";
        str1[97] = ":";
        str1[98] = ";";
        str1[99] = "?";
        str1[100] = "[";
        str1[101] = "\\";
        str1[102] = "]";
        str1[103] = "^";
        str1[104] = "_";
        str1[105] = "{";
        str1[106] = "}";
        str1[107] = "\u00b8";
        str1[108] = "\u2018";
        str1[109] = "\u2019";
        str1[110] = "\u201a";
        str1[111] = "\u201c";
        str1[112] = "\u201d";
        str1[113] = "+";
        str1[114] = ">";
        str1[115] = "0";
        str1[116] = "1";
        str1[117] = "2";
        str1[118] = "\u00b2";
        str1[119] = "3";
        str1[120] = "4";
        str1[121] = "5";
        str1[122] = "6";
        str1[123] = "7";
        str1[124] = "8";
        str1[125] = "9";
        str1[126] = "A";
        str1[127] = "a";
        str1[128] = "\u00aa";
        str1[129] = "\u00c1";
        str1[130] = "\u00c2";
        str1[131] = "\u00c6";
        str1[132] = "\u00c9";
        str1[133] = "\u00ca";
        str1[134] = "\u00cd";
        str1[135] = "\u00cc";
        str1[136] = "\u00ce";
        str1[137] = "\u00cf";
        str1[138] = "M";
        str1[139] = "\u00d1";
        str1[140] = "\u00d2";
        str1[141] = "\u0153";
        str1[142] = "\u00d9";
        str1[143] = "V";
        str1[144] = "W";
        str1[145] = "w";
        str1[146] = "\u0178";
        str1[147] = "\u00df";
        str1[148] = "\u00ba";
        str1[149] = "\u2013";
        str1[150] = "\u00b3";
        str1[151] = "\u00b4";
        str1[152] = "\u00c0";
        str1[153] = "\u2020";
        str1[154] = "\u00c4";
        str1[155] = ",";
        str1[156] = "\u00ba";
        str1[157] = "^";
        str1[158] = "\t";
        str1[159] = "A\u00dd";
        str1[160] = "\u00f7";
        str1[161] = "\u00d7";
        str1[162] = "\u00c3";
        str1[163] = "\u00c5";
        str1[164] = "\u2039";
        str1[165] = "\u203a";
        str1[166] = "\u00a1";
        str1[167] = "\u00a3";
        str1[168] = "\u2030";
        str1[169] = "\u00b5";

        // str4 collects the final text in the output pass.
        String str4 = "";

        len = 0;
        cnt = 0;
        int m, i, i1, i2;
        // Each element of a is one line. The rewrites below only reorder and respell chars;
        // conversion to codes starts at the tokenizer.
        for (m = 0; m < num; m++) {
            str = a[m];
            System.out.println("in mangal " + str);
            // An "i" in front of one of the listed characters is moved behind it, and "Mo" becomes
            // "oM", so the code lookup meets the other character first.
            str = str.replace("aa-o", "aao-");
            str = str.replace("^MM","e^M");
            str = str.replace("a^M","a^");
            str = str.replace("D,","D");
            str=str.replace("’","'");
            System.out.println("in mangal 2 " + str);

            str = str.replace("i@", "@i");
            str = str.replace("i#", "#i");
            str = str.replace("ig", "gi");
            str = str.replace("iG", "Gi");
            str = str.replace("ic", "ci");
            str = str.replace("ij", "ji");
            str = str.replace("iJ", "Ji");
            str = str.replace("iH", "Hi");
            str = str.replace("iN", "Ni");
            str = str.replace("i%", "%i");
            str = str.replace("iq", "qi");
            str = str.replace("iQ", "Qi");
            str = str.replace("in", "ni");
            str = str.replace("iP", "Pi");
            str = str.replace("iF", "Fi");
            str = str.replace("ib", "bi");
            str = str.replace("iB", "Bi");
            str = str.replace("im", "mi");
            str = str.replace("iy", "yi");
            str = str.replace("il", "li");
            str = str.replace("iv", "vi");
            str = str.replace("is", "si");
            str = str.replace("iY", "Yi");
            str = str.replace("iS", "Si");
            str = str.replace("i*", "*i");
            str = str.replace("iE", "Ei");
            str = str.replace("iX", "Xi");
            str = str.replace("ix", "ix");
            str = str.replace("Mo", "oM");
            str=str.replace("…","ºº");
            char[] ch1 = str.toCharArray();
            len = str.length();
            // Then every remaining "i" is swapped with the following char, and j skips that char
            // so the moved "i" is not moved again. For example, "ik" becomes "ki". An "i" at the
            // very end stays where it is.
            for (int j = 0; j < len-1; j++) {
                if (ch1[j] == 'i') {
                    ch1[j] = ch1[j + 1];
                    ch1[j + 1] = 'i';
                    j=j+1;
                }
            }
            str = new String(ch1);
            str = str.replace("i`","`i");
            // "»" gains an "a" first, and only then are "ja," and "j," turned into "»", so the new
            // ones get no "a".
            str = str.replace("»","»a");
            str=str.replace("ja,","»");
            str=str.replace("j,","»");
             str=str.replace("ia","ai");
            str = str.replace("i-", "-i");
            str = str.replace("I-", "-I");
            str = str.replace("a-", "-a");
            char[] chars = str.toCharArray();
            len = str.length();

            // Each "-" moves one place left, ahead of the char before it, so "ab-" becomes "a-b".
            // The loop runs left to right and never revisits a swapped "-", so no "-" moves more
            // than one place.
            for (int j = 1; j < len; j++) {
                if (chars[j] == '-') {
                    chars[j] = chars[j - 1];
                    chars[j - 1] = '-';
                }
            }
            str = new String(chars);
            str = str.replace("T/", "T\\r");
            str = str.replace("`", "`a");
           // i2 keeps the key index of the previous converted char. It is reset only here, once
           // per line, so the last char of one token still affects the first char of the next
           // token on that line.
           i2=-2;
            str = str.replace("–", "|");
            str = str.replace("…", "...");
            str = str.replace("“", "\"");
            str = str.replace("”", "\"");
            str = str.replace("^Ð", "Ð");
            // These multi-char sequences are collapsed into single chars so that the one-char
            // lookup below can match them.
            str = str.replace("Aao", "¥");
            str = str.replace("AaO", "£");
            str = str.replace("D,", "Ò");
            str = str.replace("Aa", "®");
            str = str.replace("eo", "©");
            str = str.replace("ººº","ºº");
            // Default whitespace splitting, so the tokens are non-empty and spacing inside a line
            // is not preserved.
            StringTokenizer st = new StringTokenizer(str);
            while (st.hasMoreTokens()) {
                s1 = st.nextToken();
                System.out.println("Mangal 1" + s1);
                System.out.println("Mangal 2" + (int) s1.charAt(0));
                // Tokens starting above 355 are not converted. Each is stored with the current out
                // position, and a2++ reserves that slot so the output loop can emit the word where
                // it appeared, the slot itself holding a 32 as a converted word ends with. word and
                // check have a slot for each slot of out.
                if (s1.charAt(0)>355) {
                    // keep words that are already in unicode and insert them at this position later
                    word[cnt] = s1;
                    // check records the out position where the word must reappear, and word holds
                    // its text.
                    check[cnt] = a2;
                    cnt++;
                    out[a2] = 32;
                    a2++;
                } else {
                    // A converted token is reused here as the one-char key s1 for each of its
                    // chars.
                    char[] array = s1.toCharArray();
                    len = s1.length();
                    // Each char is looked up on its own among keys 0 to 169. A char with no key
                    // adds nothing and leaves i2 unchanged.
                    for (i = 0; i < len; i++) {
                        s1 = "" + array[i];
                        for (i1 = 0; i1 < 170; i1++) {

                            // This test runs on the first pass of the key loop. Right after a key
                            // below index 34, an "a" adds no code and sets i2 to 169, so a second
                            // "a" is looked up normally. For example, "ga" gives only the codes
                            // for "g".
                            if (i2 >= 0 && i2 < 34 && s1.equals("a")) {
                                i2 = 169;
                                break;
                            }

                            if (s1.equals(str1[i1])) {
                                // Code 2381 is written before the codes of "`" when the previous
                                // key index was above 34. It is also written before any key up to
                                // index 57 that follows a key below 34, so "gg" gets 2381 between
                                // its two copies of the codes for "g".
                                if(str1[i1].equals("`")&&i2>34)
                                {
                                    out[a2]=2381;
                                    a2=a2+1;
                                }
                                else if (i2 >= 0 && i2 < 34 && i1 <= 57) {
                                    out[a2] = 2381;
                                    a2++;
                                }
                                // Integer.parseInt throws NumberFormatException for a token that
                                // is not a decimal number. mangal catches only IOException, so
                                // such an exception propagates.
                                StringTokenizer st1 = new StringTokenizer(code[i1]);
                                while (st1.hasMoreTokens()) {
                                    out[a2] = Integer.parseInt(st1.nextToken());
                                    // When 2366 is followed by 2375, 2376 or 2373, the earlier
                                    // slot becomes 2379, 2380 or 2377 and a2 steps back. Together
                                    // with the a2++ below, the pair ends as one code: [2366, 2375]
                                    // is stored as [2379], and the next write overwrites the
                                    // second slot.
                                    if (a2 > 0) {
                                        if (out[a2 - 1] == 2366 && out[a2] == 2375)
                                        {
                                            out[a2 - 1] = 2379;
                                            a2--;
                                        }
                                        if (out[a2 - 1] == 2366 && out[a2] == 2376)
                                        {
                                            out[a2 - 1] = 2380;
                                            a2--;
                                        }
                                        if (out[a2 - 1] == 2366 && out[a2] == 2373) {
                                            out[a2 - 1] = 2377;
                                            a2--;
                                        }

                                        // A 2364 is written and then dropped, because a2-- and the
                                        // a2++ below cancel and the next code overwrites it. At
                                        // position 0 it stays, since this whole block needs a2 >
                                        // 0.
                                        if (out[a2] == 2364) {
                                            a2--;
                                        }
                                    }

                                    a2++;
                                }
                                // i2 records this key's index for the tests on the next char.
                                i2 = i1;
                                break;
                            }
                        }
                    }
                    // Every converted token ends with code 32, and the 9 below ends each line.
                    out[a2] = 32;
                    a2++;
                }
            }
            out[a2] = 9;
            a2++;
        }
        // In the second pass, unconverted words whose check value is i are written just before
        // out[i], which holds the 32 reserved for them.
        for (i = 0; i < a2; i++) {
            for (i1 = 0; i1 < cnt; i1++) {
                if (check[i1] == i) {
                    str4 = str4 + word[i1] + " ";
                }
            }
            // 9 is the line marker from the first pass and becomes "\n".
            if (out[i] == 9) {
                str4 = str4 + "\n";
            } else {
                if(i<a2-1) {
                    // These rewrites use one slot of lookahead, and continue skips writing out[i].
                    // [2373, 2306] is written as 2305, [2310, 2373] as 2321, and [2305, 2370] is
                    // swapped to [2370, 2305]. out is changed in place, so the next index sees the
                    // new values.
                    if (out[i]==2373 && out[i + 1]==2306)
                    {
                        out[i+1]=2305;
                        continue;
                    }
                    if(out[i]==2305 && out[i+1]==2370)
                    {
                        out[i]=2370;
                        out[i + 1] = 2305;
                    }
                    if(out[i]==2310 && out[i+1]==2373)
                    {
                        out[i+1]=2321;
                        continue;
                    }
                }
                if(i<a2-4)
                {
                    // With four slots ahead, [X, 2352, 2381, 2369 or 2370] is reordered to [2352,
                    // 2381, X, ...], and the 2352 now at i is written as usual.
                    if(out[i+1]==2352 && out[i+2]==2381 && (out[i+3]==2369 || out[i+3]==2370))
                    {
                        out[i+2]=out[i];
                        out[i]=2352;
                        out[i+1]=2381;

                    }
                }
                if(i<a2-5)
                {
                    // With five slots ahead, [X, 2366, 2352, 2381, 2375] becomes 2352, 2381, X,
                    // 2379, and [X, 2352, 2381, 2366, 2366] becomes 2352, 2381, X, 2366. continue
                    // skips X at i, since it has been copied further on.
                    if(out[i+1]==2366 && out[i+2]==2352 && out[i+3]==2381 && out[i+4]==2375)
                    {
                        out[i+1]=2352;
                        out[i+2]=2381;
                        out[i+3]=out[i];
                        out[i+4]=2379;
                        continue;
                    }
                    if(out[i+1]==2352 && out[i+2]==2381 && out[i+3]==2366 && out[i+4]==2366)
                    {
                        out[i+1]=2352;
                        out[i+2]=2381;
                        out[i+3]=out[i];
                        out[i+4]=2366;
                        continue;
                    }
                }
                // Every other slot is written as the char with that code.
                str4 = str4 + (char) out[i];
            }
        }
        return str4;
    }

    /**
     * Recursive binary search of b from left to right inclusive. b must be sorted ascending by
     * String.compareTo over that range, with no null at any index visited. It returns the index of
     * an equal element or -1. For b = {"a", "c", "e"} and s = "d": mid 1 holds "c", which is
     * smaller, so the search moves to 2..2; "e" is larger, leaving the empty range 2..1, which
     * returns -1. Recursion depth grows with log2 of the range, about 15 for the 16260-entry list.
     */
    public int search(String s,int left,int right,String b[])
    {
        int mid;
        if(left>right)
            mid=-1;
        else
        {
            mid=(left+right)/2;
            if(!b[mid].equals(s))
            {
                if(b[mid].compareTo(s)>0)
                {
                    mid--;
                    mid=search(s,left,mid,b);
                }
                else
                {
                    mid++;
                    mid=search(s,mid,right,b);
                }
            }

        }
        return mid;
    }



    /**
     * Converts character codes into kruti text in two stages. First, each code is looked up in two
     * line-parallel asset tables and replaced by its kruti string. Then the text is cut into
     * segments at delimiters, and each segment goes through an ordered chain of replacements and
     * char moves. Codes not found in the table add nothing.
     */
    String MangalToKruti(int num[],int size)throws IOException{
        String word = "";
        String  w1 = "";
        String w2 = "";
        String[] krutiArray = new String[201];
        String[] mangalArray = new String[201];

        // Lines end at byte 10 and are trimmed. Each table has 201 slots, so a longer file
        // overflows the array.
        InputStream stream = getAssets().open("MangalToKrutiKrutiCode.txt");
        int ch, i=0,i1;

        while ((ch = stream.read()) != -1) {
            if (ch == 10) {
                krutiArray[i] = word.trim();
                word = "";
                i++;
            } else
                word = word + (char) ch;
        }
        // Slot 24 is set to " " whatever the file held there.
        krutiArray[24] = " ";
        stream.close();
        stream = getAssets().open("MangalToKrutiMangalCode.txt");
        // word still holds any text after the first file's last line break. Clearing it here drops
        // that text and makes word the output buffer.
        word = "";
        i1 = 0;
        while ((ch = stream.read()) != -1) {
            if (ch == 10) {
                mangalArray[i1] = w1.trim();
                   w1 = "";
                i1++;
            } else
                w1 = w1 + (char) ch;
        }
        stream.close();
        // c is the table row of the previous matched code and starts at -1; unmatched codes do not
        // change it.
        int j,c=-1;
        for(i=0;i<size;i++) {

            w2 = "" + num[i];
            // Only rows 0 to 199 are scanned, and the first matching row wins; a null row never
            // equals w2.
            for (j = 0; j < 200; j++) {

                if (w2.equals(mangalArray[j])) {
                    // After a row below 24, a "k" is added before the next matched entry, whatever
                    // that entry is. For example, rows 5 then 7 give kruti[5] + "k" + kruti[7].
                    if(c>=0 && c<24) word=word+"k";
                    // An "*s" entry gets a space in front of it.
                    if(krutiArray[j].equals("*s")) word=word+" ";
                    // Code 10 becomes a line break instead of its table entry. The "k" rule has
                    // already run by this point, so a "k" can end a line.
                    if (w2.equals("10"))
                        word = word + "\n";
                    else
                        word = word + krutiArray[j];
                    c=j;
                    break;
                }


            }
        }
        // A stroked consonant at the end of the text gets its "k" as if another code followed.
        if(c>=0 && c<24) word=word+"k";
        // letters is scanned once. ss is the position, last is the segment being gathered, and str
        // collects the finished segments.
        char letter;
        char letters[];
        letters = word.toCharArray();
        int ss=0;
        String str = "",last="";
        // collect characters up to a word boundary, then fix up the collected part
        while(ss< letters.length) {
            letter = letters[ss];
            last=last+letter;
            // Characters collect in last until a delimiter or the end of the text arrives, and the
            // delimiter is kept: space, Û, A, ], \\, !, (, &, line break or tab. The replacements
            // below see only that segment, so no rule spans two segments.
            if(letter==32 || letter=='Û' || letter=='A'|| letter==']' || letter=='\\' || letter=='!' || letter=='('|| letter=='&' || letter=='\n'||letter=='\t' || ss==letters.length-1) {
                // Longer sequences are mostly replaced before a shorter one they contain, for
                // example "Dk~Rk" and "Dk~'" before "Dk~", and "Dk~" before "Dk". "Rk~j~" and
                // "Rk~jA" come after "Rk~j", so they never match.
                last=last.replace("\u00b7k~j","\u00dd");
                last=last.replace("Dk~'","{");
                last=last.replace("Tk~\u00b4","K");
                last=last.replace("\u201ck~j","J");
                last=last.replace("Lk~Rk~j","\u00f3");
                last=last.replace("Rk~j","\u00abk");
                last=last.replace("\u00b7k~","\u00b7");
                last=last.replace("\u00bak`","\u00e2");
                last=last.replace("/k~n",")");
                last=last.replace("n~/k",")");
                last=last.replace("[k~j","\u00a3");
                last=last.replace("kkk","kk");
                last=last.replace("Ik~j","\u00c1");
                last=last.replace("\u00bak~\u00b8k","\u00e1");
                last=last.replace("\u00bak~Uk","\u00e0");
                last=last.replace("Dk~Rk","\u00e4");
                last=last.replace("\u00bak~Ek","\u00e3");
                last=last.replace("Rk~j~","\u2122");
                last=last.replace("\u00f8k~j","\u00dd");
                last=last.replace("Uk~Uk","\u00e9");
                last=last.replace("n~Ek","\u00f9");
                last=last.replace("Rk~R","\u00d9");
               last=last.replace("B~B","\u00f0");
               last=last.replace("n~Ok","}");
                last=last.replace("n~\u00b8k","|");
                last=last.replace("V~V","\u00ea");
                last=last.replace("V~B","\u00eb");
                last=last.replace("n~n","\u00cc");
                last=last.replace("M~M","\u00ec");
                last=last.replace("M~<","\u00ef");
                last=last.replace("n~Hk","\u00f6");
               last=last.replace("Dk~j","\u00d8");
                // "n`" and "Dk`" become single symbols before the "~" rules below.
                last=last.replace("n`","\u2013");
                last=last.replace("Dk`","\u2014");
                // The "j~" forms are taken in order: "j~jf", then "j~j", then any "~j", so the
                // longer forms claim their chars first.
                last=last.replace("j~jf","fjZ");
                last=last.replace("j~j","jZ");
              last=last.replace("~j","z");
               last=last.replace("jq","#");
               last=last.replace("Dk~\u2018","{");
              // "Dk~" becomes "D" before "Dk" becomes "d", so the longer form is not split.
              last=last.replace("Dk~","D");
               last=last.replace("Dk","d");
              last=last.replace("t+~","T+");
               last=last.replace("\u00bak","g");
               last=last.replace("Rk~jA","=");
              last=last.replace("\u00b7k","Q");
               last=last.replace("Dk","d");
               last=last.replace("jw",":");
                // A "z" after M, <, B or V becomes "ª" after that letter. "fz" is turned into "zf"
                // so that the swap loop below can act on it.
                last=last.replace("Mz","M\u00aa");
                last=last.replace("<z","<\u00aa");
                last=last.replace("Bz","B\u00aa");
                last=last.replace("Vz","V\u00aa");
                last=last.replace("fz","zf");

                // move the short i sign in front of the letter it belongs to
                char[] part=last.toCharArray();
                // A "z" followed by "f" moves the "f" two places left, so "Xzf" becomes "fXz". The
                // loop then carries on from the next index, so the moved "f" is not examined
                // again.
                for(int i2=1;i2<part.length;i2++)
                {
                    if(part[i2-1]=='z' && part[i2]=='f')
                    {
                        char c1=part[i2];
                        part[i2]=part[i2-1];
                        part[i2-1]=part[i2-2];
                        part[i2-2]=c1;
                        continue;

                    }
                }
                // An "f" after "k" or "+" is moved two places left in the same way, so "Xkf"
                // becomes "fXk". An "f" after any other char swaps with that char only, so "Xf"
                // becomes "fX". An "f" at index 0 is left alone because the loop starts at 1.
                for(int i2=1;i2<part.length;i2++)
                {
                    if(part[i2-1]=='k' && part[i2]=='f')
                    {
                        char c1=part[i2];
                        part[i2]=part[i2-1];
                        part[i2-1]=part[i2-2];
                        part[i2-2]=c1;
                        continue;
                    }
                    if(part[i2-1]=='+' && part[i2]=='f')
                    {
                        char c1=part[i2];
                        part[i2]=part[i2-1];
                        part[i2-1]=part[i2-2];
                        part[i2-2]=c1;
                        continue;
                    }
                    if(part[i2-1]!='k' && part[i2]=='f')
                    {
                        char c1=part[i2];
                        part[i2]=part[i2-1];
                        part[i2-1]=c1;
                    }
                }
                last=new String(part);
                // These two sequences are rewritten so that the "f" comes first.
                last=last.replace("tf+k","ft+k");
                last=last.replace("jk~f","fjk~");
                //synchronising 3 letters
                part=last.toCharArray();
                int len=last.length();
                // "jk~" followed by two chars becomes those two chars plus "ZZZ", which the next
                // step cuts to "Z". For example, "jk~AB" gives "ABZ", and i2 skips past the
                // rewritten chars.
                for(int i2=1;i2<len-1;i2++)
                {
                    if(part[i2-1]=='j' && part[i2]=='k' && part[i2+1]=='~')
                    {
                        part[i2-1]=part[i2+2];
                        part[i2]=part[i2+3];
                        part[i2+1]='Z';
                        part[i2+2]='Z';
                        part[i2+3]='Z';
                        i2=i2+3;
                        continue;
                    }
                }
                last=new String(part);
                // Collapses the triple placeholder left by the loop above into a single "Z".
                last=last.replace("ZZZ","Z");
                part=last.toCharArray();
                len=last.length();
                // An "f" after "~" moves two places left, so "X~f" becomes "fX~".
                for(int i2=1;i2<len-1;i2++)
                {
                    if(part[i2-1]=='~' && part[i2]=='f')
                    {
                        part[i2]=part[i2-1];
                        part[i2-1]=part[i2-2];
                        part[i2-2]='f';
                        continue;
                    } }
                // This loop works on part as the "~f" loop left it. "j~" followed by a char
                // becomes that char plus "ZZ", which is cut to "Z" below, so "j~d" gives "dZ".
                for(int i2=1;i2<len-1;i2++)
                {
                    if(part[i2-1]=='j' && part[i2]=='~')
                    {
                        part[i2-1]=part[i2+1];
                        part[i2]='Z';
                        part[i2+1]='Z';
                        continue;
                    }
                }



                last=new String(part);
                // Remaining "ZZ" pairs merge, leftover "j~" becomes "Z", a "Z" moves after a
                // following "k", and "k~" is removed.
                last=last.replace("ZZ","Z");
                last=last.replace("j~","Z");
                last=last.replace("Zk","kZ");
                last=last.replace("Zk","kZ");
                last=last.replace("k~","");
                // A "Z" at the start of a token is moved before the space, onto the end of the
                // previous token.
                last=last.replace(" Z","Z ");
                last=last.replace("Q~","\u00b7k");
                last=last.replace("Vz","V\u00aa");
                last=last.replace("Z\u00a9","\u00a9Z");
                last=last.replace("Z\u00ae","\u00aeZ");
                last=last.replace("Zh","hZ");
                // An "f" after any of these letters is moved in front of it.
                last=last.replace("Lf","fL");
                last=last.replace("Ùf","fÙ");
                last=last.replace("™f","f™");
                last=last.replace("Yf","fY");
                last=last.replace("Xf","fX");
                last=last.replace("Uf","fU");
                last=last.replace("Tf","fT");
                last=last.replace("Rf","fR");
                last=last.replace("Pf","fP");
                last=last.replace("\u00d6f","f\u00d6");
                last=last.replace("\u00baf","f\u00ba");
                last=last.replace("Of","fO");
                last=last.replace("Hf","fH");
                last=last.replace("If","fI");
                last=last.replace("Ff","fF");
                last=last.replace("\u00e8f","f\u00e8");
                last=last.replace("Ef","fE");
                last=last.replace("Df","fD");
                last=last.replace("Cf","fC");
                last=last.replace("\u201cf","f\u201c");
                last=last.replace("\u201df","f\u201d");
                last=last.replace("·f","f·");
                last=last.replace("÷f","f÷");
                last=last.replace("«f","f«");
                last=last.replace("‘f","f‘");
                last=last.replace("’f","f’");
                last=last.replace("¸f","f¸");
                last=last.replace("´f","f´");
                last=last.replace("[f","f[");
                last=last.replace("{f","f{");
                last=last.replace("?f","f?");
                last=last.replace("/f","f/");
               last=last.replace(".f","f.");
               // Letter plus "k" pairs collapse into single chars, for example "Xk" into "x".
               // These run after the "f" moves, so "fXk" becomes "fx".
               last=last.replace("·Z+k","Q+Z");
               last=last.replace("·+k","Q+");
               last=last.replace("Xk","x");
             last=last.replace("Pk","p");
               last=last.replace("Tk","t");
              last=last.replace("Rk","r");
              last=last.replace("?k","Ä");
              last=last.replace("Uk","u");
              last=last.replace("Ik","i");
              last=last.replace("Ck","c");
              last=last.replace("Hk","Ò");
              last=last.replace("Ek","e");
              last=last.replace("¸k",";");
              last=last.replace("Yk","y");
              last=last.replace("Ok",("o"));

                                     last=last.replace("Lk","l");
              last=last.replace("ºk","g");
              last=last.replace("÷k",">");
//checking last symbols
              last=last.replace("Mzf","fMª");
              // Last corrections for the segment; any "·" still left becomes "¶".
              last=last.replace("‘kZ~;","‘;Z");
              last=last.replace("“f","f“");
             last=last.replace("”f","f”");
              last=last.replace("·f","f¶");
              last=last.replace("·","¶");
              // The finished segment, delimiter included, is appended to the result, and last is
              // cleared for the next segment.
              str=str+last;
                last="";
            }
            ss++;
        }


        return str;
    }

}
