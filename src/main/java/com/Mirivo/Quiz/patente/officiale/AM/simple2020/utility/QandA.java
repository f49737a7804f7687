package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

public class QandA {
    String Question;
    /**
     * Holds the response passed to the constructor; getReponse and setReponse read and write it.
     */
    String Tnum;

    public QandA(String question, String reponse) {
        Question = question;
        Tnum = reponse;
    }
    public String getQuestion(){
        return Question;
    }
    public String getReponse(){
        return Tnum;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setReponse(String reponse) {
        Tnum = reponse;
    }
}
