/*
 * Holds the table and column names of the bundled SQLite database, one nested class per table, so
 * DataHelper builds its projections and selections from these constants. The private constructor
 * keeps the holder itself from being instantiated.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.DataBase;

import android.provider.BaseColumns;

public final class DataBaseContract {
    // To prevent someone from accidentally instantiating the contract class,
// make the constructor private.
    private DataBaseContract(){

    }


    //                                  QUESTION
    public static class QUESTION implements BaseColumns {
        /**
         * Question table. PROPOTION names the QUESTION column and LABELL1 and LABELL2 the two
         * answer columns. DataHelper reads them in the order ID, IMAG, PROPOTION, LABELL1,
         * LABELL2, RIGHTANSWER, CAT, THEM.
         */
        public static final String TABLENAME = "TEST";
        public static final String IMAG = "IMAG";
        public static final String ID = "ID";
        public static final String PROPOTION = "QUESTION";
        public static final String LABELL1 = "ANSWER1";
        public static final String LABELL2 = "ANSWER2";
        public static final String RIGHTANSWER = "RIGHTANSWER";
        public static final String CAT = "CAT";
        public static final String THEM = "THEM";

    }
    //                     Theme
    public static class THEME implements BaseColumns {
        public static final String TABLENAME = "THEME";
        public static final String ID = "ID";
        public static final String LABELL1 = "LABELL1";
        public static final String LABELL3 = "LABELL3";
        public static final String IMAG = "IMAGE";
        public static final String LABELL2 = "LABELL2";
        public static final String LABELL4 = "LABELL4";
        public static final String CAT = "CAT";
        public static final String PROPOTION = "PROPOTION";
        public static final String Expliqation = "Expliqation";
        public static final String RIGHTANSWER = "Answer";
        public static final String THEM = "THEM";
        public static final String PROPOTION2 = "PROPOTION2";

    }

    //           Categorie
    public static class Categorie implements BaseColumns{

        /**
         * DataHelper refers to this nested class by its full DataBaseContract.Categorie name
         * because utility.Categorie is imported there too. NUMBER holds the count of tests that
         * ItemFragment lists for a category.
         */
        public static final String TABLENAME = "Categorie";
        public static final String Image = "Image";
        public static final String Name = "Name";
        public static final String ID = "ID";
        public static final String NUMBER = "NUMBER";
    }

    public static class FLAGS implements BaseColumns{
        /**
         * Read by getAllFlags, where CATEGORIE is the filter column and ID and CATEGORIE must hold
         * numeric text.
         */
        public static final String TABLENAME = "FLAGS";
        public static final String ID = "ID";
        public static final String NAME = "NAME";
        public static final String DESC = "DESC";
        public static final String CATEGORIE = "CATEGORIE";
    }

  }
