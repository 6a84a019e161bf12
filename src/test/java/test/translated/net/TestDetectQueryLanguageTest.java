/*
 * Runs TestDetectQueryLanguage.main twice on one query file and checks that the output still holds
 * a single line. That line is the four-field query with its two detected languages appended, so a
 * rerun overwrites the output instead of adding to it.
 */
package test.translated.net;

import static org.junit.Assert.assertEquals;

import com.cybozu.labs.langdetect.DetectorFactory;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestDetectQueryLanguageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesFourFieldLinesWithTheirLanguagesAndARerunOverwrites() throws Exception {
		File queries = folder.newFile("queries.txt");
		String query = "1@#@2@#@" + DetectLanguageStringTest.ENGLISH + "@#@" + DetectLanguageStringTest.FRENCH;
		// the header has two fields only, so it is not written
		FileUtils.writeLines(queries, "UTF-8", Arrays.asList("source@#@target", query));
		for(int run = 0; run < 2; run++){
			// Both runs load the profiles, so the factory is reset before each one to avoid a
			// duplicate-profile error.
			DetectorFactory.clear();
			DetectorFactory.setSeed(0);
			TestDetectQueryLanguage.main(new String[]{queries.getPath(), "en", "fr", "target/profiles"});
		}
		List<String> written = FileUtils.readLines(new File(queries.getPath() + ".lang.txt"), "UTF-8");
		assertEquals(1, written.size());
		// Trimming the extra candidates leaves the expected fields, "en" for the English text and
		// "fr" for the French.
		assertEquals(query + "@#@en@#@fr", DetectLanguageStringTest.firstLanguages(written.get(0)));
	}

}
