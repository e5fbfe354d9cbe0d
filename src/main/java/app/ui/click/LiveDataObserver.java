/*
 * Adapts a Kotlin Function1 into a LiveData Observer, passing each changed value to the function.
 * Equality and hash follow the wrapped function, so two wrappers around equal functions count as
 * the same observer.
 */
package app.ui.click;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two observers are equal when both are Observer and FunctionAdapter and wrap matching Function1 values.
 */
public final class LiveDataObserver implements Observer, FunctionAdapter {
	public final Function1 liveData;
	public LiveDataObserver(Function1 liveData_) {
		liveData = liveData_;
	}

	@Override
	public final Function1 getFunctionDelegate() {
		return liveData;
	}
	@Override
	public final void onChanged(Object obj) {
		liveData.invoke(obj);
	}

	@Override
	public final boolean equals(Object other) {
		if ((!(other instanceof Observer)) || (!(other instanceof FunctionAdapter))) {
			return false;
		} else {
			Function1 liveData_ = (Function1) ((FunctionAdapter) other).getFunctionDelegate();
			return Intrinsics.areEqual(liveData, liveData_);
		}
	}

	@Override
	public final int hashCode() {
		return liveData.hashCode();
	}
}
