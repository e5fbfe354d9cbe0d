/*
 * Callback handed a Command to act on; implementations define the initialization step.
 */
package callbacks;

import commands.Command;

public interface Initializer {
    void initialize(Command command);
}
