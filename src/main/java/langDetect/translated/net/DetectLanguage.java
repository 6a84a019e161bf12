package langDetect.translated.net;

import com.cybozu.labs.langdetect.Detector;
import com.cybozu.labs.langdetect.DetectorFactory;
import com.cybozu.labs.langdetect.LangDetectException;
import com.cybozu.labs.langdetect.Language;

import java.util.ArrayList;

public class DetectLanguage {

	/**
	 * Loads the language profiles once per JVM.
	 * @param profileDirectory folder holding langdetect's profiles
	 * @throws LangDetectException
	 */
	public static void init(String profileDirectory) throws LangDetectException {
		DetectorFactory.loadProfile(profileDirectory);
	}

	/**
	 * @param text
	 * @return the detected languages with their probabilities, most probable first
	 * @throws LangDetectException when the text has no features to detect, e.g. an empty segment
	 */
	public static ArrayList<Language> detectLangs(String text) throws LangDetectException {
		Detector detector = DetectorFactory.create();
		detector.append(text);
		return detector.getProbabilities();
	}

}
