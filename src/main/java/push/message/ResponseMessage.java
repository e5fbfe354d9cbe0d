package push.message;

import com.pushpole.sdk.Constants;

import app.push.messages.BaseMessage;

import logging.LogData;
import logging.Logger;

import pack.PushMessage;

import model.Message;

/**
 * Response message carrying a status and the type of
 * the message it responds to
 */
public final class ResponseMessage extends Message {

    /**
     * Status received in the response message; -1 if it was
     * missing and -2 if it could not be parsed
     */
    public int status;

    public BaseMessage.MessageType type;

    /**
     * Use {@link ResponseParser#parse(PushMessage)} instead
     */
    public ResponseMessage() {
        super(1);
    }

    @Override
    public final int getDirection() {
        return 1;
    }

    public static final class ResponseParser {
        /**
         * Parse a response message, verifying the message is
         * correctly formed
         * @param message Message to be parsed
         * @return Parsed message object, or null if message was not
         * in the expected format
         */
        public static ResponseMessage parse(PushMessage message) {

            ResponseMessage response = new ResponseMessage();

            // Get message id
            response.id =
                message.getString(Constants.a(""), null);

            // Get status

            String rawStatus =
                message.getString(
                        Constants.a(""), null);
            if (rawStatus == null) {
                // Status should always be sent
                Logger.info(null,
                        "Missing status in response",
                        new LogData(
                                "Message ID",
                                (String)response.id));
                rawStatus = "-1";
            }

            try {
                response.status = Integer.parseInt(rawStatus);
            } catch (NumberFormatException e) {
                Logger.info(null,
                        "Invalid status in response",
                        new LogData(
                        "Status", rawStatus,
                        "Message ID", (String)response.id));
                response.status = -2;
            }

            // Parse message type

            message.getString(Constants.a(""), null);

            try {
                int type = Integer.parseInt(
                        message.getString(Constants.a(""), null));
                BaseMessage.MessageType messageType =
                        BaseMessage.MessageType.fromCode(type);

                if (null == messageType) {
                    Logger.warn(null,
                                                     "Response received for invalid message type",
                                                     new LogData(
                                                             "Message Type",
                                            message.getString(Constants.a(""), null)));
                    return null;
                }

                response.type = messageType;

            } catch (NumberFormatException e) {
                Logger.warn(null,
                                                 "Invalid Message Type for Response message: %s",
                                                 message.getString(
                                                 Constants.a(""), null));
                return null;
            }

            return response;
        }
    }
}
