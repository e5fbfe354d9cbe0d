/*
 * Immutable wrapper for a single string value set at construction.
 */
package push.token;

public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
