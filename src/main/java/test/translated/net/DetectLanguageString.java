/*
 * Reads standard input until the exact line "@##@10951@##@" and splits each line on "@#@" into a
 * source and a target segment. For each line it prints the languages detected for both segments,
 * joined by "@#@". DetectLanguage.init must load the profiles from the first argument before any
 * detection.
 */
package test.translated.net;

import com.cybozu.labs.langdetect.LangDetectException;
import com.cybozu.labs.langdetect.Language;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import langDetect.translated.net.DetectLanguage;

import org.apache.log4j.Logger;

public class DetectLanguageString {

	private static Logger logger = Logger.getLogger(DetectLanguageString.class);
	/**
	 * Splits input lines and joins the two results, so output lines mirror the input layout.
	 */
	private static String separator = "@#@";

	/**
	 * Joins the detected language codes with "#", so en and fr build "en#fr#", which is trimmed to
	 * "en#fr"; a detection failure yields "notDefLanguage".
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
	 * @param args
	 * @throws LangDetectException
	 * @throws IOException
	 */
	public static void main(String[] args) throws LangDetectException, IOException {
		String profileDirectory = args[0];
		String endOf = "@##@10951@##@";
		logger.debug("Init the profile directory");
		DetectLanguage.init(profileDirectory);
		Scanner scanner = new Scanner(System.in);
		while (true) {
			// get their input as a String
			String input = scanner.nextLine();
			if(endOf.equals(input)){
				scanner.close();
				break;
			}
			// The separator has no regex metacharacters, so split matches it literally; fields
			// past the second are ignored.
			String[] components = input.split(separator);
			String sourceSegment = components[0];
			// a line with an empty target segment or no separator splits into the source alone
			String targetSegment = components.length > 1 ? components[1] : "";

			String detectedSource = getLanguageString(sourceSegment);
			String detectedTarget = getLanguageString(targetSegment);
			String result = detectedSource + separator + detectedTarget;
			System.out.println(result);
		}
	}

}
