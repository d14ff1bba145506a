package com.syvilin.maceexam;

/**
 * Holds the favourites count that ExternalDbOpenHelper.getFAVAllQuestions stores.
 */
public class Utils {

	private static int noOFav;

	public static int getNoOFav() {
		return noOFav;
	}

	public static void setNoOFav(int count) {
		noOFav = count;
	}
}
