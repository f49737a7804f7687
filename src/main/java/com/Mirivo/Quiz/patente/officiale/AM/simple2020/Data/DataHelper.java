/*
 * Opens a prebuilt SQLite quiz database shipped in the app's assets and reads flags, categories
 * and questions from it. The constructor copies the asset file to the app's database location when
 * no file exists there yet, and openDataBase then opens it read-only into the static db field,
 * which every instance and every query method shares. Number_test_them, getAllCategorie and
 * getQuestion read db as it stands and close it when done, so each needs a fresh openDataBase
 * first. getAllFlags instead opens its own connection through getReadableDatabase. Rows become
 * FlagsSinge, Categorie and Test objects, built from the columns named in DataBaseContract.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.DataBase.DataBaseContract;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.DataBase.DataBaseContract.FLAGS;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.DataBase.DataBaseContract.QUESTION;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.Categorie;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.FlagsSinge;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DataHelper extends SQLiteOpenHelper {
    private static String TAG = "DataBaseHelper"; // Tag just for the LogCat window

    String myPath;
    /**
     * Also used in ItemFragment's maximum score, so changing it changes both.
     */
    public static final int DB_VERSION =1;
    private static final String DB_NAME = "sadriver.sql";
    /**
     * Set by the constructor. On API 17 and later it is the full path of the database file; below
     * that it is the databases directory with a trailing slash, which is why the file-based
     * methods append DB_NAME only on the older branch.
     */
    private static String DB_PATH;

    /**
     * Static, so it is shared by all instances. openDataBase and getAllFlags assign it, and close
     * plus several query methods close it.
     */
    public static SQLiteDatabase db; //database object
    private final Context context;


    public DataHelper(Context context) {// Constructor has super()
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DB_PATH = context.getDatabasePath(DB_NAME).getAbsolutePath();
            System.out.println("======+" + DB_PATH);
        }
        else {
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        if (!checkDataBase()) {

            // getReadableDatabase makes SQLiteOpenHelper create the database file and its
            // directory, and onCreate adds nothing to it. Closing it at once frees the file so
            // copyDataBase can overwrite it with the asset's bytes.
            this.getReadableDatabase();//if Database not exist go to this block
            this.close();//and close the database object

            try {
                copyDataBase();// copy database from assets folder
                Log.e(TAG, "createDatabase database created");

            } catch (IOException mIOException) {
                // Removing the partly written file makes checkDataBase fail again, so the next
                // construction retries the copy; the Error then stops the caller.
                context.deleteDatabase(DB_NAME);
                throw new Error("ErrorCopyingDataBase");
            }
        }


    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Checks only that the file exists, not what it holds, so once copied the file is kept as it
     * is on later runs.
     */
    private boolean checkDataBase() {
        File dbFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dbFile = new File(DB_PATH);
        } else {
            dbFile = new File(DB_PATH + DB_NAME);
        }
        Log.v("dbFile", dbFile + "   " + dbFile.exists());
        return dbFile.exists();
    }
    //Copy database from the assets folder to the database path so it will be available when app runs
    private void copyDataBase() throws IOException {



        InputStream mInput = context.getAssets().open(DB_NAME);
        String outFileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            outFileName = DB_PATH;
        } else {
            outFileName = DB_PATH + DB_NAME;
        }
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        // Copies in 1024-byte chunks; read returns -1 at the end of the stream, which ends the
        // loop.
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();

    }



    public boolean openDataBase() throws SQLException {
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The connection is opened read-only, so the query methods can only read, and
            // write-ahead logging is turned off on it.
            db = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
            db.disableWriteAheadLogging();
        }
        else {
            String mPath = DB_PATH + DB_NAME;
            db = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
            db.disableWriteAheadLogging();
        }

        return db != null;
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
    @Override
    public synchronized void close() {
        // Closes the shared static db as well as the helper's own connection, so every DataHelper
        // that relies on db is affected.
        if (db != null) db.close();
        super.close();
    }

    /**
     * Categorie 6 returns every flag; any other value filters on CATEGORIE. ID and CATEGORIE are
     * parsed with parseInt, so a non-numeric value throws NumberFormatException.
     */
    public ArrayList<FlagsSinge> getAllFlags(int categorie) {
        // Replaces the static db with the helper's own connection, so this method needs no prior
        // openDataBase; that connection is closed at the end.
        db = this.getReadableDatabase();

       Cursor cursor;
        ArrayList<FlagsSinge> allflags= new ArrayList<>();

        String [] clomms = {
                FLAGS.ID,FLAGS.NAME,FLAGS.DESC,FLAGS.CATEGORIE
        };
        // Only used in the filtered branch; the categorie 6 query takes no arguments.
        String[] selectionArgs = { categorie+"" };

        if(categorie!=6)
        cursor= db.query(
                FLAGS.TABLENAME,
                clomms,
                FLAGS.CATEGORIE+" = ?",
                selectionArgs,
                null,
                null,
                null);
        else
        cursor= db.query(
                FLAGS.TABLENAME,
                clomms,
                null,
                null,
                null,
                null,
                null);


        while(cursor.moveToNext()){//Confirm with all data from table .

            allflags.add(new FlagsSinge(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    Integer.parseInt(cursor.getString(3))));
        }
        cursor.close();
        db.close();


        return allflags;
    }


    // Get the categorie with the given id
    public ArrayList<Categorie> Number_test_them(int cat) {

        // Reads the static db, so openDataBase must have run first, as ItemFragment does. A
        // matching ID yields one Categorie that includes the NUMBER column, and an unknown ID
        // yields an empty list. db is closed afterwards, so the next query needs openDataBase
        // again.
        ArrayList<Categorie> allThemes = new ArrayList<Categorie>();
        String [] clomms = {
                DataBaseContract.Categorie.ID,
                DataBaseContract.Categorie.Name,
                DataBaseContract.Categorie.Image,
                DataBaseContract.Categorie.NUMBER
        };
        String[] selectionArgs = { cat+"" };


            Cursor cursor= db.query(
                    DataBaseContract.Categorie.TABLENAME,
                    clomms,
                    DataBaseContract.Categorie.ID+"= ?",
                    selectionArgs,
                    null,
                    null,
                    null);


        while(cursor.moveToNext()){//Confirm with all data from table .

            allThemes.add(new Categorie(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getInt(3)
            ));
        }

        cursor.close();
        db.close();

        return allThemes;
    }


    // Get all categories
    public ArrayList<Categorie> getAllCategorie() {


        // Same query as Number_test_them without a filter, but each Categorie is built from ID,
        // name and image only; NUMBER is selected and left unread. It also reads and then closes
        // the static db.
        ArrayList<Categorie> allcategorie = new ArrayList<Categorie>();

        String [] clomms = {
                DataBaseContract.Categorie.ID,
                DataBaseContract.Categorie.Name,
                DataBaseContract.Categorie.Image,
                DataBaseContract.Categorie.NUMBER
        };



        Cursor cursor= db.query(
                    DataBaseContract.Categorie.TABLENAME,
                    clomms,
                    null,
                    null,
                    null,
                    null,
                    null);


        while(cursor.moveToNext()){//Confirm with all data from table .

            allcategorie.add(new Categorie(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2)
            ));
        }

        cursor.close();
        db.close();

        return allcategorie;
    }



    //Questions of a category



    public ArrayList<Test> getAllQuestionC(int cat) {


        ArrayList<Test> allQuestionC = new ArrayList<Test>();
        // The column order fixes the cursor indexes below: 0 ID, 1 image, 2 question text, 3 and 4
        // the two answers, 5 right answer, 6 CAT, 7 THEM. ID, CAT and THEM are parsed with
        // parseInt.
        String [] clomms = {
                QUESTION.ID,QUESTION.IMAG,QUESTION.PROPOTION,
                QUESTION.LABELL1,QUESTION.LABELL2,QUESTION.RIGHTANSWER,
                QUESTION.CAT,QUESTION.THEM };
        String[] selectionArgs = { cat+"" };



            Cursor cursor= db.query(
                    QUESTION.TABLENAME,
                    clomms,
                    QUESTION.CAT+"= ? ",
                    selectionArgs,
                    null,
                    null,
                    null);



        while(cursor.moveToNext()){//Confirm with all data from table .
            allQuestionC.add(new Test(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    Integer.parseInt(cursor.getString(6)),
                    Integer.parseInt(cursor.getString(7))));

        }
        // db is left open here, unlike in getQuestion.
        cursor.close();


        return allQuestionC;
    }

    // Get Qustion

    public Test getQuestion(int id) {

        // Stays null when no row has this ID; if several rows match, the loop keeps the last one.
        Test question=null;
        String [] clomms = {QUESTION.ID,QUESTION.IMAG,QUESTION.PROPOTION,
                QUESTION.LABELL1,QUESTION.LABELL2,QUESTION.RIGHTANSWER,QUESTION.CAT,QUESTION.THEM };
        String [] selectionArgs = {id+""};


        Cursor cursor= db.query(QUESTION.TABLENAME,
                    clomms,
                    QUESTION.ID+"= ?",
                    selectionArgs,
                    null,null,null);


            while(cursor.moveToNext()){//Confirm with all data from table .
                question= new Test(Integer.parseInt(cursor.getString(0)),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        Integer.parseInt(cursor.getString(6)),
                        Integer.parseInt(cursor.getString(7))

                );

            }

        cursor.close();
        db.close();

        return question;
    }

    //Get Question


    public ArrayList<Test> getAllQuestionpTheme(int theme, int cat) {


        ArrayList<Test> allQuestion = new ArrayList<Test>();
        String [] clomms = {
                QUESTION.ID,QUESTION.IMAG,QUESTION.PROPOTION,
                QUESTION.LABELL1,QUESTION.LABELL2,QUESTION.RIGHTANSWER,QUESTION.CAT,QUESTION.THEM };

        // The order matches the placeholders: cat fills CAT and theme fills THEM, so cat 1 and
        // theme 3 select CAT = 1 AND THEM = 3.
        String[] selectionArgs = {cat+"", theme+""};

         Cursor cursor= db.query(
                    QUESTION.TABLENAME,
                    clomms,
                    QUESTION.CAT+"= ? AND "+QUESTION.THEM+"= ?",
                    selectionArgs,
                    null,
                    null,
                    null);

        while(cursor.moveToNext()){//Confirm with all data from table .
            allQuestion.add(new Test(Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    Integer.parseInt(cursor.getString(6)),
                    Integer.parseInt(cursor.getString(7))));

        }
        cursor.close();


        return allQuestion;
    }


}
