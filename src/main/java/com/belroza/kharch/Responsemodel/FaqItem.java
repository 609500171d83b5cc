/*
 * Holds one question and its answer, read through question() and answer().
 */
package com.belroza.kharch.Responsemodel;

public class FaqItem {
    public String question;
    public String answer;

    public String question() {
        return question;
    }

    public String answer() {
        return answer;
    }
}
