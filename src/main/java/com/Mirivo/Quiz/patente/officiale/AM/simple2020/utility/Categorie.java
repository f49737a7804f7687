/*
 * Holds a mutable category record with an ID, name, image string and number, plus a table name set
 * only through its setter.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

public class Categorie {
    /**
     * Neither constructor sets this, so it stays null until setTABLENAME is called.
     */
    private String TABLENAME;
    private int ID;
    private String Name;
    private String Image;
    private int Number;

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public Categorie(int ID, String name, String image, int number) {
        this.ID = ID;
        Name = name;
        Image = image;
        Number = number;
    }



    /**
     * Leaves Number at 0 and TABLENAME null; use the four-argument constructor or setNumber when a
     * number is needed.
     */
    public Categorie(int ID, String name, String image) {
        this.ID = ID;
        Name = name;
        Image = image;
    }

    public String getTABLENAME() {
        return TABLENAME;
    }

    public void setTABLENAME(String TABLENAME) {
        this.TABLENAME = TABLENAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
