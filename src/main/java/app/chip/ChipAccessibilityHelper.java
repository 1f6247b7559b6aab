/*
 * Exposes a chip as virtual accessibility nodes: id 0 for the chip body and id 1 for its close
 * icon. collectVirtualViewIds decides which ids exist, and populateVirtualViewNode fills in each
 * node that the superclass asks for. The host chip goes to the superclass, while node content is
 * read from the separate chip field.
 */
package app.chip;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.nortevo.checker.thermometer.app.R;

import java.util.ArrayList;

import accessibility.NodeAction;
import accessibility.NodeInfoWrapper;
import touch.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper
{
	public final Chip chip;

	/**
	 * The host chip is handed to the superclass; the chip stored here is the one whose text, icon
	 * and listener are read for node content.
	 */
	public ChipAccessibilityHelper(Chip chip, Chip hostChip)
	{
		super(hostChip);
        this.chip = chip;
    }

	@Override
	public final void collectVirtualViewIds(ArrayList list)
	{
		// Id 0 is added on every call, so the list holds at least one entry even when the chip has
		// no close icon.
		list.add(0);
		if (chip.hasCloseIcon())
		{
			Chip chip = this.chip;
			ChipDrawable chipDrawable;
			// The close icon is exposed only when hasCloseIcon() is true, the icon is visible and a close-icon click listener is set.
			if ((chipDrawable = chip.chipDrawable) != null && chipDrawable.closeIconVisible && chip.onCloseIconClickListener != null)
            {
				list.add(1);
			}
		}
	}

	@Override
	public final void populateVirtualViewNode(int i, NodeInfoWrapper node)
	{
		AccessibilityNodeInfo accessibilityNode = node.info;

		if (i == 1)
		{
			Chip chip = this.chip;
			CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
			if (closeIconContentDescription != null)
            {
				accessibilityNode.setContentDescription(closeIconContentDescription);
            }
			else
			{
				CharSequence text = chip.getText();
				// With no custom description, the resource string is formatted with the chip text,
				// or with "" when the text is null or empty. The result is trimmed, so no
				// whitespace remains around it when the text is missing.
				accessibilityNode.setContentDescription(chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, TextUtils.isEmpty(text) ? "" : text).trim());
            }
			// Using the close icon's touch bounds makes the virtual node cover the same area that
			// receives taps.
			accessibilityNode.setBoundsInParent(Chip.getCloseIconTouchBounds(chip));
			node.addAction(NodeAction.PRIMARY);
			accessibilityNode.setEnabled(chip.isEnabled());
        }
		else
		{
			// Any id other than 1 gets an empty description and the fixed Chip.EMPTY_BOUNDS bounds.
			accessibilityNode.setContentDescription("");
			accessibilityNode.setBoundsInParent(Chip.EMPTY_BOUNDS);
        }
	}
}
