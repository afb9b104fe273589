/*
 * Receives a picked value as text and stores it, parsed as an int, in the owning WeightFragment's
 * weight field; both index branches do the same thing.
 */
package app.onboarding;

import kotlin.jvm.internal.Intrinsics;

import picker.OnValuePicked;

public final class IntInputListener implements OnValuePicked {
	public final int index;

	public final WeightFragment owner;

	public IntInputListener(WeightFragment owner, int index) {
		this.index = index;
		this.owner = owner;
	}

	@Override
	public final void onSelect(String value) {
		int index = this.index;
		WeightFragment owner = this.owner;
		switch (index) {
		case 0:
			Intrinsics.checkNotNullParameter(owner, "this$0");
			Intrinsics.checkNotNull(value);
			// parseInt throws NumberFormatException for text that is not a whole number, such as
			// "70.5".
			owner.weight = Integer.parseInt(value);
			return;
		default:
			Intrinsics.checkNotNullParameter(owner, "this$0");
			Intrinsics.checkNotNull(value);
			owner.weight = Integer.parseInt(value);
			return;
		}
	}
}
