package com.syvilin.maceexam;

import java.io.Serializable;

/**
 * One answered question. quizid is the question's index in getAllQuestions, qno its number in the
 * quiz; option indices 0 to 3 stand for A to D.
 */
public class Quizresult implements Serializable {

	private int quizid;
	private int qno;
	private boolean isCorrectAnswer;
	private int correctoption;
	private int wrongOption;
	private String wronganswer;

	public int getQuizid() {
		return quizid;
	}

	public void setQuizid(int quizid) {
		this.quizid = quizid;
	}

	public int getQno() {
		return qno;
	}

	public void setQno(int qno) {
		this.qno = qno;
	}

	public boolean isCorrectAnswer() {
		return isCorrectAnswer;
	}

	public void setIsCorrectAnswer(boolean isCorrectAnswer) {
		this.isCorrectAnswer = isCorrectAnswer;
	}

	public int getCorrectoption() {
		return correctoption;
	}

	public void setCorrectoption(int correctoption) {
		this.correctoption = correctoption;
	}

	public int getWrongOption() {
		return wrongOption;
	}

	public void setWrongOption(int wrongOption) {
		this.wrongOption = wrongOption;
	}

	public String getWronganswer() {
		return wronganswer;
	}

	public void setWronganswer(String wronganswer) {
		this.wronganswer = wronganswer;
	}
}
