/*
 * Rebuilds a CustomRemoteMessage from a parcel. It reads field headers until the data position
 * reaches the bound returned by the first reader call, and keeps only the bundle from field 2.
 * Every other header goes to another reader call. If field 2 never appears, the message is built
 * with a null bundle.
 */
package app.push.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.pushpole.sdk.customfcm.CustomRemoteMessage;

public final class CustomRemoteMessageCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int s = SafeParcelReader.s(parcel);
		Bundle b = null;
		while (parcel.dataPosition() < s) {
			int i = parcel.readInt();
			// the low 16 bits of the header hold the field id; only field 2 (the bundle) is read
			switch (65535 & i) {
				default:
					SafeParcelReader.r(parcel, i);
					break;
				case 2:
					b = SafeParcelReader.b(parcel, i);
					break;
			}
		}
		SafeParcelReader.j(parcel, s);
		return new CustomRemoteMessage(b);
	}

	@Override
	public final Object[] newArray(int i) {
		return new CustomRemoteMessage[i];
	}
}
