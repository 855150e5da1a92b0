package c.a.a.a;

/**
 * String helpers shared by the screens.
 */
public final class a_2 {

    public static StringBuilder f(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    public static String o(String first, String second) {
        return first + second;
    }
}
