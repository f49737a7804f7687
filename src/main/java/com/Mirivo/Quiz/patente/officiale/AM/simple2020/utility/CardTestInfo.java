/*
 * Holds a mutable record of a card's number, a float rating, an open flag and an integer score,
 * read and written through plain getters and setters.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

public class CardTestInfo {

    private int Tnum;
    private float Tratingbar;
    /**
     * Starts false, so only the constructor taking a boolean or setTopen can make it true.
     */
    private boolean Topen=false;
    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public CardTestInfo(int num, float ratingBar, int score){
        Tnum=num;
        Tratingbar=ratingBar;
        this.score = score;
    }
    /**
     * Leaves score at 0 and Topen false.
     */
    public CardTestInfo(int num,float ratingBar){
        Tnum=num;
        Tratingbar=ratingBar;
    }

    public CardTestInfo(int num,float ratingBar,boolean open){
        Tnum=num;
        Tratingbar=ratingBar;
        Topen=open;
    }

    public int getTnum() {
        return Tnum;
    }

    public void setTnum(int num) {
        this.Tnum = num;
    }

    public float getTratingbar() {
        return Tratingbar;
    }

    public void setTratingbar(float ratingbar) {
        Tratingbar=ratingbar;
    }
    public boolean isTopen() {
        return Topen;
    }

    public void setTopen(boolean open) {
        Topen=open;
    }
}
