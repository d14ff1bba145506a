/*
 * Holds one stored question as plain mutable fields, each with a getter and setter that store and
 * return the value unchanged; nothing is checked or derived, so unset fields stay 0 or null.
 */
package com.example.database;

/**
 * One row of the quiz table, as ExternalDbOpenHelper reads it.
 */
public class Question {

	/**
	 * The tests expect IDs to run 1 to 375 in bank order, so a question's ID is its list index
	 * plus one.
	 */
	private int ID;
	private String QUESTION;
	private String OPTA;
	private String OPTB;
	private String OPTC;
	private String OPTD;
	/**
	 * AppFlow.rightOption finds this text among OPTA to OPTD, so it must match one option's text
	 * exactly.
	 */
	private String ANSWER;
	private String EXPLANATION;
	/**
	 * Kept as text; the tests read "1" for a marked question and "0" for an unmarked one.
	 */
	private String isFav;

	public int getID() {
		return ID;
	}

	public void setID(int id) {
		ID = id;
	}

	public String getQUESTION() {
		return QUESTION;
	}

	public void setQUESTION(String question) {
		QUESTION = question;
	}

	public String getOPTA() {
		return OPTA;
	}

	public void setOPTA(String opta) {
		OPTA = opta;
	}

	public String getOPTB() {
		return OPTB;
	}

	public void setOPTB(String optb) {
		OPTB = optb;
	}

	public String getOPTC() {
		return OPTC;
	}

	public void setOPTC(String optc) {
		OPTC = optc;
	}

	public String getOPTD() {
		return OPTD;
	}

	public void setOPTD(String optd) {
		OPTD = optd;
	}

	public String getANSWER() {
		return ANSWER;
	}

	public void setANSWER(String answer) {
		ANSWER = answer;
	}

	public String getEXPLANATION() {
		return EXPLANATION;
	}

	public void setEXPLANATION(String explanation) {
		EXPLANATION = explanation;
	}

	public String getIsFav() {
		return isFav;
	}

	public void setIsFav(String isFav) {
		this.isFav = isFav;
	}
}
