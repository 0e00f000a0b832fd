/*
 * Splits one delimited line into fields read left to right: getStr returns the text from the
 * cursor to the next delimiter and steps past it, getInt and getBoolean parse that field, and
 * setString resets the cursor so one parser can be reused.
 */
package veltaza;

class StringParser {

	private char delimeter;
	private String text;
	private int maxPosition;
	private int currentPosition;

	public StringParser(String text, char delimeter) {
		this.delimeter = delimeter;
		setString(text);
	}

	public int charsLeft() {
		return maxPosition - currentPosition;
	}

	public int countItemCount() {
		int count = 1;
		for (int i = 0; i < maxPosition; i++) {
			if (text.charAt(i) == delimeter) {
				count++;
			}
		}
		return count;
	}

	/**
	 * For "a\tb" the first call returns "a" and the second "b"; a call past the end returns an
	 * empty string.
	 */
	public String getStr() {
		int savePos = currentPosition;
		while (currentPosition <= maxPosition && text.charAt(currentPosition) != delimeter) {
			currentPosition++;
		}
		String resultStr = text.substring(savePos, currentPosition);
		if (currentPosition < maxPosition) {
			currentPosition++;
		}
		return resultStr;
	}

	public int getInt() {
		return Integer.parseInt(getStr());
	}

	public boolean getBoolean() {
		if (getInt() == 1) {
			return true;
		} else {
			return false;
		}
	}

	public void setString(String str) {
		text = str;
		currentPosition = 0;
		if (text == null) {
			maxPosition = 0;
		} else {
			maxPosition = text.length() - 1;
		}
	}
}
