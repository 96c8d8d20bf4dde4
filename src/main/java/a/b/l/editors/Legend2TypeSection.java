/*
 * Legend section for legend number 2. Unlike the legend 1 section it builds no titled section,
 * only a plain two-column grid holding one createRow row, and it maps a container to its second
 * legend.
 */
package a.b.l.editors;

import app.inspector.InspectorMessages;
import app.model.ContainerNode;
import app.fretboard.model.Legend;
import app.common.PlatformFlags;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.widgets.Composite;

public class Legend2TypeSection extends AbstractLegendSection
{
	public Legend2TypeSection()
	{
		// nothing
	}

	@Override
	protected void createContent(final Composite parent)
	{
		final var composite = getWidgetFactory().createComposite(parent);
		// The extended margins indent the row 15 pixels from the left, with 2-pixel top and bottom
		// margins unless compact, where they are 0.
		GridLayoutFactory.swtDefaults().numColumns(2)//
				.margins(0, 0)//
				.spacing(PlatformFlags.compact ? 0 : 4, 4)//
				.extendedMargins(15, 0, PlatformFlags.compact ? 0 : 2, PlatformFlags.compact ? 0 : 2)//
				.applyTo(composite);
		this.createRow(composite, InspectorMessages.Legend2TypeSection_row2Label, InspectorMessages.Legend2TypeSection_row2Tooltip);
	}

	@Override
	protected int getLegendNumber()
	{
		return 2;
	}

	@Override
	protected Legend getLegendOf(final ContainerNode selectedElement)
	{
		// getLegend2 pairs with number 2 from getLegendNumber.
		return selectedElement.getLegend2();
	}

	@Override
	public void refresh()
	{
		super.refresh();
	}

}
