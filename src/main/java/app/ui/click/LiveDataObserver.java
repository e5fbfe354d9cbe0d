package app.ui.click;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import ra.e_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two observers are equal when both are Observer and e_2 and wrap matching Function1 values.
 */
public final class LiveDataObserver implements Observer, e_2 {
	public final Function1 liveData;
	public LiveDataObserver(ChangeCallback liveData_) {
		liveData = liveData_;
	}

	@Override
	public final Function1 a() {
		return liveData;
	}
	@Override
	public final void onChanged(Object obj) {
		// Every change is passed straight to the wrapped callback.
		liveData.o(obj);
	}

	@Override
	public final boolean equals(Object other) {
		if ((!(other instanceof Observer)) || (!(other instanceof e_2))) {
			return false;
		} else {
			Function1 liveData_ = ((e_2) other).a();
			return i_2.a(liveData, liveData_);
		}
	}

	@Override
	public final int hashCode() {
		// Hashes the same field equals compares, so equal observers hash alike.
		return liveData.hashCode();
	}
}
