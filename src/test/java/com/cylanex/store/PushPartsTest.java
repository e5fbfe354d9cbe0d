/*
 * Checks the push message pieces bundled with the app, one per test, by building input by hand and
 * asserting on what comes back. Parsers are found through BaseMessage.MessageType by code or by
 * constant and fed an app.push.json map, while the response parser and the message store take
 * pack.PushMessage, hence its full name. The parcel test writes its own length-prefixed field
 * layout for CustomRemoteMessageCreator to read. The token test rewrites the manifest metadata
 * through Robolectric's package manager before asking PushTokenManager for the sender id.
 */
package com.cylanex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import app.push.apps.AppInfo;
import app.push.json.PushMessage;
import app.push.messages.BaseMessage;
import app.push.messages.NotificationMessage;
import app.push.messages.RegisterMessage;
import app.push.messages.SyncAppsMessage;
import app.push.parcel.CustomRemoteMessageCreator;

import com.pushpole.sdk.customfcm.CustomRemoteMessage;

import errors.TokenException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import push.message.MessageStore;
import push.message.ResponseMessage;
import push.token.PushTokenManager;
import storage.MessageStorage;

/** The push SDK pieces bundled into the app: its messages, their store, the parcel reader and the token manager. */
@RunWith(RobolectricTestRunner.class)
public class PushPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registerParserReadsNumbersAndKeepsZeroForBadOnes() {
        PushMessage values = new PushMessage();
        values.put("message_id", "m-1");
        values.put("", "12");
        // Code 10 selects the same type as REGISTER below, which is also the type the response
        // test gets from the text "10".
        RegisterMessage message = (RegisterMessage) BaseMessage.MessageType.fromCode(10).parser.create(values);
        assertEquals("m-1", message.id);
        // The one stored text fills all four fields: appId and advertisingId keep "12" as text,
        // while sdkVersion and platform parse it to 12.
        assertEquals(Arrays.asList("12", 12, 12, "12"), Arrays.asList(message.appId, message.sdkVersion, message.platform, message.advertisingId));
        assertEquals(2, message.getCategory());

        // Overwriting with "abc" checks the fallback: the int fields come out as 0 instead of the
        // parse throwing.
        values.put("", "abc");
        RegisterMessage bad = (RegisterMessage) BaseMessage.MessageType.REGISTER.parser.create(values);
        assertEquals(Arrays.asList("abc", 0, 0), Arrays.asList(bad.appId, bad.sdkVersion, bad.platform));
        assertNull(BaseMessage.MessageType.fromCode(99));
    }

    @Test
    public void syncAppsWritesItsAppsAsAnArrayThatParsesBack() {
        SyncAppsMessage message = new SyncAppsMessage();
        message.apps = new ArrayList();
        for (String name : new String[] {"one", "two"}) {
            AppInfo info = new AppInfo();
            info.packageName = name;
            message.apps.add(info);
        }
        // The apps list goes into the map as an array. installTime, never set, is written by
        // AppInfo.toMap as the text "0" and must parse back to 0.
        PushMessage map = message.toMap();
        SyncAppsMessage parsed = (SyncAppsMessage) BaseMessage.MessageType.SYNC_APPS.parser.create(map);
        assertEquals(2, parsed.apps.size());
        assertEquals(0, ((AppInfo) parsed.apps.get(1)).installTime);
    }

    @Test
    public void responseParserReadsStatusAndTypeOrRefusesABadType() {
        pack.PushMessage answer = new pack.PushMessage();
        answer.put("", "10");
        // The text "10" is read twice: as the status number 10 and, through the type codes, as
        // REGISTER.
        ResponseMessage response = ResponseMessage.ResponseParser.parse(answer);
        assertEquals(10, response.status);
        assertSame(BaseMessage.MessageType.REGISTER, response.type);
        assertEquals(1, response.getDirection());

        answer.put("", "500");
        assertSame(BaseMessage.MessageType.REFACTORED_UPSTREAM, ResponseMessage.ResponseParser.parse(answer).type);

        answer.put("", "x");
        // Non-numeric text makes parse return null, where the register parser above falls back to
        // 0.
        assertNull(ResponseMessage.ResponseParser.parse(answer));
    }

    @Test
    public void notificationAndDeviceDataMessagesCarryTheirIdBothWays() {
        NotificationMessage notification = new NotificationMessage();
        notification.id = "n-1";
        assertEquals("n-1", notification.toMap().getString("message_id", null));
        PushMessage values = new PushMessage();
        values.put("message_id", "d-1");
        assertEquals("d-1", BaseMessage.MessageType.CONSTANT_DEVICE_DATA.parser.create(values).id);
    }

    @Test
    public void messageStoreSavesUnderTheIdAndRefusesAnUnknownOne() {
        pack.PushMessage upstream = new pack.PushMessage();
        MessageStore.storeUpstream(app, upstream, "u-1");
        // Read back through MessageStorage with the key that storeKey derives from the id, so
        // saving and lookup must agree on that derivation.
        assertNotNull(MessageStorage.getInstance(app).load(MessageStore.storeKey("u-1")));
        assertThrows(MessageStore.MessageNotFoundException.class, () -> MessageStore.messageForId(app, "missing"));
    }

    @Test
    public void remoteMessageCreatorReadsTheBundleFieldAndSkipsOthers() {
        Parcel parcel = Parcel.obtain();
        // Outer header with its top 16 bits all set, followed by a length slot that is written as
        // 0 and filled in once the body's size is known.
        parcel.writeInt(0xFFFF0000 | 20293);
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        // A short header for field 7, with its length, 4, in the top 16 bits, then its one int;
        // the reader must skip it to reach the bundle field.
        parcel.writeInt((4 << 16) | 7);
        parcel.writeInt(42);
        parcel.writeInt(0xFFFF0000 | 2);
        int bundleSizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        int bundleStart = parcel.dataPosition();
        Bundle data = new Bundle();
        data.putString("title", "Sale");
        parcel.writeBundle(data);
        int end = parcel.dataPosition();
        // Each length is patched in counting from just after its own slot to the end, so the outer
        // one covers field 7 and the whole bundle field.
        parcel.setDataPosition(bundleSizeAt);
        parcel.writeInt(end - bundleStart);
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - start);
        parcel.setDataPosition(0);

        CustomRemoteMessage message = (CustomRemoteMessage) new CustomRemoteMessageCreator().createFromParcel(parcel);
        assertEquals("Sale", message.data.getString("title"));
        assertEquals(3, new CustomRemoteMessageCreator().newArray(3).length);
        parcel.recycle();
    }

    @Test
    public void tokenManagerTakesTheSenderIdFromTheManifestTokenOnce() throws Exception {
        Bundle meta = new Bundle();
        // The sender id is the digits after key_ with the spaces dropped: "key_ 123 45" gives
        // 12345.
        meta.putString("com.pushpole.sdk.token", "key_ 123 45");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        PushTokenManager manager = PushTokenManager.getInstance(app);
        assertEquals("12345", manager.getSenderId());
        // Changing the metadata after the first read has no effect, because the manager keeps the
        // value it read first.
        meta.putString("com.pushpole.sdk.token", "key_678");
        assertEquals("12345", manager.getSenderId());

        // A value without the key_ prefix, one with a letter among its digits, and the last entry
        // each make the static reader throw TokenException.
        for (String token : new String[] {"nokey", "key_12a", ""}) {
            meta.putString("com.pushpole.sdk.token", token);
            assertThrows(TokenException.class, () -> PushTokenManager.readSenderIdFromManifest(app));
        }
    }
}
