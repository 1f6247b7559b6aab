package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	public final Chip chip;

	public ChipCheckedListener(Chip chip)
	{
		this.chip = chip;
    }

	@Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
		// Relays the change to the listener stored in the chip's onCheckedChangeListener field. When that is null the
		// event is dropped.
		CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListener;
		if (onCheckedChangeListener != null) 
		{
			onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
		}
    }
}
