/* Stand-in for the push SDK's ordinal comparison. */
package app.adapter;

public final class Ordinals {
    private Ordinals() {
    }

    public static boolean same(int first, int second) {
        return first == second;
    }
}
