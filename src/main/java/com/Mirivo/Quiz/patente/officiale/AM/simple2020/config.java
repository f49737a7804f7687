/*
 * Holds the total test count, 51, that SplashScrean writes as test_number on first launch.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020;

public class config {
    public  static int alltest_number = 51;
}
