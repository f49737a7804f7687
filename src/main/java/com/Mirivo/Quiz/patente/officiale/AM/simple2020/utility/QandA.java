/*
 * Pairs a question string with its response string; both fields are package-private, so code in
 * this package can also read them directly.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

public class QandA {
    String Question;
    String Reponse;

    public QandA(String question, String reponse) {
        Question = question;
        Reponse = reponse;
    }
    public String getQuestion(){
        return Question;
    }
    public String getReponse(){
        return Reponse;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setReponse(String reponse) {
        Reponse = reponse;
    }
}
