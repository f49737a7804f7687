/*
 * Robolectric tests that open DataHelper on the database shipped with the app and check its
 * queries: categories, sign cards per category, one category by id, the question ids that make up
 * a numbered or themed test, and one question by id. Each test starts from a helper opened in
 * open(). One test first deletes the copied database file and makes a copy fail, to show that the
 * next helper copies it again.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.Categorie;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.FlagsSinge;
import com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility.Test;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * DataHelper's queries on the shipped database.
 */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {
    DataHelper data;

    @Before
    public void open() {
        // The constructor prepares the database file, and the test below makes it fail by hiding
        // the app's assets. openDataBase must follow before any query.
        data = new DataHelper(RuntimeEnvironment.getApplication());
        data.openDataBase();
    }

    @org.junit.Test
    public void aCopyThatFailsIsMadeAgainAtTheNextStart() {
        Context app = RuntimeEnvironment.getApplication();
        // The helper is closed before its file is deleted.
        data.close();
        app.deleteDatabase("sadriver.sql");
        // The system's assets lack the app's files, so the copy finds no source.
        Context withoutTheAsset = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        try {
            new DataHelper(withoutTheAsset);
            fail();
        } catch (Error expected) {
        }

        // A normal context must then succeed, so the failed attempt must leave nothing that a
        // later start treats as a finished copy.
        data = new DataHelper(app);
        data.openDataBase();
        assertEquals(4, data.getAllCategorie().size());
    }

    @org.junit.Test
    public void flagsOfOneCategoryOrOfAllWithSix() {
        ArrayList<FlagsSinge> precedence = data.getAllFlags(2);
        assertEquals(2, precedence.size());
        for (FlagsSinge flag : precedence) {
            assertEquals(2, flag.getCategorie());
        }
        assertEquals("flag_stop", precedence.get(0).getCardId());
        // 6 does not pick a single category; it returns all seven cards.
        assertEquals(7, data.getAllFlags(6).size());
    }

    @org.junit.Test
    public void categoryById() {
        ArrayList<Categorie> found = data.Number_test_them(3);
        assertEquals(1, found.size());
        assertEquals("Velocità e distanze", found.get(0).getName());
        assertEquals("cat_velocita", found.get(0).getImage());
        assertEquals(3, found.get(0).getNumber());
    }

    @org.junit.Test
    public void questionsOfATestFollowThemeAndNumber() {
        // Theme -1 selects a numbered test, and test 2 is questions 31 to 60 in id order. Theme 2,
        // test 1 is the forty questions 1621 to 1660.
        assertEquals(IntStream.rangeClosed(31, 60).boxed().collect(Collectors.toList()), ids(data.getAllQuestionpTheme(-1, 2)));
        assertEquals(IntStream.rangeClosed(1621, 1660).boxed().collect(Collectors.toList()), ids(data.getAllQuestionpTheme(2, 1)));
    }

    /**
     * Keeps the ids in the order the query returned them, because the comparisons depend on that
     * order.
     */
    static List<Integer> ids(ArrayList<Test> questions) {
        List<Integer> ids = new ArrayList<>();
        for (Test question : questions) {
            ids.add(question.getID());
        }
        return ids;
    }

    @org.junit.Test
    public void oneQuestionById() {
        Test question = data.getQuestion(4);
        assertEquals(4, question.getID());
        assertEquals("Di notte il ciclomotore deve circolare con le luci accese.", question.getP1());
        assertEquals("Vero", question.getAnswer());
        assertEquals("q_strada", question.getIDimg());
    }
}
