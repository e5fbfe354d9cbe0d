/* Stand-in for the push SDK's message direction names, which R8 moved into this package: 1 is downstream, 2 upstream. */
package androidx.fragment.app;

public final class b1_2 {
    private static final String[] NAMES = {"DOWNSTREAM", "UPSTREAM"};

    private b1_2() {
    }

    public static int h(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No direction " + name);
    }

    public static String f(int direction) {
        return NAMES[direction - 1];
    }
}
