/* Stand-in for the push SDK's message direction names: 1 is downstream, 2 upstream. */
package push;

public final class MessageDirection {
    private static final String[] NAMES = {"DOWNSTREAM", "UPSTREAM"};

    private MessageDirection() {
    }

    public static int fromName(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No direction " + name);
    }

    public static String nameOf(int direction) {
        return NAMES[direction - 1];
    }
}
