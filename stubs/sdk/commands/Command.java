/* Stand-in for the push SDK's downstream command: its type says which factory builds the message from a stored pack. */
package commands;

import model.Message;
import pack.PushMessage;
import push.message.ResponseMessage;

public class Command {
    public interface Factory {
        Message create(PushMessage pack);
    }

    public enum CommandType {
        RESPONSE(1, ResponseMessage.ResponseParser::parse);

        public final int code;
        public final Factory factory;

        CommandType(int code, Factory factory) {
            this.code = code;
            this.factory = factory;
        }

        public static CommandType fromCode(int code) {
            for (CommandType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return null;
        }
    }
}
