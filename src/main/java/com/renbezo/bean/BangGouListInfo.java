/*
 * Holds only a question string, read through its getter.
 */
package com.renbezo.bean;

/**
 * One of the user's help-buy questions with its answer state.
 */
public class BangGouListInfo {
    private String question;

    public String getQuestion() {
        return question;
    }
}
