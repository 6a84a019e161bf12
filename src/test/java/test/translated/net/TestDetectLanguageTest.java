/*
 * Runs TestDetectLanguage.main on a temporary folder and then reads the ".lang.txt" file written
 * beside the segment file. The test expects one output line for each input line, including the
 * empty one, and no output for ".DS_Store".
 */
package test.translated.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cybozu.labs.langdetect.DetectorFactory;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TestDetectLanguageTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesOneLineOfLanguagesPerLineBesideEachFile() throws Exception {
		DetectorFactory.clear();
		DetectorFactory.setSeed(0);
		File text = folder.newFile("segments.txt");
		// The empty middle line should come back as "notDefLanguage#" rather than being dropped.
		List<String> lines = Arrays.asList(DetectLanguageStringTest.ENGLISH, "", DetectLanguageStringTest.FRENCH);
		FileUtils.writeLines(text, "UTF-8", lines);
		// The file holds detectable German text, so only skipping it by name explains why no
		// output file appears.
		FileUtils.write(folder.newFile(".DS_Store"), DetectLanguageStringTest.GERMAN, "UTF-8");
		TestDetectLanguage.main(new String[]{folder.getRoot().getPath(), "target/profiles"});
		List<String> detected = FileUtils.readLines(new File(text.getPath() + ".lang.txt"), "UTF-8");
		assertEquals(3, detected.size());
		assertEquals("en", detected.get(0).split("#")[0]);
		assertEquals("notDefLanguage#", detected.get(1));
		assertEquals("fr", detected.get(2).split("#")[0]);
		assertFalse(new File(folder.getRoot(), ".DS_Store.lang.txt").exists());
	}

}
