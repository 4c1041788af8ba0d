/*
 * Appends an int in decimal; for example, concat("n=", 5) gives "n=5".
 */
package app.text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
