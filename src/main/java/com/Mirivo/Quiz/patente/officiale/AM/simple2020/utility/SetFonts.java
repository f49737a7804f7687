/*
 * Declares a public class with no fields or methods of its own.
 */
package com.Mirivo.Quiz.patente.officiale.AM.simple2020.utility;

public class SetFonts {
}
