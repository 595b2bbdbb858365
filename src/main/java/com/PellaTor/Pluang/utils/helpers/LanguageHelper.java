/*
 * Holds one process-wide mutable flag about English, which is false by default.
 */
package com.pellator.Pluang.utils.helpers;

public class LanguageHelper {

    public static boolean useEnglish = false;
}
