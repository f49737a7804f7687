/*
 * Holds a mutable record of an ID, an image ID string, text fields including the answer, and two
 * ints that only the constructor sets.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

public class Test{
    private int ID;
    private String IDimg;
    private  String p1;
    private  String Q1;
    private  String Q2;
    private String Answer;
    private int Them;
    private  int cat;


    public Test(int ID, String IDimg, String p1, String q1, String q2, String answer, int them, int cat) {
        super();
        this.ID = ID;
        this.IDimg = IDimg;
        this.p1 = p1;
        Q1 = q1;
        Q2 = q2;
        Answer = answer;
        Them = them;
        this.cat = cat;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIDimg(String IDimg) {
        this.IDimg = IDimg;
    }



    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setQ1(String q1) {
        Q1 = q1;
    }

    public void setQ2(String q2) {
        Q2 = q2;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
    public int getID() {
        return ID;
    }

    public String getIDimg() {
        return IDimg;
    }

    public String getP1() {
        return p1;
    }

    public String getQ1() {
        return Q1;
    }

    public String getQ2() {
        return Q2;
    }

    public String getAnswer() {
        return Answer;
    }
    /**
     * Takes the text between the first and second colon, trims it and splits on hyphens: "R: 1-3"
     * gives ["1", "3"]. An answer with no colon, or ending at it as in "R:", throws
     * ArrayIndexOutOfBoundsException, since split drops trailing empty pieces.
     */
    public String[] ranswer(){
        return Answer.split(":")[1].trim().split("-");

    }
}
