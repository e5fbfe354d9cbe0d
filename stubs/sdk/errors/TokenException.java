/* Stand-in for the push SDK's token error. */
package errors;

public class TokenException extends Exception {
    public TokenException(String message) {
        super(message);
    }
}
