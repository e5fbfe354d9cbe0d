/* Stand-in for the push SDK's log details: name and value pairs. */
package logging;

import java.util.Arrays;

public final class LogData {
    private final String[] pairs;

    public LogData(String... pairs) {
        this.pairs = pairs;
    }

    @Override
    public String toString() {
        return Arrays.toString(pairs);
    }
}
