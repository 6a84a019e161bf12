/*
 * For each file directly inside the directory given as the first argument, writes a sibling file
 * "<name>.lang.txt" holding one line of detected languages per input line. Profiles from the
 * second argument are loaded once before the loop, and files whose path ends in ".DS_Store" are
 * skipped.
 */
package test.translated.net;

import com.cybozu.labs.langdetect.LangDetectException;
import com.cybozu.labs.langdetect.Language;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import langDetect.translated.net.DetectLanguage;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.LineIterator;
import org.apache.log4j.Logger;

public class TestDetectLanguage {
	private static Logger logger = Logger.getLogger(TestDetectLanguage.class);

	private static void detectLanguageForFileLines(File fileToDetect) throws IOException, LangDetectException{
		logger.debug("Detect the languages for file:"+ fileToDetect.toString());
		File languageFile = new File(fileToDetect.toString() + ".lang.txt");	
		ArrayList<String> detectedLanguages = new ArrayList<String>();
		LineIterator it = FileUtils.lineIterator(fileToDetect, "UTF-8");
		while (it.hasNext()) {
			try {
				String curLine = it.nextLine();
				ArrayList<Language> alLang = DetectLanguage.detectLangs(curLine);
				String langString = "";
				for(Language detLang:alLang)
					langString += detLang.lang + "#";
				// Keeps the trailing "#" on each entry, and an empty result list gives an empty
				// line, so output lines stay aligned one-to-one with input lines.
				detectedLanguages.add(langString);
			}catch (LangDetectException e){
				detectedLanguages.add("notDefLanguage#");
			}
		}
		it.close();
		long nLines = detectedLanguages.size();
		logger.debug("Write the :" + languageFile.toString() + " Lines:" + nLines);
		FileUtils.writeLines(languageFile, detectedLanguages);
	}

	/**
	 * @param args
	 * @throws LangDetectException 
	 * @throws IOException 
	 */
	public static void main(String[] args) throws LangDetectException, IOException {
		String directory = args[0];
		String profileDirectory = args[1];
		// The files are listed before any output is written, so this run does not process its own
		// .lang.txt files, though a later run over the same directory would.
		Collection<File> filesInDir = FileUtils.listFiles(new File(directory),null, false);
		DetectLanguage.init(profileDirectory);
		for(File mFile:filesInDir){
			logger.debug(mFile.toString());
			if(!mFile.toString().matches(".*\\.DS_Store"))
				detectLanguageForFileLines(mFile);
		}
	}

}
