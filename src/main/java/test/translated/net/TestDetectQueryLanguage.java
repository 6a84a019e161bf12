package test.translated.net;

import com.cybozu.labs.langdetect.LangDetectException;
import com.cybozu.labs.langdetect.Language;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import langDetect.translated.net.DetectLanguage;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.LineIterator;
import org.apache.log4j.Logger;

public class TestDetectQueryLanguage {
	private static Logger logger = Logger.getLogger(TestDetectQueryLanguage.class);
	private static String separator = "@#@";

	/**
	 * Same "#"-joined format as the detection result, e.g. "en#fr", or "notDefLanguage" on
	 * failure.
	 */
	private static String getLanguageString(String curString){
		String detectedLanguages = "";
		try{
			ArrayList<Language> arDetectedLang = DetectLanguage.detectLangs(curString);
			for(Language detLang:arDetectedLang)
				detectedLanguages += detLang.lang + "#";
		}catch (LangDetectException e){
			detectedLanguages = "notDefLanguage#";
		}
		// drop the trailing "#"
		detectedLanguages = detectedLanguages.substring(0, detectedLanguages.length() - 1);
		return detectedLanguages;
	}
	
	/**
	 * 
	 * @param fileQueries
	 * @param sourceLanguage
	 * @param destLanguage
	 * @throws IOException
	 * @throws LangDetectException
	 */
	private static void detectLanguageForFileLines(File fileQueries, String sourceLanguage, String destLanguage) throws IOException, LangDetectException{
		File languageFile = new File(fileQueries.toString() + ".lang.txt");	
		LineIterator it = FileUtils.lineIterator(fileQueries, "UTF-8");
		boolean append = false;
		long nEmptyQueries = 0;
		while (it.hasNext()) {
			String curLine = it.nextLine();
			// Only the lowercased copy is split and detected; the original line keeps its case in
			// the output.
			String curLineLower = curLine.toLowerCase();
			String[] components = curLineLower.split(separator);
			// split drops trailing empty strings, so a line whose fourth field is empty, like
			// "a@#@b@#@c@#@", gives three components and is counted below, as are lines with more
			// than four fields.
			if(components.length==4){
				String detectedLanguagesSource = getLanguageString(components[2]);
				String detectedLanguagesDestination = getLanguageString(components[3]);
				// For "1@#@x@#@Hello@#@Bonjour" detected as en and fr, the written line is
				// "1@#@x@#@Hello@#@Bonjour@#@en@#@fr".
				curLine = curLine + separator + detectedLanguagesSource + separator + detectedLanguagesDestination + "\n";
				// The first write overwrites any earlier output and later writes append, however many
				// lines were skipped before it.
				FileUtils.write(languageFile, curLine, "UTF-8", append);
				append = true;
			}else{
				nEmptyQueries++;
			}
		}
		it.close();
		logger.debug("Number of Empty destination queries:" + nEmptyQueries);
	}

	/**
	 * @param args
	 * @throws LangDetectException
	 * @throws IOException
	 */
	public static void main(String[] args) throws LangDetectException, IOException {
		String fileQueries = args[0];
		String sourceLanguage = args[1];
		String destLanguage = args[2];
		String profileDirectory = args[3];
		logger.debug("Init the profile directory");
		DetectLanguage.init(profileDirectory);
		logger.debug("Detect the languages for file:"+ fileQueries);
		detectLanguageForFileLines(new File(fileQueries), sourceLanguage, destLanguage);
		logger.debug("Finish Detection");
	}
	
}
