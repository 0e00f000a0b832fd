/*
 * Pairs a native string with its current translation; the copy constructor copies both references.
 */
package veltaza;

public class Translation {
	public String nativeStr;
	public String currentStr;

	public Translation() {
	}

	public Translation(String nativeStr, String currentStr) {
		this.nativeStr = nativeStr;
		this.currentStr = currentStr;
	}

	public Translation(Translation tr) {
		nativeStr = tr.nativeStr;
		currentStr = tr.currentStr;
	}
}
