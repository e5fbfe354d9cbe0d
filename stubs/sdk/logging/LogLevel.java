/* Stand-in for the push SDK's log levels. */
package logging;

public enum LogLevel {
    DEBUG, INFO, WARN, ERROR, FATAL
}
