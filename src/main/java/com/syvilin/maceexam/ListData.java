/*
 * Holds one review row, fixed once by the constructor and then only read.
 */
package com.syvilin.maceexam;

/**
 * One row of the answer review.
 */
public class ListData {

	private int qno;
	private String question;
	private String answer;
	private String exp;

	public ListData(int qno, String question, String answer, String exp) {
		this.qno = qno;
		this.question = question;
		this.answer = answer;
		this.exp = exp;
	}

	public int getQno() {
		return qno;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}

	public String getExp() {
		return exp;
	}

	@Override
	public String toString() {
		// No space before the number: qno 2 gives "Question2: " and the question, then the answer
		// and the rationale on their own lines.
		return "Question" + qno + ": " + question + "\nAnswer: " + answer + "\nRationale: " + exp;
	}
}
