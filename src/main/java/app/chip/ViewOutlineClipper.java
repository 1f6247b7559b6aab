/*
 * Supplies outlines for two view types, chosen by type. Type 0 treats the stored view as a Chip
 * and copies its drawable's outline, or makes the outline fully transparent when there is no
 * drawable. Any other type treats it as a CircleImageView: it uses the background outline when the
 * circular transformation is disabled, and otherwise a circle fitted to the drawable rect.
 */
package app.chip;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewOutlineClipper extends ViewOutlineProvider
{
	public final View view;
	public final int type;

	public ViewOutlineClipper(View view, int type)
	{
		this.type = type;
		this.view = view;
	}

	@Override
	public final void getOutline(View view, Outline outline)
	{
		switch (type)
		{
		case 0:
		{
			ChipDrawable chipDrawable = ((Chip) this.view).chipDrawable;
			if (chipDrawable != null)
				chipDrawable.getOutline(outline);
			else
				outline.setAlpha(0.0f);
			break;
		}
		default:
		{
			CircleImageView circleImageView = (CircleImageView) this.view;
			if (circleImageView.disableCircularTransformation)
			{
				BACKGROUND.getOutline(view, outline);
			}
			else
			{
				Rect rect = new Rect();
				circleImageView.drawableRect.roundOut(rect);
				// A corner radius of half the width turns a square rect into a circle, e.g. a
				// 100×100 rect gets radius 50.
				outline.setRoundRect(rect, rect.width() / 2.0f);
			}
		}
		}
	}
}
