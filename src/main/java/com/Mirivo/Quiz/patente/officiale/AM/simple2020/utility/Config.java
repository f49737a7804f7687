/*
 * Groups string constants; the private constructor keeps the class from being instantiated.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

/**
 * Helper constants.
 */
public final class Config {

    private Config() {
    }

    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    public static final String keyshard="pref";

}
