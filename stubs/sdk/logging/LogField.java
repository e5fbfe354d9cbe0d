/* Stand-in for the push SDK's single log detail. */
package logging;

public final class LogField {
    private final String name;
    private final String value;

    public LogField(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
