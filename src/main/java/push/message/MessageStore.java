/*
 * Persists push messages through MessageStorage under a key built from the message id, and
 * rebuilds typed messages from what was saved. storeUpstream writes the literal "UPSTREAM" where
 * storeMessage writes MessageDirection.nameOf of the message's direction, and both then add the id
 * before saving. messageForId reads that direction back and picks a type table by it:
 * Command.CommandType for direction 1, BaseMessage.MessageType for direction 2. It parses the
 * stored type code and hands the wrapper to that type's factory or parser. Each lookup failure
 * surfaces as MessageNotFoundException, and malformed entries are logged first.
 */
package push.message;

import android.content.Context;

import push.MessageDirection;

import com.pushpole.sdk.Constants;

import commands.Command;

import app.push.messages.BaseMessage;

import logging.LogData;
import logging.Logger;

import app.adapter.Ordinals;

import pack.PushMessage;

import model.Message;

import storage.MessageStorage;

/**
 * Manages storage and retrieval of messages for persistence
 */
public final class MessageStore {

    /**
     * Set only by getInstance; volatile so that a reference published inside the synchronized
     * block is seen by threads that read the field without taking the lock.
     */
    public static volatile MessageStore instance = null;

    /**
     * Builds the key that save and load both use. String.valueOf turns a null id into the text
     * "null", so every message stored without an id maps to one shared key.
     */
    public static String storeKey(String messageId) {
        return "".concat(String.valueOf(messageId));
    }

    /**
     * The single failure signal of messageForId: raised for a missing entry, a missing or unknown
     * direction, an unparsable or unknown type code, or a direction other than 1 or 2.
     */
    public static final class MessageNotFoundException extends Exception {
        public MessageNotFoundException(String messageId) {
            super("No message stored with message id " + messageId);
        }
    }

    public static final class PackNotFoundException extends Exception {
        public PackNotFoundException(String packId) {
            super("No pack stored with message id " + packId);
        }
    }

    /**
     * Look for a specific message by messageid
     */
    public static Message messageForId(Context context, String messageId) throws
            MessageNotFoundException {

        // A null result is treated as no entry saved under this key.
        PushMessage messageWrapper =
                MessageStorage.getInstance(context).load(storeKey(messageId));
        if (null == messageWrapper) {
            throw new MessageNotFoundException(messageId);
        }

        // Read with a null default so that an absent value is caught by the check below rather
        // than passed to fromName.
        String rawDirection = messageWrapper.getString(Constants.a(""),
                null);
        int direction;
        if (null == rawDirection) {
            Logger.warn("Invalid message json when retrieving from message store: " +
                                              "no message direction");
            throw new MessageNotFoundException(messageId);
        }
        try {
            // An unknown name shows up as IllegalArgumentException and is turned into not found.
            direction = MessageDirection.fromName(rawDirection);
        } catch (IllegalArgumentException e) {
            Logger.error("Invalid message direction when retrieving from message store",
                                             new LogData(
                                                     "Message Direction",
                                                     rawDirection));
            throw new MessageNotFoundException(messageId);
        }

        // Not checked for null here. Integer.parseInt(null) throws NumberFormatException, a
        // subclass of IllegalArgumentException, so a missing code and a bad one such as "abc" both
        // land in the catch below.
        String rawType = messageWrapper.getString(Constants.a(""), null);
        if (Ordinals.same(direction, 1)) {

            Command.CommandType type;
            try {
                type = Command.CommandType.fromCode(Integer.parseInt(rawType));
                // fromCode gives null for an unknown code; rethrowing it as
                // IllegalArgumentException sends it down the same logging and exception path as a
                // parse failure.
                if (null == type) {
                    throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException e) {
                Logger.error("Invalid message type when retrieving from message store",
                                                 new LogData(
                                                         "Message Type",
                                                         rawType,
                                                         "Message Direction",
                                                         rawDirection));
                throw new MessageNotFoundException(messageId);
            }
            // The stored wrapper goes to the type's factory unchanged, and the factory builds the
            // concrete message.
            return type.factory.create(messageWrapper);
        } else if (Ordinals.same(direction, 2)) {

            BaseMessage.MessageType type;
            try {
                type = BaseMessage.MessageType.fromCode(
                        Integer.parseInt(rawType));
                if (null == type) {
                    throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException e) {
                Logger.error("Invalid message type when retrieving from message store",
                                                 new LogData(
                                                         "Message Type",
                                                         rawType));
                throw new MessageNotFoundException(messageId);
            }
            // As above, but the type's parser builds the message from the wrapper.
            return type.parser.parse(messageWrapper);
        }
        // Reached for any direction that is neither 1 nor 2.
        throw new MessageNotFoundException(messageId);
    }

    /**
     * Store an upstream message in the message store
     */
    public static void storeUpstream(
            final Context context,
            final PushMessage messageWrapper,
            final String messageId) {

        // A null id is only logged; the message is still saved, under the key storeKey gives for
        // null.
        if (null == messageId) {
            Logger.warn("Storing message without id");
        }
        // The entries are written into the caller's own wrapper before it is saved, so the
        // caller's object carries them afterwards.
        messageWrapper.put(Constants.a(""), "UPSTREAM");
        messageWrapper.put(
               Constants.a(""), messageId);
        MessageStorage.getInstance(context).save(
                    messageWrapper, storeKey(messageId));
    }

    /**
     * Stores a message in the message store
     * Serializes the message and sets its
     * direction and id
     */
    public static void storeMessage(
            final Context context, final Message message) {

        if (null == message.id) {
            Logger.warn("Storing message without id");
        }
        // The message serialises itself; direction and id are added afterwards so that
        // messageForId can route the entry back to a type.
        PushMessage messageWrapper =
                message.toPushMessage();
        messageWrapper.put(Constants.a(""), MessageDirection.nameOf(message.getDirection()));
        messageWrapper.put(Constants.a(""), 
                (String)message.id);
        MessageStorage.getInstance(context).save(
                    messageWrapper, storeKey((String)message.id));
    }

    /**
     * Lazily creates the shared instance with double-checked locking. The outer check skips the
     * lock once the instance is set; the inner check stops two threads that both saw null from
     * each creating one. Returns nothing, so callers read the instance field.
     */
    public static void getInstance() {
        if (instance == null) {
            synchronized (MessageStore.class) {
                if (instance == null) {
                    instance = new MessageStore();
                }
            }
        }
    }
}
