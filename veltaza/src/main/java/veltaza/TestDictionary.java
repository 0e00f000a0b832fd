/*
 * Pseudo-translation dictionary for testing localization: instead of real translations it rewrites
 * each string in a recognizable way. It exposes three languages, and translateString changes
 * strings only while language 1 is active; testType then selects covering every character,
 * reducing to one character, or a script-specific transform. Only the Latin transform changes
 * text, expanding, bracing and upper-casing it according to the flags and percentage fields, which
 * are plain settable properties.
 */
package veltaza;

import java.util.Locale;

public class TestDictionary extends Dictionary {

	public static final int TT_COVER = 0;
	public static final int TT_MINIMUM = 1;
	public static final int TT_TRANSLATE = 2;

	/**
	 * One of TT_COVER, TT_MINIMUM or TT_TRANSLATE; any other value falls into the TT_TRANSLATE
	 * branch of translateString.
	 */
	private int testType;
	private String testLanguage;
	private String reductionChar;
	private char replaceChar;
	private char expandChar;
	private char lastChar;
	private boolean expand;
	private boolean enclose;
	private boolean alternateCase;
	private boolean upperCase;
	private boolean diacritic;
	/**
	 * Percentages by which expand lengthens a string, picked by its original length: 1–5, 6–10,
	 * 11–20, 21–30, 31–50 and over 50 characters.
	 */
	private int from1To5;
	private int from6To10;
	private int from11To20;
	private int from21To30;
	private int from31To50;
	private int over50;

	public TestDictionary() {
		testType = TT_TRANSLATE;
		testLanguage = "";
		expand = false;
		enclose = false;
		alternateCase = false;
		upperCase = true;
		diacritic = false;
		reductionChar = "";
		replaceChar = '.';
		expandChar = '_';
		lastChar = 'X';
		from1To5 = 200;
		from6To10 = 100;
		from11To20 = 70;
		from21To30 = 50;
		from31To50 = 30;
		over50 = 20;
	}

	//globalize strings according to double byte character set terms
	protected String translateJapanese(String str) {
		return str;
	}

	protected String translateKorean(String str) {
		return str;
	}

	protected String translateSimplifiedChinese(String str) {
		return str;
	}

	protected String translateTraditionalChinese(String str) {
		return str;
	}

	//globalize strings according to RTL character set terms
	protected String translateArabic(String str) {
		return str;
	}

	protected String translateHebrew(String str) {
		return str;
	}

	//globalize strings according to non-Latin alphabet terms
	protected String translateCyrillic(String str) {
		return str;
	}

	protected String translateGreek(String str) {
		return str;
	}

	/**
	 * Steps run in a fixed order: padding, braces, alternating case, full upper case. E.g. "Save"
	 * (4 chars) with expand on grows to 4 + 200*4/100 = 12, is padded with expandChar up to 10
	 * characters, gets lastChar appended, and ends as "SAVE______X" (11 chars) after upper-casing.
	 */
	protected String translateLatin(String str) {
		if (expand) {
			int strLength = str.length();
			if (strLength <= 5) {
				strLength = strLength + from1To5 * strLength / 100;
			} else if (strLength <= 10) {
				strLength = strLength + from6To10 * strLength / 100;
			} else if (strLength <= 20) {
				// Integer arithmetic: a 12-character string grows by 70*12/100 = 8, to 20.
				strLength = strLength + from11To20 * strLength / 100;
			} else if (strLength <= 30) {
				strLength = strLength + from21To30 * strLength / 100;
			} else if (strLength <= 50) {
				strLength = strLength + from31To50 * strLength / 100;
			} else {
				strLength = strLength + over50 * strLength / 100;
			}
			// Reserves room for the two braces added below, so the braced result ends up the same
			// length as the unbraced one, e.g. 11 for "Save".
			if (enclose) {
				strLength = strLength - 2;
			}
			for (int i = str.length(); i < strLength - 2; i++) {
				str = str + expandChar;
			}
			str = str + lastChar;
		}
		if (enclose) {
			str = "{" + str + "}";
		}
		// Upper-cases characters at even indices, counting a leading brace; with upperCase also
		// set, the next step upper-cases everything, so the alternation only shows with upperCase
		// off.
		if (alternateCase) {
			String tmpStr = "";
			for (int i = 0; i < str.length(); i++) {
				String tmpStr2 = str.substring(i, i + 1);
				if (i % 2 == 0) {
					tmpStr = tmpStr.concat(tmpStr2.toUpperCase(getLanguageLocale()));
				} else {
					tmpStr = tmpStr.concat(tmpStr2);
				}
			}
			str = tmpStr;
		}
		if (upperCase) {
			str = str.toUpperCase(getLanguageLocale());
		}
		if (diacritic) {
			//diacritic special test is not implemented!!!
		}
		return str;
	}

	/**
	 * An empty testLanguage means the JVM default locale; otherwise a locale with that language
	 * and no country.
	 */
	protected Locale getTestLocale() {
		Locale locale;
		if (testLanguage.length() == 0) {
			locale = Locale.getDefault();
		} else {
			locale = new Locale(testLanguage, "");
		}
		return locale;
	}

