/*
 * Reacts to asynchronous font loading for one of two targets, chosen by kind: 0 means the target
 * is a Chip, and any other value means a TextMeasureHelper. When a font loads for a chip, its text
 * is set again and a layout and redraw are requested. For the measure helper, a failure or a
 * non-cached load marks the size dirty. It also notifies the listener behind its weak reference
 * while that listener is still alive.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import text.TextMeasureHelper;
import text.TextSizeListener;
import widget.FontLoadCallback;

public final class FontCallback extends FontLoadCallback
{
	public final Object target;
	public final int kind;

	public FontCallback(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onFontFailed(int reason)
	{
		if (kind != 0)
		{
			TextMeasureHelper helper = (TextMeasureHelper) target;
			helper.sizeDirty = true;
			TextSizeListener listener = helper.delegateRef.get();

			if (listener != null)
				listener.onTextSizeChanged();
		}
	}

	@Override
	public final void onFontLoaded(Typeface typeface, boolean isCached)
	{
		switch (kind)
		{
		case 0:
		{
			Chip chip = (Chip) target;
			ChipDrawable chipDrawable = chip.chipDrawable;
			// A text override on the chip drawable takes precedence over the chip's current text.
			chip.setText(chipDrawable.hasTextOverride ? chipDrawable.textOverride : chip.getText());
			chip.requestLayout();
			chip.invalidate();
			break;
		}
		default:
			if (!isCached)
			{
				TextMeasureHelper helper = (TextMeasureHelper) target;
				helper.sizeDirty = true;
				TextSizeListener listener = helper.delegateRef.get();
				if (listener != null)
				{
					listener.onTextSizeChanged();
				}
			}
		}
	}
}
