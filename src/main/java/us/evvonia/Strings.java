/*
 * Holds the shared preference file name and the keys stored in that file.
 */
package us.evvonia;

public class Strings {
    public static final String pref ="MyPref";
    public static final String vib = "vib";
    public static final String alarm = "ala";
    public static final String form = "form";
    public static final String lock="lock";
}
