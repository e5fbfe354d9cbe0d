/* Stand-in for the push SDK's outgoing message. */
package messages;

public class PushMessage extends app.push.json.PushMessage {
}
