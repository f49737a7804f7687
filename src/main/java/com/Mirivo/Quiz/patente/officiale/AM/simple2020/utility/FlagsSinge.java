/*
 * Holds a mutable record of an integer ID, a card ID string, a description and an integer
 * category.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

public class FlagsSinge {

    /**
     * CardId is the single field behind both getCardId/setCardId and getSigneId/setSigne, so
     * either pair reads and writes the same value.
     */
    private String CardId,description;
    private int Categorie,_ID;

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public int getCategorie() {
        return Categorie;
    }

    public void setCategorie(int categorie) {
        Categorie = categorie;
    }

    public int get_ID() {
        return _ID;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public FlagsSinge(int id,String CardId, String description,int Categorie ){
        this.description=description;
        this.CardId=CardId;
        this.Categorie=Categorie;
        _ID=id;
    }
    public FlagsSinge(String description){
        this.description=description;
    }
    /**
     * Leaves both strings null and both ints 0; the one- and two-string constructors likewise
     * leave the ints at 0.
     */
    public FlagsSinge(){}

    public FlagsSinge(String des, String Signe){
        description=des;
        CardId=Signe;
    }

    public  void setDescription(String description){
        this.description=description;
    }
    public  void setSigne(String Sigeid){
        CardId=Sigeid;
    }
    public  String getDescription(){
        return description;
    }
    public String getSigneId(){
        return CardId;
    }
}