	protected String translateString(String str) {
		// Returning early here also keeps charAt(0) and substring(0, 1) below from failing on
		// empty input.
		if (str.length() == 0) {
			return str; //no translation on empty string
		}
		if (getActiveLanguage() == 1) {
			switch (testType) {
				// Replaces every character with replaceChar, so "Save" becomes "...." with the
				// default.
				case TT_COVER :
					String tmpStr = "";
					for (int i = 0; i < str.length(); i++) {
						tmpStr = tmpStr + replaceChar;
					}
					return tmpStr;
				case TT_MINIMUM :
					// Keeps only the first character, so "Save" becomes "S", unless reductionChar
					// is set, which then replaces the whole text.
					if (reductionChar.length() == 0) {
						return str.substring(0, 1);
					} else {
						return reductionChar;
					}
				default : //TT_TRANSLATE
					char[] checkStrChars = { expandChar, lastChar };
					boolean localizedStr = false;
					// A string starting with '{' or containing expandChar followed by lastChar
					// counts as already processed by translateLatin and is returned unchanged, so
					// repeated passes do not expand it again.
					if (str.charAt(0) == '{' || str.indexOf(new String(checkStrChars)) >= 0) {
						localizedStr = true;
					}
					if (localizedStr) {
						return str;
					} else {
						Language data = getLanguageData();
						if (data.language.equals("ja")) {
							return translateJapanese(str);
						} else if (data.language.equals("ko")) {
							return translateKorean(str);
						} else if (data.language.equals("zh")) {
							// Country codes CN and SG select the simplified variant; any other
							// country, including an empty one, selects the traditional variant.
							if (data.defaultCountry.equals("CN") || data.defaultCountry.equals("SG")) {
								return translateSimplifiedChinese(str);
							} else {
								return translateTraditionalChinese(str);
							}
						} else if (data.language.equals("ar")) {
							return translateArabic(str);
						} else if (data.language.equals("he")) {
							return translateHebrew(str);
						} else if (data.language.equals("be") //belarusian
	|| data.language.equals("bg") //bulgarian
		|| data.language.equals("ru") //russian
		|| data.language.equals("sr") //serbian
		|| data.language.equals("uk") //ukrainian
	) {
							return translateCyrillic(str);
						} else if (data.language.equals("el")) {
							return translateGreek(str);
						} else {
							return translateLatin(str);
						}
					}
			}
		} else { //no translation
			return str;
		}
	}

	public int getLanguageCount() {
		return 3;
	}

	/**
	 * Index 0 is the untouched native language with placeholder codes; 1 and 2 both describe the
	 * test locale and differ only in the English name suffix. Other indices return a Language with
	 * nothing set here.
	 */
	public Language getLanguageData(int index) {
		Language ld = new Language();
		switch (index) {
			case 1 :
				Locale locale = getTestLocale();
				ld.language = locale.getLanguage();
				ld.defaultCountry = locale.getCountry();
				ld.englishName = locale.getDisplayLanguage(Locale.ENGLISH) + " (Translated test)";
				ld.nativeName = locale.getDisplayLanguage();
				break;
			case 2:
				locale = getTestLocale();
				ld.language = locale.getLanguage();
				ld.defaultCountry = locale.getCountry();
				ld.englishName = locale.getDisplayLanguage(Locale.ENGLISH) + " (Native test)";
				ld.nativeName = locale.getDisplayLanguage();
				break;
			 case 0:
				ld.language = "  ";
				ld.defaultCountry = "  ";
				ld.englishName = "Native";
				ld.nativeName = "Native";
				break;
		}
		return ld;
	}

	public int getTestType() {
		return testType;
	}

	public void setTestType(int value) {
		testType = value;
	}

	public String getTestLanguage() {
		return testLanguage;
	}

	public void setTestLanguage(String value) {
		testLanguage = value;
	}

	public String getReductionChar() {
		return reductionChar;
	}

	public void setReductionChar(String value) {
		reductionChar = value;
	}

	public char getReplaceChar() {
		return replaceChar;
	}

	public void setReplaceChar(char value) {
		replaceChar = value;
	}

	public char getExpandChar() {
		return expandChar;
	}

	public void setExpandChar(char value) {
		expandChar = value;
	}

	public char getLastChar() {
		return lastChar;
	}

	public void setLastChar(char value) {
		lastChar = value;
	}

	public int getFrom1To5() {
		return from1To5;
	}

	public void setFrom1To5(int value) {
		from1To5 = value;
	}

	public int getFrom6To10() {
		return from6To10;
	}

	public void setFrom6To10(int value) {
		from6To10 = value;
	}

	public int getFrom11To20() {
		return from11To20;
	}

	public void setFrom11To20(int value) {
		from11To20 = value;
	}

	public int getFrom21To30() {
		return from21To30;
	}

	public void setFrom21To30(int value) {
		from21To30 = value;
	}

	public int getFrom31To50() {
		return from31To50;
	}

	public void setFrom31To50(int value) {
		from31To50 = value;
	}

	public int getOver50() {
		return over50;
	}

	public void setOver50(int value) {
		over50 = value;
	}

	public boolean getExpand() {
		return expand;
	}

	public void setExpand(boolean value) {
		expand = value;
	}

	public boolean getEnclose() {
		return enclose;
	}

	public void setEnclose(boolean value) {
		enclose = value;
	}

	public boolean getAlternateCase() {
		return alternateCase;
	}

	public void setAlternateCase(boolean value) {
		alternateCase = value;
	}

	public boolean getUpperCase() {
		return upperCase;
	}

	public void setUpperCase(boolean value) {
		upperCase = value;
	}

	public boolean getDiacritic() {
		return diacritic;
	}

	public void setDiacritic(boolean value) {
		diacritic = value;
	}
}
