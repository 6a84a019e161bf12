/*
 * Runs DetectLanguageString.main on redirected standard input and output and checks the first
 * language it reports for each side of every "@#@"-joined text pair. The original console streams
 * are put back in a finally block, so a failing run still leaves later tests with the real
 * console. The sentence constants and firstLanguages are shared with the other tests in this
 * package.
 */
package test.translated.net;

import static org.junit.Assert.assertArrayEquals;

import com.cybozu.labs.langdetect.DetectorFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DetectLanguageStringTest {

	static final String ENGLISH = "This is a plain sentence in English about the weather today.";
	static final String FRENCH = "Ceci est une phrase simple en français sur le temps qu il fait.";
	static final String GERMAN = "Das ist ein einfacher Satz auf Deutsch über das Wetter von heute.";

	/** Keeps the first language of each "#"-joined list in a "@#@"-joined line. */
	static String firstLanguages(String line){
		// For example, "en#fr@#@fr#en" becomes "en@#@fr", because "#@" is not matched and the
		// separator survives.
		return line.replaceAll("#[a-z-]+", "");
	}

	@Test
	public void answersEachPairOnStandardOutputUntilTheEndLine() throws Exception {
		// Clearing lets main load the profiles again without a duplicate-profile error, and the
		// fixed seed makes detection repeatable.
		DetectorFactory.clear();
		DetectorFactory.setSeed(0);
		// The lines are both sides filled, an empty left side, an empty right side, and then the
		// end line, so the last pair should never be read.
		String input = ENGLISH + "@#@" + FRENCH + "\n@#@" + GERMAN + "\n" + ENGLISH + "@#@\n@##@10951@##@\nnot read@#@not read\n";
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream answers = new ByteArrayOutputStream();
		try{
			System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
			System.setOut(new PrintStream(answers, true, "UTF-8"));
			DetectLanguageString.main(new String[]{"target/profiles"});
		}finally{
			System.setIn(in);
			System.setOut(out);
		}
		// Splitting on \R accepts any line separator the output uses.
		String[] lines = answers.toString("UTF-8").split("\\R");
		for(int i = 0; i < lines.length; i++)
			lines[i] = firstLanguages(lines[i]);
		// an empty segment has no features to detect
		assertArrayEquals(new String[]{"en@#@fr", "notDefLanguage@#@de", "en@#@notDefLanguage"}, lines);
	}

}
